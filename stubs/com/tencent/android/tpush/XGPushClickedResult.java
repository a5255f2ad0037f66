/*
 * Stand-in for the XinGe (Tencent) push service client: a notification the user has clicked (or
 * cleared: actionType).
 */
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushClickedResult extends XGPushShowedResult {
    XGPushClickedResult(Intent intent) {
        super(intent);
    }

    public long getActionType() {
        return intent.getLongExtra("actionType", 0);
    }

    public String getActivityName() {
        return intent.getStringExtra("activityName");
    }
}
