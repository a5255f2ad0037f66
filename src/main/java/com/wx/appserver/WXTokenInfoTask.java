/*
 * Sends a signed POST request and passes the result to a listener. The URL carries a site id, a
 * timestamp and an MD5 signature built from the app's manifest meta-data. The body holds either
 * the caller's parameters or a single authorization code. Each instance keeps at most one request
 * in flight: a new request cancels the one before it, and either callback clears the stored task.
 */
package com.wx.appserver;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.wx.platform.common.WXSdkHttpListener;
import com.wx.platform.common.WXSdkHttpTask;
import com.wx.platform.utils.WXHelper;
import com.wx.platform.utils.WXMD5Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class WXTokenInfoTask {

	private static final String TAG = "TokenInfoTask";
	private WXSdkHttpTask sSdkHttpTask;

	public static WXTokenInfoTask newInstance() {
		return new WXTokenInfoTask();
	}

	/**
	 * Returns null when the package lookup fails, after logging the failure.
	 */
	public Bundle getParamBundle(Activity activity) {
		Bundle metaData = null;
		try {
			final ApplicationInfo ai = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
					PackageManager.GET_META_DATA);
			metaData = ai.metaData;
		} catch (final Exception e) {
			WXHelper.getInstance(activity).e(TAG, "GET_META_DATA 失败");
		}
		return metaData;
	}

	/**
	 * Seconds since the epoch, truncated; for example, 1234567 ms gives 1234.
	 */
	public static long makeTimeStamp() {
		return System.currentTimeMillis() / 1000;
	}

	public void doRequest(Context context, final String authorizationCode, final WXInfoListener listener,
			List<NameValuePair> params, String baseurl) {

		final long l = makeTimeStamp();
		Bundle bundle = getParamBundle((Activity) context);

		// baseurl must already end in ? or &. The signature is the lowercase MD5 of site, then
		// timestamp, then key, and the same timestamp is sent as time so the server can recompute
		// the signature.
		String fUrl = baseurl + "site=" + bundle.getString("play800_site") + "&" + "sign="
				+ WXMD5Utils.MD5(bundle.getString("play800_site") + l + bundle.getString("play800_key")).toLowerCase() + "&" + "time="
				+ l;

		WXHelper.getInstance(context).e(TAG, "doRequest:" + fUrl);

		final NameValuePair parameter = new NameValuePair() {

			@Override
			public String getValue() {

				return authorizationCode;
			}

			@Override
			public String getName() {

				return "code";
			}

		};

		final ArrayList<NameValuePair> paramList = new ArrayList<NameValuePair>();
		// Caller-supplied params replace the code parameter entirely; the code is sent only when
		// params is null.
		if (params == null) {
			paramList.add(parameter);
		}

		// Cancel the earlier request so only the newest one can call the listener.
		if (sSdkHttpTask != null) {
			sSdkHttpTask.cancel(true);
		}

		sSdkHttpTask = new WXSdkHttpTask(context);
		sSdkHttpTask.doPost(new WXSdkHttpListener() {

			@Override
			public void onResponse(String response) {

				// A response goes to onGotOraderInfo, while a cancellation reports
				// onGotTokenInfo(null).
				listener.onGotOraderInfo(response);

				sSdkHttpTask = null;

			}

			@Override
			public void onCancelled() {

				listener.onGotTokenInfo(null);
				sSdkHttpTask = null;

			}

		}, (ArrayList<NameValuePair>) (params == null ? paramList : params), fUrl);
	}

	/**
	 * False when no request is pending; otherwise the result of cancel(true).
	 */
	public boolean doCancel() {

		return sSdkHttpTask != null ? sSdkHttpTask.cancel(true) : false;
	}

}
