/*
 * Static fields shared across the SDK without locking. Each stays null until something assigns it.
 */
package com.wx.platform.model;

import android.content.Context;

import com.wx.appserver.WXTokenInfo;

/**
 * What initialize was given, for the whole SDK.
 */
public class WXBaseInfo {
	public static String gAppId;
	public static String gAppKey;
	public static Context gContext;
	public static String gPlatformId;
	public static String gCpId;
	public static String gGameId;
	public static String gServerId;
	public static WXTokenInfo gUserInfo;
}
