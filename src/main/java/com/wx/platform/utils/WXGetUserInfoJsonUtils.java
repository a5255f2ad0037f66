/*
 * Turns a WXTokenInfo login result into the short JSON user-info text expected for each login
 * channel, with one method per channel plus a helper that merges a "data" string into existing
 * JSON text. Callers get the shared instance from getInstance and then call the method for their
 * channel; the instance holds no state, so the methods can be called in any order. Each channel
 * method reads getters such as getId, getName and getAccessToken and writes them under keys that
 * differ by channel, such as "token", "session", "sessionid", "ticket" and "sign". Most methods
 * return null when given a null WXTokenInfo or when org.json throws JSONException, but the three
 * with no null guard return the object's text even after an exception.
 */
package com.wx.platform.utils;

import com.wx.appserver.WXTokenInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class WXGetUserInfoJsonUtils {
	/**
	 * The single lazily created instance; it stays null until the first getInstance call and is
	 * never reset afterwards.
	 */
	private static WXGetUserInfoJsonUtils jsonUtils = null;

	/**
	 * Private so that getInstance is the only way to get an instance.
	 */
	private WXGetUserInfoJsonUtils() {
	}

	public static WXGetUserInfoJsonUtils getInstance() {
		// The unlocked check skips locking once the instance exists. The second check, made while
		// holding the class lock, stops two threads that both saw null from each creating an
		// instance.
		if (jsonUtils == null) {
			synchronized (WXGetUserInfoJsonUtils.class) {
				if (jsonUtils == null) {
					jsonUtils = new WXGetUserInfoJsonUtils();
				}
			}
		}
		return jsonUtils;
	}

	/**
	 * Parses jsonStr as a JSON object and sets its "data" key to the given string, replacing any
	 * earlier "data" value and keeping every other key. For example, {"code":0} with data "x"
	 * becomes {"code":0,"data":"x"}, though key order in the output can differ. If jsonStr is not
	 * valid JSON object text, the JSONException is printed and null is returned.
	 */
	public String Mosaic_return(String jsonStr, String data) {
		String json = null;
		try {
			JSONObject object = new JSONObject(jsonStr);
			object.put("data", data);
			json = object.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 安智
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String AnZhi_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		// json is assigned only after every put succeeds, so both a null token info and a
		// JSONException lead to a null result. Callers must check for null before using it.
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				// org.json's put removes the key when the value is null, so a null getter result
				// leaves that key out of the output rather than writing a JSON null.
				object.put("id", mTokenInfo.getId());
				// "name" is filled from getId, not getName, so an id of "u42" gives
				// {"id":"u42","name":"u42","token":...}.
				object.put("name", mTokenInfo.getId());
				object.put("token", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * SSJJ
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String SSJJ_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		// object is created only for a non-null token info. The later check on object, not on
		// mTokenInfo, is what keeps the getters below from running on null.
		String json = null;
		JSONObject object = null;
		if (mTokenInfo != null) {
			object = new JSONObject();
		}
		if (object != null) {
			try {
				object.put("id", mTokenInfo.getId());
				// Unlike the channels that copy the id, this channel takes the name from getName.
				object.put("name", mTokenInfo.getName());
				object.put("token", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 爱游戏
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String AiYouXi_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		// There is no null guard here, so mTokenInfo must be non-null or getId throws
		// NullPointerException before any JSON is built.
		JSONObject object = new JSONObject();
		try {
			object.put("id", mTokenInfo.getId());
			// Only id and name are written, with name copied from the id; no token key is sent for
			// this channel.
			object.put("name", mTokenInfo.getId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Returned even after a JSONException, so the text may hold only the keys put before the
		// failure. For a non-null token info this method does not return null.
		return object.toString();
	}

	/**
	 * SOG
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String SoG_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		// There is no null guard, so mTokenInfo must be non-null. The output carries the refresh
		// token and login time instead of an access token.
		JSONObject object = new JSONObject();
		try {
			object.put("id", mTokenInfo.getId());
			// name is the empty string for this channel rather than a value taken from the token
			// info.
			object.put("name", "");
			// The key "RefreshToken" starts with a capital letter, and the receiver must read it
			// in that exact case.
			object.put("RefreshToken", mTokenInfo.getRefreshToken());
			object.put("loginTime", mTokenInfo.getLogintime());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// As with the other unguarded methods, the text is returned even when a put failed
		// part-way.
		return object.toString();
	}

	/**
	 * 豌豆荚 渠道方获取
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String WDJ_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		// There is no null guard, so a null mTokenInfo throws NullPointerException here.
		JSONObject object = new JSONObject();
		try {
			object.put("id", mTokenInfo.getId());
			// name repeats the id, and the access token follows under "token".
			object.put("name", mTokenInfo.getId());
			object.put("token", mTokenInfo.getAccessToken());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The partial object is returned on failure, never null.
		return object.toString();
	}

	/**
	 * 拇指玩
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String MZW_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		// Only id and name are sent for this channel; no token key is written.
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 应用宝
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String YYB_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				// The keys are id, name from getName, and token from getAccessToken, which is the
				// most common layout in this class.
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				object.put("token", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * iTools
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String ITools_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				// The session id comes from getDatathis, not getAccessToken, under the key
				// "sessionId" with a capital I. Elsewhere the key spelled "sessionid" holds the
				// access token instead.
				object.put("sessionId", mTokenInfo.getDatathis());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 暴风影音登录
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String Baofeng_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// Only the id carries data; name is an empty string and no token is sent.
				object.put("name", "");
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 酷动Mogoo
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String KuDongMogoo_UserInfo_ThirdParty_Processor(
			WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// Same layout as the method just above: the id plus an empty name.
				object.put("name", "");
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 帆越
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String FanYue_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				// The access token goes under "sessionid", and the login time under "loginTime".
				object.put("sessionid", mTokenInfo.getAccessToken());
				object.put("loginTime", mTokenInfo.getLogintime());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 安锋
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String Anfeng_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// name copies the id and no token is included.
				object.put("name", mTokenInfo.getId());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 魅族
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String MeiZu_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				// The access token is written under "session" rather than "token".
				object.put("session", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 多酷
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String DuoKu_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				// This channel also names the access token "session".
				object.put("session", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 卓动
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String ZhuoDong_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// name copies the id, and the access token goes under "token".
				object.put("name", mTokenInfo.getId());
				object.put("token", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 小米
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String MI_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				// The access token goes under "session", with name taken from getName.
				object.put("session", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 当乐
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String Dangle_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				// The keys are id, name and token, all taken directly from the matching getters.
				object.put("token", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 联想登录
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String Lenovo_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				// This uses the same id/name/token layout as the previous method.
				object.put("token", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 金立
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String JinLi_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				object.put("token", mTokenInfo.getAccessToken());
				// The avatar value is written under the key "Binding" alongside the usual id, name
				// and token.
				object.put("Binding", mTokenInfo.getAvatar());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 华为登录
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String HW_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getId());
				// The token key is "accessToken" here, and name copies the id.
				object.put("accessToken", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 800
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String Play800_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", "");
				// The access token goes under "sessionid" and name is empty.
				object.put("sessionid", mTokenInfo.getAccessToken());
				// The login time is stored under "isTemp" rather than under a login-time key.
				// ZongSi_UserInfo_ThirdParty_Processor below builds the same four keys.
				object.put("isTemp", mTokenInfo.getLogintime());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * pps登录
	 * 
	 * @param mTokenInfo
	 * @return String
	 */
	public String PPS_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				// getHead supplies "head" and no token is sent.
				object.put("head", mTokenInfo.getHead());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 应用市场获取渠道方信息 yy
	 * 
	 * @param mTokenInfo
	 * @return String
	 */
	public String YY_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// Only id and name are sent, with name taken from getName.
				object.put("name", mTokenInfo.getName());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 泡椒
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String PaoJiao_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				// The login time goes under "login_time", with an underscore. Other channels use
				// "loginTime", so the receiver must match this spelling.
				object.put("login_time", mTokenInfo.getLogintime());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * MZYW
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String MZYW_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				// The access token is sent under "sign".
				object.put("sign", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 百度
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String Baidu_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// name copies the id, so the output looks like
				// {"id":"u42","name":"u42","token":...}.
				object.put("name", mTokenInfo.getId());
				object.put("token", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/***
	 * OPPO
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String OPPO_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// This uses the same copied-id layout as the previous method, with the access
				// token under "token".
				object.put("name", mTokenInfo.getId());
				object.put("token", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 应用汇
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String YYH_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				// The access token is sent under "ticket".
				object.put("ticket", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 酷派登录
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String KuPai_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				object.put("token", mTokenInfo.getAccessToken());
				// getDatathis is written under "appid", in addition to the usual id, name and
				// token.
				object.put("appid", mTokenInfo.getDatathis());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 手盟登录
	 * 
	 * @param mTokenInfo
	 * @return
	 */

	public String ShouMeng_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				// This uses the plain id, getName and token layout.
				object.put("token", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 优酷
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String YouKu_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				// Same id, name and token keys as the methods above.
				object.put("token", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 顺网
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String ShunWang_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// name copies the id and no token is written.
				// ShunWang_company_UserInfo_ThirdParty_Processor below instead uses getName and
				// adds the access token.
				object.put("name", mTokenInfo.getId());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 游见
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String YuJian_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				// The id, name and access token come straight from their getters.
				object.put("token", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * vivo
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String Vivo_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				// This uses the same three-key layout with name taken from getName.
				object.put("token", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 有米
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String YouMi_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// name copies the id, followed by the access token under "token".
				object.put("name", mTokenInfo.getId());
				object.put("token", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 迅雷
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String XunLei_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				// The id, name and access token are written under "id", "name" and "token".
				object.put("token", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * db联运渠道方
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String DB_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// name copies the id, and the access token goes under "token".
				object.put("name", mTokenInfo.getId());
				object.put("token", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 三星
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String SanXing_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getId());
				// token is also filled from getId, so all three keys hold the same id value.
				// Samsung_UserInfo_ThirdParty_Processor near the end writes getAccessToken under
				// "token" instead.
				object.put("token", mTokenInfo.getId());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * UC 渠道方信息
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String UC_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				// The standard id, getName and token layout is used here.
				object.put("token", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 顺网公司
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String ShunWang_company_UserInfo_ThirdParty_Processor(
			WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// Unlike the method of similar name above, name comes from getName and the access
				// token is included.
				object.put("name", mTokenInfo.getName());
				object.put("token", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 360手机助手
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String Qihoo360_UserInfo_ThirdParty_Processor(
			WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// The id, name and token keys are each filled from their direct getters.
				object.put("name", mTokenInfo.getName());
				object.put("token", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 海马玩
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String HaiMa_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// This uses the same three-key layout as the previous method.
				object.put("name", mTokenInfo.getName());
				object.put("token", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 闪趣玩
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String SQW_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// The id, name and access token are sent under their plain keys.
				object.put("name", mTokenInfo.getName());
				object.put("token", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * DiJiang
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String DiJiang_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// Only id and name are sent; no token key is written.
				object.put("name", mTokenInfo.getName());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 游戏群 渠道方登录
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String YouXiQun_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// name copies the id and no token is sent, so both keys carry the same value.
				object.put("name", mTokenInfo.getId());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * QTLD 渠道方登录
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String QTLD_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// This uses the same id-only layout: name repeats the id.
				object.put("name", mTokenInfo.getId());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 琵琶网 渠道方登录
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String PiPaWang_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// name repeats the id and there is no token key.
				object.put("name", mTokenInfo.getId());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 乐视 渠道方登录
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String LeShi_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// name repeats the id, and the access token is added under "token".
				object.put("name", mTokenInfo.getId());
				object.put("token", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * YouYouCun 所有者信息
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String YouYouCun_UserInfo_ThirdParty_Processor(
			WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// This uses the same copied-id layout, with the access token under "token".
				object.put("name", mTokenInfo.getId());
				object.put("token", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * QiXiaZi 所有者信息
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String QiXiaZi_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// Both keys hold the id and no token is sent.
				object.put("name", mTokenInfo.getId());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 爱上游戏 游戏方账号
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String AiShangYouXi_UserInfo_ThirdParty_Processor(
			WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// name copies the id, so for id "u42" the result is {"id":"u42","name":"u42"}.
				object.put("name", mTokenInfo.getId());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 斗鱼 游戏方账号
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String douyu_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// Both keys carry the id and no token is sent.
				object.put("name", mTokenInfo.getId());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 靠谱助手
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String kaopu_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				// The access token is included, with name taken from getName.
				object.put("token", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 酷我
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String kuwo_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// Only id and name are sent, with name from getName.
				object.put("name", mTokenInfo.getName());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * tangteng 登录
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String tangteng_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// This uses the same two-key layout as the previous method.
				object.put("name", mTokenInfo.getName());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * pptv
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String pptv_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// Only id and name are written.
				object.put("name", mTokenInfo.getName());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * jianyou 用户信息
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String jianyou_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// Only id and name are written, taken from their matching getters.
				object.put("name", mTokenInfo.getName());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 酷狗 登录
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String KuGou_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// Two keys, id and name, with no token.
				object.put("name", mTokenInfo.getName());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * YouLong 登录
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String YouLong_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// Only id and name are written.
				object.put("name", mTokenInfo.getName());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * YouYiChunQiu 登录
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String YouYiChunQiu_UserInfo_ThirdParty_Processor(
			WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// This uses the same id and getName layout.
				object.put("name", mTokenInfo.getName());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 快发 登录
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String KuaiFa_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// Only id and name are written, with no token key.
				object.put("name", mTokenInfo.getName());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 快用 登录
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String KuaiYong_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getId());
				// The access token goes under "accessToken", and name copies the id.
				object.put("accessToken", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 猎豹 登录
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String LieBao_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				// The id key is filled from getName, so both keys hold the name and getId is never
				// read for this channel.
				object.put("id", mTokenInfo.getName());
				object.put("name", mTokenInfo.getName());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * TT语音登陆
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String TTYuYin_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// name copies the id and no token is sent.
				object.put("name", mTokenInfo.getId());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 朋友玩
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String PengYouWan_UserInfo_ThirdParty_Processor(
			WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// Only id and name are written, with name taken from getName.
				object.put("name", mTokenInfo.getName());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * GaoQuWang
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String GaoQuWang_UserInfo_ThirdParty_Processor(
			WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				// This uses the same id and getName layout, with no token.
				object.put("name", mTokenInfo.getName());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * ZongSi
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String ZongSi_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", "");
				// The key layout matches the earlier method that stores the login time under
				// "isTemp": an empty name, the access token under "sessionid", and getLogintime
				// under "isTemp".
				object.put("sessionid", mTokenInfo.getAccessToken());
				object.put("isTemp", mTokenInfo.getLogintime());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * ChaCha
	 * 
	 * @param mTokenInfo
	 * @return
	 */
	public String ChaCha_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				// The access token is sent under "session".
				object.put("session", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * Builds {"id":..., "name":...} from getId and getName, returning null for a null token info
	 * or on JSONException.
	 */
	public String MMY_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * Builds id and name both from getId, so the two keys always carry the same value; null token
	 * info gives null.
	 */
	public String MengWan_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getId());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * Both keys come from getId, giving for example {"id":"u42","name":"u42"}, and null is
	 * returned when mTokenInfo is null.
	 */
	public String XinLang_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getId());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * Writes the id twice, under "id" and "name", and returns null if mTokenInfo is null or a put
	 * fails.
	 */
	public String AnQu_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getId());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * Writes id, name from getName, and the access token under "token"; null input gives null.
	 */
	public String ChangBa_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				object.put("token", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * Writes only id and getName; returns null for a null token info.
	 */
	public String KuYouXi_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * Writes id and getName with no token, returning null when mTokenInfo is null or a
	 * JSONException is thrown.
	 */
	public String ZhangYue_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * Writes id, getName and the access token under "token", unlike the earlier method above that
	 * repeats the id under "token".
	 */
	public String Samsung_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", mTokenInfo.getId());
				object.put("name", mTokenInfo.getName());
				object.put("token", mTokenInfo.getAccessToken());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * Builds the id by joining uid and authcode with '#', so uid "1001" and authcode "ab12" give
	 * "1001#ab12", and name is the bare uid. mTokenInfo only decides whether any JSON is built;
	 * when it is null, null is returned and neither string is used.
	 */
	public String ALiPay_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo,
			String uid, String authcode) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				// Plain string concatenation turns a null uid or authcode into the text "null"
				// inside the id.
				object.put("id", uid + "#" + authcode);
				object.put("name", uid);
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * Takes the id from the uid argument rather than from the token info, but still reads the name
	 * from mTokenInfo. A null mTokenInfo gives null.
	 */
	public String ALiPay_UserInfo_ThirdParty_Processor(WXTokenInfo mTokenInfo,
			String uid) {
		String json = null;
		if (mTokenInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("id", uid);
				object.put("name", mTokenInfo.getName());
				json = object.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

}
