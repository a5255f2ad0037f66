/*
 * Loads the native WXSign library when the class is first used and exposes its one signing call.
 */
package com.jalralio.sign;

public class Play800Sign {
    static {
        System.loadLibrary("WXSign");
    }

    public static native String getSign(String params, String appid, String appkey);
}
