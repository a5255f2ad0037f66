package com.wx.platform;

import android.os.Handler;

/**
 * Base of the SDK's callbacks that arrive as messages on the main thread.
 */
public class WXCallBackBaseListener extends Handler {
}
