/*
 * Holds one SDK result: a status code, a message and four untyped string slots, with no setters
 * after construction. Its status codes repeat WXCallBackListener's numbering from 1 to 26 and add
 * WX_Exit_OK_NoView as 27. getLoginResult and getPayResult give the four slots a meaning only when
 * the status lies in the matching code range. Otherwise they return null, so callers must check
 * the status range or test for null.
 */
package com.wx.platform;

public class WXEvent {
	// OnInitializeListener status
	public static final int WX_Initialize_FLAG_NORMAL = 1;
	public static final int WX_Initialize_FLAG_ERROR = WX_Initialize_FLAG_NORMAL + 1;// 失败
	public static final int WX_Initialize_FLAG_FORCE_CLOSE = WX_Initialize_FLAG_ERROR + 1;// 强制关闭
	public static final int WX_Initialize_NO_INIT = WX_Initialize_FLAG_FORCE_CLOSE + 1;// 没有初始化游戏信息

	// OnLoginListener status
	public static final int WX_Login_USER_CANCEL = WX_Initialize_NO_INIT + 1;// 用户取消登录
	public static final int WX_Login_USER_LOGOUT = WX_Login_USER_CANCEL + 1;// 用户退出了登录
	public static final int WX_Login_USER_SUCCESS = WX_Login_USER_LOGOUT + 1;// 登录成功
	public static final int WX_Login_USER_FAIL = WX_Login_USER_SUCCESS + 1;// 登录失败
	public static final int WX_Login_NO_INIT = WX_Login_USER_FAIL + 1;// 没有初始化游戏信息

	// OnLogoutCallback status
	public static final int WX_LogoutCallBack_OK = WX_Login_NO_INIT + 1;
	public static final int WX_LogoutCallBack_ERROR = WX_LogoutCallBack_OK + 1;

	// OnPayProcessListener status
	public static final int WX_PayProcess_SUCCESS = WX_LogoutCallBack_ERROR + 1;
	public static final int WX_PayProcess_FAILED = WX_PayProcess_SUCCESS + 1;
	public static final int WX_PayProcess_NOT_LOGIN = WX_PayProcess_FAILED + 1;
	public static final int WX_PayProcess_WAIT_RESULTS = WX_PayProcess_NOT_LOGIN + 1;

	// OnShowDashboardListener status
	public static final int WX_ShowDashboard_OK = WX_PayProcess_WAIT_RESULTS + 1;
	public static final int WX_ShowDashboard_ERROR = WX_ShowDashboard_OK + 1;

	// OnSwitchingaccountListener status
	public static final int WX_Switchingaccount_OK = WX_ShowDashboard_ERROR + 1;
	public static final int WX_Switchingaccount_LOGOUT = WX_Switchingaccount_OK + 1;
	public static final int WX_Switchingaccount_ERROR = WX_Switchingaccount_LOGOUT + 1;

	// OnSubmitUserInfoListener status
	public static final int WX_SubmitUserInfo_SUCCESS = WX_Switchingaccount_ERROR + 1;
	public static final int WX_SubmitUserInfo_FAILURE = WX_SubmitUserInfo_SUCCESS + 1;

	// OnKeyBack status
	public static final int WX_KeyBack_OK = WX_SubmitUserInfo_FAILURE + 1;
	public static final int WX_KeyBack_ERROR = WX_KeyBack_OK + 1;

	// OnExit status
	public static final int WX_Exit_OK = WX_KeyBack_ERROR + 1;
	public static final int WX_Exit_ERROR = WX_Exit_OK + 1;
	/**
	 * Value 27, the one code with no counterpart in WXCallBackListener.
	 */
	public static final int WX_Exit_OK_NoView = WX_Exit_ERROR + 1;

	// received status
	private int status;
	private String msg;

	// received data
	private String value2;
	private String value3;
	private String value4;
	private String value5;

	/**
	 * With this constructor every slot is null, so a LoginResult or PayResult built from the event
	 * has only msg set.
	 */
	public WXEvent(int status, String msg) {
		this.status = status;
		this.msg = msg;
	}

	public WXEvent(int status, String msg, String value2, String value3, String value4, String value5) {
		this.status = status;
		this.msg = msg;
		this.value2 = value2;
		this.value3 = value3;
		this.value4 = value4;
		this.value5 = value5;
	}

	/**
	 * 
	 * @return The status code
	 */
	public int getId() {
		return status;
	}

	/**
	 * 
	 * @return The message
	 */
	public String getMsg() {
		return msg;
	}

	/**
	 * A non-static inner class, so each instance keeps a reference to the enclosing event;
	 * getLoginResult is the only place that creates one here.
	 */
	public class LoginResult {
		public String msg = null;

		public String extra = null;
		public String gameId = null;
		public String platformId = null;
		public String sessionId = null;
	}

	public class PayResult {
		public String msg = null;

		public String orderId = null;
		public String serverId = null;
		public String extraInfo = null;
		public String errorDetail = null;
	}

	/**
	 * 
	 * @return LoginResult instance
	 */
	public LoginResult getLoginResult() {
		LoginResult result = null;

		// The range is inclusive, 5 to 9. For example, status 7 (login success) yields a result,
		// while status 10 (logout OK) returns null. The slots map as value2 to extra, value3 to
		// gameId, value4 to platformId and value5 to sessionId.
		if (status >= WXEvent.WX_Login_USER_CANCEL && status <= WXEvent.WX_Login_NO_INIT) {
			result = new LoginResult();

			result.msg = msg;

			result.extra = value2;
			result.gameId = value3;
			result.platformId = value4;
			result.sessionId = value5;
		}

		return result;
	}

	public PayResult getPayResult() {
		PayResult result = null;

		// The range is inclusive, 12 to 15, so status 14 (not logged in) still yields a result
		// with whatever slots were given, while 16 returns null.
		if (status >= WXEvent.WX_PayProcess_SUCCESS && status <= WXEvent.WX_PayProcess_WAIT_RESULTS) {
			result = new PayResult();

			result.msg = msg;

			result.orderId = value2;
			result.serverId = value3;
			result.extraInfo = value4;
			result.errorDetail = value5;
		}

		return result;
	}
}
