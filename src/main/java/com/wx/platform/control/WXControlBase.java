/*
 * Base class for channel control centers: it supplies defaults for the lifecycle and account entry
 * points and the shared order and payment steps that subclasses reuse. Most defaults either do
 * nothing or report a fixed result straight to the listener. For payment, Create_Orader first
 * calls check_login, then asks the app server for an order and, on result "0", sends a PAY message
 * to the handler field, which a subclass replaces to start its own payment. PayHandler reports a
 * finished payment to the server. The static mTokenInfo is shared by all subclasses and serves as
 * the logged-in flag. initSDK shows an optional channel splash.
 */
package com.wx.platform.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wx.appserver.WXInfoListener;
import com.wx.appserver.WXTokenInfo;
import com.wx.appserver.WX_Create_Order;
import com.wx.appserver.WX_Pay_OraderInfo;
import com.wx.platform.WXCallBackListener;
import com.wx.platform.common.WXConfig;
import com.wx.platform.common.WXSdkHttpListener;
import com.wx.platform.common.WXSdkHttpTask;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXSetting;
import com.wx.platform.utils.WXHelper;
import com.wx.platform.utils.WXProgressUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class WXControlBase {
	// 调用log标识
		protected static final String TAG = "WXControlBase";
		/**
		 * Message code that Create_Orader sends and subclass handlers check for.
		 */
		protected static final int PAY = 12;
		protected static final int PAY_OK = 13;
		protected WXCallBackListener listener;
		protected Activity context;
		/**
		 * Static, so one login state is shared by every control center; null means not logged in.
		 */
		protected static WXTokenInfo mTokenInfo;
		protected WXSetting wxInfo;
		LinearLayout linearLayout;
		/**
		 * Ignores every message; a subclass must replace it, or PAY messages from Create_Orader
		 * have no effect.
		 */
		protected Handler handler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
			}
		};
		
		public void initSDK(Activity ctx, WXSetting params,
				WXCallBackListener listener) {
			// The base version only shows the splash and keeps the screen on; it stores neither
			// the settings nor the listener.
			ChannelSplash(ctx);
		}
		
		/**
		 * 自定义登陆页面
		 * 
		 * @param txt
		 *            登陆字串 如"alipay"
		 */
		public void showLoginView(Activity ctx, String txt) {
		}
		
		/**
		 * 自定义充值界面
		 * 
		 * @param payParam
		 *            计费参数
		 * @param price
		 *            价格
		 */
		public void showChargePage(Activity ctx, WXPayInfo payParam, int price) {
		}
		
		public void showChargePage(Activity ctx,WXPayInfo payParam) {
			// Default for channels without this charge entry: it always reports failure. It needs
			// listener and wxInfo to be set.
			listener.OnPayProcessListener(WXCallBackListener.WX_PayProcess_FAILED, "默认回调:本渠道暂无此接口使用",payParam.getOrderId(),wxInfo.getServerId(),"","");
		}
		
		/**
		 * 自定义显示Dashborad
		 * 
		 * @param flag
		 */
		@SuppressWarnings("deprecation")
		public void showDashboard(Activity ctx,int flag) {
			// These default entry points make no SDK call and only report a fixed result; the
			// switch, logout and back-key defaults report success.
			listener.OnShowDashboardListener(WXCallBackListener.WX_ShowDashboard_ERROR, "默认回调:本渠道暂无此接口使用");
		}
		
		
		public void onPausePage(Activity ctx) {
		}
		
		public void onCreateToolBar(Activity ctx,final int alpha) {
		}
		
		public void onToolShow(Activity ctx,double x,double y) {
		}
		
		public void onToolHide(Activity ctx) {
		}
		
		public void onToolRecycle(Activity ctx) {
		}
		
		/**
		 * 切换账号
		 */
		public void onSwitchingaccount(Activity ctx) {
			listener.OnSwitchingaccountListener(WXCallBackListener.WX_Switchingaccount_OK, "默认回调：切换账户成功");
		}
		
		/**
		 * 注销账号
		 */
		public void onLogout(Activity ctx) {
			listener.OnLogoutListener(WXCallBackListener.WX_LogoutCallBack_OK, "默认回调：注销账户成功");
		}
		
		/**
		 * 返回键回调接口
		 */
		public void onKeyBack(Activity ctx) {
			listener.OnOnKeyBackListener(WXCallBackListener.WX_KeyBack_OK, "默认回调：返回键调用成功");
		}
		
		/**
		 * 玩家数据上报接口
		 * 
		 * @param userinfo
		 */
		public void onSubmitUserInfo(Activity ctx, SubmitData userinfo) {
			listener.OnSubmitUserInfoListener(WXCallBackListener.WX_SubmitUserInfo_SUCCESS, "默认回调:本渠道暂无此接口使用");
		}
		
		/**
		 * 退出事件回调
		 */
		public void onExit(Activity ctx) {
			listener.OnNoExitViewListener();
		}
		
		public void onCreate(Activity ctx) {
		}
		
		public void onStart(Activity ctx) {
		}
		
		public void onStop(Activity ctx) {
		}
		
		public void onDestroy(Activity ctx) {
		}
		
		public void onResume(Activity ctx) {
		}
		
		public void onPause(Activity ctx) {
		}
		
		public void onRestart(Activity ctx) {
		}
		
		public void onNewIntent(Activity ctx, Intent intent) {
		}
		
		public void onActivityResult(Activity ctx, int requestCode, int resultCode,
				Intent intent) {
		}
		
		public void onConfigurationChanged(Activity ctx, Configuration newConfig) {
		}
		
		public void onSaveInstanceState(Activity ctx, Bundle outState) {
		}
		
		public void onRestoreInstanceState(Activity ctx, Bundle savedInstanceState) {
		}
		
		
	    /**
	     * Lays a full-window overlay holding the splash image over the app and removes it after
	     * the configured time, 2000 ms by default.
	     */
	    void setFirstSplash(Context context,int resourceId) {
	    	linearLayout = new LinearLayout(context);
	    	linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	        linearLayout.setGravity(Gravity.CENTER);
	        int SplashTime=2000;
	        // Concatenating with String.valueOf never yields null: missing meta data becomes
	        // "null", which fails the digit check, so the default time stays.
	        String color =""+String.valueOf(WXHelper.getMetaDataValue(context, "ChannelSplashBackgroundColor"));
	        String MetaDataSplashTime=""+String.valueOf(WXHelper.getMetaDataValue(context, "ChannelSplashTime"));
	        // Only an all-digit value is used, for example "3000" for three seconds; "1.5" keeps
	        // 2000, and a digit string too large for an int makes Integer.valueOf throw
	        // NumberFormatException.
	        if(MetaDataSplashTime!=null&&Pattern.compile("^[0-9]+$").matcher(MetaDataSplashTime).find()){
	        	SplashTime=Integer.valueOf(MetaDataSplashTime);
	        }
	        // 未配置背景色时 String.valueOf 得到 "null"
	        if(color!=null&&!"null".equals(color)){
	        	// The meta value must be hex digits without a leading '#', for example "FFFFFF";
	        	// parseColor throws IllegalArgumentException on a malformed value.
	        	linearLayout.setBackgroundColor(Color.parseColor("#" + color));
			}
	        DisplayMetrics displayMetrics = new DisplayMetrics();  
	        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics( displayMetrics); 
	        Resources r = context.getResources();
	        InputStream is = r.openRawResource(resourceId);
	        // The decoded bitmap is used only to read the image's pixel size; the ImageView loads
	        // the resource again by id.
	        BitmapDrawable  bmpDraw = new BitmapDrawable(is);
	        Bitmap bmp = bmpDraw.getBitmap();
	        try {
	        	is.close();
	        } catch (IOException e) {
	        	e.printStackTrace();
	        }
	        int splashWidth = bmp.getWidth();
	        int splashHeight = bmp.getHeight();
	        int width=0;
	        int height=0;
	        ImageView imageView = new ImageView(context);
	        imageView.setVisibility(View.VISIBLE);
	        imageView.setImageResource(resourceId);
	        // The screen's short and long sides are paired with the image's orientation. Example
	        // on a 1920x1080 screen: a 720x1280 image gives width 1080 and height 1920, and
	        // because it is smaller on both sides it keeps its own size; a 2000x1000 image gives
	        // 1920x1080 and is fitted into that with CENTER_INSIDE.
	        if (splashWidth < splashHeight){
	        	width = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
	        	height = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
	        } else {
	        	width = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
	        	height = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
	        }
	        if(splashWidth<width&&splashHeight<height){
	        	imageView.setLayoutParams(new ViewGroup.LayoutParams(splashWidth, splashHeight));
	        }else{
	        	imageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
	        }
	        
			final WindowManager mWm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();  
			mParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			linearLayout.addView(imageView);
			// Adding the layout to the WindowManager puts it above the activity's views. Removal
			// is posted to the looper of the calling thread, so this must run on a thread that has
			// a looper.
			mWm.addView(linearLayout,mParams);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					mWm.removeView(linearLayout);
				}
			}, SplashTime);
	    }
		
		protected void Create_Orader(final WXPayInfo payInfo,final int price,
				final Activity context,WXTokenInfo mTokenInfo,String GetChannelID) { 
			 // check_login returns true when no user is logged in, so the order is created only
			 // when it returns false.
			 if(!check_login(payInfo)){
				 final WX_Pay_OraderInfo  orderinfo=new WX_Pay_OraderInfo();
				 orderinfo.setUsername(mTokenInfo.getName());
				 orderinfo.setOrderId(payInfo.getOrderId());
				 orderinfo.setServerId(payInfo.getServerId());
				 orderinfo.setExtraInfo(payInfo.getExtraInfo());
				 orderinfo.setRoleId(payInfo.getRoleId());
				 orderinfo.setRoleName(payInfo.getRoleName());
				 orderinfo.setGrade(payInfo.getGrade());
				 // The amount is sent to the server unchanged, as the decimal string of the price.
				 orderinfo.setAmount(String.valueOf(price));
				 orderinfo.setSubject(payInfo.getSubject());
				 orderinfo.setDesc(payInfo.getDesc());
				 orderinfo.setProductDesc(payInfo.getProductDesc());
				 orderinfo.setProductName(payInfo.getProductName());
				 orderinfo.setUid(mTokenInfo.getId());
				WX_Create_Order Wxord=new WX_Create_Order(context);
				final ProgressDialog dialogOrder =WXProgressUtil.show(context,"Nimbus", "正在创建订单！");
				// The progress dialog stays up until the server answers; the success path, the
				// failure path and the parse-error path each dismiss it.
				Wxord.CreateOrader(orderinfo, mTokenInfo, new WXInfoListener() {
						
						@Override
						public void onGotTokenInfo(WXTokenInfo arg0) {
						}
						
						@Override
						public void onGotOraderInfo(String jsoninfo) {
							
							// An empty reply is replaced with result 404, so it goes through the
							// failure path instead of failing to parse.
							if(TextUtils.isEmpty(jsoninfo)){
								jsoninfo="{\"result\":404}";
							}
							JSONObject result;
							try {
								result = new JSONObject(jsoninfo);
								// A missing "result" key makes getString throw JSONException,
								// which is handled by the catch below.
								if(result !=null && "0".equals(result.getString("result"))){
									WXProgressUtil.dismiss(dialogOrder);
									
									Message msg = handler.obtainMessage();
									Map map = new HashMap();
									map.put("PayInfo", payInfo);
									map.put("pric", price);
									msg.obj = map;
									msg.what = PAY;
									// Payment does not start here; it goes through the handler, so
									// the subclass's handleMessage must read the same "PayInfo"
									// and "pric" keys.
									handler.sendMessage(msg);
									Log.i(TAG, "创建订单成功");
								}else{
									WXProgressUtil.dismiss(dialogOrder);
									AlertDialog.Builder ab = new AlertDialog.Builder(context);
									WXHelper.getInstance(context).e(TAG, "创建订单失败");
									ab.setMessage("创建订单失败");
									ab.setPositiveButton("确定",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog,
														int which) {
												}
											});
									ab.show();
									listener.OnPayProcessListener(WXCallBackListener.WX_PayProcess_FAILED, "创建订单失败",payInfo.getOrderId(),wxInfo.getServerId(),"","");
								}
							} catch (JSONException e) {
								e.printStackTrace();
								WXProgressUtil.dismiss(dialogOrder);
								listener.OnPayProcessListener(WXCallBackListener.WX_PayProcess_FAILED, "创建订单失败",payInfo.getOrderId(),wxInfo.getServerId(),"","");
							}
						}
					}, GetChannelID);
			}
		}
		
		/**
		 * Reports a finished payment by posting the order id as the form field "orderid", with the
		 * query parameters from WXConfig.getParameter added to the URL; the reply and cancellation
		 * are ignored.
		 */
		protected void PayHandler(final Activity context,WXPayInfo pinfo){
			 Log.i(TAG, pinfo.getOrderId()); 
			 final WXPayInfo payInfo=pinfo;
			 final ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
			 list.add(new NameValuePair() {
                 @Override
                 public String getValue() {
                     return payInfo.getOrderId();
                 }

                 @Override
                 public String getName() {
                     return "orderid";
                 }
             });
			 final WXSdkHttpTask task=new WXSdkHttpTask(context);
			 String url="https://client.sdk.nimbus.example/sdk/clientpaysuccess?"+WXConfig.getParameter(context);
			 task.doPost(new WXSdkHttpListener() {
				 @Override
				public void onResponse(String content) {
				}
				
				 @Override
				public void onCancelled() {
				}
			  },list,url);
		}
		
		public boolean check_login(WXPayInfo payinfo) {
			// Returns true when no user is logged in, which is the reverse of what the name
			// suggests.
			boolean is_no_login = true;
			try {
				// 订单带有新的服务器id时，更换当前服务器id
				if ((payinfo.getServerId() != null) && (wxInfo.getServerId() != payinfo.getServerId())) {
					wxInfo.setServerId(payinfo.getServerId());
					Log.i(TAG, "SDK创建订单收到新服务器ID 已更换换服务器id");
				}
			} catch (Exception e) {
				// Any exception in the server-id step, for example while wxInfo is still null, is
				// only logged, and the login check still runs.
				Log.i(TAG, "SDK创建订单前换服务器id失败");
			}
			try {
				// If the listener call throws, the catch swallows it and the initial true is kept,
				// so the caller still treats the user as not logged in.
				if (mTokenInfo != null) {
					is_no_login = false;
				} else {
					listener.OnPayProcessListener(WXCallBackListener.WX_PayProcess_NOT_LOGIN, "未登录", payinfo.getOrderId(),String.valueOf(wxInfo.getServerId()), "", "");
					is_no_login = true;
				}
			} catch (Exception e) {
			}
			return is_no_login;
		}
		
		public String getControlPId(){
			// Needs wxInfo, which only a subclass's initSDK sets; before that this throws
			// NullPointerException.
			return wxInfo.getPlatformId();
		}
		
		public void ChannelSplash(Context context) {
	        // A resource id of 0 means there is no "channelsplash" drawable, so only a log line is
	        // written. Keep-screen-on is set either way, which requires context to be an Activity.
	        int resourceId = WXConfig.getDrawableResourceId(context, "channelsplash");
	        if (resourceId > 0) {
	        	setFirstSplash(context, resourceId);
	        } else {
	            WXHelper.getInstance(context).e(TAG, "not channelsplash,ignore this log");
	        }
	        ((Activity)context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    }
}
