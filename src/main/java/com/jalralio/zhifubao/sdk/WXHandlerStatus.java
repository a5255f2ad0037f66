/*
 * Message.what codes for Handler messages. The pay managers switch on ORDERSUCCESS, PAYURLSUCCESS,
 * ALIPAYPARAM and ALIRESULT to move a payment forward. Every value here is distinct, as one switch
 * must tell them apart. Some values equal WXCallBackListener codes, but those belong to a separate
 * set.
 */
package com.jalralio.zhifubao.sdk;

public interface WXHandlerStatus {

    /**
     * 获取支付方式URL
     */
    public static final int PAYTYPEURL = 1001;

    /**
     * 获取订单号
     */
    public static final int ORDERSUCCESS = 1002;

    /**
     * 获取支付URL
     */
    public static final int PAYURLSUCCESS = 1003;

    /**
     * 获取支付ParamURL
     */
    public static final int ALIPAYPARAM = 1004;

    /**
     * 获取支付宝结果
     */
    public static final int ALIRESULT = 1005;

    /**
     * HTTP请求失败
     */
    public static final int HTTPREQUESTFAILURE = 1000;

    /**
     * JSON错误
     */
    public static final int JSONERROR = 1111;
    /**
     * 登录成功
     */
    public static final int LOGINSUCCESS = 1101;

    /**
     * SDK_AUTH_LOGIN
     */

    public static final int SDK_AUTH_FLAG = 1112;

    public static final int SDK_AUTH_SIGN = 1113;


}
