package com.wx.platform.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.wx.platform.model.WXBaseInfo;
import com.wx.platform.utils.WXMD5Utils;

/**
 * The SDK's configuration: the application meta-data and what the vendor server URLs append.
 */
public class WXConfig {

	/**
	 * The application meta-data, or null when it can't be read.
	 */
	public static Bundle getParamBundle(Context ctx) {
		try {
			return ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).metaData;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * site, sign (lowercase MD5 of site, time in seconds and key) and time for the vendor server.
	 */
	public static String getParameter(Context ctx) {
		Bundle bundle = getParamBundle(ctx);
		String site = bundle.getString("play800_site");
		long time = System.currentTimeMillis() / 1000;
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
