/*
 * Asks a server where to find the control code for a platform id. It then loads the named class
 * from that jar URL with a URLClassLoader and instantiates it as a WXControlBase. Each successful
 * load is appended to a static list that getLoadedControl searches by id. CreateControl repeats
 * the fetch and load on every call and returns this call's control, or null if any step fails. The
 * HTTP reply is awaited by spinning on a volatile flag for up to 3000 ms.
 */
package com.wx.platform.utils;

import android.app.Activity;
import android.util.Log;

import com.wx.platform.common.WXConfig;
import com.wx.platform.common.WXSdkHttpListener;
import com.wx.platform.common.WXSdkHttpTask;
import com.wx.platform.control.WXControlBase;
import com.wx.platform.model.WXSetting;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class WXControlFactory {


	private static final String TAG = "WXControlFactory";
	/**
	 * Grows by one entry on every successful load and is never pruned, so the same platform can
	 * appear more than once.
	 */
	private static List<WXControlBase> list = new ArrayList<WXControlBase>();
	private static WXControlBase Control = null;
	private static WXControlFactory factory = null;

	private WXControlFactory() {
	}

	/**
	 * The factory object is created once; both branches run StartCreate, so every call performs a
	 * fresh request and load.
	 */
	public static WXControlBase CreateControl(Activity ctx, WXSetting info) {
		if (factory == null) {
			factory = new WXControlFactory();
			factory.StartCreate(ctx, info);
		}else{
			factory.StartCreate(ctx, info);
		}

		return Control;
	}

	private synchronized void StartCreate(Activity ctx, WXSetting info) {
		// a failed load returns null, not the control of an earlier call
		Control = null;
		try {
			String controlHttpURL = RequestControlHttpURL(ctx,
					info.getPlatformId());
			// The reply is JSON whose "data" field holds a second JSON string containing httppath
			// and classpath; an empty or malformed reply throws here and lands in the catch below.
			JSONObject object = new JSONObject(new JSONObject(controlHttpURL)
					.getString("data"));
			String jarhttppath = object.getString("httppath");
			String classpath = object.getString("classpath");
			LoadedControl(jarhttppath, classpath);
		} catch (Exception e) {
			Log.e(TAG, "StartCreate:LoadedControlErro");
		}

	}

	private void LoadedControl(String jarhttppath, String classpath) {

		try {
			// Any protocol other than https is turned into a MalformedURLException, which the
			// catch below logs, leaving Control null.
			URL url = new URL(jarhttppath);
			// code is loaded only over an authenticated connection
			if (!"https".equals(url.getProtocol()))
				throw new MalformedURLException("not https: " + jarhttppath);
			URL[] urls = { url };
			URLClassLoader loader = new URLClassLoader(urls);
			Class<?> clazz;
			clazz = loader.loadClass(classpath);
			// newInstance needs an accessible no-argument constructor; a class that is not a
			// WXControlBase throws ClassCastException, which is not caught here but by
			// StartCreate's catch.
			WXControlBase control = (WXControlBase) clazz.newInstance();
			Control = control;
			list.add(control);
		} catch (MalformedURLException | ClassNotFoundException
				| InstantiationException | IllegalAccessException e) {
			Log.e(TAG, "LoadedControl: " + e);
		}
	}

	private String Controlurl = "";
	/**
	 * Volatile so that the polling loop sees a write made by the callback on another thread.
	 */
	private volatile boolean RequestControlHttpURL_isresponse = false;
	private String RequestControlHttpURL(Activity ctx, String pid) {
		// Reset before each request, so the wait below needs a new reply.
		RequestControlHttpURL_isresponse = false;
		String url = "https://client.sdk.vendor.example/sdk/getchanneljarpath?"
				+ WXConfig.getParameter(ctx);
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		final String finalpid = pid;
		NameValuePair pair = new NameValuePair() {

			@Override
			public String getValue() {
				return finalpid;
			}

			@Override
			public String getName() {
				return "pid";
			}
		};
		list.add(pair);
		WXSdkHttpTask task = new WXSdkHttpTask(ctx);
		task.doPost(new WXSdkHttpListener() {

			@Override
			public void onResponse(String response) {
				Controlurl = response;
				RequestControlHttpURL_isresponse = true;
			}

			@Override
			public void onCancelled() {

			}
		}, list, url);

		// Busy-waits without sleeping; once 3000 ms pass with no reply the loop stops and whatever
		// Controlurl holds at that moment is returned.
		long otime = System.currentTimeMillis();
		while (!RequestControlHttpURL_isresponse) {
			if ((System.currentTimeMillis() - otime) > 3000) {
				break;
			}
		}
		return Controlurl;
	}

	public void saveC() {
		if (Control != null) {
			list.add(Control);
		}
	}

	/**
	 * Linear scan with no early exit, so the last matching entry wins; a null Pid throws inside
	 * the loop when the list is not empty, which is caught and yields null.
	 */
	public static WXControlBase getLoadedControl(String Pid) {
		WXControlBase ctl = null;
		try {
			for (WXControlBase c : list) {
				String cpid = c.getControlPId();
				if (Pid.equals(cpid)) {
					ctl = c;
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "getLoadedControl：根据传入的Pid未能找到相应Control请确定Pid是否正确或者该Control加载过");
		}
		return ctl;
	}
}
