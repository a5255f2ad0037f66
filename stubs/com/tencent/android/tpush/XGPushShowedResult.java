/*
 * Stand-in for the XinGe (Tencent) push service client: a notification the service has shown.
 */
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushShowedResult extends XGPushTextMessage {
    private final Intent intent;

    XGPushShowedResult(Intent intent) {
        super(intent);
        this.intent = intent;
    }

    public long getMsgId() {
        return intent.getLongExtra("msgId", 0);
    }

    public int getNotificationActionType() {
        return intent.getIntExtra("notificationActionType", 0);
    }
}
