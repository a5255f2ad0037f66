/*
 * Stand-in for the XinGe (Tencent) push service client: a notification the service has shown.
 */
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushShowedResult extends XGPushTextMessage {
    XGPushShowedResult(Intent intent) {
        super(intent);
    }

    public long getMsgId() {
        return intent.getLongExtra("msgId", 0);
    }

    public int getNotificationActionType() {
        return intent.getIntExtra("notificationActionType", 0);
    }
}
