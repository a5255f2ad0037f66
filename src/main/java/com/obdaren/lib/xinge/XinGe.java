/*
 * Bridges the XG push SDK to the Cocos2d-x game. Its static methods use the activity from
 * Cocos2dxHelper to register or unregister push, read the device token and schedule local
 * notifications. They also expose or reset the click, display and text-message records kept by
 * XinGeReceiver. An instance is a lifecycle observer that init attaches to a BaseEntryActivity:
 * the activity's onCreate registers push, and its resume and pause report start and stop to the
 * SDK. Notification data lives only in XinGeReceiver's static fields, so each read here sees what
 * the receiver has stored since the last clear.
 */
package com.obdaren.lib.xinge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.obdaren.nativeutil.BaseEntryActivity;
import com.obdaren.nativeutil.LifecycleObserverAdapter;
import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.util.Map;
import java.util.WeakHashMap;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XinGe extends LifecycleObserverAdapter {
    protected static final String TAG = XinGe.class.getSimpleName();
    /**
     * Keyed weakly by activity, so repeated init calls for one activity reuse the same observer,
     * and the entry can go away once nothing else strongly references the activity.
     */
    protected static final Map<BaseEntryActivity, XinGe> instanceMap = new WeakHashMap<BaseEntryActivity, XinGe>();

    public static void init(BaseEntryActivity activity) {
        if(activity != null) {
            XinGe instance = instanceMap.get(activity);
            if(instance == null) {
                instance = new XinGe();
                instanceMap.put(activity, instance);
            }
            activity.addObserver(instance);
        }
    }

    public static String getToken() {
        String token = XGPushConfig.getToken(Cocos2dxHelper.getActivity().getApplicationContext());
        if(token == null)
            token = "";

        return token;
    }

    public static void unregister() {
        XGPushManager.unregisterPush(Cocos2dxHelper.getActivity().getApplicationContext());
    }

    /**
     * A null or blank account id becomes "*" before registering. The token is read right after the
     * call, so it is whatever XGPushConfig holds at that moment, with null or blank returned as an
     * empty string.
     */
    public static String register(String accountId) {
        if(accountId == null || accountId.trim().length() == 0)
            accountId = "*";
        Log.d(TAG, "register push for id " + accountId);

        XGPushManager.registerPush(Cocos2dxHelper.getActivity().getApplicationContext(), accountId);

        String token = getToken();
        if(token == null || token.trim().length() <= 0)
            token = "";

        return token;
    }

    /**
     * JSONObject.put with a null value removes the key, so before any click, or after a clear, the
     * result has only the two array keys and no lastClickedNotification entry.
     */
    public static String getNotificationInfo() {
        final JSONObject json = new JSONObject();

        try {
            json.put("lastClickedNotification", XinGeReceiver.lastClickedNotification);
            json.put("receivedTextMessages", XinGeReceiver.receivedTextMessages);
            json.put("showedMessages", XinGeReceiver.showedMessages);
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage(), e);
        }

        return json.toString();
    }

    public static void clearLastClickedNotification() {
        XinGeReceiver.lastClickedNotification = null;
    }

    /**
     * Assigns a fresh array rather than emptying the old one, so an array already taken from the
     * receiver keeps its entries.
     */
    public static void clearShowedMessages() {
        XinGeReceiver.showedMessages = new JSONArray();
    }

    public static void clearReceivedTextMessages() {
        XinGeReceiver.receivedTextMessages = new JSONArray();
    }

    public static String getLastClickedNotification() {
        return (XinGeReceiver.lastClickedNotification == null ? "" : XinGeReceiver.lastClickedNotification.toString());
    }

    /**
     * The SDK returns the notification id as a long, and it is narrowed to int for the caller.
     */
    public static int sendLocalNotification(String title, String content, String date, String hour, String min) {
        XGLocalMessage msg = new XGLocalMessage();
        msg.setTitle(title);
        msg.setContent(content);
        msg.setDate(date);
        msg.setHour(hour);
        msg.setMin(min);

        return (int) XGPushManager.addLocalNotification(Cocos2dxHelper.getActivity(), msg);
    }

    public static void clearLocalNotifications() {
        XGPushManager.clearLocalNotifications(Cocos2dxHelper.getActivity());
    }

    /**
     * Unlike register(String), this registers with no account id when the observed activity is
     * created.
     */
    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        Context ctx = activity.getApplicationContext();
        XGPushManager.registerPush(ctx);
    }


    @Override
    public void onResume(Activity activity) {
        XGPushManager.onActivityStarted(activity);
    }

    @Override
    public void onPause(Activity activity) {
        XGPushManager.onActivityStoped(activity);
    }
}
