/*
 * Callbacks the host app implements to receive login, payment and default-account results, each
 * with one of the codes below.
 */
package com.jalralio.zhifubao.sdk;

public interface WXCallBackListener {

    public static final int LOGINSUCCESS = 1000;
    public static final int LOGINFAILURE = 1111;
    /**
     * The pay managers pass PAYSUCCESS or PAYFAILURE as code, and goodid carries the order from
     * PayInfo.
     */
    public static final int PAYSUCCESS = 2000;
    public static final int PAYFAILURE = 2111;
    public static final int PAYCLOSE = 2211;

    public void onLoginSuccess(int switch_code, String uid, String username, String token);

    public void onLoginFailure(int code, String mesg);

    public void onPaySuccess(int code, String goodid);

    public void onPayFailure(int code, String mesg, String goodid);

    public void onDefaultSuccess(int code, String kb_user_id);

}
