/*
 * Stand-in for the XinGe (Tencent) push service client: a text (pass-through) message.
 */
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushTextMessage {
    final Intent intent;

    XGPushTextMessage(Intent intent) {
        this.intent = intent;
    }

    public String getTitle() {
        return intent.getStringExtra("title");
    }

    public String getContent() {
        return intent.getStringExtra("content");
    }

    public String getCustomContent() {
        return intent.getStringExtra("custom_content");
    }
}
