/*
 * Posts a login payload to a remote verification endpoint on a background thread. It reports the
 * verdict through onVerifyCallback on the thread that owns the singleton's Handler. The form
 * carries channel, data (the given json) and a site value read from the config bundle. A 200 reply
 * whose nested data.msg equals "ok" maps to SUCCESS, and any other status, reply or exception maps
 * to FAIL. The Handler is built with the no-argument constructor when the singleton is created, so
 * getInstance must first run on a thread that has a Looper.
 */
package com.wx.platform;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.wx.platform.common.WXConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 登录验证实现类
 * 
 */
public class WXLoginVerify {
	// 登录验证实例
	private static WXLoginVerify instance;
	// 成功,失败
	protected static final int SUCC = 0;
	/**
	 * These internal message codes differ from the callback constants: SUCC 0 becomes SUCCESS 1,
	 * and FAIL 1 becomes FAIL 2.
	 */
	protected static final int FAIL = 1;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The worker thread always sets obj to the caller's callback; a what other than SUCC
			// or FAIL invokes nothing.
			onVerifyCallback back = (onVerifyCallback) msg.obj;
			switch (msg.what) {
			case SUCC:// 当服务器验证成功的回调
				back.onCallback(WXLoginVerify.onVerifyCallback.SUCCESS);
				break;
			case FAIL:// 当服务器验证失败的回调
				back.onCallback(WXLoginVerify.onVerifyCallback.FAIL);
				break;
			}
		}
	};

	private WXLoginVerify() {
	}

	public static WXLoginVerify getInstance() {
		if (instance == null) {
			synchronized (WXLoginVerify.class) {
				if (instance == null) {
					instance = new WXLoginVerify();
				}
			}
		}
		return instance;
	}

	public interface onVerifyCallback {
		int SUCCESS = 1;// 验证成功
		int FAIL = 2;// 验证失败

		void onCallback(int status);
	}

	/**
	 * 通过登陆返回的 渠道，渠道带过来各种数据进行服务器的验证
	 */
	public void Login_Verification(final Activity ctx, final String channel, final String json,
			final onVerifyCallback back) {
		// If channel or json is null the method returns at once and the callback is never invoked.
		if (channel != null && json != null) {
			// Read on the calling thread before the worker starts; Bundle.getString gives null
			// when the key is absent.
			final String site = WXConfig.getParamBundle(ctx).getString("play800_site");
			new Thread() {
				private HttpResponse httpResponse;

				@Override
				public void run() {
					HttpPost httpPost = new HttpPost("https://server.sdk.example/sdk_callback/verifysession?");
					List<NameValuePair> nvps = new ArrayList<NameValuePair>();
					// 渠道
					nvps.add(new NameValuePair() {

						@Override
						public String getValue() {
							return channel;
						}

						@Override
						public String getName() {
							return "channel";
						}
					});
					// 数据
					nvps.add(new NameValuePair() {
						@Override
						public String getValue() {
							return json;
						}

						@Override
						public String getName() {
							return "data";
						}
					});
					// site渠道id
					nvps.add(new NameValuePair() {

						@Override
						public String getValue() {
							return site;
						}

						@Override
						public String getName() {
							return "site";
						}
					});

					DefaultHttpClient client = new DefaultHttpClient();
					try {
						Message msgs = handler.obtainMessage();
						msgs.obj = back;
						httpPost.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
						httpResponse = client.execute(httpPost);
						if (httpResponse.getStatusLine().getStatusCode() == 200) {
							String result = EntityUtils.toString(httpResponse.getEntity());
							// 获取验证得到的json
							Log.e("测试登录验证接口", result);
							// Whitespace is trimmed before parsing. The data value is parsed again
							// from its string form, so it may be a nested object or a JSON-encoded
							// string. A missing data or msg key throws and ends in the catch as
							// FAIL.
							JSONObject object = new JSONObject(result.trim());

							JSONObject jsonData = new JSONObject(object.getString("data"));
							String msg = jsonData.getString("msg");
							if ("ok".equals(msg)) {
								// 验证成功进行的回调函数
								msgs.what = SUCC;
								handler.sendMessage(msgs);
							} else {
								// 验证失败进行的回调函数
								msgs.what = FAIL;
								handler.sendMessage(msgs);
							}
						} else {
							msgs.what = FAIL;
							handler.sendMessage(msgs);
						}
					} catch (Exception e) {
						// The try block's message is out of scope here, so a new one is obtained.
						// Any encoding, network or parsing failure reaches this point and is
						// reported as FAIL.
						Message msgs = handler.obtainMessage();
						msgs.obj = back;
						msgs.what = FAIL;
						handler.sendMessage(msgs);
						e.printStackTrace();
					} finally {
						// Runs on every path, releasing the client's connections after success,
						// failure or exception.
						client.getConnectionManager().shutdown();
					}

				}

			}.start();
		}

	}
}
