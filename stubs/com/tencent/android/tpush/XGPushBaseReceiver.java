/*
 * Stand-in for the XinGe (Tencent) push service client: turns the service's broadcasts into the
 * receiver callbacks. FEEDBACK carries a "type" (register, unregister, clicked, showed, settag,
 * deletetag) and its fields as extras; PUSH_MESSAGE carries a text message (title, content,
 * custom_content).
 */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final int SUCCESS = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (XGPushManager.ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(intent));
            return;
        }
        int errorCode = intent.getIntExtra("errorCode", SUCCESS);
        String type = String.valueOf(intent.getStringExtra("type"));
        switch (type) {
        case "register":
            onRegisterResult(context, errorCode, new XGPushRegisterResult(intent));
            break;
        case "unregister":
            onUnregisterResult(context, errorCode);
            break;
        case "clicked":
            onNotifactionClickedResult(context, new XGPushClickedResult(intent));
            break;
        case "showed":
            onNotifactionShowedResult(context, new XGPushShowedResult(intent));
            break;
        case "settag":
            onSetTagResult(context, errorCode, intent.getStringExtra("tagName"));
            break;
        case "deletetag":
            onDeleteTagResult(context, errorCode, intent.getStringExtra("tagName"));
            break;
        default:
            break;
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult message);
}
