/*
 * Exercises the platform SDK's helper classes under Robolectric against the server from
 * AppTests.server: login verification, the token request task, plain URL requests, the control
 * factory that loads the class the server names, channel login payloads, the result views of
 * WXEvent, and the network check. Asynchronous answers are collected into lists or a system
 * property and awaited with AppTests.waitFor, so each assertion runs only after the callback it
 * reads has fired. Tests that need the vendor server's channel jar first register a pid, jar URL
 * and class name.
 */
package com.wx.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import com.obdaren.petsisland.AppActivity;
import com.obdaren.petsisland.AppTestRunner;
import com.obdaren.petsisland.AppTests;
import com.wx.appserver.WXInfoListener;
import com.wx.appserver.WXTokenInfo;
import com.wx.appserver.WXTokenInfoTask;
import com.wx.appserver.WXUrlRequest;
import com.wx.platform.model.WXSetting;
import com.wx.platform.utils.WXChannelLoginAuthentication;
import com.wx.platform.utils.WXControlFactory;
import com.wx.platform.utils.WXHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(AppTestRunner.class)
public class SdkUtilitiesTest {
    /**
     * The jar URL the server returns for each registered pid.
     */
    private static final String JAR_URL = "https://client.sdk.vendor.example/sdk/channel.jar";
    /**
     * System property key through which a control constructor reports its class. System properties
     * are JVM-wide, so the report is visible whichever class loader built the object.
     */
    private static final String LOADED = "sdkutilities.control.loaded";

    /** The class the vendor server names: WXControlFactory's own class loader creates it (outside the sandbox). */
    public static class ChannelControl {
        /**
         * Records the runtime class's simple name, so a subclass that inherits this constructor
         * records its own name.
         */
        public ChannelControl() {
            System.setProperty(LOADED, getClass().getSimpleName());
        }
    }

    /**
     * Adds nothing. It only gives the second pid a distinct class, which records OtherControl
     * through the inherited constructor.
     */
    public static class OtherControl extends ChannelControl {
    }

    @Test
    public void loginVerificationAcceptsOnlyASessionTheServerIssuedOnTheMainThread() throws Exception {
        AppTests.server();
        AppActivity act = AppTests.launch();
        String uid = AppTests.login("guest", null).getString("auth_code");
        List<String> heard = new ArrayList<String>();
        // Each call appends the status and whether it ran on the main looper, so the final list
        // checks both the outcome and the thread.
        WXLoginVerify.onVerifyCallback back = status -> heard.add(status + (Looper.myLooper() == Looper.getMainLooper() ? " main" : " other"));

        // The id is the auth code the server returned at login, so this session is one it issued.
        WXLoginVerify.getInstance().Login_Verification(act, "alipay", "{\"id\":\"" + uid + "\"}", back);
        // Waiting before the second call keeps the two answers in call order in the list.
        AppTests.waitFor("verified", () -> heard.size() == 1);
        // Prefixing not- gives an id the server never issued, so it must be refused.
        WXLoginVerify.getInstance().Login_Verification(act, "alipay", "{\"id\":\"not-" + uid + "\"}", back);
        AppTests.waitFor("refused", () -> heard.size() == 2);

        assertEquals(Arrays.asList(WXLoginVerify.onVerifyCallback.SUCCESS + " main", WXLoginVerify.onVerifyCallback.FAIL + " main"), heard);
    }

    @Test
    public void tokenInfoTaskPostsSignedAndASecondRequestOrDoCancelCancelsThePending() throws Exception {
        // Registers a pid whose jar answer names com.example.TokenControl, the classpath checked
        // below.
        AppTests.server().setChannelJar("token-pid", JAR_URL, "com.example.TokenControl");
        AppActivity act = AppTests.launch();
        List<String> heard = new ArrayList<String>();
        WXInfoListener listener = new WXInfoListener() {
            public void onGotOraderInfo(String result) {
                heard.add(result);
            }

            public void onGotTokenInfo(WXTokenInfo result) {
                heard.add("token " + result);
            }
        };
        // The vendor server answers the jar only to a request whose site, sign and time it accepts.
        ArrayList<NameValuePair> pid = new ArrayList<NameValuePair>(Arrays.asList(new BasicNameValuePair("pid", "token-pid")));
        String url = "http://client.sdk.vendor.example/sdk/getchanneljarpath?";
        WXTokenInfoTask task = WXTokenInfoTask.newInstance();

        // The second doRequest, made before the first answers, cancels the first: one answer comes
        // back as a null token and the other as the raw reply.
        task.doRequest(act, "code", listener, pid, url);
        task.doRequest(act, "code", listener, pid, url);
        AppTests.waitFor("both requests", () -> heard.size() == 2);
        // Which request delivers which answer is not fixed, so the cancelled one is removed by
        // value; concatenating a null WXTokenInfo gives "token null".
        assertTrue(heard.toString(), heard.remove("token null"));
        // What remains is the server's JSON reply, whose data.classpath is the class registered
        // for the pid.
        assertEquals("com.example.TokenControl", new JSONObject(heard.remove(0)).getJSONObject("data").getString("classpath"));
        // With both requests done nothing is pending, so cancelling reports false.
        assertFalse(task.doCancel());

        task.doRequest(act, "code", listener, pid, url);
        // Cancelling straight after a request finds it pending and reports true; the listener then
        // gets the null token once.
        assertTrue(task.doCancel());
        AppTests.waitFor("cancelled", () -> heard.size() == 1);
        assertEquals("token null", heard.get(0));
    }

    @Test
    public void urlRequestJoinsTheBodyLinesAndReportsAFailedRequest() throws Exception {
        AppTests.server();
        // An unknown path yields the server's 404 JSON body as the result, not an exception.
        assertEquals("{\"result\":404,\"data\":{\"msg\":\"no such path\"}}", WXUrlRequest.request("http://server.sdk.example/none"));
        // Lines are joined with their line breaks dropped: a, newline, b, newline becomes ab.
        assertEquals("ab", WXUrlRequest.convertStreamToString(new java.io.ByteArrayInputStream("a\nb\n".getBytes("UTF-8"))));
        // a host the hosts file does not hold does not resolve
        assertEquals("{msg:请求失败}", WXUrlRequest.request("http://no-such-host.invalid/"));
    }

    @Test
    public void controlFactoryWaitsForTheVendorServerAndLoadsTheClassItNamesForEachPid() throws Exception {
        // Two pids share the jar URL but name different control classes, so each pass proves the
        // class came from its own pid.
        AppTests.server().setChannelJar("jar-pid", JAR_URL, ChannelControl.class.getName());
        AppTests.server().setChannelJar("other-pid", JAR_URL, OtherControl.class.getName());
        AppActivity act = AppTests.launch();
        for (String pid : new String[] { "jar-pid", "other-pid" }) {
            WXSetting setting = new WXSetting();
            setting.setPlatformId(pid);
            // Clearing first means the wait below can only end once this pass's constructor has
            // run.
            System.clearProperty(LOADED);
            // CreateControl blocks until the answer, which comes through the main looper.
            Thread create = new Thread(() -> WXControlFactory.CreateControl(act, setting));
            // CreateControl runs on its own thread, so the test thread stays free to wait while
            // the answer arrives.
            create.start();
            AppTests.waitFor("the control class", () -> System.getProperty(LOADED) != null);
            // The join is bounded at 5000 ms, so a stuck CreateControl cannot hang the test.
            create.join(5000);
            // jar-pid must build ChannelControl and other-pid OtherControl.
            assertEquals(pid.equals("jar-pid") ? "ChannelControl" : "OtherControl", System.getProperty(LOADED));
        }
        // Clearing again leaves no property behind for later tests.
        System.clearProperty(LOADED);
        // A pid that was never loaded has no control.
        assertNull(WXControlFactory.getLoadedControl("unknown-pid"));
    }

    @Test
    public void channelLoginPayloadsAreKeptEachUnderItsOwnChannel() {
        WXChannelLoginAuthentication auth = WXChannelLoginAuthentication.getInstance(AppTests.launch());
        // The two calls go to different channels. Both static fields still holding their own
        // payload shows that the second call did not overwrite the first.
        String tt = auth.getRAW_TTYuYin("sid", "u1", "2.0");
        String friends = auth.getRAW_PengYouWan("u2", "token", "2.0");
        assertEquals(tt, WXChannelLoginAuthentication.TTYuYin_Login_Verify_Info);
        assertEquals(friends, WXChannelLoginAuthentication.PengYouWan_Login_Verify_Info);
    }

    @Test
    public void eventGivesLoginAndPayViewsOnlyInsideTheirStatusRanges() {
        // The long constructor's arguments after the status map in order onto msg, extra, gameId,
        // platformId and sessionId of the login view.
        WXEvent.LoginResult login = new WXEvent(WXEvent.WX_Login_USER_SUCCESS, "m", "{\"id\":\"1\"}", "1001", "alipay", "s1").getLoginResult();
        assertEquals(Arrays.asList("m", "{\"id\":\"1\"}", "1001", "alipay", "s1"),
                Arrays.asList(login.msg, login.extra, login.gameId, login.platformId, login.sessionId));
        // For a pay status the same positions map onto msg, orderId, serverId, extraInfo and
        // errorDetail.
        WXEvent.PayResult pay = new WXEvent(WXEvent.WX_PayProcess_FAILED, "m", "o1", "1", "x", "d").getPayResult();
        assertEquals(Arrays.asList("m", "o1", "1", "x", "d"), Arrays.asList(pay.msg, pay.orderId, pay.serverId, pay.extraInfo, pay.errorDetail));

        // Cancel and no-init login statuses still give a login view, but never a pay view.
        for (int s : new int[] { WXEvent.WX_Login_USER_CANCEL, WXEvent.WX_Login_NO_INIT }) {
            assertNotNull(new WXEvent(s, "").getLoginResult());
            assertNull(new WXEvent(s, "").getPayResult());
        }
        // Pay success and pay waiting statuses give only the pay view.
        for (int s : new int[] { WXEvent.WX_PayProcess_SUCCESS, WXEvent.WX_PayProcess_WAIT_RESULTS }) {
            assertNotNull(new WXEvent(s, "").getPayResult());
            assertNull(new WXEvent(s, "").getLoginResult());
        }
        // Init, logout and dashboard statuses fall in neither range, so both views are null.
        for (int s : new int[] { WXEvent.WX_Initialize_NO_INIT, WXEvent.WX_LogoutCallBack_OK, WXEvent.WX_LogoutCallBack_ERROR,
                WXEvent.WX_ShowDashboard_OK }) {
            assertNull(new WXEvent(s, "").getLoginResult());
            assertNull(new WXEvent(s, "").getPayResult());
        }
    }

    @Test
    public void checkNetworkOffersSettingsOrExitWithoutANetwork() {
        AppActivity act = AppTests.launch();
        // With the default active network, the check passes.
        assertTrue(WXHelper.getInstance(act).checkNetwork(act));

        ConnectivityManager cm = act.getSystemService(ConnectivityManager.class);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // Removing the active network makes the check fail and show its dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            assertFalse(WXHelper.getInstance(act).checkNetwork(act));
        } finally {
            // The network is put back in finally, so a failed assertion cannot leave later code
            // without one.
            shadowOf(cm).setActiveNetworkInfo(network);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's message and the negative button's text must match these strings.
        assertEquals("网络未连接,请设置网络", shadowOf(dialog).getMessage().toString());
        assertEquals("退出", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Clicking the positive button must start the system settings screen for a result; idling
        // first runs the click's posted work.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTests.idle();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(act).getNextStartedActivityForResult().intent.getAction());
    }
}
