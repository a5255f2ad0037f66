/*
 * Stand-in for the Cocos2d-x engine helper (the engine is not rebuilt here): the running activity
 * and the GL-thread queue of the stand-in Cocos2dxActivity.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {
    public static Activity getActivity() {
        return (Activity) Cocos2dxActivity.getContext();
    }

    public static void runOnGLThread(Runnable runnable) {
        ((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnGLThread(runnable);
    }
}
