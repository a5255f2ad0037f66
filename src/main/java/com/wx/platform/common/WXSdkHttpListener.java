package com.wx.platform.common;

/**
 * The answer to a WXSdkHttpTask, on the main thread: the body (null when the request failed), or
 * the cancellation.
 */
public interface WXSdkHttpListener {
	/**
	 * Only an exception gives null. An error status still arrives as its body.
	 */
	void onResponse(String response);

	void onCancelled();
}
