/*
 * Routes the game's SDK calls from the host activity to two singletons: a data proxy and a
 * platform control center. initialize copies the setting fields into static WXBaseInfo globals.
 * Only when the platform id equals the single id this class checks does it start the platform
 * center and then configure the data proxy from three meta-data values. Every feature method
 * (login, charge, dashboard, toolbar, account, exit) checks that same global id, does nothing on a
 * mismatch, and otherwise calls the data proxy first and the platform center second. The lifecycle
 * methods forward to both objects with no id check at all.
 */
package com.wx.platform.control;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.wx.platform.WXCallBackListener;
import com.wx.platform.common.WXConfig;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXBaseInfo;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXSetting;
import com.wx.platform.utils.WXPlay800DataProxy;

/**
 * 控制中心
 * 
 */
public class WXControlCenter {

	/**
	 * Lazily created sole instance; the class holds no other fields, so every value shared between
	 * calls lives in the WXBaseInfo statics.
	 */
	private static WXControlCenter	instance	= null;

	/**
	 * Private, so getInstance is the only way to obtain an instance.
	 */
	private WXControlCenter() {

	}

	/**
	 * Double-checked creation: the unlocked test skips the lock once the instance exists, and the
	 * second test inside the lock stops two threads racing on the first call from each building
	 * one.
	 */
	public static WXControlCenter getInstance() {
		if (null == instance) {
			synchronized (WXControlCenter.class) {
				if (null == instance) {
					instance = new WXControlCenter();
				}
			}
		}
		return instance;
	}

	/**
	 * 初始化
	 */
	public void initialize(final Activity ctx, WXSetting appInfo, final WXCallBackListener listener) {

		// Each initialize call overwrites these globals, so a second call replaces the values of
		// the first rather than merging with them.
		WXBaseInfo.gAppId = appInfo.getAppId();
		WXBaseInfo.gAppKey = appInfo.getAppKey();
		WXBaseInfo.gContext = appInfo.getCtx();
		WXBaseInfo.gPlatformId = appInfo.getPlatformId();
		WXBaseInfo.gCpId = appInfo.getCpId();
		WXBaseInfo.gGameId = appInfo.getGameId();
		WXBaseInfo.gServerId = appInfo.getServerId();
		// Clears any stored user, so after initialize the feature methods see no logged-in user
		// until a login sets one.
		WXBaseInfo.gUserInfo = null;
		
		// Calling equals on the literal never throws; a null platform id simply fails the test,
		// and then neither the platform center nor the data proxy is set up.
		if ("alipay".equals(WXBaseInfo.gPlatformId)) {
			ALiPayPlay800ControlCenter.getInstance().initSDK(ctx, appInfo, listener);
			// Runs after the platform center's initSDK, so the data proxy is configured only once
			// the platform side has been started.
			initdata(ctx);
		}
	}
	
	private void initdata(Activity act){
		// Bundle.getString returns null for a missing key, so an absent site, key or aid reaches
		// the proxy as null.
		Bundle bundle = WXConfig.getParamBundle(act);

		String site = bundle.getString("play800_site");
		String key = bundle.getString("play800_key");
		String aid = bundle.getString("play800_aid");
		// initSDK hands the proxy its configuration before initialize starts it; the two calls are
		// kept in this order.
		WXPlay800DataProxy.getInstance().initSDK(act, site, key, aid);
		WXPlay800DataProxy.getInstance().initialize(act);
	}

	/**
	 * 登录
	 */
	public void showLoginView(final Activity ctx, final String extraParam) {
		if ("alipay".equals(WXBaseInfo.gPlatformId)) {
			// The data proxy is told about the login before the platform view opens; extraParam
			// reaches only the platform center.
			WXPlay800DataProxy.getInstance().showLoginView(ctx);
			ALiPayPlay800ControlCenter.getInstance().showLoginView(ctx, extraParam);
		}
	}

	/**
	 * 支付 可以自定义金额
	 */
	public void showChargePage(final Activity ctx, final WXPayInfo payInfo, int realPrice) {
		// realPrice reaches only the platform center; the proxy records the same payInfo without
		// the custom amount.
		if ("alipay".equals(WXBaseInfo.gPlatformId)) {
			WXPlay800DataProxy.getInstance().showChargePage(ctx, payInfo);
			ALiPayPlay800ControlCenter.getInstance().showChargePage(ctx, payInfo,realPrice);
		}
	}

	/**
	 * 支付
	 */
	public void showChargePage(final Activity ctx, final WXPayInfo payInfo) {
		// Same path as the overload above, but without a custom amount.
		if ("alipay".equals(WXBaseInfo.gPlatformId)) {
			WXPlay800DataProxy.getInstance().showChargePage(ctx, payInfo);
			ALiPayPlay800ControlCenter.getInstance().showChargePage(ctx, payInfo);
		}
	}

	/**
	 * nFlag is passed only to the platform center; the proxy receives just the activity.
	 */
	public void showDashboard(final Activity ctx, final int nFlag) {
		if ("alipay".equals(WXBaseInfo.gPlatformId)) {
			WXPlay800DataProxy.getInstance().showDashboard(ctx);
			ALiPayPlay800ControlCenter.getInstance().showDashboard(ctx, nFlag);
		}
	}

	public void onPausePage(final Activity ctx) {
		if ("alipay".equals(WXBaseInfo.gPlatformId)) {
			WXPlay800DataProxy.getInstance().onPausePage(ctx);
			ALiPayPlay800ControlCenter.getInstance().onPausePage(ctx);
		}
	}

	/**
	 * The placement value goes only to the platform center.
	 */
	public void onCreateToolBar(final Activity ctx, final int place) {
		if ("alipay".equals(WXBaseInfo.gPlatformId)) {
			WXPlay800DataProxy.getInstance().onCreateToolBar(ctx);
			ALiPayPlay800ControlCenter.getInstance().onCreateToolBar(ctx, place);
		}
	}

	/**
	 * The x and y coordinates go only to the platform center; the proxy is told only that the
	 * toolbar is shown.
	 */
	public void onToolShow(final Activity ctx, final double x, final double y) {
		if ("alipay".equals(WXBaseInfo.gPlatformId)) {
			WXPlay800DataProxy.getInstance().onToolShow(ctx);
			ALiPayPlay800ControlCenter.getInstance().onToolShow(ctx, x, y);
		}
	}

	public void onToolHide(final Activity ctx) {
		if ("alipay".equals(WXBaseInfo.gPlatformId)) {
			WXPlay800DataProxy.getInstance().onToolHide(ctx);
			ALiPayPlay800ControlCenter.getInstance().onToolHide(ctx);
		}
	}

	public void onToolRecycle(final Activity ctx) {
		if ("alipay".equals(WXBaseInfo.gPlatformId)) {
			WXPlay800DataProxy.getInstance().onToolRecycle(ctx);
			ALiPayPlay800ControlCenter.getInstance().onToolRecycle(ctx);
		}
	}

	/**
	 * Follows the shared pattern: the id check, then the proxy, then the platform center.
	 */
	public void onSwitchingaccount(final Activity ctx) {
		if ("alipay".equals(WXBaseInfo.gPlatformId)) {
			WXPlay800DataProxy.getInstance().onSwitchingaccount(ctx);
			ALiPayPlay800ControlCenter.getInstance().onSwitchingaccount(ctx);
		}
	}

	public void onLogout(final Activity ctx) {
		if ("alipay".equals(WXBaseInfo.gPlatformId)) {
			WXPlay800DataProxy.getInstance().onLogout(ctx);
			ALiPayPlay800ControlCenter.getInstance().onLogout(ctx);
		}
	}

	public void onKeyBack(final Activity ctx) {
		if ("alipay".equals(WXBaseInfo.gPlatformId)) {
			WXPlay800DataProxy.getInstance().onKeyBack(ctx);
			ALiPayPlay800ControlCenter.getInstance().onKeyBack(ctx);
		}
	}

	public void onSubmitUserInfo(final Activity ctx, final SubmitData name) {
		if ("alipay".equals(WXBaseInfo.gPlatformId)) {
			// The same SubmitData object is passed to both receivers, proxy first.
			WXPlay800DataProxy.getInstance().onSubmitUserInfo(ctx, name);
			ALiPayPlay800ControlCenter.getInstance().onSubmitUserInfo(ctx, name);
		}
	}

	/**
	 * 退出
	 */
	public void onExit(final Activity ctx) {
		if ("alipay".equals(WXBaseInfo.gPlatformId)) {
			// The proxy is notified before the platform center handles exit.
			WXPlay800DataProxy.getInstance().onExit(ctx);
			ALiPayPlay800ControlCenter.getInstance().onExit(ctx);
		}
	}

	/*--------------------------------------------------------------------
	 * 
	 * 
	 * 各个生命周期主要回调函数
	 * 
	 * 
	 -------------------------------------------------------------------*/

	public void onCreate(Activity activity) {
		// The lifecycle forwards below have no platform-id check, so they reach both objects even
		// before initialize or when another platform id is set.
		WXPlay800DataProxy.getInstance().onCreate(activity);
		ALiPayPlay800ControlCenter.getInstance().onCreate(activity);
	}

	public void onStart(Activity activity) {
		WXPlay800DataProxy.getInstance().onStart(activity);
		ALiPayPlay800ControlCenter.getInstance().onStart(activity);
	}

	public void onStop(Activity activity) {
		WXPlay800DataProxy.getInstance().onStop(activity);
		ALiPayPlay800ControlCenter.getInstance().onStop(activity);
	}

	public void onDestroy(Activity activity) {
		WXPlay800DataProxy.getInstance().onDestroy(activity);
		ALiPayPlay800ControlCenter.getInstance().onDestroy(activity);
	}

	public void onResume(Activity activity) {
		WXPlay800DataProxy.getInstance().onResume(activity);
		ALiPayPlay800ControlCenter.getInstance().onResume(activity);
	}

	public void onPause(Activity activity) {
		WXPlay800DataProxy.getInstance().onPause(activity);
		ALiPayPlay800ControlCenter.getInstance().onPause(activity);
	}

	public void onRestart(Activity activity) {
		WXPlay800DataProxy.getInstance().onRestart(activity);
		ALiPayPlay800ControlCenter.getInstance().onRestart(activity);
	}

	public void onNewIntent(Activity activity, Intent intent) {
		// Only the platform center receives the Intent; the proxy gets the activity alone.
		WXPlay800DataProxy.getInstance().onNewIntent(activity);
		ALiPayPlay800ControlCenter.getInstance().onNewIntent(activity, intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// The request code, result code and result Intent go only to the platform center.
		WXPlay800DataProxy.getInstance().onActivityResult(activity);
		ALiPayPlay800ControlCenter.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}

	public void onConfigurationChanged(Activity activity, Configuration newConfig) {
		// newConfig is forwarded only to the platform center.
		WXPlay800DataProxy.getInstance().onConfigurationChanged(activity);
		ALiPayPlay800ControlCenter.getInstance().onConfigurationChanged(activity, newConfig);
	}

	public void onSaveInstanceState(Activity activity, Bundle outState) {
		// Only the platform center can write into outState; the proxy is given the activity alone.
		WXPlay800DataProxy.getInstance().onSaveInstanceState(activity);
		ALiPayPlay800ControlCenter.getInstance().onSaveInstanceState(activity, outState);
	}

	public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
		// savedInstanceState reaches only the platform center.
		WXPlay800DataProxy.getInstance().onRestoreInstanceState(activity);
		ALiPayPlay800ControlCenter.getInstance().onRestoreInstanceState(activity, savedInstanceState);
	}
}
