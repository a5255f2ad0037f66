/*
 * Stand-in for the Cocos2d-x game engine's activity (the engine is not rebuilt here). It keeps the
 * running activity for the static getContext() the native helpers call, and runs GL-thread work on
 * the main thread, since there is no renderer thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    private static Cocos2dxActivity sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
