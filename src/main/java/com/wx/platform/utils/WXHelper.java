/*
 * Reads the app's manifest meta-data and logs through a logger that writes only when a debug flag
 * is on. The single instance keeps the first context it is given and reads that flag once, at
 * construction. getInitParam builds a WXSetting from the WX_ meta-data keys, stripping "~" from
 * each value, and logs every value with the key fields masked. checkNetwork shows a
 * settings-or-exit dialog when no network is available.
 */
package com.wx.platform.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.wx.platform.model.WXSetting;

import java.util.Set;

/**
 * 打印帮助类
 * 
 */
public class WXHelper {

	private static WXHelper helper = null;

	private static final String TAG = "Play800SDK";
	private Context mContext = null;
	/**
	 * Stays false unless the meta-data flag is a Boolean true.
	 */
	private boolean isDebug = false;

	private WXHelper(Context context){
		mContext = context;
		try{
			// A missing key yields null, and unboxing that throws NullPointerException; a
			// non-Boolean value throws ClassCastException; both are caught and leave logging off.
			isDebug = (Boolean)getMetaDataValue(context,"play800debug");
		} catch (Exception e){
			isDebug = false;
		}
	}

	/**
	 * Later calls ignore their context argument and return the instance built from the first
	 * caller's context.
	 */
	public static WXHelper getInstance(Context context) {
		if (helper == null) {
			synchronized (WXHelper.class) {
				if (helper == null) {
					helper = new WXHelper(context);
				}
			}
		}
		return helper;
	}

	public void i(String type,String msg){
		if(isDebug){
			// The tag is the base tag, an underscore and the type; for example, type "init" gives
			// "Play800SDK_init".
			Log.i(TAG+"_"+type, msg);
		}
	}
	public void w(String type,String msg){
		if(isDebug){
			Log.w(TAG+"_"+type, msg);
		}
	}
	public void e(String type,String msg){
		if (isDebug){
			Log.e(TAG+"_"+type, msg);
		}
	}
	public void d(String type,String msg){
		if(isDebug){
			Log.d(TAG+"_"+type, msg);
		}
	}


	/**
	 * 封装的获取 getPackageManager().getApplicationInfo(context().getPackageName(),
	 * PackageManager.GET_META_DATA) 获取某个key的值
	 *
	 * @param key
	 *            meta节点中的name属性
	 * @return Object 类型的[String]或者[int]
	 */
	public static <T> T getMetaDataValue(Context context, String key) {

		// GET_META_DATA is required, otherwise metaData is not filled in.
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			if (appInfo != null && appInfo.metaData != null) {
				Object value = appInfo.metaData.get(key);
				if (value != null) {
					// Unchecked cast: a value of the wrong type fails only where the caller uses
					// it, not here.
					return (T) value;
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "Could not read the name in the manifest file.");
		}
		// Reached when the key is absent, the app has no meta-data, or the lookup threw.
		return null;
	}
	/**
	 * 检测网络
	 */
	public boolean checkNetwork(final Activity ctx) {
		boolean ret = false;

		// Returns false at once while the dialog stays open; the user's later choice does not
		// change the value returned.
		if (!WXAPNUtil.isNetworkAvailable(ctx)) {
			AlertDialog.Builder ab = new AlertDialog.Builder(ctx);
			ab.setMessage("网络未连接,请设置网络");
			ab.setPositiveButton("设置", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
					// Opens the system settings screen with request code 0, so the result arrives
					// in the activity's onActivityResult.
					ctx.startActivityForResult(intent, 0);
				}
			});
			ab.setNegativeButton("退出", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					// Ends the whole process, not just this activity.
					System.exit(0);
				}
			});
			ab.show();
		} else {
			ret = true;
		}

		return ret;
	}

	public String getAid(Context ctx){
		Bundle bundle = getMetaDataBundle(ctx);
		return bundle.getString("play800_aid");
	}


	public WXSetting getInitParam() {
		Bundle bundle = getMetaDataBundle(mContext);
		WXSetting info = new WXSetting();

		String appid = unmark(bundle.getString("WX_AppId"));
		String appkey = unmark(bundle.getString("WX_AppKey"));
		String channelid = unmark(bundle.getString("WX_ChannelId"));
		String cpid = unmark(bundle.getString("WX_CpId"));
		String cpname = unmark(bundle.getString("WX_CpName"));
		String gameid = unmark(bundle.getString("WX_GameId"));
		String gamename = unmark(bundle.getString("WX_GameName"));
		String platformid = unmark(bundle.getString("WX_PlatformId"));
		String screenorientation = unmark(bundle.getString("WX_ScreenOrientation"));
		String secretkey = unmark(bundle.getString("WX_Secretkey"));
		String serverid = unmark(bundle.getString("WX_ServerId"));
		String channelSplashBackgroundColor = bundle.getString(
				"ChannelSplashBackgroundColor");
		// Bundle.getInt returns 0 when the key is missing or is not an int.
		int channelSplashTime = bundle.getInt("ChannelSplashTime");

		info.setAppId(appid);
		info.setAppKey(appkey);
		info.setChannelId(channelid);
		info.setCpId(cpid);
		info.setCpName(cpname);
		info.setGameId(gameid);
		info.setGameName(gamename);
		info.setPlatformId(platformid);
		// Parsed only when present; a non-numeric value throws NumberFormatException out of this
		// method.
		if (screenorientation != null)
			info.setScreenOrientation(Integer.parseInt(screenorientation));
		info.setSecretkey(secretkey);
		info.setServerId(serverid);

		String play800_site = bundle.getString("play800_site");
		String play800_key = bundle.getString("play800_key");
		String play800_aid = bundle.getString("play800_aid");

		// These lines go through e(), so nothing is written unless the debug flag is on.
		e(TAG, "聚合SDK初始化开始");
		e(TAG, "PackageName="+mContext.getPackageName());
		e(TAG, "ApplicationName="+getApplicationName(mContext));
		e(TAG, "play800_site="+play800_site);
		// key values are masked so they never reach the log
		e(TAG, "play800_key="+(play800_key == null ? null : "***"));
		e(TAG, "play800_aid="+play800_aid);
		e(TAG, "WX_AppId="+appid);
		e(TAG, "WX_AppKey="+(appkey == null ? null : "***"));
		e(TAG, "WX_ChannelId="+channelid);
		e(TAG, "WX_CpId="+cpid);
		e(TAG, "WX_CpName="+cpname);
		e(TAG, "WX_GameId="+gameid);
		e(TAG, "WX_GameName="+gamename);
		e(TAG, "WX_PlatformId="+platformid);
		e(TAG, "WX_ScreenOrientation="+screenorientation);
		e(TAG, "WX_Secretkey="+(secretkey == null ? null : "***"));
		e(TAG, "WX_ServerId="+serverid);
		e(TAG, "ChannelSplashBackgroundColor="+channelSplashBackgroundColor);
		e(TAG, "ChannelSplashTime="+channelSplashTime);

		
		e(TAG, "本平台暂不支持平台获取，获取参数、配置信息请联系我方运营。");
		e(TAG, "AndroidManifest.xml文件配置,请参考Play800移动开发文档 <配置游戏主工程AndroidManifest.xml文件>");
		e(TAG, "聚合参数配置请参数请参考Play800移动开发文档<初始化>");
		return info;
	}


	/** The manifest's "~" keeps a value a string; an entry that is absent stays null. */
	private static String unmark(String value) {
		// Every "~" is removed, not only a leading one: "~1~2" becomes "12".
		return value == null ? null : value.replace("~", "");
	}

	/**
	 * Logs each meta-data entry as key=value through the debug-gated logger.
	 */
	private void splice(Context ctx,Bundle bundle){
		if(bundle != null){
			Set<String> keySet = bundle.keySet();

			for(String key:keySet){
				Object value = bundle.get(key);
				getInstance(ctx).e(TAG,key+"="+value);
			}
		}
	}

	private Bundle getMetaDataBundle(Context ctx) {
		Bundle bundle = null;
		try {
			// Returns null when the package lookup fails; metaData itself is null when the
			// manifest declares no meta-data.
			bundle = ctx.getPackageManager().getApplicationInfo(
					ctx.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return bundle;
	}


	/**
	 * 获取应用程序名称
	 */
	private String getApplicationName(Context ctx) {

		String name = null;

		try {

			PackageManager packageManager = ctx.getPackageManager();

			// Flags 0, since only the label is needed and no meta-data has to be loaded.
			ApplicationInfo packageInfo = packageManager.getApplicationInfo(
					ctx.getPackageName(),

					0);

			// getApplicationLabel returns a CharSequence, converted here to a String.
			name = packageManager.getApplicationLabel(packageInfo).toString();

		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();

		}

		return name;

	}
}
