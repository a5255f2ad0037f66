/*
 * Public entry facade. Each method forwards unchanged to the Play800SDKManage singleton and adds
 * no logic of its own.
 */
package com.jalralio.zhifubao.sdk;

import android.content.Context;

import com.jalralio.zhifubao.sdk.common.Play800SDKManage;
import com.jalralio.zhifubao.sdk.model.InitInfo;
import com.jalralio.zhifubao.sdk.model.PayInfo;

public class ALiPaySDK {

    private static ALiPaySDK instance = null;

    private ALiPaySDK() {
    }

    /**
     * Double-checked lazy creation. The second null test inside the lock stops two threads that
     * both saw null from each building an instance.
     */
    public static ALiPaySDK getInstance() {
        if (instance == null) {
            synchronized (ALiPaySDK.class) {
                if (instance == null) {
                    instance = new ALiPaySDK();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化AliPaySDK
     *
     * @param mContext
     * @param mInitInfo
     * @param isDebug
     * @param listener
     */
    public void Initialization(Context mContext, InitInfo mInitInfo, boolean isDebug,
                               WXCallBackListener listener) {
        // Passes the context, init data, debug flag and result listener on to the manager without
        // checking them.
        Play800SDKManage.getInstance().Init(mContext, mInitInfo, isDebug, listener);
    }

    /**
     * 登录
     */
    public void onLogin() {
        Play800SDKManage.getInstance().onLogin();
    }

    /**
     * 默认账号登录
     */
    public void onDefaultAccount() {
        Play800SDKManage.getInstance().onDefaultAccount();
    }

    public void Pay(PayInfo info) {
        Play800SDKManage.getInstance().Pay(info);
    }

}
