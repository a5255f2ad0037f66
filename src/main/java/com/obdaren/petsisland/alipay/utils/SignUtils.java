package com.obdaren.petsisland.alipay.utils;

import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA (SHA1) signature of Alipay requests.
 */
public class SignUtils {
	private static final String ALGORITHM = "RSA";
	private static final String SIGN_ALGORITHMS = "SHA1WithRSA";
	private static final String DEFAULT_CHARSET = "UTF-8";

	/**
	 * Signs content with a Base64 PKCS#8 private key; null when the key is not usable.
	 */
	public static String sign(String content, String privateKey) {
		try {
			// privateKey must be Base64 of a PKCS#8 key. A PKCS#1 key fails here and the method
			// returns null.
			PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
			PrivateKey priKey = KeyFactory.getInstance(ALGORITHM).generatePrivate(priPKCS8);

			java.security.Signature signature = java.security.Signature.getInstance(SIGN_ALGORITHMS);
			signature.initSign(priKey);
			signature.update(content.getBytes(DEFAULT_CHARSET));

			// NO_WRAP keeps the sign on one line, with no line breaks to encode.
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			// Every failure, a null content or key included, ends in a null return.
			Log.e("SignUtils", "sign failed: " + e);
		}
		return null;
	}
}
