package com.obdaren.nativeutil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Receives the lifecycle of the BaseEntryActivity it was added to.
 */
public interface ILifecycleObserver {
    /**
     * Each call comes after the activity's own super call and passes that activity.
     */
    void onCreate(Activity activity, Bundle savedInstanceState);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
