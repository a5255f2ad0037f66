/*
 * Stand-in for the Alipay sign-in SDK's AuthTask (Alipay sign-in is not rebuilt here). It answers
 * for the Alipay account that a test or a run has signed in on this device, with a fresh auth code;
 * with no account signed in the sign-in is cancelled, and an auth info without a sign is refused.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.UUID;

public class AuthTask {
    private static volatile String signedInUserId;

    /**
     * This stub ignores the activity. Alipay's AuthTask uses it to open its sign-in.
     */
    public AuthTask(Activity activity) {
    }

    /** Signs the given Alipay user in on this device; null signs out. */
    public static void signIn(String userId) {
        signedInUserId = userId;
    }

    public String auth(String authInfo, boolean isShowLoading) {
        String sign = param(authInfo, "sign");
        String userId = signedInUserId;
        if (sign == null || sign.length() == 0) {
            return "resultStatus={4000};result={};memo={系统异常}";
        }
        if (userId == null) {
            return "resultStatus={6001};result={};memo={用户取消}";
        }
        String authCode = UUID.randomUUID().toString().replace("-", "");
        return "resultStatus={9000};result={success=true&result_code=200&app_id=" + param(authInfo, "app_id")
                + "&auth_code=" + authCode + "&scope=kuaijie&user_id=" + userId + "&target_id="
                + param(authInfo, "target_id") + "};memo={处理成功}";
    }

    /** The value of a key=value pair of an & separated string, quotes removed; null when absent. */
    static String param(String info, String key) {
        if (info == null) {
            return null;
        }
        for (String pair : info.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                return pair.substring(eq + 1).replace("\"", "");
            }
        }
        return null;
    }
}
