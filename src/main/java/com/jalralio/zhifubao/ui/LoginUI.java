/*
 * Runs a login flow as steps passed through one handler. onLogin builds an auth-info map from the
 * init info's app IDs and a millisecond timestamp, then sends its unsigned form to the server for
 * signing. The signature comes back as SDK_AUTH_SIGN. The handler appends the URL-encoded
 * signature and runs the Alipay auth task on a worker thread. On its SDK_AUTH_FLAG result, it
 * either fetches the user info or reports a failure to the listener. authInfoMap is kept between
 * onLogin and the sign reply, so both must belong to the same attempt.
 */
package com.jalralio.zhifubao.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.jalralio.zhifubao.sdk.WXCallBackListener;
import com.jalralio.zhifubao.sdk.WXHandlerStatus;
import com.jalralio.zhifubao.sdk.base.Play800SDKBase;
import com.jalralio.zhifubao.sdk.common.Play800SDKHTTP;
import com.jalralio.zhifubao.sdk.model.AuthResult;
import com.jalralio.zhifubao.sdk.utils.AlipayUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class LoginUI extends Play800SDKBase {

	private static LoginUI instance = null;

	private Map<String, String> authInfoMap;

	private LoginUI() {

	}

	public static LoginUI getInstance() {
		// The second null check inside the lock stops two threads that both passed the first check
		// from each creating an instance.
		if (instance == null) {
			synchronized (LoginUI.class) {
				if (instance == null) {
					instance = new LoginUI();
				}
			}
		}
		return instance;
	}

	public void onLogin() {
		// Without init info, no sign request is sent and nothing is reported.
		if (mInitInfo != null) {

			authInfoMap = AlipayUtils.buildAuthInfoMap(mInitInfo.getAlipayPid(), mInitInfo.getAlipayAppId(), "" + System.currentTimeMillis());

			String unsigninfo = AlipayUtils.getUnSignInfo(authInfoMap);
			Play800SDKHTTP.getInstance().getLoginSign(unsigninfo, mHandler);
		}
	}

	public void onDefaultAccount() {
		Play800SDKHTTP.getInstance().defaultAccount(mHandler);
	}

	private void doLogin(final String authInfo) {
		Runnable authRunnable = new Runnable() {

			@Override
			public void run() {
				// auth blocks, so it runs off the main thread. mContext must be an Activity or
				// this cast throws.
				AuthTask authTask = new AuthTask((Activity) mContext);
				String result = authTask.auth(authInfo, true);

				Message msg = Message.obtain();
				msg.what = WXHandlerStatus.SDK_AUTH_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		Thread authThread = new Thread(authRunnable);
		authThread.start();
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {

				// result of the Alipay auth task
				case WXHandlerStatus.SDK_AUTH_FLAG:
					AuthResult authResult = new AuthResult((String) msg.obj, true);
					// Only result status "9000" together with result code "200" counts as success.
					// Every other pair goes to the failure callback.
					if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {

						Play800SDKHTTP.getInstance().getUserInfo(authResult.getuserId(), authResult.getAuthCode(), mHandler);

					}else {
						listener.onLoginFailure(WXCallBackListener.LOGINFAILURE, "授权失败");
					}
				break;

				// server-side signature for the auth info
				case WXHandlerStatus.SDK_AUTH_SIGN:
					// A sign reply that arrives with no pending map is dropped silently.
					if (authInfoMap != null) {
						String appOrderInfo = (String) msg.obj;
						try {
							String sign = URLEncoder.encode(appOrderInfo, "UTF-8");

							String infos = AlipayUtils.getAuthInfo(authInfoMap);

							String authInfo = infos + "&sign=" + sign;
							doLogin(authInfo);

						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					}
				break;
				default:
				break;

			}
		}
	};
}
