/*
 * Requests storage read and microphone permissions on the UI thread, and can open the app's system
 * settings page. apply sends app.native.callbacks.onRecordResult(true) on the GL thread only when
 * RECORD_AUDIO was rejected and, on API 23 or later, no rationale would be shown. Every other
 * outcome sends nothing from here. setting opens the details screen for this package, where
 * permissions can be changed by hand.
 */
package com.obdaren.nativeutil;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RecordAudioFunction {
    private static final String TAG = RecordAudioFunction.class.getSimpleName();
    private static final int PICK_REQUEST_CODE = 20151102;

    @SuppressLint("InlinedApi")
    public static void apply() {
        final BaseEntryActivity act = (BaseEntryActivity) BaseEntryActivity.getContext();

        if(act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The current activity is read again inside the UI runnable and used for both
                    // the request and its callback.
                    final BaseEntryActivity act1 = (BaseEntryActivity) BaseEntryActivity.getContext();

                    String permissions[] = new String[] {
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.RECORD_AUDIO
                    };

                    act1.requestPermission(permissions, new BaseEntryActivity.IRequestPermissionsCallback() {
                        @Override
                        public void onRequestPermissionResult(boolean isAllGranted, List<String> rejectedPermissions) {
                            if(!isAllGranted) {
                                // The version check runs first because
                                // shouldShowRequestPermissionRationale exists only from API 23.
                                // After a rejection, a false result there means the system will
                                // not prompt for the permission again.
                                if (rejectedPermissions.contains(android.Manifest.permission.RECORD_AUDIO) &&
                                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                                        !act1.shouldShowRequestPermissionRationale(android.Manifest.permission.RECORD_AUDIO)) {
                                    act1.runOnGLThread(new Runnable() {
                                        public void run() {
                                            Cocos2dxJavascriptJavaBridge.evalString("app.native.callbacks.onRecordResult(true)");
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    public static void setting() {
        final BaseEntryActivity act = (BaseEntryActivity) BaseEntryActivity.getContext();
        // The package: URI is built from the running package name, which points the details screen
        // at this app.
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + act.getPackageName()));

        // startActivity is posted to the UI thread, so setting can be called from any thread.
        act.runOnUiThread(new Runnable() {
            public void run() {
                act.startActivity(intent);
            }
        });
    }
}
