/*
 * Thin wrappers over android.util.Log. String.valueOf writes a null message as the text "null".
 */
package com.jalralio.zhifubao.sdk.utils;

import android.util.Log;

/**
 * The SDK's log.
 */
public class Play800LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
