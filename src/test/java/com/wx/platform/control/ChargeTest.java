/*
 * Drives the charge flow through WXCommPlatform against the SdkStandInServer from AppTests: login
 * through Alipay, order creation with the vendor and pay servers, the pay type dialog, the web pay
 * page with its success or back-to-game endings, failures, and the default answers of the other
 * calls. setUp initializes the platform with a Recorder that turns each callback into a short
 * string in calls, so tests assert on the exact callback sequence. Prices are passed in
 * hundredths: 600 shows as ￥6 and reaches the pay order as money 6. Charging needs a login first,
 * done by signing an account into AuthTask and opening the Alipay login view.
 */
package com.wx.platform.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.jalralio.zhifubao.ui.Play800PayViewActivity;
import com.obdaren.petsisland.AppActivity;
import com.obdaren.petsisland.AppTestRunner;
import com.obdaren.petsisland.AppTests;
import com.obdaren.petsisland.R;
import com.wx.platform.WXCallBackListener;
import com.wx.platform.WXCommPlatform;
import com.wx.platform.common.WXConfig;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.utils.WXHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.SdkStandInServer;

@RunWith(AppTestRunner.class)
public class ChargeTest {
    /**
     * Callbacks in arrival order, one string per call in Recorder's formats, such as login 7 or
     * pay 12 followed by the message and order id.
     */
    private final List<String> calls = new ArrayList<String>();
    private SdkStandInServer server;
    private AppActivity activity;
    /**
     * The order the game charges, built anew for each test.
     */
    private WXPayInfo info;

    @Before
    public void setUp() throws Exception {
        server = AppTests.server();
        activity = AppTests.launch();
        // Initializing with a Recorder routes every later callback into calls.
        WXCommPlatform.getInstance().initialize(activity, WXHelper.getInstance(activity).getInitParam(), new Recorder());
        info = new WXPayInfo();
        // nanoTime makes the order id differ between tests, so server records and reports from an
        // earlier test never match this one.
        info.setOrderId("G" + System.nanoTime());
        info.setServerId("1");
        info.setRoleId("r1");
        info.setRoleName("Mimi");
        info.setProductId("101");
        info.setProductName("60 gems");
    }

    @After
    public void tearDown() throws Exception {
        // Signing out keeps the next test from starting with an Alipay account signed in.
        AuthTask.signIn(null);
        AppTests.server().setPayTypes("2", "3"); // also puts the sites' keys back
    }

    private void login() {
        // With an account signed in, AuthTask answers a successful sign-in, and the wait ends when
        // the login callback reports status 7.
        AuthTask.signIn("2088102146225135");
        WXCommPlatform.getInstance().showLoginView(activity, "alipay");
        AppTests.waitFor("login", () -> calls.contains("login 7"));
    }

    private Dialog payTypeDialog(int price) {
        WXCommPlatform.getInstance().showChargePage(activity, info, price);
        // The view check makes the wait end on the pay type dialog, not on any other dialog that
        // may be showing.
        AppTests.waitFor("pay types", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.p8_payview_money) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Chooses a pay type and opens the web pay page the SDK starts. */
    private Play800PayViewActivity payPage(Dialog dialog, int button) {
        // Choosing a type must close the dialog and start the pay page. The started intent then
        // builds the page, as the system would.
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        AppTests.waitFor("pay page", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(Play800PayViewActivity.class, shadowOf(activity).getNextStartedActivity())
                .setup().get();
    }

    /**
     * Builds the string Recorder stores for a pay callback on this test's order.
     */
    private String pay(int status, String msg) {
        return "pay " + status + " " + msg + " " + info.getOrderId();
    }

    @Test
    public void chargeCreatesOrderOffersPayTypesAndAlipayPagePaysOnSuccessUrl() {
        // An & in the role name checks that the name reaches the pay order unchanged, & included.
        info.setRoleName("Mimi & Co");
        login();
        // Offering only type 2 shows the Alipay button and hides the WeChat one.
        server.setPayTypes("2");
        Dialog dialog = payTypeDialog(600);

        // The vendor order is the newest one recorded. It carries the price as given (600) and the
        // alipay channel.
        Map<String, String> vendor = server.getVendorOrders().get(server.getVendorOrders().size() - 1);
        assertEquals(info.getOrderId() + " 600 alipay", vendor.get("orderId") + " " + vendor.get("amount") + " " + vendor.get("channel"));
        assertEquals("60 gems", ((TextView) dialog.findViewById(R.id.p8_payview_gamename)).getText().toString());
        assertEquals("￥6", ((TextView) dialog.findViewById(R.id.p8_payview_money)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.p8_payview_ali_click).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.p8_payview_wx_click).getVisibility());

        Play800PayViewActivity page = payPage(dialog, R.id.p8_payview_ali_click);
        // The page's order_id is the pay server's own id, which keys its stored order. There,
        // cp_order_id holds the game's id and money is 6, that is 600 in hundredths.
        String orderId = page.getIntent().getStringExtra("order_id");
        Map<String, String> order = server.getPayOrders().get(orderId);
        assertEquals(info.getOrderId() + " 6 101", order.get("cp_order_id") + " " + order.get("money") + " " + order.get("productid"));
        assertEquals("Mimi & Co", order.get("rolename"));
        WebView web = page.findViewById(R.id.p8_payview_wv);
        // pay_type=2 is the Alipay type chosen in the dialog.
        assertEquals("http://pay.gamepay.example/pay/page?order_id=" + orderId + "&pay_type=2", shadowOf(web).getLastLoadedUrl());

        // The page's WebViewClient catches the success URL: the page closes, status 12 is
        // reported, and the client pay report reaches the server.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://pay.vendor.example/pay/success?order_id=" + orderId);
        assertTrue(page.isFinishing());
        assertTrue(calls.contains(pay(12, "支付成功")));
        AppTests.waitFor("client pay success report", () -> server.getPaidReports().contains(info.getOrderId()));
    }

    @Test
    public void weChatPageBackToGameGivesStatusNameUntilPaid() {
        login();
        Dialog dialog = payTypeDialog(600);
        // The back button closes the pay type dialog with no page started. A second dialog is then
        // opened and WeChat chosen, which gives pay_type 3.
        dialog.findViewById(R.id.p8_payview_back).performClick();
        assertFalse(dialog.isShowing());

        Play800PayViewActivity page = payPage(payTypeDialog(600), R.id.p8_payview_wx_click);
        Intent intent = page.getIntent();
        String orderId = intent.getStringExtra("order_id");
        assertTrue(intent.getStringExtra("pay_url").endsWith("order_id=" + orderId + "&pay_type=3"));
        // Back to game before payment reports status 13.
        page.findViewById(R.id.p8_payview_backgame).performClick();
        assertTrue(page.isFinishing());
        AppTests.waitFor("unpaid", () -> calls.contains(pay(13, "未支付")));

        // After markPaid, a new page on the same intent checks the same order again and now
        // reports 12 and sends the paid report.
        server.markPaid(orderId);
        Robolectric.buildActivity(Play800PayViewActivity.class, intent).setup().get()
                .findViewById(R.id.p8_payview_backgame).performClick();
        AppTests.waitFor("paid", () -> calls.contains(pay(12, "支付成功")));
        AppTests.waitFor("client pay success report", () -> server.getPaidReports().contains(info.getOrderId()));
    }

    @Test
    public void failedOrderShowsFailureDialogAndGives13() throws Exception {
        login();
        // Restarting the server with a wrong key for the configured site makes order creation
        // fail: the callback gives 13 and an alert shows the same text.
        SdkStandInServer.start(Collections.singletonMap(WXConfig.getParamBundle(activity).getString("play800_site"), "not-the-key"));
        WXCommPlatform.getInstance().showChargePage(activity, info, 600);
        AppTests.waitFor("order failure", () -> calls.contains(pay(13, "创建订单失败")));
        assertEquals("创建订单失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // an error page in place of the order server's JSON
        calls.clear();
        // failNext gives the next createorder request an error page. The callback is the same 13,
        // and no dialog is left showing.
        server.failNext("/sdk/createorder");
        WXCommPlatform.getInstance().showChargePage(activity, info, 600);
        AppTests.waitFor("order failure on an error page", () -> calls.contains(pay(13, "创建订单失败")));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void chargeBeforeLoginGives14() {
        // Clearing the static token makes the platform treat the user as logged out.
        WXControlBase.mTokenInfo = null;
        int vendorOrders = server.getVendorOrders().size();
        WXCommPlatform.getInstance().showChargePage(activity, info, 600);
        // The 14 callback arrives at once, without any wait, and no vendor order is created.
        assertEquals(Collections.singletonList(pay(14, "未登录")), calls);
        assertEquals(vendorOrders, server.getVendorOrders().size());
    }

    @Test
    public void otherCallsGiveTheirDefaultCallbacks() {
        WXCommPlatform p = WXCommPlatform.getInstance();
        // Toolbar and lifecycle calls must not call back at all.
        p.onCreateToolBar(activity, 0);
        p.onToolShow(activity, 0, 0);
        p.onToolHide(activity);
        p.onToolRecycle(activity);
        p.onPausePage(activity);
        p.onCreate(activity);
        p.onStart(activity);
        p.onRestart(activity);
        p.onResume(activity);
        p.onNewIntent(activity, new Intent());
        p.onActivityResult(activity, 1, 0, null);
        p.onConfigurationChanged(activity, new Configuration());
        p.onSaveInstanceState(activity, new Bundle());
        p.onRestoreInstanceState(activity, new Bundle());
        p.onPause(activity);
        p.onStop(activity);
        p.onDestroy(activity);
        assertEquals(Collections.emptyList(), calls);

        // Each of these calls gives its fixed default callback: pay 13 for the charge page without
        // a price, dashboard 17, switch 18, logout 10, key back 23, and the no-exit-view callback
        // for exit.
        p.showChargePage(activity, info);
        p.showDashboard(activity, 0);
        p.onSwitchingaccount(activity);
        p.onLogout(activity);
        p.onKeyBack(activity);
        p.onExit(activity);
        assertEquals(Arrays.asList(pay(13, "默认回调:本渠道暂无此接口使用"), "dashboard 17", "switch 18", "logout 10",
                "keyback 23", "noexit"), calls);
    }

    /**
     * Records each callback as its name and status. Pay callbacks add the message and order id, so
     * tests can tell orders apart.
     */
    private class Recorder extends WXCallBackListener {
        public void OnInitializeListener(int status, String msg) {
            calls.add("init " + status);
        }

        public void OnLoginListener(int status, String msg, String extra, String userId, String nickName, String token) {
            calls.add("login " + status);
        }

        public void OnLogoutListener(int status, String msg) {
            calls.add("logout " + status);
        }

        public void OnPayProcessListener(int status, String msg, String orderID, String productID, String price, String error) {
            calls.add("pay " + status + " " + msg + " " + orderID);
        }

        public void OnShowDashboardListener(int status, String msg) {
            calls.add("dashboard " + status);
        }

        public void OnSwitchingaccountListener(int status, String msg) {
            calls.add("switch " + status);
        }

        public void OnSubmitUserInfoListener(int status, String msg) {
            calls.add("submit " + status);
        }

        public void OnOnKeyBackListener(int status, String msg) {
            calls.add("keyback " + status);
        }

        public void OnExitListener(int status, String msg) {
            calls.add("exit " + status);
        }

        /**
         * This callback has no status, so it records just noexit, which onExit produces.
         */
        public void OnNoExitViewListener() {
            calls.add("noexit");
        }
    }
}
