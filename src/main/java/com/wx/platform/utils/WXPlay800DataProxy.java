/*
 * Connects the game layer to the Play800 data library through one shared instance. initSDK packs
 * the report URL, key and id into an InitDataInfo and hands it, with the activity, to
 * Play800Data's ActivateSDK, and onLoginSuccess forwards a LoginInfo to LoginSDK. Every other
 * method, including the lifecycle, payment, toolbar and account hooks overridden from
 * WXControlBase, only passes TAG and a fixed or data-built text to e on the WXHelper got for the
 * given activity. The texts of initialize and onSubmitUserInfo state the calling rules: initialize
 * once from onCreate, block repeated taps on most entry points, and submit data only after login.
 */
package com.wx.platform.utils;

import android.app.Activity;

import com.jalralio.CommonData.InitDataInfo;
import com.jalralio.CommonData.LoginInfo;
import com.jalralio.CommonData.Play800Data;
import com.wx.platform.control.WXControlBase;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;

/**
 * play800数据聚合接口
 */
public class WXPlay800DataProxy extends WXControlBase {
	private static final String TAG = "WXPlay800DataProxy";
	/**
	 * Created lazily by getInstance and null until its first call.
	 */
	private static WXPlay800DataProxy instance = null;

	private WXPlay800DataProxy() {

	}

	public static WXPlay800DataProxy getInstance() {
		// The outer check skips the lock once the instance exists; the inner check under the class
		// lock keeps two threads that both saw null from each building one.
		if (instance == null) {
			synchronized (WXPlay800DataProxy.class) {
				if (instance == null) {
					instance = new WXPlay800DataProxy();
				}
			}
		}
		return instance;
	}

	/**
	 * 初始化play800
	 * 
	 * @param act
	 * @param sDBUrl
	 *            数据报送Url
	 * @param sKey
	 *            数据报送码
	 * @param sAid
	 *            公司id
	 */
	public void initSDK(Activity act, String sDBUrl, String sKey, String sAid) {
		// No argument is checked here, so null values reach the setters and ActivateSDK as given.
		InitDataInfo initinfo = new InitDataInfo();
		initinfo.setAid(sAid);
		initinfo.setDataKey(sKey);
		initinfo.setDataSite(sDBUrl);
		Play800Data.getInstance().ActivateSDK(act, initinfo);
	}

	/**
	 * 登录成功后传递登录成功数据
	 * 
	 * @param userInfo
	 */
	public void onLoginSuccess(LoginInfo userInfo) {

		// Nothing is stored on this object; userInfo reaches LoginSDK exactly as passed, null
		// included.
		Play800Data.getInstance().LoginSDK(userInfo);
	}

	public void initialize(Activity activity) {
		// Makes no SDK call; the four texts only go to e, and each call fetches WXHelper again for
		// the activity.
		WXHelper.getInstance(activity).e(TAG, "initialize");
		WXHelper.getInstance(activity)
				.e(TAG,
						"初始化接口，必须保证在onCreate(Activity activity)方法中调用一次，否则，无法使用聚合SDK接口。");
		WXHelper.getInstance(activity)
				.e(TAG,
						"注意：为防止多次点击事件，在调用本SDK 初始化、登录、充值、注销、切换用户、用户中心、提交用户信息接口时，务必屏蔽多次调用；退出、返回键接口不需屏蔽");
		WXHelper.getInstance(activity).e(TAG,
						"请参考Play800移动开发文档<5.1 初始化>");
	}

	/**
	 * 显示登录页面
	 */
	public void showLoginView(Activity activity) {
		WXHelper.getInstance(activity).e(TAG, "showLoginView");
	}

	/**
	 * 显示充值页面
	 * 
	 * @param activity
	 */
	@Override
	public void showChargePage(Activity activity, WXPayInfo info) {

		// info.toString() runs before e is reached, so a null info throws NullPointerException
		// here.
		WXHelper.getInstance(activity).e(TAG, "showChargePage :"+info.toString());
	}
	
	/**
	 * 数据报送，输出报送说明
	 */
	@Override
	public void onSubmitUserInfo(Activity ctx, SubmitData data){
		// As in showChargePage, a null data throws NullPointerException when toString is called.
		WXHelper.getInstance(ctx).e(TAG, "onSubmitUserInfo :"+data.toString());
		WXHelper.getInstance(ctx).e(TAG, "onSubmitUserInfo 数据报送接口,请根据typeid调用. 此接口分为三种报送类型 :"+
		  "1.SubmitData.TYPEID_ENTER_SERVER 进入服务器调用."+
		  "2.TYPEID_CREATE_ROLE 创建角色时调用. "+
		  "3.TYPEID_LEVELUP 角色升级时调用"	
		);
		WXHelper.getInstance(ctx).e(TAG, "onSubmitUserInfo 注意,1.三种报送方式必须调用. 2,createRoleTime 字段为10位时间戳,3 数据报送必须在登录成功后调用"	);

	}
	/**
	 * 显示用户中心页面
	 */
	public void showDashboard(Activity activity) {
		WXHelper.getInstance(activity).e(TAG, "showDashboard");
	}

	/**
	 * 暂停页面
	 */
	@Override
	public void onPausePage(Activity activity) {
		WXHelper.getInstance(activity).e(TAG, "onPausePage");
	}

	/**
	 * 初始化工具栏
	 */
	public void onCreateToolBar(Activity activity) {

		WXHelper.getInstance(activity).e(TAG, "showChargePage");
	}

	/**
	 * 显示工具栏
	 * 
	 * @param activity
	 */
	public void onToolShow(Activity activity) {

		WXHelper.getInstance(activity).e(TAG, "showChargePage");
	}

	/**
	 * 隐藏工具栏
	 */
	@Override
	public void onToolHide(Activity activity) {

		WXHelper.getInstance(activity).e(TAG, "onToolHide");
	}

	/**
	 * 回收工具栏
	 */
	@Override
	public void onToolRecycle(Activity activity) {

		WXHelper.getInstance(activity).e(TAG, "onToolRecycle");
	}

	/**
	 * 切换账户
	 */
	@Override
	public void onSwitchingaccount(Activity activity) {

		WXHelper.getInstance(activity).e(TAG, "onSwitchingaccount");
	}

	/**
	 * 注销账户
	 */
	@Override
	public void onLogout(Activity activity) {

		WXHelper.getInstance(activity).e(TAG, "onLogout");
	}

	/**
	 * 点击返回键
	 */
	@Override
	public void onKeyBack(Activity activity) {

		WXHelper.getInstance(activity).e(TAG, "onKeyBack");
	}

	/**
	 * 退出游戏
	 */
	@Override
	public void onExit(Activity activity) {

		WXHelper.getInstance(activity).e(TAG, "onExit");
	}

	/**
	 * 生命周期，方法块
	 * 
	 * @param activity
	 */
	@Override
	public void onCreate(Activity activity) {
		// Like the hooks above, each lifecycle method from here down only passes its own name to e
		// and never touches Play800Data.
		WXHelper.getInstance(activity).e(TAG, "onCreate");
	}

	@Override
	public void onStart(Activity activity) {
		WXHelper.getInstance(activity).e(TAG, "onStart");
	}

	@Override
	public void onStop(Activity activity) {
		WXHelper.getInstance(activity).e(TAG, "onStop");
	}

	@Override
	public void onDestroy(Activity activity) {
		WXHelper.getInstance(activity).e(TAG, "onDestroy");
	}

	@Override
	public void onResume(Activity activity) {
		WXHelper.getInstance(activity).e(TAG, "onResume");

	}

	@Override
	public void onPause(Activity activity) {
		WXHelper.getInstance(activity).e(TAG, "onPause");
	}

	@Override
	public void onRestart(Activity activity) {
		WXHelper.getInstance(activity).e(TAG, "onRestart");
	}

	/**
	 * These four take only the activity, with no Intent, result or Bundle, so they cannot act on
	 * the data that the Activity callbacks of the same names deliver.
	 */
	public void onNewIntent(Activity activity) {
		WXHelper.getInstance(activity).e(TAG, "onNewIntent");
	}

	public void onActivityResult(Activity activity) {
		WXHelper.getInstance(activity).e(TAG, "onActivityResult");
	}

	public void onConfigurationChanged(Activity activity) {
		WXHelper.getInstance(activity).e(TAG, "onConfigurationChanged");
	}

	public void onSaveInstanceState(Activity activity) {
		WXHelper.getInstance(activity).e(TAG, "onSaveInstanceState");
	}

	public void onRestoreInstanceState(Activity activity) {
		WXHelper.getInstance(activity).e(TAG, "onRestoreInstanceState");
	}
};
