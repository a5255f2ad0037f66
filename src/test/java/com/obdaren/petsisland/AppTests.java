package com.obdaren.petsisland;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.alipay.sdk.app.AuthTask;
import com.obdaren.petsisland.alipay.AlipayPluginBridge;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.SdkStandInServer;

/**
 * What the tests share: the launcher, the stand-in server, waiting on the main looper, and the
 * scripts the game hears.
 */
public final class AppTests {
    /**
     * Scripts taken from the bridge; event() removes the one it returns, so the same event can be
     * awaited again.
     */
    private static final List<String> heard = new ArrayList<String>();

    private AppTests() {
    }

    /** The stand-in server, configured with the manifest's sites and keys. */
    public static SdkStandInServer server() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Bundle meta = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
        Map<String, String> keys = new HashMap<String, String>();
        // Site to key; '~' is stripped from both WX values before they are used.
        keys.put(meta.getString("WX_GameName").replace("~", ""), meta.getString("WX_AppKey").replace("~", ""));
        keys.put(meta.getString("play800_site"), meta.getString("play800_key"));
        return SdkStandInServer.start(keys);
    }

    /** Starts the launcher activity, with the scripts heard so far forgotten. */
    public static AppActivity launch() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Idled before taking the scripts, so what startup sends is dropped, not seen by a test.
        idle();
        Cocos2dxJavascriptJavaBridge.takeScripts();
        heard.clear();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, or fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Deadline on the wall clock, 10000 ms from now.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for " + what);
            try {
                // Sleeps 10 ms so work off the main looper, such as server calls, can post back.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The scripts heard since launch. */
    public static List<String> scripts() {
        // Appends newly taken scripts and returns the live buffer, not a copy.
        heard.addAll(Cocos2dxJavascriptJavaBridge.takeScripts());
        return heard;
    }

    /** Waits for the event the plugin dispatches to the scripts, and returns its data. */
    public static JSONObject event(String name) throws Exception {
        String prefix = "cc.eventManager.dispatchCustomEvent(\"" + name + "\", JSON.parse(decodeURIComponent(\"";
        waitFor(name, () -> scripts().stream().anyMatch(s -> s.startsWith(prefix)));
        for (String script : scripts()) {
            if (script.startsWith(prefix)) {
                // Removed so a later wait for the same event does not match this script again.
                heard.remove(script);
                // Strips the prefix and the closing '")));' (5 characters), leaving the
                // URI-encoded JSON.
                String encoded = script.substring(prefix.length(), script.length() - "\")));".length());
                // URLDecoder turns '+' into a space, which decodeURIComponent does not.
                return new JSONObject(URLDecoder.decode(encoded, "UTF-8"));
            }
        }
        throw new AssertionError(name);
    }

    /** Logs in through the scripts' call ("alipay" as the given Alipay user, or "guest"); returns PLAY800_USER_INFO. */
    public static JSONObject login(String loginType, String alipayUserId) throws Exception {
        // null signs no user in, so the Alipay authorisation then fails.
        AuthTask.signIn(alipayUserId);
        AlipayPluginBridge.loginPlay800Request(loginType);
        return event("PLAY800_USER_INFO");
    }
}
