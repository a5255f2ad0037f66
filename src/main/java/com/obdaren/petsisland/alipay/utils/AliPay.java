/*
 * pay builds the quoted key="value" order text from PARTNER, SELLER and a PayInfo, then signs it
 * with RSA_PRIVATE through SignUtils. It URL-encodes the sign and appends sign and sign_type to
 * the order text. A new thread runs PayTask, which waits for Alipay's answer, and the raw answer
 * string reaches the handler as a message with what = 1, ready for PayResult.
 */
package com.obdaren.petsisland.alipay.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds and signs an Alipay order, pays it off the main thread, and posts Alipay's answer to the
 * handler (what = 1).
 */
public class AliPay {
	// 商户PID、收款账号与商户私钥(PKCS8)
	public static String PARTNER = "YOUR_ALIPAY_PARTNER";
	public static String SELLER = "YOUR_ALIPAY_SELLER";
	public static String RSA_PRIVATE = "YOUR_ALIPAY_RSA_PRIVATE";

	private static final int SDK_PAY_FLAG = 1;

	private Handler mHandler;
	private Activity mActivity;

	public AliPay(Handler handler, Activity activity) {
		mHandler = handler;
		mActivity = activity;
	}

	public void pay(PayInfo info) {
		String orderInfo = getOrderInfo(info);
		String sign = SignUtils.sign(orderInfo, RSA_PRIVATE);
		try {
			// A null sign, returned when the key is unusable, is sent as an empty value.
			sign = URLEncoder.encode(sign == null ? "" : sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The sign is appended only after signing, so it is not part of the signed text. Its
		// quotes match the quoted order fields.
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&sign_type=\"RSA\"";

		// PayTask.pay blocks until the user is done, so it runs on a thread of its own. The
		// handler carries the answer back to the handler's looper.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = new PayTask(mActivity).pay(payInfo, true);
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * The order string that is signed.
	 */
	public static String getOrderInfo(PayInfo info) {
		// PayInfo values go in quoted but not escaped, and a null one is written as the text null.
		return "partner=\"" + PARTNER + "\""
				+ "&seller_id=\"" + SELLER + "\""
				+ "&out_trade_no=\"" + info.getOut_trade_no() + "\""
				+ "&subject=\"" + info.getName() + "\""
				+ "&body=\"" + info.getDesc() + "\""
				+ "&total_fee=\"" + info.getPrice() + "\""
				+ "&notify_url=\"" + info.getNotify_url() + "\""
				+ "&service=\"mobile.securitypay.pay\""
				+ "&payment_type=\"1\""
				+ "&_input_charset=\"utf-8\""
				+ "&it_b_pay=\"30m\""
				+ "&return_url=\"m.alipay.com\"";
	}
}
