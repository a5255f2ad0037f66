/*
 * Stand-in for the Alipay share SDK (the Alipay app on the device is not rebuilt here): the API the
 * app shares through.
 */
package com.alipay.share.sdk.openapi;

import android.content.Intent;

public interface IAPApi {
    boolean isZFBAppInstalled();

    int getZFBVersionCode();

    boolean isZFBSupportAPI();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IAPAPIEventHandler handler);
}
