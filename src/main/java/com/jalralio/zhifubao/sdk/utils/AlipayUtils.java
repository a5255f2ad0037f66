package com.jalralio.zhifubao.sdk.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Alipay sign-in request: its parameters, the text that is signed, and the text sent with the
 * sign.
 */
public class AlipayUtils {

    /**
     * pid, app_id and target_id are the caller's; the other seven values are fixed. A null
     * argument is written as "null" in the signed text, and URLEncoder throws on it in
     * getAuthInfo.
     */
    public static Map<String, String> buildAuthInfoMap(String pid, String app_id, String target_id) {
        Map<String, String> keyValues = new HashMap<String, String>();
        keyValues.put("app_id", app_id);
        keyValues.put("pid", pid);
        keyValues.put("apiname", "com.alipay.account.auth");
        keyValues.put("app_name", "mc");
        keyValues.put("biz_type", "openservice");
        keyValues.put("product_id", "APP_FAST_LOGIN");
        keyValues.put("scope", "kuaijie");
        keyValues.put("target_id", target_id);
        keyValues.put("auth_type", "AUTHACCOUNT");
        keyValues.put("sign_type", "RSA");
        return keyValues;
    }

    /**
     * key=value pairs sorted by key, values as they are: the text that is signed.
     */
    public static String getUnSignInfo(Map<String, String> map) {
        return join(map, false);
    }

    /**
     * key=value pairs sorted by key, values URL-encoded: the text sent before the sign.
     */
    public static String getAuthInfo(Map<String, String> map) {
        return join(map, true);
    }

    private static String join(Map<String, String> map, boolean encode) {
        List<String> keys = new ArrayList<String>(map.keySet());
        // Sorting makes both texts list the pairs in the same order, whatever the HashMap order
        // is. For example, {pid=2, app_id=1} joins as app_id=1&pid=2.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0)
                sb.append("&");
            String value = map.get(key);
            if (encode) {
                try {
                    // Only the sent text is encoded. For example, "a b&c" is signed as a b&c but
                    // sent as a+b%26c.
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // Every Java platform supports UTF-8, so in practice this branch does not run.
                    e.printStackTrace();
                }
            }
            sb.append(key).append("=").append(value);
        }
        return sb.toString();
    }
}
