/*
 * Application subclass whose onCreate only runs the framework's own setup.
 */
package com.wx.platform;

import android.app.Application;

/**
 * SDK 配置 Application
 * 
 * */
public class WXApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
	}

}
