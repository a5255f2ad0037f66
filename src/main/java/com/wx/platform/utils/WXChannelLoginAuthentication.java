/*
 * Builds the login-verification payloads sent for many login channels as JSON strings. Every
 * getRAW method, plus getSamsung, works the same way. It makes a fresh JSONObject and calls
 * publicParameters first to add the shared "site" and "channel" keys. It then adds
 * channel-specific keys, serializes the object, writes the string into a public static
 * ..._Login_Verify_Info field and returns it. The one instance comes from getInstance, which keeps
 * the first Activity it is given. The static fields are global state that any later call
 * overwrites. Some fields are filled by more than one builder.
 */
package com.wx.platform.utils;

import android.app.Activity;

import com.wx.appserver.WXTokenInfo;
import com.wx.platform.common.WXConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class WXChannelLoginAuthentication {
	/**
	 * Activity captured by the first getInstance call; publicParameters reads the parameter bundle
	 * through it, so the "site" value of every payload comes from that Activity.
	 */
	private Activity context;

	/**
	 * Private so that instances come only from getInstance.
	 */
	private WXChannelLoginAuthentication(Activity ctx) {
		context = ctx;
	}

	/**
	 * Each ..._Login_Verify_Info field holds the last payload string written by a builder, and
	 * stays null until one runs. They are public and static, so they are shared by all callers and
	 * any code may read or overwrite them.
	 */
	public static String AiShangYouXi_company_Login_Verify_Info;
	public static String DiJiang_company_Login_Verify_Info;
	public static String DouYu_company_Login_Verify_Info;
	public static String HaiMa_company_Login_Verify_Info;
	public static String LeShi_company_Login_Verify_Info;
	public static String PiPaWang_company_Login_Verify_Info;
	public static String QiXiaZi_company_Login_Verify_Info;
	public static String Qihoo360_company_Login_Verify_Info;
	public static String SQW_company_Login_Verify_Info;
	public static String YY_company_Login_Verify_Info;
	public static String YouXiQun_company_Login_Verify_Info;
	public static String YouYouCun_company_Login_Verify_Info;

	/**
	 * Lazily created singleton; stays null until the first getInstance call.
	 */
	private static WXChannelLoginAuthentication jsonUtils = null;

	/**
	 * The outer null check skips the lock once the instance exists. The inner check, made under
	 * the class lock, stops two racing threads from both constructing one. The ctx of later calls
	 * is ignored: getInstance(a) followed by getInstance(b) returns the instance bound to a.
	 */
	public static WXChannelLoginAuthentication getInstance(Activity ctx) {
		if (jsonUtils == null) {
			synchronized (WXChannelLoginAuthentication.class) {
				if (jsonUtils == null) {
					jsonUtils = new WXChannelLoginAuthentication(ctx);
				}
			}
		}
		return jsonUtils;
	}

	/**
	 * Written only by the three-argument getRAW_XunLei; the two-argument overload writes
	 * XunLei_Login_Verify_Info instead.
	 */
	public static String XY_Login_Verify_Info = null;// 迅雷快玩

	/**
	 * 获取迅雷快玩登录参数
	 */
	public String getRAW_XunLei(String id, String name, String token) {

		// Stays null if any put throws JSONException, so on failure both the return value and
		// XY_Login_Verify_Info become null rather than a partial payload.
		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			// Adds site and channel to this same object before the channel keys are put.
			publicParameters(json);

			// With id "u1", name "n" and token "t", the output holds site, channel, id, name and
			// token. Passing null for an argument removes that key instead of writing a JSON null,
			// as org.json put does.
			json.put("id", id);// 用户ID
			json.put("name", name);// 用户名称
			json.put("token", token);// 用户认证token

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Store before returning, so readers of the static field see the same string the caller
		// got.
		XY_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/**
	 * Written by getRAW_ShunWang_company; it is separate from ShunWang_Login_Verify_Info, which
	 * getRAW_ShunWang(guid, version) fills.
	 */
	public static String ShunWang_company_Login_Verify_Info = null;

	/**
	 * 获取顺网登录参数
	 */

	public String getRAW_ShunWang_company(String id, String name, String token) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// Same id, name and token keys as the three-argument getRAW_XunLei; only the target
			// field differs.
			json.put("id", id);// 用户ID
			json.put("name", name);// 用户名称
			json.put("token", token);// 用户认证token

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		ShunWang_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/**
	 * Filled by getRAW_P8.
	 */
	public static String P8_Login_Verify_Info = null;

	/**
	 * 获取P8登录参数
	 */

	public String getRAW_P8(String id, String name, String sessionId) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// These key spellings (uid, userName, sessionid) differ from the id/name/token set
			// used elsewhere, and the receiving side matches them exactly.
			json.put("uid", id);// 用户ID
			json.put("userName", name);// 用户名称
			json.put("sessionid", sessionId);// 用户认证sessionId

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		P8_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/**
	 * Filled by getRAW_HW.
	 */
	public static String HW_Login_Verify_Info = null;

	/**
	 * 获取华为登录参数
	 */

	public String getRAW_HW(String appid, String playerId, String displayname,
			String sign, String timestamp, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// Six channel keys. The timestamp is taken as a String, so "ts" is serialized as a
			// JSON string, not a number.
			json.put("playerId", playerId);// 用户ID
			json.put("appId", appid);
			json.put("displayName", displayname);// 用户名称
			json.put("gameAuthSign", sign);// 认证签名
			json.put("ts", timestamp);// 时间戳
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		HW_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/**
	 * Filled by getRAW_Jinli.
	 */
	public static String JinLi_Login_Verify_Info = null;// 新金立

	/**
	 * 获取新金立登录参数
	 */

	public String getRAW_Jinli(String access_token) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The access_token argument is stored under the shorter key "token".
			json.put("token", access_token);// 用户认证access_token

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		JinLi_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/**
	 * Filled by getRAW_lenovo.
	 */
	public static String Lenovo_Login_Verify_Info = null;// 联想

	/**
	 * 获取联想登录参数
	 */

	public String getRAW_lenovo(String access_token, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The token goes under "token" and the version alongside it. A null version simply
			// drops the key.
			json.put("token", access_token);// 用户认证access_token
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		Lenovo_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/**
	 * Filled by getRAW_DangLe.
	 */
	public static String DangLe_Login_Verify_Info = null;// 当乐网

	/**
	 * 获取当乐网登录参数
	 */

	public String getRAW_DangLe(String id, String name, String nickname,
			String token, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The id argument is written twice, under "memberId" here and under "mid" below, so
			// both keys always carry the same value.
			json.put("memberId", id);// 用户id
			json.put("username", name);
			json.put("nickname", nickname);
			json.put("token", token);
			json.put("mid", id);
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		DangLe_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/**
	 * Filled by getRAW_MZW.
	 */
	public static String MZW_Login_Verify_Info = null;// 拇指玩

	/**
	 * 获取拇指玩登录参数
	 */

	public String getRAW_MZW(String id, String name) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// Only id and name are added; this payload carries no token or session.
			json.put("id", id);// 用户id
			json.put("name", name);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		MZW_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/**
	 * Written by getRAW_ZhuoDong and also by getRAW_MI, so it holds whichever of the two ran last.
	 */
	public static String ZhuoDong_Login_Verify_Info = null;// 卓动

	/**
	 * 获取卓动登录参数
	 */

	public String getRAW_ZhuoDong(String uid, String sessionToken) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The uid and sessionToken keys keep the argument names unchanged.
			json.put("uid", uid);// 用户id
			json.put("sessionToken", sessionToken);
			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		ZhuoDong_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_HaiMa(String id, String token, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The id is used for both "id" and "name"; with id "42", both keys read "42".
			json.put("id", id);// 用户id
			json.put("name", id);// 用户名
			json.put("token", token);// 用户令牌

			json.put("version", version);
			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Stores into HaiMa_company_Login_Verify_Info, one of the fields declared near the top of
		// the class.
		HaiMa_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/**
	 * 获取小米登录参数
	 */

	public String getRAW_MI(String uid, String sessionId, String nikename) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The keys are uid, sessionId and "nikename", spelled exactly as written.
			json.put("uid", uid);// 用户id
			json.put("sessionId", sessionId);

			json.put("nikename", nikename);
			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The result lands in ZhuoDong_Login_Verify_Info, the same field getRAW_ZhuoDong writes.
		ZhuoDong_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/**
	 * Written by both getRAW_Anfeng overloads; the four-argument form adds a version key to the
	 * same shape.
	 */
	public static String Anfeng_Login_Verify_Info = null;// 安锋

	/**
	 * 获取安锋登录参数
	 */

	public String getRAW_Anfeng(String uid, String uuid, String sid) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			json.put("uid", uid);// 用户id
			json.put("uuid", uuid);

			// The sid argument is stored under the key "ucid".
			json.put("ucid", sid);
			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		Anfeng_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/**
	 * Same keys as the three-argument overload plus "version", and it writes the same field, so
	 * the last call of either form wins.
	 */
	public String getRAW_Anfeng(String uid, String uuid, String sid,
			String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			json.put("uid", uid);// 用户id
			json.put("uuid", uuid);

			json.put("ucid", sid);

			json.put("version", version);
			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		Anfeng_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/**
	 * Adds the two keys every payload shares. "site" is read from the parameter bundle under
	 * "play800_site" and "channel" comes from WXConfig.getChannelID(). A JSONException is
	 * swallowed here, so the caller still builds its payload, only without these keys, instead of
	 * returning null. Any other exception propagates out of the calling builder, because the
	 * builders catch only JSONException.
	 */
	private void publicParameters(JSONObject json) {
		try {
			String site = WXConfig.getParamBundle(context).getString(
					"play800_site");
			json.put("site", site);// 站点名称
			json.put("channel", WXConfig.getChannelID());// 渠道名称
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Filled by getRAW_MeiZu.
	 */
	public static String MeiZu_Login_Verify_Info = null; // 魅族 name session

	public String getRAW_MeiZu(String uid, String name, String sessionId) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			json.put("uid", uid);
			json.put("name", name);
			// The sessionId argument is stored under the key "session".
			json.put("session", sessionId);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		MeiZu_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/**
	 * Filled by getRAW_DuoKu.
	 */
	public static String DuoKu_Login_Verify_Info = null; // 多酷

	public String getRAW_DuoKu(String uid, String name, String sessionId) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			json.put("uid", uid);
			json.put("name", name);
			// Same uid/name shape as getRAW_MeiZu, but the session goes under "sessionid".
			json.put("sessionid", sessionId);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		DuoKu_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/**
	 * 获取安智登录参数
	 */

	public String getRAW_AnZhi(String sid, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// Only sid and version are added after the common keys.
			json.put("sid", sid);
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		AnZhi_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/**
	 * Static fields are reachable from any method whatever their declaration order, so
	 * getRAW_AnZhi above can assign this one.
	 */
	public static String AnZhi_Login_Verify_Info;// 安智

	/**
	 * 获取4399登录参数
	 */

	public String getRAW_4399(String uid, String token, String name) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The keys are uid, token and name, in the argument order uid, token, name.
			json.put("uid", uid);// 用户id
			json.put("token", token);
			json.put("name", name);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Written to SSJJ_Login_Verify_Info, declared further down.
		SSJJ_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_AiYouXi(String access_token) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The key keeps the underscore spelling "access_token".
			json.put("access_token", access_token);
			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		AiYouXi_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/**
	 * Filled by getRAW_AiYouXi.
	 */
	public static String AiYouXi_Login_Verify_Info;// 爱游戏

	/**
	 * 获取爱尚游戏登录参数
	 */

	public String getRAW_AiShangYouXi(String userid, String username,
			String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The userid argument is stored under "id".
			json.put("id", userid);
			json.put("username", username);
			json.put("version", version);
			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Stores into the AiShangYouXi_company field declared at the top of the class.
		AiShangYouXi_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/**
	 * Filled by getRAW_4399.
	 */
	public static String SSJJ_Login_Verify_Info;// 4399

	/**
	 * Filled by getRAW_SoGou.
	 */
	public static String SoGou_Login_Verify_Info; // 搜狗

	/**
	 * Filled only by getRAW_YY; getRAW_YYNew writes YY_company_Login_Verify_Info, so the two paths
	 * never overwrite each other.
	 */
	public static String YY_Login_Verify_Info; // YY

	/**
	 * 获取YY登录参数
	 */

	public String getRAW_YY(String sessionid, String account, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The session goes under camel-case "sessionId"; the key spellings differ from those
			// of getRAW_YYNew.
			json.put("sessionId", sessionid);
			json.put("account", account);
			json.put("version", version);
			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		YY_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/**
	 * 获取YY登录参数
	 */

	public String getRAW_YYNew(String account, String sid, String time,
			String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The keys are account, sid, time and version; time stays a string as passed.
			json.put("account", account);// 用户账号
			json.put("sid", sid);
			json.put("time", time);
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Goes to YY_company_Login_Verify_Info, not the YY_Login_Verify_Info that getRAW_YY fills.
		YY_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_SoGou(String name, String token) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The name argument becomes "user_id" and the token becomes "session_key".
			json.put("user_id", name);
			json.put("session_key", token);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		SoGou_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/**
	 * Filled by getRAW_PPS.
	 */
	public static String PPS_Login_Verify_Info; // pps

	/**
	 * 获取pps登陆参数
	 */
	public String getRAW_PPS(String name, int time, String token) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The name argument is stored under "id" and the token under "sign".
			json.put("id", name);
			// Because time is an int, it is written as a JSON number: 42 serializes as 42, not
			// "42".
			json.put("time", time);
			json.put("sign", token);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		PPS_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/**
	 * Filled by getRAW_ChaCha.
	 */
	public static String ChaCha_Login_Verify_Info;// 茶茶语音

	/**
	 * Filled by getRAW_Baofeng.
	 */
	public static String Baofeng_Login_Verify_Info;// 暴风盒子

	public String getRAW_Baofeng(String sessionid) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The session id is the only channel key.
			json.put("sessionid", sessionid);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		Baofeng_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/**
	 * Written by both getRAW_KuPai overloads; the last call of either form wins.
	 */
	public static String KuPai_Login_Verify_Info;// 酷派

	/**
	 * Filled by getRAW_YouMi.
	 */
	public static String YouMi_Login_Verify_Info;// 游米

	/**
	 * 获取游米登陆参数
	 */
	public String getRAW_YouMi(String id, String timestamp, String token) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The id fills both "id" and "name", followed by timestamp and token.
			json.put("id", id);
			json.put("name", id);
			json.put("timestamp", timestamp);
			json.put("token", token);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		YouMi_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/**
	 * Filled by the two-argument getRAW_XunLei.
	 */
	public static String XunLei_Login_Verify_Info;// 迅雷

	public String getRAW_XunLei(String id, String name) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// This overload uses different keys from its three-argument twin: id goes to
			// "customerid" and the name argument to "customerKey".
			json.put("customerid", id);
			json.put("customerKey", name);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		XunLei_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/**
	 * Filled by getRAW_Paojiao.
	 */
	public static String PaoJiao_Login_Verify_Info;// PaoJiao

	public String getRAW_Paojiao(String token) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The token is the only channel key.
			json.put("token", token);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		PaoJiao_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/**
	 * Filled by getRAW_WDJ.
	 */
	public static String WDJ_Login_Verify_Info; // 豌豆荚

	public String getRAW_WDJ(String uid, String token, String appid) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			json.put("uid", uid);
			json.put("token", token);
			// The appid argument is stored under "appkey_id".
			json.put("appkey_id", appid);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		WDJ_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/**
	 * Filled by getRAW_MZYW.
	 */
	public static String MZYW_Login_Verify_Info; // GfanLogin

	/**
	 * Written by getRAW_UC and by getRAW_iTools, so it holds whichever ran last.
	 */
	public static String UC_Login_Verify_Info;

	/**
	 * Written by getRAW_DB and getRAW_Baidu, which differ only in the extra version key.
	 */
	public static String BaiDu_Login_Verify_Info;
	/**
	 * From here down to ALiPay_company_Login_Verify_Info, each field is filled by the builder
	 * further down whose name matches the field's prefix. SanXing_Login_Verify_Info and
	 * Samsung_company_Login_Verify_Info are separate fields, filled by getRAW_SanXing and
	 * getSamsung.
	 */
	public static String KaoPu_Login_Verify_Info;// 靠谱游戏

	public static String KuWo_Login_Verify_Info;

	public static String TangTeng_Login_Verify_Info;

	public static String PPTV_Login_Verify_Info;

	public static String JianYou_Login_Verify_Info;

	public static String KuGou_company_Login_Verify_Info;

	public static String YouLong_company_Login_Verify_Info;

	public static String YouYiChunQiu_company_Login_Verify_Info;

	public static String KuaiFa_company_Login_Verify_Info;

	public static String KuaiYong_Login_Verify_Info;// 快用

	public static String LieBao_Login_Verify_Info;// 猎豹

	public static String TTYuYin_Login_Verify_Info;// TT语音

	public static String PengYouWan_Login_Verify_Info;// 朋友玩

	public static String GaoQuWang_Login_Verify_Info;// 高去网

	public static String ZongSi_Login_Verify_Info;// 纵思

	public static String MMY_company_Login_Verify_Info;

	public static String MengWan_company_Login_Verify_Info;

	public static String XinLang_company_Login_Verify_Info;

	public static String SanXing_Login_Verify_Info;// 三星

	public static String QTLD_company_Login_Verify_Info; // 亲天龙登录参数

	public static String AnQu_company_Login_Verify_Info; // 安趣

	public static String ChangBa_company_Login_Verify_Info;// 唱吧

	public static String KuYouXi_company_Login_Verify_Info; // 酷游戏

	public static String ZhangYue_company_Login_Verify_Info; // 掌阅登录参数

	public static String YYB_company_Login_Verify_Info; // 应用宝登录参数

	public static String Samsung_company_Login_Verify_Info; // 三星登录参数

	public static String ALiPay_company_Login_Verify_Info; // 阿里登录参数

	public String getRAW_MZYW(WXTokenInfo mtoken) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// All three values are read from the WXTokenInfo. A null mtoken throws
			// NullPointerException, which the JSONException handler does not catch.
			json.put("userid", mtoken.getId());// 用户ID
			json.put("username", mtoken.getName());// 用户名称
			// The access token is sent under the key "sign".
			json.put("sign", mtoken.getAccessToken());

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		MZYW_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_iTools(WXTokenInfo mtoken) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// Same read path as getRAW_MZYW, but the keys are id, name and sessionid.
			json.put("id", mtoken.getId());// 用户ID
			json.put("name", mtoken.getName());// 用户名称
			json.put("sessionid", mtoken.getAccessToken());

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Shares UC_Login_Verify_Info with getRAW_UC.
		UC_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/*
	 * 百度多酷登录参数
	 */
	public String getRAW_DB(String accessToken) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);
			// The key is capitalized "AccessToken", matching getRAW_Baidu.
			json.put("AccessToken", accessToken);// 用户认证accessToken

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Written outside the try block, so a JSONException stores null into
		// BaiDu_Login_Verify_Info.
		BaiDu_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	/*
	 * 百度登录参数
	 */
	public String getRAW_Baidu(String accessToken, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);
			json.put("AccessToken", accessToken);// 用户认证accessToken
			json.put("version", version);

			sniJSON = json.toString();
			// This assignment sits inside the try block. On a JSONException the method returns
			// null, but BaiDu_Login_Verify_Info keeps its previous value, unlike the builders that
			// store null.
			BaiDu_Login_Verify_Info = sniJSON;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sniJSON;
	}

	/*
	 * OPPO联网登录参数
	 */
	public String getRAW_OPPO(String ssoid, String token, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);
			// The keys are ssoid, token and version, spelled as the arguments.
			json.put("ssoid", ssoid);// 用户id
			json.put("token", token);
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Assigns OPPO_Login_Verify_Info, declared just after this method.
		OPPO_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public static String OPPO_Login_Verify_Info; // OPPO

	public String getRAW_YYH(String name, String id, String token) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);
			// The keys are userName, userId and ticket; the token argument goes under "ticket".
			json.put("userName", name);// 用户名称
			json.put("userId", id);// 用户id
			json.put("ticket", token);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		YingYongHui_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public static String YingYongHui_Login_Verify_Info;// 应用汇

	public String getRAW_KuPai(String id, String name, String token,
			String appid) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			json.put("id", id);// 用户ID
			json.put("name", name);// 用户名称
			// The token is stored under "access_token". This four-argument form carries no
			// version, unlike the five-argument overload.
			json.put("access_token", token);
			json.put("appid", appid);
			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		KuPai_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_ShouMeng(String name, String key) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The name becomes "login_account" and the key argument becomes "session_id".
			json.put("login_account", name);// 登录账号
			json.put("session_id", key);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ShouMeng_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public static String ShouMeng_Login_Verify_Info; // 手盟

	public String getRAW_YouKu(String session) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);
			// The session string is the only channel key.
			json.put("session", session);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		YouKu_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public static String YouKu_Login_Verify_Info;// 游酷

	public String getRAW_ShunWang(String guid, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);
			// Fills ShunWang_Login_Verify_Info with guid and version, unlike
			// getRAW_ShunWang_company, which sends id/name/token to another field.
			json.put("guid", guid);
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ShunWang_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public static String ShunWang_Login_Verify_Info; // 顺网

	public String getRAW_YuJian(String id, String name, String token) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The id argument is stored under "openid".
			json.put("openid", id);// 用户id
			json.put("username", name);
			json.put("token", token);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		YuJian_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public static String YuJian_Login_Verify_Info;// 御剑

	public String getRAW_Vivo(String token) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The token is stored under "access_token".
			json.put("access_token", token);// 用户认证access_token

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Vivo_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public static String Vivo_Login_Verify_Info; // vivo

	public String getRAW_SanXing(String sid) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);
			// Only sid is added, with no version key.
			json.put("sid", sid);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SanXing_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_UC(String sid, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);
			// Uses the same sid/version shape as getRAW_AnZhi but writes UC_Login_Verify_Info.
			json.put("sid", sid);
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		UC_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_360(String id, String nickname, String token) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			json.put("id", id);// 用户ID
			// The nickname argument is stored under "name".
			json.put("name", nickname);// 用户名称
			json.put("token", token);// 用户认证token

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Stores into the Qihoo360_company field declared at the top of the class.
		Qihoo360_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_SQW(String id, String name, String token,
			String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// Same id/name/token keys as the three-argument getRAW_XunLei, plus version.
			json.put("id", id);// 用户ID
			json.put("name", name);// 用户名称
			json.put("token", token);// 用户认证token
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		SQW_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_DiJiang(String id, String name, String token,
			String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			json.put("id", id);// 用户ID
			json.put("name", name);// 用户名称
			// The token argument is stored under "sid", not "token".
			json.put("sid", token);
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		DiJiang_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_YouXiQun(String id, String token, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			json.put("id", id);// 用户ID
			// The id is repeated as "name", and the token argument is sent under "code".
			json.put("name", id);// 用户名称
			json.put("code", token);
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		YouXiQun_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_QTLD(String id, String sessionId, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			json.put("id", id);// 用户ID
			// The id is repeated as "name", with the session under "session_id".
			json.put("name", id);// 用户名称
			json.put("session_id", sessionId);// 用户session ID
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		QTLD_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_PiPaWang(String id, String name, String ticket,
			String time) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			json.put("id", id);// 用户ID
			json.put("username", name);// 用户名称
			// The ticket argument goes to "sid"; time is kept as a string.
			json.put("sid", ticket);
			json.put("time", time);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		PiPaWang_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_LeShi(String id, String token, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The id argument is sent as "uid".
			json.put("uid", id);// 用户ID
			json.put("token", token);
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		LeShi_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_YouYouCun(String openId, String nickName,
			String accessToken, long loginTime, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);
			// The openId argument is stored under "uuptid".
			json.put("uuptid", openId);
			json.put("nickName", nickName);
			json.put("accessToken", accessToken);
			// loginTime is a long, so it is serialized as a JSON number: 12345L becomes 12345.
			json.put("loginTime", loginTime);
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		YouYouCun_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_QiXiaZi(String id, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// Only the id and version are added.
			json.put("id", id);// 用户ID
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		QiXiaZi_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_douyu(String id, String time, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The id argument is stored under "sid".
			json.put("sid", id);
			json.put("time", time);
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		DouYu_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_kaopu(String version, String auth) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The parameter order is version first, then auth, the reverse of most builders, so
			// callers must pass them in that order.
			json.put("version", version);// 版本
			json.put("auth", auth);// 认证码

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		KaoPu_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_kuwo(String id, String name, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The name is stored under "username"; no token is sent.
			json.put("id", id);// 用户ID
			json.put("username", name);// 用户名称
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		KuWo_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_tangteng(String token, String memberId, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The token becomes "user_token" and memberId becomes "mem_id".
			json.put("user_token", token);// 用户token
			json.put("mem_id", memberId); // 会员代码
			json.put("version", version); // 版本号

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		TangTeng_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_pptv(String session, String uid, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			json.put("sessionid", session);
			// The uid argument is stored under "username", and the session under "sessionid".
			json.put("username", uid);
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		PPTV_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_jianyou(String id, String access_token, String version) {
		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The id is sent as "uid" and the access_token as "token".
			json.put("uid", id);// 用户ID
			json.put("token", access_token);
			json.put("version", version);// 版本号

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		JianYou_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_KuGou(String name, String time, String token,
			String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The keys are name, time, token and version; time stays a string.
			json.put("name", name);
			json.put("time", time);
			json.put("token", token);
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		KuGou_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_YouLong(String token, String ip, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);
			json.put("token", token);
			// The ip argument is passed through as given; nothing here reads the device address.
			json.put("ip", ip);// ip地址
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		YouLong_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_YouYiChunQiu(String token, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);
			// The token is stored under "sdk_token".
			json.put("sdk_token", token);
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		YouYiChunQiu_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_KuaiFa(String token, String openid, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);
			// The keys are token, openid and version.
			json.put("token", token);
			json.put("openid", openid);
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		KuaiFa_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_KuaiYong(String tokenKey, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);
			// The key keeps the camel-case "tokenKey" spelling.
			json.put("tokenKey", tokenKey);
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		KuaiYong_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_LieBao(String name, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);
			// Only username and version follow the common keys; no token is included.
			json.put("username", name);// 用户名
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LieBao_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_TTYuYin(String sid, String uid, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);
			// The keys are sid, uid and version.
			json.put("sid", sid);
			json.put("uid", uid);
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		TTYuYin_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_PengYouWan(String uid, String token, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);
			// The keys are uid, token and version.
			json.put("uid", uid);
			json.put("token", token);
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		PengYouWan_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_GaoQuWang(String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);
			// Nothing but version follows site and channel, so the payload carries no user
			// identity of its own.
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		GaoQuWang_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_ZongSi(String uid, String userName, String sessionid,
			String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);
			// The keys are uid, userName, sessionid and version, the same spellings as getRAW_P8
			// plus version.
			json.put("uid", uid);// 用户id
			json.put("userName", userName);// 用户名称
			json.put("sessionid", sessionid);
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		ZongSi_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_ChaCha(String token, String uin) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);
			// The keys are token and uin.
			json.put("token", token);
			json.put("uin", uin);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ChaCha_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_KuPai(String id, String name, String token,
			String appid, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// Same keys as the four-argument getRAW_KuPai plus "version".
			json.put("id", id);// 用户ID
			json.put("name", name);// 用户名称
			json.put("access_token", token);
			json.put("appid", appid);
			json.put("version", version);
			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Shares KuPai_Login_Verify_Info with the four-argument overload.
		KuPai_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_MMY(String token, String uid, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The token comes first, then the uid.
			json.put("token", token);
			json.put("uid", uid);// 用户id
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MMY_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_MengWan(String token, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);
			// The keys are token and version.
			json.put("token", token);
			json.put("version", version);
			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MengWan_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_XinLang(String suid, String deviceid, String token,
			String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);
			// The keys are suid, deviceid, token and version.
			json.put("suid", suid);
			json.put("deviceid", deviceid);

			json.put("token", token);
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		XinLang_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_AnQu(String sessionid, String uid, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);
			// The session id goes under "sessid" and the uid under "userid".
			json.put("sessid", sessionid);// 用户session ID
			json.put("userid", uid);
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AnQu_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_ChangBa(String id, String name, String token,
			String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// Same id/name/token keys as getRAW_SQW.
			json.put("id", id);// 用户ID
			json.put("name", name);// 用户名称
			json.put("token", token);
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		ChangBa_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_KuYouXi(String uin, String sess, String sdk,
			String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);
			// The keys are uin, sess, sdk and version, named after the arguments.
			json.put("uin", uin);
			json.put("sess", sess);
			json.put("sdk", sdk);
			json.put("version", version);
			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		KuYouXi_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_ZhangYue(String id, String token, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);

			// The id is sent as "uid" and the token as "access_token".
			json.put("uid", id);// 用户ID
			json.put("access_token", token);
			json.put("version", version);

			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		ZhangYue_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_YYB(String openid, String access_token,
			String userip, String logintype, String version) {
		
		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);
			
			// Five channel keys. The openid is the user identifier and logintype accompanies
			// access_token.
			json.put("openid", openid);// 用户ID
			json.put("access_token", access_token);// 用户认证access_token
			json.put("userip", userip);
			json.put("logintype", logintype);// 认证access_token类型
			json.put("version", version);
			
			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		YYB_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getSamsung(String access_token, String version) {
		
		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);
			
			// The access_token argument is stored under "logintoken".
			json.put("logintoken", access_token);// 用户认证
			json.put("version", version);
			
			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		
		// This builder lacks the getRAW_ prefix but follows the same build-then-store path as the
		// others.
		Samsung_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

	public String getRAW_ALiPay(String id, String name, String version) {

		String sniJSON = null;
		JSONObject json = new JSONObject();

		try {
			publicParameters(json);
		
			// The keys are id, name and version.
			json.put("id", id);//用户ID
			json.put("name", name);
			json.put("version", version);
			
			
			sniJSON = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		
		// Stored before returning, like the other builders, so the field and the returned string
		// match.
		ALiPay_company_Login_Verify_Info = sniJSON;
		return sniJSON;
	}

}
