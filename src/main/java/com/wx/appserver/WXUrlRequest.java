/*
 * Performs a blocking HTTP GET. A worker thread stores the response body in a shared volatile
 * field, while the calling thread spins until that field is non-null and then returns it. Because
 * the method is synchronized on the class, only one request runs at a time.
 */
package com.wx.appserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

//向url发出get请求
public class WXUrlRequest {
	/**
	 * volatile so the spinning caller sees the worker thread's write.
	 */
	private static volatile String json = null;

	public static synchronized String request(final String url) {
		// The result is reset before each call; calls on other threads wait their turn.
		json = null;
		new Thread() {
			public void run() {
				HttpGet httpRequest = new HttpGet(url);
				HttpClient httpclient = new DefaultHttpClient();
				try {
					// 发出HTTP request
					HttpResponse httpResponse = httpclient
							.execute(httpRequest);

					// 取出响应字符串
					HttpEntity entity = httpResponse.getEntity();
					InputStream in = entity.getContent();
					String resultData = convertStreamToString(in);
					json = resultData;
				} catch (Exception e) {
					// A non-null fallback lets the waiting loop end even when the request fails.
					json = "{msg:请求失败}";
					e.printStackTrace();
				}
			};
		}.start();

		// Blocks until the background thread has stored a result
		while (json == null) {
		}
		return json;
	}

	/**
	 * Lines are joined with no separator, so "a\nb" becomes "ab". The stream is closed in all
	 * cases, and a read error returns whatever was read before it.
	 */
	public static String convertStreamToString(InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();

		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
}
