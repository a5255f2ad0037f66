/*
 * Posts form parameters to a URL in the background. doPost stores the listener, params and URL,
 * then starts the task. doInBackground sends the params UTF-8 form-encoded and reads the body as
 * UTF-8. On the main thread the listener then gets that body, null on an exception, or
 * onCancelled. Like any AsyncTask, an instance can run only once.
 */
package com.wx.platform.common;

import android.content.Context;
import android.os.AsyncTask;

import com.wx.platform.utils.WXHelper;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * A form POST to an SDK server, off the main thread.
 */
public class WXSdkHttpTask extends AsyncTask<Void, Void, String> {
	private static final String TAG = "WXSdkHttpTask";
	private final Context context;
	private WXSdkHttpListener listener;
	private ArrayList<NameValuePair> params;
	private String url;

	public WXSdkHttpTask(Context context) {
		this.context = context;
	}

	public void doPost(WXSdkHttpListener listener, ArrayList<NameValuePair> params, String url) {
		this.listener = listener;
		this.params = params;
		this.url = url;
		// THREAD_POOL_EXECUTOR lets several posts run in parallel, instead of waiting in turn on
		// the default serial executor.
		executeOnExecutor(THREAD_POOL_EXECUTOR);
	}

	@Override
	protected String doInBackground(Void... unused) {
		try {
			HttpPost post = new HttpPost(url);
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse response = new DefaultHttpClient().execute(post);
			// The body comes back whatever the HTTP status, so an error page reaches the listener
			// as text. Only an exception gives null.
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		} catch (Exception e) {
			WXHelper.getInstance(context).e(TAG, "doPost failed: " + url + " " + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(String response) {
		listener.onResponse(response);
	}

	@Override
	protected void onCancelled() {
		listener.onCancelled();
	}
}
