package com.obdaren.petsisland.apshare;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.obdaren.petsisland.alipay.AlipayPlugin;

/**
 * The Alipay app answers a share here; the answer goes on to AlipayPlugin.
 */
public class ShareEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent runs before finish, so the answer reaches AlipayPlugin while this activity
        // still exists.
        APAPIFactory.createZFBApi(this, "YOUR_ALIPAY_SHARE_APP_ID", false).handleIntent(getIntent(),
                AlipayPlugin.getInstance());
        finish();
    }
}
