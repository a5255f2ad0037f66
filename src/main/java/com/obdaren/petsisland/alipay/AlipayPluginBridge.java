/*
 * Static entry points that move work onto the Cocos2d-x activity's UI thread and forward their
 * arguments to the AlipayPlugin singleton, so each plugin call they make runs there. Each returns
 * at once, and any outcome comes back later as an event. callback carries results the other way:
 * it builds a JavaScript statement that dispatches a named custom event with the params as JSON
 * and evaluates it on the GL thread.
 */
package com.obdaren.petsisland.alipay;

import android.util.Log;

import com.obdaren.nativeutil.BaseEntryActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class AlipayPluginBridge {
	
	private static final String TAG = "AlipayPluginBridge";
	/**
	 * The pay outcome comes back later as an ALI_PAY_RESULT event, not from this call.
	 */
	public static void showMyCardView(final String name, final String desc, final String price,
			final String trade_no, final String Notify_url) {
		Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Log.d(TAG, "------> 订单信息 <---------" + name + "--" + desc + "--" + price + "--" + trade_no + "--"
						+ Notify_url);
				AlipayPlugin alipay = AlipayPlugin.getInstance();
				alipay.alipay(name, desc, price, trade_no, Notify_url);

			}
		});

	}
	
	/**
	 * authV2 URL-encodes the sign passed here and appends it; the result arrives as ALI_AUTH_CODE
	 * or ALIPAY_AUTH_ERR.
	 */
	public static void getAuthCode(final String sign) {
		Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Log.d(TAG, "------> 授权码 <---------");
				AlipayPlugin alipay = AlipayPlugin.getInstance();
				alipay.authV2(sign);
			}
		});
	}

	/**
	 * 分享功能
	 */
	public static void getShareEntry(final String webpageUrl, final String thumbUrl, final String title, final String description, final boolean flag) {
		Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Log.d(TAG, "------> 分享功能 <---------");
				AlipayPlugin alipay = AlipayPlugin.getInstance();
				alipay.shareEntry(webpageUrl, thumbUrl, title, description, flag);
			}
		});
	}
	
	public static void loginPlay800Request(final String loginType){
		Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG, "----------> 登录play800 <-------------");
				AlipayPlugin alipay = AlipayPlugin.getInstance();
				alipay.loginPlay800(loginType);
			}
		});
	}
	
	public static void submitUserInfo(final String roleId, final String roleName, final String roleLevel
			,final String zoneId, final String zoneName, final String vip
			,final String partyName, final String createRoleTime, final String puid){
		Log.d(TAG, "----------------->submit info<----------------------");
		Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlipayPlugin alipay = AlipayPlugin.getInstance();
				alipay.submitUserInfo(roleId, roleName, roleLevel, zoneId, zoneName, vip, partyName, createRoleTime, puid);
			}
		});
	}

	// 调用JS回调结果
	public static void callback(String eventName, Map<String, Object> params) {
		// putOpt skips null values, and null or empty params give {}. The JSON is URL-encoded and
		// each + is turned into %20 because decodeURIComponent does not map + back to a space,
		// while a literal + was already encoded as %2B. For example, {"k":"a b"} is embedded as
		// %7B%22k%22%3A%22a%20b%22%7D.
		BaseEntryActivity act = (BaseEntryActivity) BaseEntryActivity.getContext();
		JSONObject json = new JSONObject();
		if (params != null && !params.isEmpty()) {
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				try {
					json.putOpt(entry.getKey(), entry.getValue());
				} catch (JSONException jsone) {
					Log.d(TAG, jsone.getMessage(), jsone);
				}
			}
		}
		StringBuilder sb = new StringBuilder();
		try {
			sb.append("cc.eventManager.dispatchCustomEvent(\"").append(eventName)
					.append("\", JSON.parse(decodeURIComponent(\"").append(URLEncoder.encode(json.toString(), "utf-8").replace("+", "%20"))
					.append("\")));");
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, e.getMessage(), e);
		}
		final String script = sb.toString();
		Log.d(TAG, "evalString -> " + script);
		// With no current activity, the script is built and logged but never evaluated.
		if (act != null) {
			act.runOnGLThread(new Runnable() {

				@Override
				public void run() {
					Cocos2dxJavascriptJavaBridge.evalString(script);
				}
			});
		}
	}
}
