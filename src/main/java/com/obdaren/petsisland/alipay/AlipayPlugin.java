/*
 * Connects the game to the Alipay SDK for payment, account authorization and web-page sharing, and
 * to WXCommPlatform for login and role-data submission. A single lazily created instance holds the
 * activity given to init, the share API created in onCreate, and mHandler, which receives pay and
 * auth results on its own looper thread. Results go back to the game only through
 * AlipayPluginBridge.callback, as named events such as ALI_PAY_RESULT, ALI_AUTH_CODE or
 * PLAY800_USER_INFO. Successful pay results are also appended to a JSON array kept in private
 * SharedPreferences, which getPaymentInfo reads and clearPaymentInfo wipes. init must run before
 * any method that uses ctx.
 */
package com.obdaren.petsisland.alipay;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.obdaren.nativeutil.BaseEntryActivity;
import com.obdaren.nativeutil.ILifecycleObserver;
import com.obdaren.nativeutil.LifecycleObserverAdapter;
import com.obdaren.petsisland.alipay.utils.AliPay;
import com.jalralio.zhifubao.sdk.model.AuthResult;
import com.obdaren.petsisland.alipay.utils.PayInfo;
import com.obdaren.petsisland.alipay.utils.PayResult;
import com.obdaren.petsisland.alipay.utils.SignUtils;
import com.alipay.sdk.app.AuthTask;
import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.APMediaMessage;
import com.alipay.share.sdk.openapi.APWebPageObject;
import com.alipay.share.sdk.openapi.BaseReq;
import com.alipay.share.sdk.openapi.BaseResp;
import com.alipay.share.sdk.openapi.IAPAPIEventHandler;
import com.alipay.share.sdk.openapi.IAPApi;
import com.alipay.share.sdk.openapi.SendMessageToZFB;
import com.wx.platform.WXCallBackListener;
import com.wx.platform.WXCommPlatform;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXSetting;
import com.wx.platform.utils.WXHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlipayPlugin extends LifecycleObserverAdapter implements ILifecycleObserver, IAPAPIEventHandler {

	private static final String TAG = "AlipayPlugin";

	private static final String app_id = "YOUR_ALIPAY_APP_ID";
	private static final String pid = "YOUR_ALIPAY_PID";

	/**
	 * Message.what codes that tell mHandler whether msg.obj holds a pay result string or an auth
	 * result string.
	 */
	private static final int SDK_PAY_FLAG = 1;

	private static final int SDK_AUTH_FLAG = 2;

	/**
	 * Created in onCreate and used by sendWebPageMessage, so a share needs onCreate to have run
	 * first.
	 */
	private IAPApi api;

	private BaseEntryActivity ctx;

	/**
	 * The last order built by alipay; each call replaces it.
	 */
	private PayInfo p;

	private static AlipayPlugin instance;

	/**
	 * Name of the SharedPreferences file and the key inside it under which successful pay results
	 * are kept as one JSON array string.
	 */
	private final String PAY_RESULT = "pay_result";

	private final String PAYMENT_INFOS = "payment_infos";

	private AlipayPlugin() {
    }

	/**
	 * Creates the instance on the first call and checks again under the class lock, so two threads
	 * that both pass the first check still end up with one object.
	 */
	public static AlipayPlugin getInstance() {
		if (instance == null)
			synchronized (AlipayPlugin.class) {
				if (instance == null)
					instance = new AlipayPlugin();
			}
		return instance;
	}

	/**
	 * Keeps the activity that every later call uses and registers this object as its lifecycle
	 * observer. It then starts WXCommPlatform with the settings WXHelper reads for ctx and with
	 * listener, whose OnLoginListener reports login results.
	 */
	public void init(BaseEntryActivity ctx) {
		Log.d(TAG, "------> oncrate <---------");
		this.ctx = ctx;
		this.ctx.addObserver(this);
		
		if(ctx != null) {
			 WXSetting info = getInitParam();
		     WXCommPlatform.getInstance().initialize(ctx, info, listener);
		}
	}
	
	/**
	 * Opens the platform login view; the outcome arrives later in listener.OnLoginListener, not as
	 * a return value.
	 */
	public void loginPlay800(String loginType) {
		WXCommPlatform.getInstance().showLoginView(ctx, loginType);
	}
	
	public WXSetting getInitParam() {
		return WXHelper.getInstance(ctx).getInitParam();
    }
	
	/**
	 * Only OnPayProcessListener and OnLoginListener have bodies, and the pay one just prints its
	 * arguments.
	 */
	WXCallBackListener listener = new WXCallBackListener() {
		
		@Override
		public void OnSwitchingaccountListener(int status, String msg) {
			
		}
		
		@Override
		public void OnSubmitUserInfoListener(int status, String msg) {
			
		}
		
		@Override
		public void OnShowDashboardListener(int status, String msg) {
			
		}
		
		@Override
		public void OnPayProcessListener(int status, String msg, String orderId, String serverId, String extraInfo,
				String errorDetail) {
			System.out.println("充值返回：status:"+status+"@orderId:"+orderId+"@serverId:"+serverId+"@extra:"+extraInfo+"@errorDetail:"+errorDetail);
		}
		
		@Override
		public void OnOnKeyBackListener(int status, String msg) {
			
		}
		
		@Override
		public void OnNoExitViewListener() {
			
		}
		
		@Override
		public void OnLoginListener(int status, String msg, String extra, String gameId, String platformId,
				String sessionId) {
			System.out.println("登陆:extra:"+extra+"@gameId:"+gameId+"@plat:"+platformId+"@sessionid:"+sessionId);
			// Success needs extra to be JSON with an "id" field. For example, extra {"id":"42"}
			// sends PLAY800_USER_INFO with auth_code "42" and the aid from WXHelper. An empty
			// extra, a null extra, unparseable JSON or a missing id all end in PLAY800_AUTH_ERR
			// with empty params.
			try {
				Map<String, Object> params = new HashMap<String, Object>();
				if(extra.equals("")){
					AlipayPluginBridge.callback("PLAY800_AUTH_ERR", params);
				}else{
					String app_id =  WXHelper.getInstance(ctx).getAid(ctx);
					String auth_code = (new JSONObject(extra)).getString("id");
					Log.d(TAG, "login id:" + auth_code);
					params.put("auth_code", auth_code);
					params.put("aid", app_id);
					AlipayPluginBridge.callback("PLAY800_USER_INFO", params);
				}
			} catch (Exception e) {
				Log.e("","值未收到");
				AlipayPluginBridge.callback("PLAY800_AUTH_ERR", new HashMap<String, Object>());
			}
		}
		
		@Override
		public void OnLogoutListener(int status, String msg) {
			
		}
		
		@Override
		public void OnInitializeListener(int status, String msg) {
			
		}
		
		@Override
		public void OnExitListener(int status, String msg) {
			
		}
	};
	
	/**
	 * 提交用户数据
	 * */
	public void submitUserInfo(String roleId, String roleName, String roleLevel
			,String zoneId, String zoneName, String vip
			,String partyName, String createRoleTime, String puid){
		// The type id is fixed at 0, and puid fills both the SDK uid and the SDK name.
		SubmitData data = new SubmitData();
		// 必填
		data.setTypeId(0);// 从游戏中角色中选择的角色类型(审核参数)
		data.setRoleId(roleId);// 角色id
		data.setRoleName(roleName);// 角色名
		data.setRoleLevel(roleLevel);// 角色等级
		data.setZoneId(zoneId);// 游戏所在区id
		data.setZoneName(zoneName);// 游戏所在区名
		data.setVip(vip);// 玩家vip等级
		data.setPartyName(partyName);// 角色所在公会(帮派、部落)
		data.setCreateRoleTime(createRoleTime);// 角色创建时间
		data.setSdkUid(puid);// 玩家在融合SDK中的id
		data.setSdkName(puid);
		
		Log.d(TAG, "----------------->alipay plugin submit info<----------------------");
		
		WXCommPlatform.getInstance().onSubmitUserInfo(ctx, data);
	}
	
	/**
	 * 获取支付宝支付信息
	 */
	public void getPaymentInfo() {

		// Sends the stored JSON array as a raw string under paymentInfos, or an empty string if
		// nothing was saved or the store was cleared; it is not parsed here.
		SharedPreferences sp = ctx.getSharedPreferences(PAY_RESULT, Context.MODE_PRIVATE);
		Map<String, Object> params = new HashMap<String, Object>();
		String paymentInfo = sp.getString(PAYMENT_INFOS, "");

		params.put("paymentInfos", paymentInfo);
		AlipayPluginBridge.callback("ALI_PAYMENT_INFO", params);

	}

	/**
	 * 清除支付宝支付信息
	 */

	public void clearPaymentInfo() {

		// Removes every key in the pay_result file, not only payment_infos; commit writes
		// synchronously before returning.
		SharedPreferences sp = ctx.getSharedPreferences(PAY_RESULT, Context.MODE_PRIVATE);

		if (sp != null) {
			sp.edit().clear().commit();
		}
	}

	/**
	 * 更新支付宝支付结果
	 */
	public void updatePaymentInfo(Map<String, Object> data) {

		// data must hold a resultInfo entry; mHandler calls this only on a 9000 status, after
		// putting resultInfo in. Each call appends one element: with nothing stored it gives
		// ["r1"], and a second call gives ["r1","r2"]. If the stored text is not a JSON array, the
		// JSONException is swallowed and storage stays as it was.
		String resultInfo = data.get("resultInfo").toString();
		SharedPreferences sp = ctx.getSharedPreferences(PAY_RESULT, Context.MODE_PRIVATE);
		String paymentInfos = sp.getString(PAYMENT_INFOS, "");

		try {
			// 尚无记录时从空数组开始
			JSONArray paymentArray = new JSONArray(TextUtils.isEmpty(paymentInfos) ? "[]" : paymentInfos);
			paymentArray.put(resultInfo);
			paymentInfos = paymentArray.toString();

			Log.d(TAG, "updatePaymentInfo paymentInfos: " + paymentInfos);
			sp.edit().putString(PAYMENT_INFOS, paymentInfos).commit();
		} catch (JSONException jsone) {
		}
	}
	
	/**
	 * Wraps the order fields in a PayInfo and hands it to AliPay together with mHandler, whose
	 * SDK_PAY_FLAG branch turns a pay result string into an ALI_PAY_RESULT event.
	 */
	public void alipay(String name, String desc, String price,
			String trade_no, String Notify_url) {
		p = new PayInfo();
		p.setName(name);
		p.setDesc(desc);
		p.setPrice(price);
		p.setNotify_url(Notify_url);
		p.setOut_trade_no(trade_no);
		AliPay ali = new AliPay(mHandler, ctx);
		ali.pay(p);
	}

	@Override
	public void onCreate(Activity act, Bundle savedInstanceState) {
		// Binds the share API to the activity passed in by the lifecycle callback; until this
		// runs, api is null.
		api = APAPIFactory.createZFBApi(act,
				"YOUR_ALIPAY_SHARE_APP_ID", false);
		Log.d(TAG, "------> oncreate <---------" + api);
	}
	
	/**
	 * 支付宝授权
	 * 
	 */
	private static final String target_id = UUID.randomUUID().toString();
	
	/**
	 * Builds the auth parameters as key=value pairs in sorted key order with raw values, then
	 * URL-encodes the whole string once. For example, the pairs start
	 * apiname=com.alipay.account.auth&app_id=..., and after encoding each = becomes %3D and each &
	 * becomes %26. If encoding throws, an empty string is returned.
	 */
	public static String getAuthInfoString() {
		String encodedAuthInfo = "";
		// target_id is generated once when the class loads, so every auth string built in this
		// process carries the same value.
		Map<String, String> authInfoMap = buildAuthInfoMap(pid, app_id,
				target_id);
		
		// 对集合排序   
        List<String> keys = new ArrayList<String>(authInfoMap.keySet());    
        // key 排序
        Collections.sort(keys);
        // 所有参数组装为字符串
        StringBuilder authInfo = new StringBuilder();
        String key = null;
        String value = null;
        for (int i = 0; i < keys.size() - 1; i++) {
        	key = keys.get(i);
        	value = authInfoMap.get(key);
            authInfo.append(getPair(key, value, false));
            authInfo.append("&");
        }
        
      //将最后一个参数加入参数集合  
        key = keys.get(keys.size() - 1);
        value = authInfoMap.get(key);
        authInfo.append(getPair(key, value, false));
		try {
			encodedAuthInfo = URLEncoder.encode(authInfo.toString(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return encodedAuthInfo;
	}

	/**
	 * Unlike getAuthInfoString, getAuthInfo encodes each value separately. The given sign, which
	 * the caller must already have computed, is URL-encoded and appended as &sign=....
	 */
	public void authV2(String sign) {
		Map<String, String> authInfoMap = buildAuthInfoMap(pid, app_id,
				target_id);
		// 对authInfo进行URL编码并拼接sign参数

		String info = getAuthInfo(authInfoMap);

		String sign_urlencode = "";
		try {
			sign_urlencode = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		sign_urlencode = "sign=" + sign_urlencode;
		
		final String authInfo = info + "&" + sign_urlencode;
		// AuthTask.auth returns only once it has a result, so it runs on a new thread. It posts
		// the raw result string to mHandler as SDK_AUTH_FLAG, and the result is handled on the
		// handler's looper thread.
		Runnable authRunnable = new Runnable() {
			
			@Override
			public void run() {
				// 构造AuthTask 对象
				AuthTask authTask = new AuthTask(ctx);
				// 调用授权接口，获取授权结果
				String result = authTask.auth(authInfo, true);
				Message msg = new Message();
				msg.what = SDK_AUTH_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}

		};

		// 在子线程中调用授权接口
		Thread authThread = new Thread(authRunnable);
		authThread.start();
	}
	
	/**
	 * 构造授权参数
	 * 
	 */
	private static Map<String, String> buildAuthInfoMap(String pid,
			String app_id, String target_id) {
		// Each call returns a new mutable HashMap with the same ten entries, differing only in the
		// pid, app_id and target_id passed in.
		Map<String, String> keyValues = new HashMap<String, String>();
		// 商户签约拿到的app_id
		keyValues.put("app_id", app_id);
		// 商户签约拿到的pid
		keyValues.put("pid", pid);
		// 服务接口名称， 固定值
		keyValues.put("apiname", "com.alipay.account.auth");
		// 商户类型标识， 固定值
		keyValues.put("app_name", "mc");
		// 业务类型， 固定值
		keyValues.put("biz_type", "openservice");
		// 产品码， 固定值
		keyValues.put("product_id", "APP_FAST_LOGIN");
		// 授权范围， 固定值
		keyValues.put("scope", "kuaijie");
		// 商户唯一标识
		keyValues.put("target_id", target_id);
		// 授权类型， 固定值
		keyValues.put("auth_type", "AUTHACCOUNT");
		// 签名类型
		keyValues.put("sign_type", "RSA");
		return keyValues;
	}
	
	/**
	 * 构造授权参数字符串（值经URL编码）
	 * 
	 * @param map
	 * 
	 * @return
	 */
	private String getAuthInfo(Map<String, String> map) {
		// Joins the pairs with & and no trailing separator, encoding each value, so a space in a
		// value becomes +. The map must not be empty, since the last key is read outside the loop.
		List<String> keys = new ArrayList<String>(map.keySet());
		StringBuilder sb = new StringBuilder();
		String key = null;
		String value = null;
        
        for (int i = 0; i < keys.size() - 1; i++) {
        	key = keys.get(i);
        	value = map.get(key);
            sb.append(getPair(key, value, true));
            sb.append("&");
        }
        key = keys.get(keys.size() - 1);
        value = map.get(key);
        sb.append(getPair(key, value, true));
		
		return sb.toString();
	}

	/**
	 * 拼接键值对
	 * 
	 * @param key
	 * @param value
	 * 
	 * @return
	 */
	private static String getPair(String key, String value, boolean isEncode) {
		// Returns key=value. With isEncode the value is UTF-8 URL-encoded, so (scope, "a b", true)
		// gives scope=a+b; if encoding throws, the raw value is used.
		StringBuilder sb = new StringBuilder();
		sb.append(key);
		sb.append("=");
		if (isEncode) {
			try {
				sb.append(URLEncoder.encode(value, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				sb.append(value);
			}
		} else {
			sb.append(value);
		}
		return sb.toString();
	}
	
	/**
	 * 对授权参数签名
	 * 
	 * @param map
	 *            待签名参数
	 * @param rsaKey
	 */
	private String getSign(Map<String, String> map, String rsaKey) {
		
        // 对集合排序   
        List<String> keys = new ArrayList<String>(map.keySet());    
        // key 排序
        Collections.sort(keys);    
        // 所有参数组装为字符串
        StringBuilder authInfo = new StringBuilder();
        String key = null;
        String value = null;
        for (int i = 0; i < keys.size() - 1; i++) {
        	key = keys.get(i);
        	value = map.get(key);
            authInfo.append(getPair(key, value, false));
            authInfo.append("&");
        }
        
      //将最后一个参数加入参数集合  
        key = keys.get(keys.size() - 1);
        value = map.get(key);
        authInfo.append(getPair(key, value, false));
        
		String oriSign = SignUtils.sign(authInfo.toString(), rsaKey);
		String encodedSign = "";

		try {
			encodedSign = URLEncoder.encode(oriSign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return "sign=" + encodedSign;
	}
	
	/**
	 * Created on the thread that constructs the plugin, so it uses that thread's looper;
	 * background work such as authV2's thread reaches the game through it.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			Map<String, Object> params = new HashMap<String, Object>();

			String resultInfo;
			String resultStatus;

			switch (msg.what) {
			case SDK_PAY_FLAG: {
				// A status other than 9000 reports failure without resultInfo and stores nothing;
				// only a success is persisted through updatePaymentInfo before the event goes out.
				PayResult payResult = new PayResult((String) msg.obj);
				// 支付宝返回此次支付结果及加签
				resultInfo = payResult.getResult();

				resultStatus = payResult.getResultStatus();

				Log.i(TAG, "-------->  PAYRESUTL: " + resultInfo + "    resultStatus: " + resultStatus);

				// 判断resultStatus 为“9000”则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {

					params.put("isComplete", true);
					params.put("isSuccess", true);
					params.put("resultInfo", resultInfo);

					updatePaymentInfo(params);

				} else {

					params.put("isComplete", false);
					params.put("isSuccess", false);
				}

				AlipayPluginBridge.callback("ALI_PAY_RESULT", params);

				break;
			}
			case SDK_AUTH_FLAG: {
				// Success needs both the status and the result code to match. Any failure shows a
				// toast with whatever auth code came back and sends ALIPAY_AUTH_ERR with empty
				// params.
				AuthResult authResult = new AuthResult((String) msg.obj, true);
				resultStatus = authResult.getResultStatus();

				// 判断resultStatus 为“9000”且result_code
				// 为“200”则代表授权成功
				if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
					Log.i(TAG, "---authresult" + authResult.toString());
					params.put("auth_code", authResult.getAuthCode());
					AlipayPluginBridge.callback("ALI_AUTH_CODE", params);
				} else {
					// 其他状态值则为授权失败
					Toast.makeText(ctx,
							"授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
							.show();
					
					AlipayPluginBridge.callback("ALIPAY_AUTH_ERR", params);
				}
				break;
			}
			default:
				break;
			}
		};
	};


	@Override
	public void onReq(BaseReq req) {
		
	}

	/**
	 * Receives the outcome of a share request. The error code only picks the toast text, with
	 * codes other than 0, -2, -3 and -4 showing the unknown-error message, and nothing is sent to
	 * the game.
	 */
	@Override
	public void onResp(BaseResp baseResp) {
		String result = "";
		
		switch (baseResp.errCode) {
		case 0: 
			result = "发送成功";
			break;
		case -2:
			result = "发送取消";
			break;
		case -3:
			result = "发送失败";
			break;
		case -4:
			result = "权限验证失败";
			break;
		default:
			result = "未知错误";
			break;
		}
		
		Toast.makeText(ctx, result, Toast.LENGTH_LONG).show();
	}
	
    /**
     * A true flag sets scene 1 in sendWebPageMessage, and a false flag sets scene 0.
     */
    public void shareEntry(String webpageUrl, String thumbUrl, String title, String description, boolean flag) { 
    	sendWebPageMessage(webpageUrl, thumbUrl, title, description, flag);
    }
	
	/**
	 * 分享网页
	 * */
    private void sendWebPageMessage(String webpageUrl, String thumbUrl, String title, String description, boolean flag) {
    	Log.d(TAG, "------> 分享wangyegongneng---------");
    	// 初始化一个APWebPageObject对象，填充网页的URL
    	APWebPageObject webPageObject = new APWebPageObject();
    	webPageObject.webpageUrl = webpageUrl;
    	
    	// 用APWebPageObject对象初始化一个APMediaMessage对象（分享描述内容）
        APMediaMessage webMessage = new APMediaMessage();
        webMessage.mediaObject = webPageObject;
        Log.d(TAG, "title: " + title);
        Log.d(TAG, "description: " + description);
        webMessage.title = title;
        webMessage.description = description;
        webMessage.thumbUrl = thumbUrl;
        
        //构造一个Req（分享）
        Log.d(TAG, "FLAG: " + flag);
        SendMessageToZFB.Req webReq = new SendMessageToZFB.Req();
        webReq.message = webMessage;
        // Tags the request with "webpage" followed by the current time in milliseconds.
        webReq.transaction = buildTransaction("webpage");
        webReq.scene = (flag ? 1 : 0);
        Log.d(TAG, "SEND WEB SCENE:" + webReq.scene);
        
        api.sendReq(webReq);
        Log.d(TAG, "------> 分享完成---------");
    }
    
    /**
     * A null type yields just the millisecond timestamp.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    
    /**
     * Static and builds its own API object, so it works without init or onCreate. It returns -1 if
     * the app is missing. For flag "timeline" it returns -3 when the version code is below 84 and
     * skips the API-support check. For any other flag it returns -2 when the API is not supported,
     * and otherwise 0. For example, "timeline" with an installed app of version 90 gives 0.
     */
    public static int checkShareEntry(String flag) {
    	IAPApi api = APAPIFactory.createZFBApi(
    			(BaseEntryActivity) BaseEntryActivity.getContext(),
				"YOUR_ALIPAY_SHARE_APP_ID", false);
    	Log.d(TAG, "----> flag: " + flag);
    	if (!api.isZFBAppInstalled()) {
			return -1;
		} else if ("timeline".equals(flag)) {
			if (api.getZFBVersionCode() < 84) {
				return -3;
			}
		} else if (!api.isZFBSupportAPI()) {
			return -2;
		}
    	
    	return 0;
    }
	
	
}
