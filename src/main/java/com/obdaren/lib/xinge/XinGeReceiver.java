/*
 * Receives callbacks from the XG push SDK and turns them into JSON kept in package-visible static
 * fields, which XinGe reads and clears. Each displayed notification and each text message is
 * appended to its own array. A clicked notification replaces the single last-click record. Tag,
 * register and unregister results are only logged. Because the fields are static, every receiver
 * instance shares them, and they hold data only for the life of the process.
 */
package com.obdaren.lib.xinge;

import android.content.Context;
import android.util.Log;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XinGeReceiver extends XGPushBaseReceiver {
    static final String TAG = XinGeReceiver.class.getSimpleName();

    /**
     * These grow with each message until XinGe.clearShowedMessages or clearReceivedTextMessages
     * assigns a new array.
     */
    static JSONArray showedMessages = new JSONArray();
    static JSONArray receivedTextMessages = new JSONArray();
    /**
     * Null until a notification is clicked, and null again after
     * XinGe.clearLastClickedNotification.
     */
    static JSONObject lastClickedNotification = null;

    @Override
    public void onDeleteTagResult(Context context, int action, String tagName) {
        Log.d(TAG,  "[XinGe]onDeleteTagResult:" + action + " " + tagName);
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        Log.d(TAG, "[XinGe]onNotifactionClickedResult:" + (message == null ? "" : message.toString()));

        final JSONObject json = new JSONObject();
        try {
            json.put("actionType", message.getActionType());
            json.put("msgId", message.getMsgId());
            json.put("notificationActionType", message.getNotificationActionType());
            json.put("activityName", message.getActivityName());
            json.put("content", message.getContent());
            json.put("customContent", message.getCustomContent());
            json.put("title", message.getTitle());

            Log.d(TAG, "clicked msg: " + json.toString());
            // Assigned only after every put has succeeded, so a JSONException leaves the previous
            // click record in place.
            lastClickedNotification = json;
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult message) {
        if (context == null || message == null)
            return;

        // Values are gathered as strings, so msgId and the notification action type reach script
        // as text, e.g. "12345" rather than a number.
        Map<String, String> paraMap = new HashMap<String, String>();
        paraMap.put("content", message.getContent());
        paraMap.put("customContent", message.getCustomContent());
        paraMap.put("title", (message.getTitle() == null ? null : String.valueOf(message.getTitle())));
        paraMap.put("msgId", String.valueOf(message.getMsgId()));
        paraMap.put("actionType", String.valueOf(message.getNotificationActionType()));

        try {
            final JSONObject json = new JSONObject(paraMap);
            Log.d(TAG, "showed msg " + json.toString());

            // Putting at index length() appends the message to the end of the array.
            showedMessages.put(showedMessages.length(), json);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        Log.d(TAG, "onRegisterResult:" + errorCode + " " + message.toString());
        // Success is only logged here; the token itself is read separately through XinGe.getToken.
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            Log.d(TAG, "register success! msg:" + message.toString());
        }
    }

    @Override
    public void onSetTagResult(Context context, int errorcode, String tagname){
        Log.d(TAG,  "[XinGe]onSetTagResult:" + errorcode + " " + tagname);
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // Text messages are stored with only content, custom content and title; unlike displayed
        // notifications, they have no msgId or action type.
        Map<String, String> paraMap = new HashMap<String, String>();
        paraMap.put("content", message.getContent());
        paraMap.put("customContent", message.getCustomContent());
        paraMap.put("title", (message.getTitle() == null ? null
                : String.valueOf(message.getTitle())));

        try {
            final JSONObject json = new JSONObject(paraMap);
            Log.d(TAG, "received text msg: " + json.toString());

            receivedTextMessages.put(receivedTextMessages.length(), json);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        Log.d(TAG, "[XinGe]onUnregisterResult:" + errorCode);
    }
}
