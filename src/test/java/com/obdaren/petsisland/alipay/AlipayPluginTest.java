/*
 * Checks the Alipay plugin under Robolectric: payments and the stored list of paid results,
 * parsing of result strings, sign-in auth info and auth codes, sharing to Alipay with the version
 * check behind it, and the toasts for share answers. The PayTask and AuthTask classes in this
 * program answer from static switches (setPaid, signIn). Each test sets the switch it needs, and
 * reset puts both switches and the merchant key back after every test. Results reach the test as
 * named events read through AppTests.event.
 */
package com.obdaren.petsisland.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.alipay.share.sdk.openapi.SendMessageToZFB;
import com.jalralio.zhifubao.sdk.model.AuthResult;
import com.obdaren.petsisland.AppTestRunner;
import com.obdaren.petsisland.AppTests;
import com.obdaren.petsisland.alipay.utils.AliPay;
import com.obdaren.petsisland.alipay.utils.PayResult;
import com.obdaren.petsisland.apshare.ShareEntryActivity;

import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class AlipayPluginTest {
    /**
     * Captures the key held when this test instance is built, before any test replaces it, so
     * reset can restore it.
     */
    private final String placeholderKey = AliPay.RSA_PRIVATE;

    @After
    public void reset() {
        // The key, the paid flag and the signed-in account are all static, so restoring them keeps
        // a generated key, paid mode or account from leaking into the next test.
        AliPay.RSA_PRIVATE = placeholderKey;
        PayTask.setPaid(false);
        AuthTask.signIn(null);
    }

    @Test
    public void payAnswersUnpaidThenPaidAndStoresPaidResultsUntilCleared() throws Exception {
        AppTests.launch();
        // A fresh RSA pair lets the test check the order's sign with the matching public key.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        // getEncoded on an RSA private key gives PKCS#8 bytes, stored here as Base64 text. The
        // sign check below shows the plugin signs orders with whatever RSA_PRIVATE holds at pay
        // time.
        AliPay.RSA_PRIVATE = Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded());
        AlipayPlugin plugin = AlipayPlugin.getInstance();
        // Emptying the stored list first makes the later counts exact, even if an earlier test
        // stored paid results.
        plugin.clearPaymentInfo();

        // With paid still false, PayTask answers resultStatus 6001, so the event reports failure
        // with no resultInfo and nothing is stored.
        AlipayPluginBridge.showMyCardView("Gems", "60 gems", "6.00", "T1", "http://pay.example/notify");
        JSONObject unpaid = AppTests.event("ALI_PAY_RESULT");
        assertFalse(unpaid.getBoolean("isSuccess"));
        assertFalse(unpaid.has("resultInfo"));
        plugin.getPaymentInfo();
        assertEquals("", AppTests.event("ALI_PAYMENT_INFO").getString("paymentInfos"));

        // From here PayTask answers 9000 with the order string plus &success="true" as its result,
        // which the plugin both sends as resultInfo and stores.
        PayTask.setPaid(true);
        AlipayPluginBridge.showMyCardView("Gems", "60 gems", "6.00", "T1", "http://pay.example/notify");
        JSONObject paid = AppTests.event("ALI_PAY_RESULT");
        assertTrue(paid.getBoolean("isSuccess"));
        assertTrue(paid.getBoolean("isComplete"));
        // A second paid order shows that stored results accumulate in pay order: T1 at index 0, T2
        // at index 1.
        AlipayPluginBridge.showMyCardView("Pack", "pack", "1.00", "T2", "http://pay.example/notify");
        AppTests.event("ALI_PAY_RESULT");

        plugin.getPaymentInfo();
        JSONArray stored = new JSONArray(AppTests.event("ALI_PAYMENT_INFO").getString("paymentInfos"));
        assertEquals(2, stored.length());
        String result = stored.getString(0);
        assertEquals(paid.getString("resultInfo"), result);
        // the order the game gave, signed with the merchant key
        String order = result.substring(0, result.indexOf("&sign=\""));
        // Each pair is wrapped in & on both sides, so the check also requires that none of these
        // fields comes first in the order or sits right before the sign.
        for (String pair : new String[] {"out_trade_no=\"T1\"", "subject=\"Gems\"", "body=\"60 gems\"",
                "total_fee=\"6.00\"", "notify_url=\"http://pay.example/notify\""})
            assertTrue(order, order.contains("&" + pair + "&"));
        // The sign value starts 7 characters past the order, the length of &sign=" (&, s, i, g, n,
        // =, quote), and runs to the next quote.
        String sign = result.substring(order.length() + 7, result.indexOf("\"", order.length() + 7));
        Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(keys.getPublic());
        verifier.update(order.getBytes("UTF-8"));
        // The sign is URL-encoded Base64. It is URL-decoded, then Base64-decoded, and checked as
        // SHA1withRSA over the UTF-8 bytes of the order text before &sign=.
        assertTrue(verifier.verify(Base64.getDecoder().decode(URLDecoder.decode(sign, "UTF-8"))));
        assertTrue(stored.getString(1).contains("out_trade_no=\"T2\""));

        // After clearing, the stored list reads back as an empty string, not as an empty JSON
        // array.
        plugin.clearPaymentInfo();
        plugin.getPaymentInfo();
        assertEquals("", AppTests.event("ALI_PAYMENT_INFO").getString("paymentInfos"));
    }

    @Test
    public void resultStringsAreParsed() {
        // PayResult takes each value between the braces after its key, keeping inner quotes and &
        // separators as they are.
        PayResult pay = new PayResult("resultStatus={9000};result={partner=\"p\"&success=\"true\"};memo={ok}");
        assertEquals("9000", pay.getResultStatus());
        assertEquals("partner=\"p\"&success=\"true\"", pay.getResult());
        assertEquals("ok", pay.getMemo());
        // A null result string leaves the fields null rather than throwing.
        assertNull(new PayResult(null).getResultStatus());

        // Keys come in a different order here than in the PayResult case. result_code and
        // auth_code are quoted, while success and user_id are not.
        String raw = "resultStatus={9000};memo={};result={success=true&result_code=\"200\"&auth_code=\"A1\"&user_id=2088}";
        // The true flag strips quotes around values: "200" becomes 200 and "A1" becomes A1, while
        // the unquoted 2088 is unchanged.
        AuthResult quoted = new AuthResult(raw, true);
        assertEquals("9000", quoted.getResultStatus());
        assertEquals("200", quoted.getResultCode());
        assertEquals("A1", quoted.getAuthCode());
        assertEquals("2088", quoted.getuserId());
        // With false the quotes stay, so the auth code reads "A1" with its quotes.
        assertEquals("\"A1\"", new AuthResult(raw, false).getAuthCode());
        // An empty result block, as AuthTask gives for a cancelled sign-in, leaves the result code
        // null while the status still parses.
        AuthResult cancelled = new AuthResult("resultStatus={6001};result={};memo={用户取消}", true);
        assertEquals("6001", cancelled.getResultStatus());
        assertNull(cancelled.getResultCode());
    }

    @Test
    public void authInfoIsSortedAndAuthCodeAnswersForTheSignedInAccount() throws Exception {
        AppTests.launch();
        // The auth info comes URL-encoded and is decoded before matching.
        String info = URLDecoder.decode(AlipayPlugin.getAuthInfoString(), "UTF-8");
        // The pattern fixes the keys in alphabetical order with the configured ids as they stand.
        // It requires a 36-character target_id of hex digits and dashes, the shape of a random
        // UUID string, and no sign is part of this string.
        assertTrue(info, info.matches("apiname=com\\.alipay\\.account\\.auth&app_id=YOUR_ALIPAY_APP_ID&app_name=mc"
                + "&auth_type=AUTHACCOUNT&biz_type=openservice&pid=YOUR_ALIPAY_PID&product_id=APP_FAST_LOGIN"
                + "&scope=kuaijie&sign_type=RSA&target_id=[-0-9a-f]{36}"));

        // With an account signed in, AuthTask answers 9000 with a random UUID minus its dashes as
        // auth_code, hence the 32 hex digits checked below.
        AuthTask.signIn("2088000000000001");
        // Any non-empty sign gets past AuthTask's sign check, which answers 4000 only when the
        // sign is missing or empty.
        AlipayPluginBridge.getAuthCode("c2lnbg+/=");
        assertTrue(AppTests.event("ALI_AUTH_CODE").getString("auth_code").matches("[0-9a-f]{32}"));

        // Signed out, AuthTask answers 6001 with an empty result, so no auth code exists: the
        // error event carries none and the toast shows authCode:null.
        AuthTask.signIn(null);
        AlipayPluginBridge.getAuthCode("c2lnbg+/=");
        assertFalse(AppTests.event("ALIPAY_AUTH_ERR").has("auth_code"));
        assertEquals("授权失败authCode:null", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareReachesAlipayAndItsAnswerComesBackAsAToast() {
        AppTests.launch();
        // Version 84 is enough for every share target checked in the next test, so the share is
        // sent.
        installAlipay(84);
        AlipayPluginBridge.getShareEntry("http://game.example/", "http://game.example/t.png", "Pets", "Play", true);
        // Idling lets posted work run before the started activity is read.
        AppTests.idle();
        // The answer arrives as an intent for ShareEntryActivity, and starting that activity with
        // it makes it report the result as a toast.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareEntryActivity.class.getName(), answer.getComponent().getClassName());
        Robolectric.buildActivity(ShareEntryActivity.class, answer).setup();
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkShareEntryFollowsInstalledAlipayVersion() {
        AppTests.launch();
        // With no Alipay package installed, the check gives -1.
        assertEquals(-1, AlipayPlugin.checkShareEntry("session"));
        // At version 83 session sharing is allowed (0) but timeline is not (-3); 84 allows
        // timeline, and 77 is too old even for session (-2).
        installAlipay(83);
        assertEquals(-3, AlipayPlugin.checkShareEntry("timeline"));
        assertEquals(0, AlipayPlugin.checkShareEntry("session"));
        installAlipay(84);
        assertEquals(0, AlipayPlugin.checkShareEntry("timeline"));
        installAlipay(77);
        assertEquals(-2, AlipayPlugin.checkShareEntry("session"));
    }

    @Test
    public void onRespToastsByErrCode() {
        AppTests.launch();
        // Toasts and codes pair by index: -2, -3 and -4 each have their own text, and -1 gets the
        // last, general one.
        String[] toasts = {"发送取消", "发送失败", "权限验证失败", "未知错误"};
        int[] codes = {-2, -3, -4, -1};
        for (int i = 0; i < codes.length; i++) {
            // A new Resp each round, so only errCode differs between rounds.
            SendMessageToZFB.Resp resp = new SendMessageToZFB.Resp();
            resp.errCode = codes[i];
            AlipayPlugin.getInstance().onResp(resp);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Registers Alipay under its package name with the given versionCode in Robolectric's package
     * manager. A later call with the same name replaces the version the next check reads, which
     * checkShareEntryFollowsInstalledAlipayVersion relies on.
     */
    private static void installAlipay(int versionCode) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.eg.android.AlipayGphone";
        pi.versionCode = versionCode;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pi.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
    }
}
