/*
 * Shared base for the pay managers and UI classes. Init writes the context, init data, debug flag
 * and listener into static fields, so every subclass instance sees the values from the latest
 * Init. The logged-in user is static as well: getNowLoginUser returns it, onLogoutUser clears it,
 * and the pay managers refuse to pay while it is null.
 */
package com.jalralio.zhifubao.sdk.base;

import android.app.Activity;
import android.content.Context;

import com.jalralio.zhifubao.sdk.WXCallBackListener;
import com.jalralio.zhifubao.sdk.model.InitInfo;
import com.jalralio.zhifubao.sdk.model.User;

import org.json.JSONArray;
import org.json.JSONException;

public class Play800SDKBase extends Activity {

    private static Play800SDKBase instance;
    protected static final String TAG = "PaySDK";
    /**
     * Context from Init. Subclasses use it to start activities, show toasts and read resources, so
     * Init must run before any of them.
     */
    protected static Context mContext;
    protected static InitInfo mInitInfo;
    protected static boolean isDebug = false;
    protected static WXCallBackListener listener;
    protected static User user;

    public static Play800SDKBase getInstance() {
        if (instance == null) {
            synchronized (Play800SDKBase.class) {
                if (instance == null) {
                    instance = new Play800SDKBase();
                }
            }
        }
        return instance;
    }

    public void Init(Context context, InitInfo mInitInfo, boolean isDebug, WXCallBackListener listener) {
        Play800SDKBase.mContext = context;
        Play800SDKBase.mInitInfo = mInitInfo;
        Play800SDKBase.isDebug = isDebug;
        Play800SDKBase.listener = listener;
    }

    public User getNowLoginUser() {
        return user;
    }

    public void onLogoutUser() {
        user = null;
    }

    /**
     * Linear scan using equals, so a match needs an element equal to the string itself: a number 5
     * does not match "5". A JSONException at one index is printed and the scan goes on. An empty
     * array returns false.
     */
    public static boolean isContain(JSONArray arr, String targetValue) {
        for (int i = 0; i < arr.length(); i++) {
            try {
                if (arr.get(i).equals(targetValue))
                    return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


}
