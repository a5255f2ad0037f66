/*
 * Stand-in for the Alipay share SDK: the Alipay app's answer (0 sent, -2 cancelled, -3 failed,
 * -4 auth denied).
 */
package com.alipay.share.sdk.openapi;

public abstract class BaseResp {
    public int errCode;
    public String transaction;
}
