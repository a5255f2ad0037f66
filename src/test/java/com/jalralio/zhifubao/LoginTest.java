/*
 * Exercises login through the aggregated SDK, the role report and the SDK's HTTP helpers against a
 * local server. Each test starts with the server up, the activity launched and the SDK
 * re-initialised with a listener that records every login callback and then forwards it to the
 * plugin's own listener, so the plugin still dispatches its script events. HTTP results are
 * observed through a main-looper handler that collects message codes, which tests read only after
 * idling the looper.
 */
package com.jalralio.zhifubao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.jalralio.CommonData.LoginInfo;
import com.jalralio.CommonData.Play800Data;
import com.jalralio.zhifubao.sdk.common.Play800SDKHTTP;
import com.jalralio.zhifubao.sdk.model.User;
import com.jalralio.zhifubao.sdk.utils.Play800MD5Utils;
import com.obdaren.petsisland.AppActivity;
import com.obdaren.petsisland.AppTestRunner;
import com.obdaren.petsisland.AppTests;
import com.obdaren.petsisland.R;
import com.obdaren.petsisland.alipay.AlipayPlugin;
import com.obdaren.petsisland.alipay.AlipayPluginBridge;
import com.wx.platform.WXCallBackListener;
import com.wx.platform.WXCommPlatform;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 8 and 9: login through the aggregated SDK, and the user report. */
@RunWith(AppTestRunner.class)
public class LoginTest {
    /**
     * JUnit builds a new instance for each test, so this list starts empty every time and index 0
     * is that test's first login.
     */
    private final List<String[]> logins = new ArrayList<String[]>(); // status, msg, extra of each OnLoginListener
    private final List<Integer> whats = new ArrayList<Integer>();
    /**
     * Bound to the main looper, so the SDK's messages land here only when a test idles that
     * looper, as AppTests.waitFor does on each pass.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            whats.add(msg.what);
        }
    };

    @Before
    public void setUp() throws Exception {
        // Started before the launch, with the manifest's sites and keys, so requests made during
        // and after launch reach a server that can check their signatures.
        AppTests.server();
        AppActivity activity = AppTests.launch();
        // The SDK again, with its login callbacks recorded on their way to the plugin's listener.
        Field field = AlipayPlugin.class.getDeclaredField("listener");
        field.setAccessible(true);
        // Uses the plugin's own init params, so the only change from the launch's initialisation
        // is the recording listener.
        WXCommPlatform.getInstance().initialize(activity, AlipayPlugin.getInstance().getInitParam(),
                new Recorder((WXCallBackListener) field.get(AlipayPlugin.getInstance())));
    }

    @After
    public void tearDown() {
        // Clears any Alipay user a test signed in, so a later test that signs nobody in sees the
        // auth fail, as cancelledAlipayAuthFailsTheLogin relies on.
        AuthTask.signIn(null);
    }

    @Test
    public void alipayLoginMapsTheAlipayUserToAUid() throws Exception {
        JSONObject info = AppTests.login("alipay", "2088102146225135");
        User user = Play800SDKHTTP.getInstance().getNowLoginUser();
        String uid = user.getPlatformId();
        assertEquals("2088102146225135", user.getAlipayId());
        assertTrue(user.getAuthCode().matches("[0-9a-f]{32}") && uid.matches("\\d+"));
        // The game's auth_code is the numeric uid and the 32-hex auth code joined by '#'.
        assertEquals(uid + "#" + user.getAuthCode(), info.getString("auth_code"));
        assertEquals("A2048", info.getString("aid"));

        String[] login = logins.get(0);
        // Status 7 is a successful login here; the cancelled case below gets 8.
        assertEquals("7", login[0]);
        JSONObject extra = new JSONObject(login[2]);
        assertEquals(uid + "#" + user.getAuthCode(), extra.getString("id"));
        assertEquals(uid, extra.getString("name"));
        assertEquals("{\"site\":\"p8petsisland\",\"channel\":\"alipay\",\"id\":\"2088102146225135\","
                + "\"name\":\"2088102146225135\",\"version\":\"2.0\"}", extra.getString("data"));
    }

    @Test
    public void cancelledAlipayAuthFailsTheLogin() throws Exception {
        AlipayPluginBridge.loginPlay800Request("alipay");
        assertEquals(0, AppTests.event("PLAY800_AUTH_ERR").length());
        // No Alipay user is signed in, so the auth fails; the empty extra leaves a trailing space
        // after the joined status and message.
        assertEquals("8 授权失败 ", String.join(" ", logins.get(0)));
    }

    @Test
    public void guestLoginGivesTheDeviceOneUidWithProgressShown() throws Exception {
        AlipayPluginBridge.loginPlay800Request("guest");
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog is already up before the user-info event arrives, and is dismissed
        // by the time it has.
        assertTrue(progress.isShowing());
        assertEquals("登录中...", ((TextView) progress.findViewById(R.id.tv_dialog)).getText().toString());
        String uid = AppTests.event("PLAY800_USER_INFO").getString("auth_code");
        assertFalse(progress.isShowing());
        assertTrue(uid.matches("\\d+"));
        assertEquals("7", logins.get(0)[0]);
        assertEquals(uid, new JSONObject(logins.get(0)[2]).getString("name"));

        // A second guest login returns the same uid, so the guest identity is tied to the device
        // rather than made anew.
        assertEquals(uid, AppTests.login("guest", null).getString("auth_code"));
    }

    @Test
    public void submitUserInfoReportsTheRoleToTheDataSdk() {
        // Counted first, so reports made during launch or setUp don't upset the index of the new
        // one.
        int reports = Play800Data.getInstance().getLoginReports().size();
        AlipayPluginBridge.submitUserInfo("r1", "Mimi", "3", "7", "Zone 7", "0", "", "1765500000", "1001");
        AppTests.idle();
        List<LoginInfo> all = Play800Data.getInstance().getLoginReports();
        assertEquals(reports + 1, all.size());
        LoginInfo report = all.get(reports);
        // Both uid and username in the report come from the last argument, 1001.
        assertEquals("r1 Mimi 3 7 1001 1001", report.getRoleid() + " " + report.getRolename() + " "
                + report.getLevel() + " " + report.getSid() + " " + report.getUid() + " " + report.getUsername());
        assertTrue(ShadowLog.getLogsForTag("Play800SDK_WXPlay800DataProxy").stream()
                .anyMatch(l -> l.msg.startsWith("onSubmitUserInfo :SubmitData [typeId=0, roleId=r1")));
    }

    @Test
    public void refusedSignSendsNoSign() {
        // An empty argument makes the server refuse: the handler gets code 0 and the progress
        // dialog is closed.
        Play800SDKHTTP.getInstance().getLoginSign("", handler);
        AppTests.waitFor("the sign server", () -> !whats.isEmpty());
        assertEquals("[0]", whats.toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void serverErrorShowsItsMessage() {
        // The server's error text for the unknown order is shown as a toast verbatim, and code 1
        // is posted.
        Play800SDKHTTP.getInstance().getPayUrl("P0", 2, handler);
        AppTests.waitFor("the pay server", () -> !whats.isEmpty());
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("[1]", whats.toString());
    }

    @Test
    public void signaturesSignSiteAndTimeWithTheKey() {
        Map<String, String> q = query(Play800SDKHTTP.getSignature());
        String time = q.get("time");
        // getSignature signs key, site, then the time twice, with "WX" between them, while
        // getGeneralSignature below signs site, time, key with a time in seconds.
        assertEquals(Play800MD5Utils.MD5("wx-app-key-petsisland" + "WX" + "petsisland" + "WX" + time + time), q.get("sign"));
        q = query(Play800SDKHTTP.getGeneralSignature());
        time = q.get("time");
        assertTrue(Math.abs(Long.parseLong(time) - System.currentTimeMillis() / 1000) < 5);
        assertEquals(Play800MD5Utils.MD5("petsisland" + time + "wx-app-key-petsisland"), q.get("sign"));
        assertEquals("petsisland 1024 2.0", q.get("site") + " " + q.get("aid") + " " + q.get("version"));
    }

    /**
     * Drops the first character, then splits on '&' and '='; a value holding '=' keeps only its
     * first part, and a pair without '=' throws.
     */
    private static Map<String, String> query(String signature) {
        Map<String, String> query = new HashMap<String, String>();
        for (String pair : signature.substring(1).split("&"))
            query.put(pair.split("=")[0], pair.split("=")[1]);
        return query;
    }

    /**
     * Only login is recorded and forwarded; every other callback is swallowed while this listener
     * is installed.
     */
    private class Recorder extends WXCallBackListener {
        private final WXCallBackListener plugin;

        Recorder(WXCallBackListener plugin) {
            this.plugin = plugin;
        }

        @Override
        public void OnLoginListener(int status, String msg, String extra, String a, String b, String c) {
            logins.add(new String[] { "" + status, msg, extra });
            plugin.OnLoginListener(status, msg, extra, a, b, c);
        }

        public void OnInitializeListener(int s, String m) {}
        public void OnLogoutListener(int s, String m) {}
        public void OnPayProcessListener(int s, String m, String o, String p, String r, String e) {}
        public void OnShowDashboardListener(int s, String m) {}
        public void OnSwitchingaccountListener(int s, String m) {}
        public void OnSubmitUserInfoListener(int s, String m) {}
        public void OnOnKeyBackListener(int s, String m) {}
        public void OnExitListener(int s, String m) {}
        public void OnNoExitViewListener() {}
    }
}
