package com.obdaren.nativeutil;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's entry activity: hands its lifecycle to the registered observers, asks for runtime
 * permissions on behalf of the native helpers, and runs their background work.
 */
public class BaseEntryActivity extends Cocos2dxActivity {
    public interface IRequestPermissionsCallback {
        void onRequestPermissionResult(boolean isAllGranted, List<String> rejectedPermissions);
    }

    private static final int PERMISSION_REQUEST_CODE = 20151103;

    /**
     * An observer added after onCreate has run misses it and hears only later callbacks.
     */
    private final List<ILifecycleObserver> observers = new ArrayList<ILifecycleObserver>();
    private IRequestPermissionsCallback permissionsCallback;
    private HandlerThread bgThread;
    private Handler bgHandler;

    /**
     * An observer already added is not added again.
     */
    public void addObserver(ILifecycleObserver observer) {
        // contains uses equals, so an equal observer counts as already added.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /**
     * synchronized so that threads asking at the same time share one thread and handler. The
     * thread starts on first use.
     */
    public synchronized Handler getBGThreadHandler() {
        if (bgHandler == null) {
            bgThread = new HandlerThread("BaseEntryActivity-bg");
            bgThread.start();
            bgHandler = new Handler(bgThread.getLooper());
        }
        return bgHandler;
    }

    /**
     * Asks for the permissions not yet granted; the callback hears at once when all are granted,
     * else after the user has answered.
     */
    public void requestPermission(String[] permissions, IRequestPermissionsCallback callback) {
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            // checkSelfPermission and requestPermissions are Activity methods from API level 23.
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Called synchronously, before this method returns, with an empty list.
            callback.onRequestPermissionResult(true, missing);
        } else {
            // Kept aside in case Android cancels the new request at once. The new callback then
            // hears false with an empty list, and the waiting one is restored.
            IRequestPermissionsCallback waiting = permissionsCallback;
            permissionsCallback = callback;
            requestPermissions(missing.toArray(new String[missing.size()]), PERMISSION_REQUEST_CODE);
            // Android cancels at once a request made while another waits for the user: the
            // waiting one keeps its callback.
            if (permissionsCallback == null) {
                permissionsCallback = waiting;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The callback is cleared before it is called, so it hears at most one result and may
        // request again from inside it.
        IRequestPermissionsCallback callback = permissionsCallback;
        if (requestCode != PERMISSION_REQUEST_CODE || callback == null) {
            return;
        }
        permissionsCallback = null;
        List<String> rejected = new ArrayList<String>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching grant result counts as rejected.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                rejected.add(permissions[i]);
            }
        }
        // Empty arrays are Android's answer to a cancelled request, which grants nothing.
        callback.onRequestPermissionResult(permissions.length > 0 && rejected.isEmpty(), rejected);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Iterating a copy lets an observer add observers during the callback without a
        // ConcurrentModificationException. Observers added then hear from the next callback on.
        for (ILifecycleObserver observer : new ArrayList<ILifecycleObserver>(observers)) {
            observer.onCreate(this, savedInstanceState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // As in onCreate, super runs first, then observers hear in the order they were added.
        for (ILifecycleObserver observer : new ArrayList<ILifecycleObserver>(observers)) {
            observer.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (ILifecycleObserver observer : new ArrayList<ILifecycleObserver>(observers)) {
            observer.onPause(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ILifecycleObserver observer : new ArrayList<ILifecycleObserver>(observers)) {
            observer.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (bgThread != null) {
            // quitSafely still runs messages already due and drops those posted for later.
            bgThread.quitSafely();
        }
        super.onDestroy();
    }
}
