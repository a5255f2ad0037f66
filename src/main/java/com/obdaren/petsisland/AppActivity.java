package com.obdaren.petsisland;

import android.os.Bundle;

import com.obdaren.lib.xinge.XinGe;
import com.obdaren.nativeutil.BaseEntryActivity;
import com.obdaren.petsisland.alipay.AlipayPlugin;

/**
 * The launcher: starts push and the pay plugin, which receive onCreate from the base class.
 */
public class AppActivity extends BaseEntryActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both run before super.onCreate, so the observers they add hear this onCreate. Run after
        // it, they would miss it.
        XinGe.init(this);
        AlipayPlugin.getInstance().init(this);
        super.onCreate(savedInstanceState);
    }
}
