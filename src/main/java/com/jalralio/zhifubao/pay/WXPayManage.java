/*
 * Runs a WeChat purchase with the same order-then-URL chain as the Alipay manager. Pay stores the
 * PayInfo and requests an order when a user is logged in. An ORDERSUCCESS reply requests a pay URL
 * on channel 3, and a PAYURLSUCCESS reply opens Play800PayViewActivity with the PayInfo, URL and
 * order id. There is no result step here, so the flow in this class ends once the pay screen
 * starts.
 */
package com.jalralio.zhifubao.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.jalralio.zhifubao.sdk.WXCallBackListener;
import com.jalralio.zhifubao.sdk.WXHandlerStatus;
import com.jalralio.zhifubao.sdk.base.Play800SDKBase;
import com.jalralio.zhifubao.sdk.common.Play800SDKHTTP;
import com.jalralio.zhifubao.sdk.model.PayInfo;
import com.jalralio.zhifubao.sdk.utils.Play800LogUtil;
import com.jalralio.zhifubao.ui.Play800PayViewActivity;

public class WXPayManage extends Play800SDKBase {

    /**
     * Latest PayInfo. It is read only when the pay screen is opened.
     */
    private PayInfo info;
    private static WXPayManage control = null;

    private WXPayManage() {

    }

    public static WXPayManage getInstance() {
        if (control == null) {
            synchronized (WXPayManage.class) {
                control = new WXPayManage();
            }
        }
        return control;
    }

    public void Pay(PayInfo info) {
        // A logged-out user is refused with PAYFAILURE straight away, and no order request is
        // made.
        this.info = info;
        if (getNowLoginUser() != null)
            Play800SDKHTTP.getInstance().getPayOrder(info, mHandler);
        else
            listener.onPayFailure(WXCallBackListener.PAYFAILURE, "用户未登录", info.getOrder());
    }

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WXHandlerStatus.ORDERSUCCESS:
                    String order_id = (String) msg.obj;
                    // 3 selects the WeChat channel when requesting the pay URL
                    Play800SDKHTTP.getInstance().getPayUrl(order_id, 3, mHandler);
                    Play800LogUtil.d(TAG, "支付订单号:" + order_id);
                    break;
                case WXHandlerStatus.PAYURLSUCCESS:
                    // The URL and order id come from the data Bundle, while the order step used
                    // msg.obj.
                    final String pay_url = msg.getData().getString("pay_url");
                    String orderid = msg.getData().getString("order_id");
                    Intent intent = new Intent(mContext, Play800PayViewActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("PayInfo", info);
                    mBundle.putString("pay_url", pay_url);
                    mBundle.putString("order_id", orderid);
                    intent.putExtras(mBundle);
                    mContext.startActivity(intent);
                    Play800LogUtil.d(TAG, "支付URL:" + pay_url);
                    break;
                default:
                    break;
            }
        }
    };

}
