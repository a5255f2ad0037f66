/*
 * Sends the SDK's HTTP requests through xUtils HttpUtils and turns each server reply into Handler
 * messages and listener callbacks. doGet joins a base URL, a signature block from getSignature and
 * the caller's Bundle (via splice), unwraps a result/data envelope and passes only the inner data
 * JSON to the listener. doPost hands back the raw body. Each public request method shows a
 * progress dialog, gathers parameters from device info, the logged-in user or a PayInfo, then
 * calls doGet or doPost. On reply it dismisses the dialog and posts a status to the caller's
 * Handler or notifies the shared listener; signing reads site, key, aid and version from
 * mInitInfo.
 */
package com.jalralio.zhifubao.sdk.common;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalralio.zhifubao.sdk.WXCallBackListener;
import com.jalralio.zhifubao.sdk.WXHandlerStatus;
import com.jalralio.zhifubao.sdk.WXHttpCallListener;
import com.jalralio.zhifubao.sdk.base.Play800SDKBase;
import com.jalralio.zhifubao.sdk.model.PayInfo;
import com.jalralio.zhifubao.sdk.model.User;
import com.jalralio.zhifubao.sdk.utils.Play800DeviceInfo;
import com.jalralio.zhifubao.sdk.utils.Play800LogUtil;
import com.jalralio.zhifubao.sdk.utils.Play800MD5Utils;
import com.jalralio.zhifubao.sdk.view.Play800ProgressDialog;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Play800SDKHTTP extends Play800SDKBase {
	/**
	 * Lazily created single instance; getInstance re-checks for null inside the class lock so
	 * concurrent first callers construct only one.
	 */
	private static Play800SDKHTTP instance = null;

	private Play800SDKHTTP() {
	}

	public static Play800SDKHTTP getInstance() {
		if (instance == null) {
			synchronized (Play800SDKHTTP.class) {
				if (instance == null) {
					instance = new Play800SDKHTTP();
				}
			}
		}
		return instance;
	}

	/**
	 * http（get）
	 * 
	 * @param url
	 * @param bundle
	 */
	public void doGet(final Context mContext, Bundle bundle,
			final String url, final WXHttpCallListener listener,
			final Handler handler) {
		// A new HttpUtils is built per call, with a 10000 ms timeout.
		HttpUtils httpUtils = new HttpUtils();
		// 设置超时时间
		httpUtils.configTimeout(10000);

		// Plain concatenation: every caller here passes a URL ending in '?', and getSignature and
		// splice each start their output with '&', giving e.g. base?&site=..&sign=..&uid=..; with
		// no init info only the Bundle parameters follow.
		final String URLLink = url + getSignature() + splice(bundle);
		Play800LogUtil.e("Play800SDK", URLLink);
		httpUtils.send(HttpRequest.HttpMethod.GET, URLLink,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException exception, String error) {
						// On network failure the Handler gets HTTPREQUESTFAILURE first, then the
						// listener gets the error text, so callers may react through either
						// channel.
						Message msg = Message.obtain();
						msg.what = WXHandlerStatus.HTTPREQUESTFAILURE;
						handler.sendMessage(msg);
						Play800LogUtil.e("Play800SDK", error);
						listener.onFailure(error);
					}

					@Override
					public void onSuccess(ResponseInfo<String> data) {
						Play800LogUtil.e("Play800SDK", data.result);
						// json stays empty when result is non-zero or parsing fails, yet onSuccess
						// is still called; callers' new JSONObject("") then throws and they take
						// their catch branch.
						String json = "";
						try {
							JSONObject jsonData = new JSONObject(data.result);
							int result = jsonData.getInt("result");
							// result 0 means success; e.g. {"result":0,"data":{"order_id":"7"}}
							// forwards {"order_id":"7"}.
							if (result == 0) {
								json = jsonData.getJSONObject("data").toString();
							} else {
								// A non-zero result shows the server's data.msg as a short Toast
								// on the passed context.
								String msg = jsonData.getJSONObject("data")
										.getString("msg");
								Toast.makeText(mContext, msg,
										Toast.LENGTH_SHORT).show();
								Play800LogUtil.e("Play800SDK",
										data.result);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						listener.onSuccess(json);
					}
				});
	}

	/**
	 * http（post）
	 * 
	 * @param url
	 * @param params
	 * @param listener
	 * @param handler
	 */
	public void doPost(final Context mContext, RequestParams params,
			final String url, final WXHttpCallListener listener,
			final Handler handler) {
		HttpUtils httpUtils = new HttpUtils();
		Play800LogUtil.e("Play800SDK", url);
		// 设置超时时间
		httpUtils.configTimeout(10000);
		// Unlike doGet there is no envelope unwrapping, so each POST caller parses result and data
		// itself.
		httpUtils
				.send(HttpRequest.HttpMethod.POST, url, params,
						new RequestCallBack<String>() {
							@Override
							public void onFailure(HttpException exception,
									String error) {
								Message msg = Message.obtain();
								msg.what = WXHandlerStatus.HTTPREQUESTFAILURE;
								handler.sendMessage(msg);
								listener.onFailure(error);
								Play800LogUtil.e("Play800SDK",
										error);
							}

							@Override
							public void onSuccess(ResponseInfo<String> data) {
								listener.onSuccess(data.result);
								Play800LogUtil.e("Play800SDK",
										data.result);
							}
						});
	}

	/**
	 * 获取支付方式
	 * 
	 * @param handler
	 */
	public void getPayType(final Handler handler) {
		// The dialog is shown before the request; each reply path below dismisses it.
		final Play800ProgressDialog pd = new Play800ProgressDialog();
		pd.show(mContext, "获取支付链接...");
		// An empty Bundle means the query carries only the signature parameters.
		doGet(mContext, new Bundle(),
				"https://pay.gamepay.example/api/getPayType?",
				new WXHttpCallListener() {
					@Override
					public void onSuccess(String json) {
						// obtainMessage binds the message to this handler; what stays 0 until a
						// branch sets it.
						Message msg = handler.obtainMessage();
						try {
							pd.dismiss();
							// The unwrapped data must hold a pay_type array; it travels as msg.obj
							// under PAYTYPEURL, which Play800SDKManage.Pay casts back to
							// JSONArray.
							JSONArray data = (new JSONObject(json))
									.getJSONArray("pay_type");
							msg.what = WXHandlerStatus.PAYTYPEURL;
							msg.obj = data;
						} catch (Exception e) {
							msg.what = WXHandlerStatus.JSONERROR;
							e.printStackTrace();
						} finally {
							// Sending in finally gives the handler exactly one message per reply,
							// whether parsing succeeded or not.
							handler.sendMessage(msg);
						}
					}

					@Override
					public void onFailure(String error) {
						// Only the dialog is closed here; doGet has already posted
						// HTTPREQUESTFAILURE to the handler.
						pd.dismiss();
					}
				}, handler);
	}

	/**
	 * 默认登录/注册
	 * 
	 * @param handler
	 */
	public void defaultAccount(final Handler handler) {

		final Play800ProgressDialog pd = new Play800ProgressDialog();
		pd.show(mContext, "登录中...");
		RequestParams params = new RequestParams();
		// The body carries three device identifiers: MAC address, a UUID from DeviceUuidFactory as
		// adid, and the IMEI as openudid.
		params.addBodyParameter("mac",
				Play800DeviceInfo.getMacAddress(mContext));
		Play800DeviceInfo.DeviceUuidFactory deviceUuid = new Play800DeviceInfo().new DeviceUuidFactory(
				mContext);
		params.addBodyParameter("adid", deviceUuid.getDeviceUuid().toString());
		params.addBodyParameter("openudid", Play800DeviceInfo.getImei(mContext));

		doPost(mContext, params, "https://center.gamepay.example/api/defaultaccount?"
				+ getSignature(), new WXHttpCallListener() {
			@Override
			public void onSuccess(String result) {
				// This message is not bound to the handler; its what stays 0 unless parsing
				// throws, and it is sent after the listener has been told the outcome.
				Message msg = Message.obtain();
				try {
					pd.dismiss();
					JSONObject jObject = new JSONObject(result);
					int r = jObject.getInt("result");
					// result 0 passes data.uid to onDefaultSuccess; otherwise data.errorcode and
					// data.msg go to onLoginFailure.
					if (r == 0) {
						String uid = jObject.getJSONObject("data").getString(
								"uid");
						listener.onDefaultSuccess(WXCallBackListener.LOGINSUCCESS, uid);
					} else {
						int errorcode = jObject.getJSONObject("data").getInt(
								"errorcode");
						String errormsg = jObject.getJSONObject("data")
								.getString("msg");
						listener.onLoginFailure(errorcode, errormsg);
					}
				} catch (Exception e) {
					msg.what = WXHandlerStatus.JSONERROR;
					e.printStackTrace();
				} finally {
					handler.sendMessage(msg);
				}
			}

			@Override
			public void onFailure(String error) {
				pd.dismiss();
				listener.onLoginFailure(WXCallBackListener.LOGINFAILURE, "登录失败");
			}
		}, handler);
	}

	/**
	 * 获取支付宝登录信息
	 * 
	 * @param handler
	 */
	public void getUserInfo(final String alipay_uid, final String authCode,
			final Handler handler) {
		final Play800ProgressDialog pd = new Play800ProgressDialog();
		pd.show(mContext, "登录中...");
		RequestParams params = new RequestParams();
		// Only alipay_uid is posted; authCode is kept locally and stored in the User on success.
		params.addBodyParameter("alipay_uid", alipay_uid);

		// Signed with getGeneralSignature, whose sign formula differs from getSignature's.
		doPost(mContext, params,
				"https://server.sdk.gamepay.example/sdk/getuser/190/2_0?"
						+ getGeneralSignature(), new WXHttpCallListener() {
					@Override
					public void onSuccess(String result) {
						Message msg = handler.obtainMessage();
						try {
							pd.dismiss();

							JSONObject jObject = new JSONObject(result);
							int r = jObject.getInt("result");
							// data.errorcode is read before either check, so every reply,
							// including non-zero results, needs it; without it the catch posts
							// JSONERROR.
							int errorcode = jObject.getJSONObject("data")
									.getInt("errorcode");

							// Login succeeds only when both result and errorcode are 0.
							if (r == 0) {
								if (errorcode == 0) {
									String uid = jObject.getJSONObject("data")
											.getString("uid");
									// A new User replaces the shared user field, holding the
									// Alipay id, the platform uid from the reply and the auth
									// code.
									user = new User();
									user.setAlipayId(alipay_uid);
									user.setPlatformId(uid);
									user.setAuthCode(authCode);
									listener.onLoginSuccess(
											WXCallBackListener.LOGINSUCCESS, uid, alipay_uid,
											authCode);

								} else {
									String errormsg = jObject
											.getJSONObject("data").getString(
													"msg");
									listener.onLoginFailure(errorcode, errormsg);
								}
							} else {
								String errormsg = jObject.getJSONObject("data")
										.getString("msg");
								listener.onLoginFailure(errorcode, errormsg);
							}
						} catch (Exception e) {
							msg.what = WXHandlerStatus.JSONERROR;
							e.printStackTrace();
						} finally {
							handler.sendMessage(msg);
						}
					}

					@Override
					public void onFailure(String error) {
						pd.dismiss();
						listener.onLoginFailure(WXCallBackListener.LOGINFAILURE, "登录失败");
					}
				}, handler);

	}

	/**
	 * 获取支付宝登录签名
	 * 
	 * @param handler
	 */
	public void getLoginSign(final String unSignInfo, final Handler handler) {
		final Play800ProgressDialog pd = new Play800ProgressDialog();
		pd.show(mContext, "获取登录链接...");
		RequestParams params = new RequestParams();
		// Posts the unsigned text plus a millisecond timestamp.
		params.addBodyParameter("data", unSignInfo);
		params.addBodyParameter("time",
				String.valueOf(System.currentTimeMillis()));
		doPost(mContext, params,
				"https://sign.gamesign.example/alipay/m/sign/alipay", new WXHttpCallListener() {
					@Override
					public void onSuccess(String result) {
						Message msg = Message.obtain();
						try {
							// This reply is not wrapped in result/data: the payload sits under _d
							// with its own ret code.
							JSONObject jsonData = (new JSONObject(result))
									.getJSONObject("_d");
							int ret = jsonData.getInt("ret");
							if (ret == 0) {
								String sign = jsonData.getString("sign");
								// ret 0 posts SDK_AUTH_SIGN with the sign string as msg.obj.
								msg.what = WXHandlerStatus.SDK_AUTH_SIGN;
								msg.obj = sign;
							} else {
								// A non-zero ret notifies the listener, and the handler still
								// receives the message with what 0.
								listener.onLoginFailure(WXCallBackListener.LOGINFAILURE, "登录失败");
							}
						} catch (JSONException e) {
							e.printStackTrace();
							// Only JSONException is caught here; it posts HTTPREQUESTFAILURE and
							// also reports a login failure.
							msg.what = WXHandlerStatus.HTTPREQUESTFAILURE;
							listener.onLoginFailure(WXCallBackListener.LOGINFAILURE, "登录失败");
						} finally {
							// Dismissing in finally closes the dialog on every parse outcome.
							pd.dismiss();
							handler.sendMessage(msg);
						}
					}

					@Override
					public void onFailure(String error) {
						pd.dismiss();
						listener.onLoginFailure(WXCallBackListener.LOGINFAILURE, "登录失败");
					}
				}, handler);
	}

	/**
	 * 创建支付订单
	 * 
	 * @param pInfo
	 * @param handler
	 */
	public void getPayOrder(PayInfo pInfo, final Handler handler) {
		final Play800ProgressDialog pd = new Play800ProgressDialog();
		pd.show(mContext, "创建订单中...");
		Bundle bundle = new Bundle();
		// version is getOS() followed by the Android release string.
		bundle.putString("version", Play800DeviceInfo.getOS()
				+ Build.VERSION.RELEASE);
		// Needs a logged-in user, since getNowLoginUser() is dereferenced directly.
		bundle.putString("uid", getNowLoginUser().getPlatformId());
		bundle.putString("cp_order_id", pInfo.getOrder());
		bundle.putString("roleid", pInfo.getRoleid());
		bundle.putString("rolename", pInfo.getRolename());
		bundle.putString("serverid", pInfo.getServerid());
		bundle.putString("money", pInfo.getMoney());
		Play800DeviceInfo.DeviceUuidFactory deviceUuid = new Play800DeviceInfo().new DeviceUuidFactory(
				mContext);
		bundle.putString("adid", deviceUuid.getDeviceUuid().toString());
		bundle.putString("mac",
				Play800DeviceInfo.getMacAddress(mContext));
		bundle.putString("device_type", Play800DeviceInfo.getModel());
		// Appending "" converts the product id to text whatever type getWaresid returns.
		bundle.putString("productid", pInfo.getWaresid() + "");
		bundle.putString("ext", pInfo.getExtraInfo());
		doGet(mContext, bundle,
				"https://pay.gamepay.example/api/getPayOrder?",
				new WXHttpCallListener() {
					@Override
					public void onSuccess(String json) {
						Message msg = handler.obtainMessage();
						try {
							pd.dismiss();
							// The unwrapped data must hold order_id; it is posted as msg.obj under
							// ORDERSUCCESS, while a parse error posts what 1.
							String data = (new JSONObject(json))
									.getString("order_id");
							msg.what = WXHandlerStatus.ORDERSUCCESS;
							msg.obj = data;
						} catch (Exception e) {
							msg.what = 1;
							e.printStackTrace();
						} finally {
							handler.sendMessage(msg);
						}
					}

					@Override
					public void onFailure(String error) {
						pd.dismiss();
					}
				}, handler);
	}

	/**
	 * 获取支付链接
	 * 
	 * @param order_id
	 * @param pay_type
	 * @param handler
	 */
	public void getPayUrl(final String order_id, int pay_type,
			final Handler handler) {
		final Play800ProgressDialog pd = new Play800ProgressDialog();
		pd.show(mContext, "支付初始化中...");
		Bundle bundle = new Bundle();
		bundle.putString("order_id", order_id);
		bundle.putString("pay_type", pay_type + "");
		Play800DeviceInfo.DeviceUuidFactory deviceUuid = new Play800DeviceInfo().new DeviceUuidFactory(mContext);
		bundle.putString("adid", deviceUuid.getDeviceUuid().toString());
		bundle.putString("mac", Play800DeviceInfo.getMacAddress(mContext));
		bundle.putString("device_type", Play800DeviceInfo.getModel());
		doGet(mContext, bundle, "https://pay.gamepay.example/api/getPayUrl?",
				new WXHttpCallListener() {
					@Override
					public void onSuccess(String json) {
						Message msg = handler.obtainMessage();
						try {
							pd.dismiss();
							// pay_url is sent both as msg.obj and in a data Bundle next to
							// order_id, so the handler gets the order id without keeping its own
							// copy.
							String data = (new JSONObject(json))
									.getString("pay_url");
							Bundle mBundle = new Bundle();
							mBundle.putString("pay_url", data);
							mBundle.putString("order_id", order_id);
							msg.setData(mBundle);
							msg.what = WXHandlerStatus.PAYURLSUCCESS;
							msg.obj = data;
						} catch (Exception e) {
							msg.what = 1;
							e.printStackTrace();
						} finally {
							handler.sendMessage(msg);
						}
					}

					@Override
					public void onFailure(String error) {
						pd.dismiss();
					}
				}, handler);

	}

	/**
	 * 获取支付参数
	 * 
	 * @param order_id
	 * @param handler
	 */
	public void getPayParam(String order_id, final Handler handler) {
		final Play800ProgressDialog pd = new Play800ProgressDialog();
		pd.show(mContext, "支付初始化中...");
		Bundle bundle = new Bundle();
		bundle.putString("order_id", order_id);
		bundle.putString("uid", getNowLoginUser().getPlatformId());
		Play800DeviceInfo.DeviceUuidFactory deviceUuid = new Play800DeviceInfo().new DeviceUuidFactory(mContext);
		bundle.putString("adid", deviceUuid.getDeviceUuid().toString());
		bundle.putString("mac", Play800DeviceInfo.getMacAddress(mContext));
		bundle.putString("device_type", Play800DeviceInfo.getModel());
		doGet(mContext, bundle,
				"https://pay.gamepay.example/api/getPayParam?",
				new WXHttpCallListener() {
					@Override
					public void onSuccess(String json) {
						Message msg = handler.obtainMessage();
						try {
							pd.dismiss();
							// pay_param arrives as a string and is posted under ALIPAYPARAM.
							String data = (new JSONObject(json))
									.getString("pay_param");
							msg.what = WXHandlerStatus.ALIPAYPARAM;
							msg.obj = data;
						} catch (Exception e) {
							msg.what = 1;
							e.printStackTrace();
						} finally {
							handler.sendMessage(msg);
						}
					}

					@Override
					public void onFailure(String error) {
						pd.dismiss();
					}
				}, handler);

	}

	/**
	 * 检查支付结果
	 * 
	 * @param handler
	 */
	public void checkOrderResult(final String orderid, final Handler handler) {
		final Play800ProgressDialog pd = new Play800ProgressDialog();
		pd.show(mContext, "获取支付结果...");
		Bundle bundle = new Bundle();
		// Appending "" turns a null platform id into the text "null".
		bundle.putString("uid", getNowLoginUser().getPlatformId() + "");
		bundle.putString("order_id", orderid);
		bundle.putString("json", "1");
		doGet(mContext, bundle, "https://pay.gamepay.example/api/queryPayResult?",
				new WXHttpCallListener() {
					@Override
					public void onSuccess(String json) {
						Message msg = handler.obtainMessage();
						try {
							pd.dismiss();
							JSONObject data = new JSONObject(json);
							int payStatus = data.getInt("pay_status");
							// pay_status 0 or 2 counts as failure and passes status_name; any
							// other value, e.g. 1, counts as success.
							if (payStatus == 0 || 2 == payStatus) {
								listener.onPayFailure(
										WXCallBackListener.PAYFAILURE,
										orderid,
										data.getString("status_name"));
							} else {
								// 支付成功
								listener.onPaySuccess(
										WXCallBackListener.PAYSUCCESS,
										orderid);
							}
						} catch (Exception e) {
							msg.what = 1;
							e.printStackTrace();
						} finally {
							// The handler always gets a message: what 0 after a listener outcome,
							// 1 on a parse error.
							handler.sendMessage(msg);
						}
					}

					@Override
					public void onFailure(String error) {
						pd.dismiss();
					}
				}, handler);

	}

	/**
	 * Builds the signed parameter block added to request URLs; with mInitInfo null the Bundle
	 * stays null and splice returns "".
	 */
	public static String getSignature() {
		Bundle mBundle = null;
		if (mInitInfo != null) {
			// Whole seconds since the epoch, as text.
			String Time = (System.currentTimeMillis() / 1000) + "";
			mBundle = new Bundle();
			mBundle.putString("site", mInitInfo.getSite());
			// Digest input is key+"WX"+site+"WX"+time+time; e.g. key k, site 5, time 100 gives MD5
			// of "kWX5WX100100".
			mBundle.putString(
					"sign",
					Play800MD5Utils.MD5(mInitInfo.getKey() + "WX"
							+ mInitInfo.getSite() + "WX" + Time + Time));
			mBundle.putString("time", Time);
			// Every 'A' is removed from aid, e.g. "A12A" becomes "12".
			mBundle.putString("aid", mInitInfo.getAid().replace("A", ""));
			mBundle.putString("version", mInitInfo.getVersion());
		}

		return splice(mBundle);
	}

	/**
	 * Same parameters as getSignature, but the sign is MD5(site+time+key), e.g. site 5, time 100,
	 * key k gives MD5 of "5100k".
	 */
	public static String getGeneralSignature() {
		Bundle mBundle = null;
		if (mInitInfo != null) {
			String Time = (System.currentTimeMillis() / 1000) + "";
			mBundle = new Bundle();
			mBundle.putString("site", mInitInfo.getSite());
			mBundle.putString(
					"sign",
					Play800MD5Utils.MD5(mInitInfo.getSite() + Time
							+ mInitInfo.getKey()));
			mBundle.putString("time", Time);
			mBundle.putString("aid", mInitInfo.getAid().replace("A", ""));
			mBundle.putString("version", mInitInfo.getVersion());
		}

		return splice(mBundle);
	}

	/**
	 * Each entry becomes &key=value, with the value passed through String.valueOf then Uri.encode,
	 * so {uid:"a b"} yields "&uid=a%20b" and a null value becomes "null"; order follows
	 * Bundle.keySet iteration.
	 */
	private static String splice(Bundle mBundle) {
		String urlString = "";
		if (mBundle == null) {
			urlString = "";
		} else {
			Set<String> keySet = mBundle.keySet();
			for (String key : keySet) {
				Object value = mBundle.get(key);
				urlString = urlString + "&" + key + "=" + Uri.encode(String.valueOf(value));
			}
		}
		return urlString;
	}

}
