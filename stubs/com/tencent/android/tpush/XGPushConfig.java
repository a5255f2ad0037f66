/*
 * Stand-in for the XinGe (Tencent) push service client: the token that registering gave this device.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

public class XGPushConfig {
    public static String getToken(Context context) {
        return prefs(context).getString("token", null);
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("xg_push_standin", Context.MODE_PRIVATE);
    }
}
