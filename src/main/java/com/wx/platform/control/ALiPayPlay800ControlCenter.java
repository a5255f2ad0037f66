/*
 * Connects the game-facing control interface to the Alipay SDK: initSDK hands the channel settings
 * to the SDK and registers one callback object that turns its login and pay results into
 * WXCallBackListener calls. Login results are saved in the shared static mTokenInfo, which the
 * base class later checks before it creates an order. A charge request first creates a server
 * order in the base class; on success the base class posts a PAY message to the handler set up
 * here, which calls Pay_start to start the SDK payment. The pay callbacks read the order stored by
 * Pay_start.
 */
package com.wx.platform.control;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.jalralio.CommonData.LoginInfo;
import com.jalralio.CommonData.Play800Data;
import com.jalralio.zhifubao.sdk.ALiPaySDK;
import com.jalralio.zhifubao.sdk.model.InitInfo;
import com.jalralio.zhifubao.sdk.model.PayInfo;
import com.wx.appserver.WXTokenInfo;
import com.wx.platform.WXCallBackListener;
import com.wx.platform.common.WXConfig;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXBaseInfo;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXSetting;
import com.wx.platform.utils.WXChannelLoginAuthentication;
import com.wx.platform.utils.WXGetUserInfoJsonUtils;

import java.util.Map;

public class ALiPayPlay800ControlCenter extends WXControlBase {
	
	/**
	 * Single shared instance, created on first getInstance call.
	 */
	private static ALiPayPlay800ControlCenter controlCenter = null;
	/**
	 * Order most recently passed to Pay_start; the SDK pay callbacks take the order id and server
	 * id from here, not from their own arguments, so it stays null until a payment has started.
	 */
	private WXPayInfo payInfo = null;
	
	/**
	 * Creates the instance lazily and checks again inside the class lock, so two threads racing
	 * past the first check still get one instance.
	 */
	public static ALiPayPlay800ControlCenter getInstance() {
		if(controlCenter == null) {
			synchronized (ALiPayPlay800ControlCenter.class) {
				if(controlCenter == null) {
					controlCenter = new ALiPayPlay800ControlCenter();
				}
			}
		}
		return controlCenter;
	}
	
	@Override
	public void initSDK(Activity activity, WXSetting setting,
			final WXCallBackListener listener) {
		// The base initSDK shows the channel splash, if one exists, before the SDK is set up.
		super.initSDK(activity, setting, listener);
		wxInfo = setting;
		context = activity;
		this.listener = listener;
		
		// Setting fields are passed to the init fields as they stand: game name as site, app key
		// as key, cp name as aid, app id as Alipay app id and secret key as Alipay pid.
		InitInfo initInfo = new InitInfo();
		initInfo.setSite(setting.getGameName());
		initInfo.setKey(setting.getAppKey());
		initInfo.setAid(setting.getCpName());
		initInfo.setAlipayAppId(setting.getAppId());
		initInfo.setAlipayPid(setting.getSecretkey());
		
		ALiPaySDK.getInstance().Initialization(activity, initInfo, true,
				new com.jalralio.zhifubao.sdk.WXCallBackListener() {
					
					@Override
					public void onPaySuccess(int code, String order) {
						// After reporting success, PayHandler sends the order id to the server's
						// pay-success endpoint.
						listener.OnPayProcessListener(WXCallBackListener.WX_PayProcess_SUCCESS,"支付成功",payInfo.getOrderId(),payInfo.getServerId(),"","" );
						PayHandler(context,payInfo);
					}
					
					@Override
					public void onPayFailure(int code, String orderid, String message) {
						listener.OnPayProcessListener(WXCallBackListener.WX_PayProcess_FAILED,message,payInfo.getOrderId(),payInfo.getServerId(),"","" );
					}
					
					@Override
					public void onLoginSuccess(int code, String uid, String alipayid,
							String token) {
						// The Alipay id serves as both name and id; because mTokenInfo is static
						// in the base class, setting it here is what lets check_login treat the
						// user as logged in.
						ALiPayPlay800ControlCenter.mTokenInfo = new WXTokenInfo();
						ALiPayPlay800ControlCenter.mTokenInfo.setName(alipayid);
						ALiPayPlay800ControlCenter.mTokenInfo.setId(alipayid);
						
						String RAW = WXChannelLoginAuthentication.getInstance(context).getRAW_ALiPay(
								mTokenInfo.getId(), mTokenInfo.getName(),
								"2.0");
						
						String strJsonString = WXGetUserInfoJsonUtils.getInstance().ALiPay_UserInfo_ThirdParty_Processor(mTokenInfo,uid,token);
						String msg = WXGetUserInfoJsonUtils.getInstance().Mosaic_return(strJsonString,RAW);
						
						// The message passed on joins the user JSON with the RAW authentication
						// string built above.
						listener.OnLoginListener(WXCallBackListener.WX_Login_USER_SUCCESS,"登录成功",msg,"",WXBaseInfo.gPlatformId, wxInfo.getServerId());
					}
					
					@Override
					public void onLoginFailure(int arg0, String message) {
						listener.OnLoginListener(WXCallBackListener.WX_Login_USER_FAIL, message, "", "", WXBaseInfo.gPlatformId, wxInfo.getServerId());
					}
					
					@Override
					public void onDefaultSuccess(int code, String uid) {
						// Guest login uses the SDK uid as both name and id, and the user JSON is
						// built without a token.
						ALiPayPlay800ControlCenter.mTokenInfo = new WXTokenInfo();
						ALiPayPlay800ControlCenter.mTokenInfo.setName(uid);
						ALiPayPlay800ControlCenter.mTokenInfo.setId(uid);
						
						String RAW = WXChannelLoginAuthentication.getInstance(context).getRAW_ALiPay(
								mTokenInfo.getId(), mTokenInfo.getName(),
								"2.0");
						
						String strJsonString = WXGetUserInfoJsonUtils.getInstance().ALiPay_UserInfo_ThirdParty_Processor(mTokenInfo,uid);
						String msg = WXGetUserInfoJsonUtils.getInstance().Mosaic_return(strJsonString,RAW);
						
						listener.OnLoginListener(WXCallBackListener.WX_Login_USER_SUCCESS, "登录成功", msg, "", WXBaseInfo.gPlatformId, wxInfo.getServerId());
					}
				});
		
		// Replaces the base class's no-op handler, so the PAY message that Create_Orader sends
		// after a successful order is handled here. The map keys "PayInfo" and "pric" must match
		// the ones Create_Orader puts in.
		handler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				Map map = (Map) msg.obj;
				switch (msg.what) {
					case PAY:
						WXPayInfo paycast = (WXPayInfo) map.get("PayInfo");
						int price = (Integer) map.get("pric");
						Pay_start(context, paycast, price);
						break;
					default:
						break;
				}
			}
		};
	}
	
	
	@Override
	public void showLoginView(Activity ctx, String txt) {
		// Only "guest" and "alipay" are recognized, in any letter case; any other text starts no
		// login and gets no callback.
		if("guest".equalsIgnoreCase(txt)){
			ALiPaySDK.getInstance().onDefaultAccount();
		}else if("alipay".equalsIgnoreCase(txt)){
			ALiPaySDK.getInstance().onLogin();
		}
	}
	
	@Override
	public void showChargePage(final Activity ctx, final WXPayInfo payParam,
			final int price) {
		// Payment runs through the base class order step, which returns early and reports not
		// logged in when mTokenInfo is null; it reaches Pay_start only when the server answers
		// result "0".
		super.Create_Orader(payParam, price, ctx,mTokenInfo,WXConfig.getChannelID());
	}
	
	protected void Pay_start(final Activity context, final WXPayInfo info,int price) {
		// The field is set before the local PayInfo of the same name hides it, so the callbacks
		// see the game's order.
		payInfo = info;
		PayInfo payInfo = new PayInfo();
		payInfo.setOrder(info.getOrderId());
		// Integer division gives whole units: a price of 600 is sent as "6".
		payInfo.setMoney(String.valueOf(price/100));
		payInfo.setRoleid(info.getRoleId());
		payInfo.setRolename(info.getRoleName());
		payInfo.setServerid(info.getServerId());
		payInfo.setProductName(info.getProductName());
		payInfo.setExtraInfo(info.getExtraInfo());
		// The product id must be a decimal integer string, otherwise parseInt throws
		// NumberFormatException and the SDK is never called.
		payInfo.setWaresid(Integer.parseInt(info.getProductId()));
		ALiPaySDK.getInstance().Pay(payInfo);
	}
	
	@Override
	public void onSubmitUserInfo(Activity ctx, SubmitData userinfo) {
		LoginInfo info = new LoginInfo();
		info.setExt("");
		info.setExt_1("");
		info.setLevel(userinfo.getRoleLevel());
		info.setRoleid(userinfo.getRoleId());
		info.setRolename(userinfo.getRoleName());
		info.setSid(userinfo.getZoneId());
		info.setUid(userinfo.getSdkUid());
		info.setUsername(userinfo.getSdkName());
		
		// Only type id 0 passes the role data to Play800Data; other types do nothing and, unlike
		// the base method, fire no OnSubmitUserInfoListener callback.
		if (userinfo.getTypeId() == 0) {
			this.onLoginSuccess(info);
		}
	}
	
	public void onLoginSuccess(LoginInfo loginInfo) {
		Play800Data.getInstance().LoginSDK(loginInfo);
	}
}
