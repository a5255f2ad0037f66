package com.wx.platform.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.wx.appserver.WXTokenInfoTask;
import com.wx.platform.model.WXBaseInfo;
import com.wx.platform.utils.WXMD5Utils;

/**
 * The SDK's configuration: the application meta-data and what the vendor server URLs append.
 */
public class WXConfig {

	/**
	 * The application meta-data, or null when it can't be read.
	 */
	public static Bundle getParamBundle(Activity act) {
		return WXTokenInfoTask.newInstance().getParamBundle(act);
	}

	/**
	 * site, sign (lowercase MD5 of site, time in seconds and key) and time for the vendor server.
	 */
	public static String getParameter(Activity act) {
		// getParamBundle can return null, and then this line throws a NullPointerException.
		Bundle bundle = getParamBundle(act);
		String site = bundle.getString("play800_site");
		long time = System.currentTimeMillis() / 1000;
		// For example, site "s", key "k" and time 100 give the lowercase MD5 of "s100k". A missing
		// key adds "null" to the hashed text.
		return "site=" + site + "&sign=" + WXMD5Utils.MD5(site + time + bundle.getString("play800_key")).toLowerCase()
				+ "&time=" + time;
	}

	/**
	 * The platform id that initialize stored: the channel's name.
	 */
	public static String getChannelID() {
		return WXBaseInfo.gPlatformId;
	}

	/**
	 * The id of the drawable of that name, 0 when there is none.
	 */
	public static int getDrawableResourceId(Context ctx, String name) {
		return ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
	}
}
