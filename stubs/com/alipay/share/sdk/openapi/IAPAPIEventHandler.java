/*
 * Stand-in for the Alipay share SDK: receives the Alipay app's requests and answers.
 */
package com.alipay.share.sdk.openapi;

public interface IAPAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
