/*
 * Endpoint strings for the SDK servers. The user, default-account and sign URLs are absolute,
 * while the /api paths are relative and need a host prefix such as BASEURL.
 */
package com.jalralio.zhifubao.sdk;

public interface WXConstant {

    /**
     * BASEURL
     */

    public static final String BASEURL = "https://pay.paysdk.example";
    public static final String URLGETUSER = "https://server.paysdk.example/sdk/getuser/190/2_0?";
    public static final String URLDEFAULTACCOUNT = "https://center.paysdk.example/api/defaultaccount?";
    /**
     * Each relative path ends in ? so a query string can be appended directly.
     */
    public static final String URLGETPAYTYPE = "/api/getPayType?";
    public static final String URLGETPAYORDER = "/api/getPayOrder?";
    public static final String URLGETPAYURL = "/api/getPayUrl?";
    public static final String URLGETPAYPARAM = "/api/getPayParam?";
    public static final String URLGETPAYRESULT = "/api/queryPayResult?";

    public static final String URLGETSIGNINFO = "https://signhost.gamestudio.example/alipay/m/sign/alipay";

}
