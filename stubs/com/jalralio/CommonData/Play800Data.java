/*
 * Stand-in for the data-report SDK (not had here): it keeps its activation and the login reports it
 * is given, in place of sending them to the data server.
 */
package com.jalralio.CommonData;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Play800Data {
    private static final Play800Data instance = new Play800Data();
    private InitDataInfo activation;
    private final List<LoginInfo> loginReports = new ArrayList<LoginInfo>();

    public static Play800Data getInstance() {
        return instance;
    }

    public synchronized void ActivateSDK(Context context, InitDataInfo info) {
        activation = info;
    }

    public synchronized void LoginSDK(LoginInfo info) {
        loginReports.add(info);
    }

    public synchronized InitDataInfo getActivation() {
        return activation;
    }

    public synchronized List<LoginInfo> getLoginReports() {
        return new ArrayList<LoginInfo>(loginReports);
    }
}
