/*
 * Implements every ILifecycleObserver callback as a no-op. A subclass overrides only the callbacks
 * it needs, and the rest do nothing when BaseEntryActivity calls them.
 */
package com.obdaren.nativeutil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * An ILifecycleObserver with empty bodies, to override only the callbacks needed.
 */
public class LifecycleObserverAdapter implements ILifecycleObserver {
    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
