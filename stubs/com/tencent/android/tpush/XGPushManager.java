/*
 * Stand-in for the XinGe (Tencent) push service client (the push service is not rebuilt here).
 * Registering gets this device's token from the "service", which answers with a FEEDBACK broadcast
 * to the app's receiver, as the service would; local notifications are kept under the ids they are
 * given, and the activity that is in the foreground is noted.
 */
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class XGPushManager {
    static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";
    static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    private static final Map<Long, XGLocalMessage> localMessages = new LinkedHashMap<Long, XGLocalMessage>();
    private static long lastLocalId = 0;
    private static Activity startedActivity;

    public static void registerPush(Context context) {
        registerPush(context, null);
    }

    public static void registerPush(Context context, String account) {
        String token = XGPushConfig.getToken(context);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            XGPushConfig.prefs(context).edit().putString("token", token).commit();
        }
        context.sendBroadcast(feedback(context, "register").putExtra("token", token).putExtra("account", account));
    }

    public static void unregisterPush(Context context) {
        XGPushConfig.prefs(context).edit().clear().commit();
        context.sendBroadcast(feedback(context, "unregister"));
    }

    public static XGPushClickedResult onActivityStarted(Activity activity) {
        startedActivity = activity;
        return null;
    }

    public static void onActivityStoped(Activity activity) {
        if (startedActivity == activity) {
            startedActivity = null;
        }
    }

    /** The activity last reported started and not yet stopped. */
    public static Activity getStartedActivity() {
        return startedActivity;
    }

    public static synchronized long addLocalNotification(Context context, XGLocalMessage msg) {
        localMessages.put(++lastLocalId, msg);
        return lastLocalId;
    }

    public static synchronized void clearLocalNotifications(Context context) {
        localMessages.clear();
    }

    /** The local notifications waiting to be shown, by id. */
    public static synchronized Map<Long, XGLocalMessage> getLocalNotifications() {
        return new LinkedHashMap<Long, XGLocalMessage>(localMessages);
    }

    private static Intent feedback(Context context, String type) {
        return new Intent(ACTION_FEEDBACK).setPackage(context.getPackageName()).putExtra("type", type)
                .putExtra("errorCode", XGPushBaseReceiver.SUCCESS);
    }
}
