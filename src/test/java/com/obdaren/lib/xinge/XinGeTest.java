/*
 * Exercises the XinGe push wrapper against the push library as run in the test environment.
 * Registration, local notifications and unregistering are checked through the library's token and
 * notification map. Lifecycle tracking is checked by driving an ActivityController. Receiver
 * buffers are filled by sending the push service's feedback and message broadcasts on the main
 * looper and are read back through the wrapper's JSON getters.
 */
package com.obdaren.lib.xinge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.obdaren.petsisland.AppActivity;
import com.obdaren.petsisland.AppTestRunner;
import com.obdaren.petsisland.AppTests;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(AppTestRunner.class)
public class XinGeTest {
    /**
     * Feedback broadcasts carry a "type" extra, "clicked", "showed" or "register", that decides
     * which buffer, if any, takes them.
     */
    private static final String FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

    @Test
    public void registerLocalNotificationsAndUnregisterFromTheGame() {
        AppActivity activity = AppTests.launch();

        // A blank account registers as "*", as the last registration broadcast shows.
        String token = XinGe.register(" ");
        assertFalse(token.isEmpty());
        assertEquals(XGPushConfig.getToken(activity), token);
        // The launch also registers, so the last registration is the one this call made.
        List<Intent> registrations = registrations();
        assertEquals("*", registrations.get(registrations.size() - 1).getStringExtra("account"));

        int id = XinGe.sendLocalNotification("Game", "Your pets are hungry", "20261213", "09", "00");
        // The returned int id keys the library's map of local notifications as a long.
        assertEquals("Your pets are hungry", XGPushManager.getLocalNotifications().get((long) id).getContent());
        XinGe.clearLocalNotifications();
        assertTrue(XGPushManager.getLocalNotifications().isEmpty());

        XinGe.unregister();
        assertEquals("", XinGe.getToken());
    }

    @Test
    public void initObservesEachActivityOnceAndFollowsResumeAndPause() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        // Called before setup, so onCreate's own init makes a second call on the same activity;
        // the single registration below shows the repeat is ignored.
        XinGe.init(controller.get()); // and the activity's onCreate inits again
        controller.setup();
        assertEquals(1, registrations().size());
        assertSame(controller.get(), XGPushManager.getStartedActivity());
        controller.pause();
        assertNull(XGPushManager.getStartedActivity());
        controller.resume();
        assertSame(controller.get(), XGPushManager.getStartedActivity());
    }

    @Test
    public void receiverBuffersFillFromTheServiceBroadcastsAndClear() throws Exception {
        Context app = AppTests.launch().getApplicationContext();
        // Emptied first, so the counts below see only this test's broadcasts.
        XinGe.clearLastClickedNotification();
        XinGe.clearShowedMessages();
        XinGe.clearReceivedTextMessages();

        app.sendBroadcast(feedback(app, "clicked").putExtra("title", "Gift").putExtra("msgId", 5L)
                .putExtra("notificationActionType", 1).putExtra("activityName", AppActivity.class.getName()));
        app.sendBroadcast(feedback(app, "showed").putExtra("title", "Feed").putExtra("content", "Now").putExtra("msgId", 6L));
        app.sendBroadcast(new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE").setPackage(app.getPackageName())
                .putExtra("title", "Hi").putExtra("content", "Text").putExtra("custom_content", "{\"k\":1}"));
        // Its "register" feedback goes to no buffer, so the buffers still hold one entry each.
        XinGe.register("player-1"); // its register result adds nothing
        // Robolectric delivers the broadcasts on the main looper, so they reach the receivers only
        // when it idles.
        AppTests.idle();

        JSONObject info = new JSONObject(XinGe.getNotificationInfo());
        JSONObject clicked = info.getJSONObject("lastClickedNotification");
        assertEquals("Gift", clicked.getString("title"));
        assertEquals(5, clicked.getLong("msgId"));
        assertEquals(AppActivity.class.getName(), clicked.getString("activityName"));
        assertEquals(clicked.toString(), new JSONObject(XinGe.getLastClickedNotification()).toString());
        JSONArray showed = info.getJSONArray("showedMessages");
        assertEquals(1, showed.length());
        // The msgId sent as a long comes back as a string in the showed list.
        assertEquals("6", showed.getJSONObject(0).getString("msgId"));
        assertEquals("Now", showed.getJSONObject(0).getString("content"));
        JSONArray texts = info.getJSONArray("receivedTextMessages");
        assertEquals(1, texts.length());
        assertEquals("{\"k\":1}", texts.getJSONObject(0).getString("customContent"));

        XinGe.clearLastClickedNotification();
        XinGe.clearShowedMessages();
        XinGe.clearReceivedTextMessages();
        // Once cleared, the info drops the lastClickedNotification key entirely, and its getter
        // returns an empty string rather than JSON.
        assertEquals("{\"receivedTextMessages\":[],\"showedMessages\":[]}", XinGe.getNotificationInfo());
        assertEquals("", XinGe.getLastClickedNotification());
    }

    private static Intent feedback(Context app, String type) {
        return new Intent(FEEDBACK).setPackage(app.getPackageName()).putExtra("type", type);
    }

    /** The register requests the push service has answered. */
    private static List<Intent> registrations() {
        // Taken from every broadcast the application has sent, keeping only those whose type extra
        // is "register".
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "register".equals(i.getStringExtra("type"))).collect(Collectors.toList());
    }
}
