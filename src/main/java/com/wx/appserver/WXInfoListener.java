/*
 * Callbacks for a request's response text, or a null token on cancellation.
 */
package com.wx.appserver;

public interface WXInfoListener {
	void onGotOraderInfo(String result);
	void onGotTokenInfo(WXTokenInfo result);
}
