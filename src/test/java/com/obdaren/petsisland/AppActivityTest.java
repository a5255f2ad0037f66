/*
 * Checks what launching the activity sets up: the entry context, the platform id, the SDK's
 * signing values and the data SDK's activation, all taken from the manifest, plus a push token. A
 * second test removes manifest entries in place to show the init parameters leave missing ones
 * null, and restores them afterwards.
 */
package com.obdaren.petsisland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.jalralio.CommonData.InitDataInfo;
import com.jalralio.CommonData.Play800Data;
import com.jalralio.zhifubao.sdk.common.Play800SDKHTTP;
import com.jalralio.zhifubao.sdk.utils.Play800MD5Utils;
import com.obdaren.nativeutil.BaseEntryActivity;
import com.tencent.android.tpush.XGPushConfig;
import com.wx.platform.model.WXBaseInfo;
import com.wx.platform.model.WXSetting;
import com.wx.platform.utils.WXHelper;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class AppActivityTest {

    @Test
    public void startInitialisesTheSdkFromTheManifestAndRegistersPush() {
        AppActivity activity = AppTests.launch();

        assertSame(activity, BaseEntryActivity.getContext());
        assertEquals("alipay", WXBaseInfo.gPlatformId);

        // ALiPaySDK got WX_GameName as site, WX_AppKey as key and WX_CpName as aid: the SDK signs with them.
        Map<String, String> query = new HashMap<String, String>();
        // Drops the leading character, then splits the signature query into its pairs.
        for (String pair : Play800SDKHTTP.getSignature().substring(1).split("&")) {
            query.put(pair.split("=")[0], pair.split("=")[1]);
        }
        String time = query.get("time");
        assertEquals("petsisland", query.get("site"));
        assertEquals("1024", query.get("aid"));
        // The signature hashes key, site and time, so a matching sign shows the SDK holds the
        // manifest's key.
        assertEquals(Play800MD5Utils.MD5("wx-app-key-petsisland" + "WX" + "petsisland" + "WX" + time + time), query.get("sign"));

        InitDataInfo data = Play800Data.getInstance().getActivation();
        assertEquals("p8petsisland", data.getDataSite());
        assertEquals("p8-data-key", data.getDataKey());
        assertEquals("A2048", data.getAid());

        assertNotNull(XGPushConfig.getToken(activity));
    }

    @Test
    public void initParamsLeaveAnEntryThatTheManifestLacksNull() {
        AppActivity activity = AppTests.launch();
        // The live meta-data the package manager serves, so removing entries here changes what
        // getInitParam reads; the copy in given restores them.
        Bundle meta = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
        Bundle given = new Bundle(meta);
        meta.remove("WX_AppKey");
        meta.remove("WX_ScreenOrientation");
        try {
            WXSetting setting = WXHelper.getInstance(activity).getInitParam();
            // A missing entry leaves its field null, and the remaining entries are still read.
            assertNull(setting.getAppKey());
            assertEquals("alipay", setting.getPlatformId());
        } finally {
            // Restored in finally, so a failed assertion still leaves the full manifest for later
            // tests.
            meta.putAll(given);
        }
    }
}
