/*
 * Hashes the UTF-8 bytes with MD5 and writes each byte as two lowercase hex digits, with b & 0xff
 * passing it as 0 to 255. Any exception, including the one a null text causes, is rethrown as
 * IllegalStateException.
 */
package com.jalralio.zhifubao.sdk.utils;

import java.security.MessageDigest;

/**
 * MD5 of a UTF-8 string as 32 lowercase hex digits.
 */
public class Play800MD5Utils {
    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
