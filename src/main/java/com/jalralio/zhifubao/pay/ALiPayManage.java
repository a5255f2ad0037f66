/*
 * Runs an Alipay purchase as a chain of Handler messages. Pay stores the PayInfo and, for a
 * logged-in user, requests an order through the HTTP helper with mHandler as the reply target. An
 * ORDERSUCCESS reply requests a pay URL on channel 2, and a PAYURLSUCCESS reply opens
 * Play800PayViewActivity with the PayInfo, URL and order id. When an ALIPAYPARAM message arrives,
 * the Alipay PayTask runs on a worker thread and its result map comes back as ALIRESULT, which
 * becomes a listener callback and a toast. All steps read the one stored PayInfo, so a new Pay
 * call replaces it for any flow still in progress.
 */
package com.jalralio.zhifubao.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.jalralio.zhifubao.sdk.WXCallBackListener;
import com.jalralio.zhifubao.sdk.WXHandlerStatus;
import com.jalralio.zhifubao.sdk.base.Play800SDKBase;
import com.jalralio.zhifubao.sdk.common.Play800SDKHTTP;
import com.jalralio.zhifubao.sdk.model.ALiPayResult;
import com.jalralio.zhifubao.sdk.model.PayInfo;
import com.jalralio.zhifubao.sdk.utils.Play800LogUtil;
import com.jalralio.zhifubao.ui.Play800PayViewActivity;

import java.util.Map;

public class ALiPayManage extends Play800SDKBase {
    /**
     * Single shared instance, created lazily by getInstance on the first call that finds it null.
     */
    private static ALiPayManage control = null;
    /**
     * PayInfo from the most recent Pay call. The handler reads it when it builds the pay screen
     * and when it reports the result.
     */
    private PayInfo info = null;


    private ALiPayManage() {
    }

    public static ALiPayManage getInstance() {
        if (control == null) {
            synchronized (ALiPayManage.class) {
                control = new ALiPayManage();
            }
        }
        return control;
    }

    /**
     * The PayInfo is stored before anything else so the later handler steps can read it. A user
     * who is not logged in gets PAYFAILURE at once with the order from info, and no request is
     * sent.
     */
    public void Pay(PayInfo info) {
        this.info = info;

        if (getNowLoginUser() != null)
            Play800SDKHTTP.getInstance().getPayOrder(info, mHandler);
        else
            listener.onPayFailure(WXCallBackListener.PAYFAILURE, "用户未登录", info.getOrder());
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object. That
     * thread must have a looper, and every message below is handled on it.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WXHandlerStatus.ORDERSUCCESS:
                    // The order id arrives as msg.obj.
                    String order_id = (String) msg.obj;
                    Play800LogUtil.d(TAG, "支付订单号:" + order_id);
                    // 2 selects the Alipay channel when requesting the pay URL
                    Play800SDKHTTP.getInstance().getPayUrl(order_id, 2, mHandler);
                    break;
                case WXHandlerStatus.PAYURLSUCCESS:

                    // Unlike the order step, the URL and order id arrive in the message's data
                    // Bundle, not in obj.
                    final String pay_url = msg.getData().getString("pay_url");
                    String orderid = msg.getData().getString("order_id");
                    // Opens the pay screen from the static context set by Init. The activity reads
                    // the keys PayInfo, pay_url and order_id.
                    Intent intent = new Intent(mContext, Play800PayViewActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("PayInfo", info);
                    mBundle.putString("pay_url", pay_url);
                    mBundle.putString("order_id", orderid);
                    intent.putExtras(mBundle);
                    mContext.startActivity(intent);
                    Play800LogUtil.d(TAG, "支付URL:" + pay_url);
                    break;
                case WXHandlerStatus.ALIPAYPARAM:

                    // The Alipay order parameter string arrives as msg.obj.
                    final String pay_param = (String) msg.obj;
                    Play800LogUtil.d(TAG, "支付pay_param:" + pay_param);
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // PayTask needs an Activity, so the context passed to Init must be
                            // one, or this cast throws.
                            PayTask alipay = new PayTask((Activity) mContext);
                            // payV2 blocks until the payment ends, which is why it runs on its own
                            // thread and not on the handler's thread.
                            Map<String, String> result = alipay.payV2(pay_param, true);
                            Log.d(TAG, result.toString());
                            // Posting the map back through mHandler means the callbacks and toasts
                            // in ALIRESULT run on the handler's thread instead of this worker
                            // thread.
                            Message msg = Message.obtain();
                            msg.obj = result;
                            msg.what = WXHandlerStatus.ALIRESULT;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                    break;
                case WXHandlerStatus.ALIRESULT:
                    @SuppressWarnings("unchecked")
                    ALiPayResult payResult = new ALiPayResult((Map<String, String>) msg.obj);
                    Log.d(TAG, payResult.toString());
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success is reported with the order from the stored PayInfo, not with the
                        // server order id used in the earlier steps.
                        listener.onPaySuccess(WXCallBackListener.PAYSUCCESS, info
                                .getOrder());
                        Play800LogUtil.d(TAG, "支付成功:" + resultInfo + "," + info
                                .getOrder());
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        listener.onPayFailure(WXCallBackListener.PAYFAILURE, "支付失败:" + resultInfo, info
                                .getOrder());
                        Play800LogUtil.d(TAG, "支付失败:" + resultInfo + "," + info
                                .getOrder());
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
