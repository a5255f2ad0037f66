package com.wx.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.wx.platform.control.WXControlCenter;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXSetting;

/**
 * wx SDK Command Platform
 * 
 * 
 */
public class WXCommPlatform {

	/**
	 * Holds no other state. Every public method forwards its arguments unchanged to the
	 * WXControlCenter singleton.
	 */
	private static WXCommPlatform instance = null;

	/**
	 * Private, so getInstance is the only way to get an instance.
	 */
	private WXCommPlatform() {
	}

	/**
	 * Singleton pattern bridging
	 * 
	 * @return
	 */
	public static WXCommPlatform getInstance() {
		// The lock is taken only while instance is still null, so later calls skip
		// synchronization.
		if (instance == null) {
			synchronized (WXCommPlatform.class) {
				if (instance == null) {
					instance = new WXCommPlatform();
				}
			}
		}
		return instance;
	}

	/**
	 * 
	 * @param act
	 *            The activity to use for initialization SDK
	 * @param sdkInfo
	 *            use WXSetting Instantiated variable initialization.
	 * @param listener
	 *            Event callback monitor for incoming
	 */
	public void initialize(Activity act, WXSetting sdkInfo, WXCallBackListener listener) {
		// The activity, settings and listener are handed to WXControlCenter as they are. Any
		// validation or null handling happens there, not here.
		WXControlCenter.getInstance().initialize(act, sdkInfo, listener);
	}

	/**
	 * 
	 * @param act
	 *            currently used as Activity View
	 * @param orientation
	 *            Position of the tool bar
	 */
	public void onCreateToolBar(Activity act, int orientation) {
		WXControlCenter.getInstance().onCreateToolBar(act, orientation);
	}

	/**
	 * @param act
	 * @param x
	 *            Display Control X-axis coordinates.
	 * @param y
	 *            Display Control Y-axis coordinates.
	 */
	public void onToolShow(Activity act, double x, double y) {
		// x and y are passed through as doubles. Their range and units are decided by
		// WXControlCenter.
		WXControlCenter.getInstance().onToolShow(act, x, y);
	}

	public void onToolHide(Activity act) {
		WXControlCenter.getInstance().onToolHide(act);
	}

	public void onToolRecycle(Activity act) {
		WXControlCenter.getInstance().onToolRecycle(act);
	}

	/**
	 * 
	 * @param act
	 *            Current use of activity View.
	 * @param extra
	 *            Extra parameter.
	 */
	public void showLoginView(Activity act, String extra) {
		WXControlCenter.getInstance().showLoginView(act, extra);
	}

	/**
	 * 
	 * @param act
	 *            Current use of activity View.
	 * @param payinfo
	 *            PayInfo Class.
	 * @param price
	 *            The selected recharge amount
	 */
	public void showChargePage(Activity act, WXPayInfo payinfo, int price) {
		// This overload passes a selected amount, while the two-argument overload passes none.
		// Both reach WXControlCenter.showChargePage.
		WXControlCenter.getInstance().showChargePage(act, payinfo, price);
	}

	/**
	 * 
	 * @param act
	 *            Current use of activity View.
	 * @param payinfo
	 *            PayInfo Class.
	 */
	public void showChargePage(Activity act, WXPayInfo payinfo) {
		WXControlCenter.getInstance().showChargePage(act, payinfo);
	}

	/**
	 * @param act
	 *            Activity View
	 * @param flag
	 *            Dashboard flag
	 */
	public void showDashboard(Activity act, int flag) {
		WXControlCenter.getInstance().showDashboard(act, flag);
	}

	/**
	 * 
	 * @param act
	 *            Activity View
	 */
	public void onPausePage(Activity act) {
		// Calls the same WXControlCenter.onPause as onPause below, so the two methods are
		// interchangeable.
		WXControlCenter.getInstance().onPause(act);
	}

	/**
	 * 
	 * @param act
	 *            Activity View
	 */
	public void onSwitchingaccount(Activity act) {
		WXControlCenter.getInstance().onSwitchingaccount(act);
	}

	/**
	 * 
	 * @param act
	 *            Activity View
	 * @param data
	 *            SubmitData Class
	 */
	public void onSubmitUserInfo(Activity act, SubmitData data) {
		WXControlCenter.getInstance().onSubmitUserInfo(act, data);
	}

	/**
	 * 
	 * @param act
	 *            Activity View
	 */
	public void onLogout(Activity act) {
		WXControlCenter.getInstance().onLogout(act);
	}

	/**
	 * 
	 * @param act
	 *            Activity View
	 */
	public void onKeyBack(Activity act) {
		WXControlCenter.getInstance().onKeyBack(act);
	}

	/**
	 * 
	 * @param act
	 *            Activity View
	 */
	public void onExit(Activity act) {
		WXControlCenter.getInstance().onExit(act);
	}

	/**
	 * Each lifecycle method passes its activity and arguments straight to the WXControlCenter
	 * method of the same name.
	 */
	public void onCreate(Activity activity) {
		WXControlCenter.getInstance().onCreate(activity);
	}

	public void onStart(Activity activity) {
		WXControlCenter.getInstance().onStart(activity);
	}

	public void onRestart(Activity activity) {
		WXControlCenter.getInstance().onRestart(activity);
	}

	public void onResume(Activity activity) {
		WXControlCenter.getInstance().onResume(activity);
	}

	public void onPause(Activity activity) {
		WXControlCenter.getInstance().onPause(activity);
	}

	public void onStop(Activity activity) {
		WXControlCenter.getInstance().onStop(activity);
	}

	public void onDestroy(Activity activity) {
		WXControlCenter.getInstance().onDestroy(activity);
	}

	public void onNewIntent(Activity activity, Intent intent) {
		WXControlCenter.getInstance().onNewIntent(activity, intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		WXControlCenter.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}

	public void onConfigurationChanged(Activity activity, Configuration newConfig) {
		WXControlCenter.getInstance().onConfigurationChanged(activity, newConfig);
	}

	public void onSaveInstanceState(Activity activity, Bundle outState) {
		WXControlCenter.getInstance().onSaveInstanceState(activity, outState);
	}

	public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
		WXControlCenter.getInstance().onRestoreInstanceState(activity, savedInstanceState);
	}

}
