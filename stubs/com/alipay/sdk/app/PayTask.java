/*
 * Stand-in for the Alipay payment SDK's PayTask (the Alipay cashier is a billing service and is not
 * rebuilt here). It answers as for a user who does not pay: the payment is cancelled, unless a
 * test's own call to setPaid has made it answer paid. An order without a sign is refused.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid = false;

    /**
     * This stub ignores the activity. Alipay's PayTask uses it to show its cashier.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only: whether the next payments are answered as paid. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = payV2(orderInfo, isShowPayLoading);
        return "resultStatus={" + result.get("resultStatus") + "};result={" + result.get("result")
                + "};memo={" + result.get("memo") + "}";
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        String sign = AuthTask.param(orderInfo, "sign");
        if (sign == null || sign.length() == 0 || "null".equals(sign)) {
            result.put("resultStatus", "4000");
            result.put("result", "");
            result.put("memo", "订单信息有误");
        } else if (!paid) {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        } else {
            result.put("resultStatus", "9000");
            result.put("result", orderInfo + "&success=\"true\"");
            result.put("memo", "");
        }
        return result;
    }
}
