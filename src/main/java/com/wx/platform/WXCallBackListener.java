/*
 * Abstract listener that a game implements to receive SDK results, each method getting an integer
 * status from the codes below plus message strings. Each code is the previous one plus one, so
 * they form one sequence from 1 to 26: initialize 1–4, login 5–9, logout 10–11, pay 12–15,
 * dashboard 16–17, account switch 18–20, user info 21–22, back key 23–24 and exit 25–26. These
 * values match WXEvent's constants. The nested OnCallbackListener turns a Handler Message into a
 * single status callback.
 */
package com.wx.platform;

import android.os.Handler;
import android.os.Message;

/**
 * 
 * wx Call BackEvent Notice
 * 
 */
public abstract class WXCallBackListener {
	public static final int WX_Initialize_FLAG_NORMAL = 1;
	public static final int WX_Initialize_FLAG_ERROR = WX_Initialize_FLAG_NORMAL + 1;
	public static final int WX_Initialize_FLAG_FORCE_CLOSE = WX_Initialize_FLAG_ERROR + 1;
	public static final int WX_Initialize_NO_INIT = WX_Initialize_FLAG_FORCE_CLOSE + 1;

	public static final int WX_Login_USER_CANCEL = WX_Initialize_NO_INIT + 1;
	public static final int WX_Login_USER_LOGOUT = WX_Login_USER_CANCEL + 1;
	public static final int WX_Login_USER_SUCCESS = WX_Login_USER_LOGOUT + 1;
	public static final int WX_Login_USER_FAIL = WX_Login_USER_SUCCESS + 1;
	public static final int WX_Login_NO_INIT = WX_Login_USER_FAIL + 1;

	public static final int WX_LogoutCallBack_OK = WX_Login_NO_INIT + 1;
	public static final int WX_LogoutCallBack_ERROR = WX_LogoutCallBack_OK + 1;

	public static final int WX_PayProcess_SUCCESS = WX_LogoutCallBack_ERROR + 1;
	public static final int WX_PayProcess_FAILED = WX_PayProcess_SUCCESS + 1;
	public static final int WX_PayProcess_NOT_LOGIN = WX_PayProcess_FAILED + 1;
	public static final int WX_PayProcess_WAIT_RESULTS = WX_PayProcess_NOT_LOGIN + 1;

	public static final int WX_ShowDashboard_OK = WX_PayProcess_WAIT_RESULTS + 1;
	public static final int WX_ShowDashboard_ERROR = WX_ShowDashboard_OK + 1;

	// 切换用户
	public static final int WX_Switchingaccount_OK = WX_ShowDashboard_ERROR + 1;
	public static final int WX_Switchingaccount_LOGOUT = WX_Switchingaccount_OK + 1;
	public static final int WX_Switchingaccount_ERROR = WX_Switchingaccount_LOGOUT + 1;

	// SubmitUserInfo
	public static final int WX_SubmitUserInfo_SUCCESS = WX_Switchingaccount_ERROR + 1;
	public static final int WX_SubmitUserInfo_FAILURE = WX_SubmitUserInfo_SUCCESS + 1;

	public static final int WX_KeyBack_OK = WX_SubmitUserInfo_FAILURE + 1;
	public static final int WX_KeyBack_ERROR = WX_KeyBack_OK + 1;

	public static final int WX_Exit_OK = WX_KeyBack_ERROR + 1;
	public static final int WX_Exit_ERROR = WX_Exit_OK + 1;

	/**
	 * Static, so one Handler is shared by every listener instance and subclass.
	 */
	public static Handler mHandler;

	public abstract void OnInitializeListener(int status, String msg);

	/**
	 * status is one of the login codes, 5 to 9.
	 */
	public abstract void OnLoginListener(int status, String msg, String extra, String platformUserId, String nickName,
	    String sessiontoken);

	public abstract void OnLogoutListener(int status, String msg);

	/**
	 * status is one of the pay codes, 12 to 15.
	 */
	public abstract void OnPayProcessListener(int status, String msg, String orderID, String productID, String price,
	    String errorMsg);

	public abstract void OnShowDashboardListener(int status, String msg);

	public abstract void OnSwitchingaccountListener(int status, String msg);

	public abstract void OnSubmitUserInfoListener(int status, String msg);

	public abstract void OnOnKeyBackListener(int status, String msg);

	public abstract void OnExitListener(int status, String msg);

	/**
	 * Unlike OnExitListener, this method receives no status or message.
	 */
	public abstract void OnNoExitViewListener();

	/**
	 * handleMessage forwards only msg.what, so a sender must put the status code in what; obj and
	 * the arg fields are dropped.
	 */
	public static abstract class OnCallbackListener extends WXCallBackBaseListener {
		public abstract void callback(int status);

		@Override
		public void handleMessage(Message msg) {
			callback(msg.what);
		}
	}
}
