/*
 * Stand-in for the Alipay share SDK and the Alipay app it talks to (neither is rebuilt here). The
 * Alipay app counts as installed when the package manager holds its package; its version code is
 * that package's. An installed app answers a share by starting the app's share entry activity
 * (<package>.apshare.ShareEntryActivity) with the answer, which handleIntent hands to the handler.
 */
package com.alipay.share.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

public class APAPIFactory {
    static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
    static final int SUPPORT_API_VERSION = 78;
    private static final String EXTRA_ERR_CODE = "_alipay_resp_errcode";
    private static final String EXTRA_TRANSACTION = "_alipay_resp_transaction";

    public static IAPApi createZFBApi(final Context context, String appId, boolean checkSignature) {
        return new IAPApi() {
            @Override
            public boolean isZFBAppInstalled() {
                return alipayPackage() != null;
            }

            @Override
            public int getZFBVersionCode() {
                PackageInfo info = alipayPackage();
                return info == null ? 0 : info.versionCode;
            }

            @Override
            public boolean isZFBSupportAPI() {
                return getZFBVersionCode() >= SUPPORT_API_VERSION;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!isZFBAppInstalled()) {
                    return false;
                }
                boolean valid = req instanceof SendMessageToZFB.Req && ((SendMessageToZFB.Req) req).message != null
                        && ((SendMessageToZFB.Req) req).message.mediaObject != null;
                Intent answer = new Intent();
                answer.setClassName(context.getPackageName(), context.getPackageName() + ".apshare.ShareEntryActivity");
                answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                answer.putExtra(EXTRA_ERR_CODE, valid ? 0 : -3);
                answer.putExtra(EXTRA_TRANSACTION, req.transaction);
                context.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IAPAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                SendMessageToZFB.Resp resp = new SendMessageToZFB.Resp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -3);
                resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
                handler.onResp(resp);
                return true;
            }

            private PackageInfo alipayPackage() {
                try {
                    return context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
                } catch (Exception e) {
                    return null;
                }
            }
        };
    }
}
