/*
 * Exposes the SDK's entry points through a lazily created singleton. Initialization is forwarded
 * to Play800SDKBase and the login calls to LoginUI. Pay checks for a logged-in user, fetches
 * payment types through Play800SDKHTTP and opens PayUI with them, or reports a failure to the
 * listener.
 */
package com.jalralio.zhifubao.sdk.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.jalralio.zhifubao.sdk.WXCallBackListener;
import com.jalralio.zhifubao.sdk.WXHandlerStatus;
import com.jalralio.zhifubao.sdk.base.Play800SDKBase;
import com.jalralio.zhifubao.sdk.model.InitInfo;
import com.jalralio.zhifubao.sdk.model.PayInfo;
import com.jalralio.zhifubao.sdk.model.User;
import com.jalralio.zhifubao.ui.LoginUI;
import com.jalralio.zhifubao.ui.PayUI;

import org.json.JSONArray;

public class Play800SDKManage extends Play800SDKBase {
	private static Play800SDKManage instance = null;

	private Play800SDKManage() {
	}

	public static Play800SDKManage getInstance() {
		if (instance == null) {
			synchronized (Play800SDKManage.class) {
				if (instance == null) {
					instance = new Play800SDKManage();
				}
			}
		}
		return instance;
	}

	public void Initialization(Context mContext, InitInfo mInitInfo,
			boolean isDebug, WXCallBackListener listener) {
		// 初始化
		Play800SDKBase.getInstance().Init(mContext, mInitInfo, isDebug,
				listener);
	}

	public void onLogin() {
		// 登录
		LoginUI.getInstance().onLogin();
	}

	public void onDefaultAccount() {
		// 默认登录
		LoginUI.getInstance().onDefaultAccount();
	}

	public void Pay(final PayInfo pInfo) {
		// 获取用户信息
		User user = this.getNowLoginUser();
		// Without a user, payment fails at once with no network call.
		if (user != null) {
			// 获取支付方式
			Play800SDKHTTP.getInstance().getPayType(new Handler() {
				public void handleMessage(android.os.Message msg) {
					super.handleMessage(msg);
					switch (msg.what) {
					// 获取支付方式成功
					case WXHandlerStatus.PAYTYPEURL:
						JSONArray data = (JSONArray) msg.obj;
						new PayUI(pInfo, data).show();
						break;
					// Any other status, such as JSONERROR or doGet's HTTPREQUESTFAILURE, is
					// reported as a payment-type failure.
					default:
						listener.onPayFailure(WXCallBackListener.PAYFAILURE, "获取支付方式失败", pInfo.getOrder());
						break;
					}
				};
			});
		} else {
			listener.onPayFailure(WXCallBackListener.PAYFAILURE, "用户未登录", pInfo.getOrder());
		}

	}

}
