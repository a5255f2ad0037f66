/*
 * Lets the game pick a gallery photo and get back the path to a smaller JPEG copy in the app
 * cache, with each outcome sent through app.native.callbacks.onPickImageResult. apply requests
 * storage read permission on the UI thread. Once granted, pickImgRunnable checks that external
 * storage is mounted and starts the picker; otherwise "no_permission" or "nosdcard" is reported as
 * false on the GL thread. The shared observer receives the pick in onActivityResult and resolves
 * the file path. It then decodes, downsamples and recompresses the image on the activity's
 * background handler, and reports true with the path on the GL thread.
 */
package com.obdaren.nativeutil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class PickImageFunction {
    private static final String TAG = PickImageFunction.class.getSimpleName();
    /**
     * The observer matches this code to pick this result out of all activity results it is sent.
     */
    private static final int PICK_REQUEST_CODE = 20151102;

    /**
     * Runs from the permission callback once read access is granted; the picker launch itself is
     * posted to the UI thread.
     */
    private static Runnable pickImgRunnable = new Runnable() {
        @Override
        public void run() {
            final BaseEntryActivity act = (BaseEntryActivity) BaseEntryActivity.getContext();

            if(isSDCARDMounted()) {
                final Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

                // Attached before the picker starts, so the observer is in place when the result
                // is delivered.
                act.addObserver(observer);
                Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        if(act != null)
                            act.startActivityForResult(intent, PICK_REQUEST_CODE);
                    }
                });
            } else {
                Log.d(TAG, "SD Card is not found!");
                act.runOnGLThread(new Runnable() {
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("app.native.callbacks.onPickImageResult(false, \"nosdcard\")");
                    }
                });
            }
        }
    };

    @SuppressLint("InlinedApi")
    public static void apply() {
        final BaseEntryActivity act = (BaseEntryActivity) BaseEntryActivity.getContext();
        if(act != null) {
            // The observer is attached here as well as in pickImgRunnable; the request-code check
            // keeps it from acting on other results.
            act.addObserver(observer);

            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String permissions[] = new String[] {
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                    };

                    // Only READ_EXTERNAL_STORAGE is requested; any rejection reports
                    // no_permission, and no picker is shown.
                    act.requestPermission(permissions, new BaseEntryActivity.IRequestPermissionsCallback() {
                        @Override
                        public void onRequestPermissionResult(boolean isAllGranted, List<String> rejectedPermissions) {
                            if(isAllGranted) {
                                pickImgRunnable.run();
                            } else {
                                act.runOnGLThread(new Runnable() {
                                    public void run() {
                                        Cocos2dxJavascriptJavaBridge.evalString("app.native.callbacks.onPickImageResult(false, \"no_permission\")");
                                    }
                                });
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Any storage state other than MEDIA_MOUNTED, such as removed or mounted read-only, is treated
     * as no SD card.
     */
    private static boolean isSDCARDMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private static final ILifecycleObserver observer = new LifecycleObserverAdapter() {
        public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
            BaseEntryActivity activity = null;

            // A cancelled pick, or a result for another request code, is ignored, and nothing is
            // sent to script in that case.
            if(resultCode != Activity.RESULT_CANCELED && requestCode == PICK_REQUEST_CODE) {
                Uri selectedImage = data.getData();
                final String[] filePathColumn = { MediaStore.Images.Media.DATA };

                Context mContext = Cocos2dxHelper.getActivity();
                // Reads the MediaStore DATA column for the returned content URI to get a file
                // path, which the decodeFile calls below need.
                Cursor cursor = mContext.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();

                Log.d(TAG, "selectedImage:" + selectedImage + ",picturePath:" + picturePath);

                activity = (BaseEntryActivity) act;
                final String finalPicturePath = picturePath;
                final BaseEntryActivity finalActivity = activity;
                // Decoding and writing run on the activity's background handler, off the UI thread
                // that delivered the result.
                activity.getBGThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        String newPicturePath = finalPicturePath;
                        Bitmap bitmap = null;
                        BitmapFactory.Options newOpts = null;

                        newOpts = new BitmapFactory.Options();
                        // With this flag set, the first decode returns no bitmap and only fills
                        // outWidth and outHeight; it is cleared afterwards so the second decode
                        // loads pixels.
                        newOpts.inJustDecodeBounds = true;
                        bitmap = BitmapFactory.decodeFile(finalPicturePath, newOpts);
                        newOpts.inJustDecodeBounds = false;
                        int w = newOpts.outWidth;
                        int h = newOpts.outHeight;

                        float hh = 800;//这里设置高度为800f
                        float ww = 800;//这里设置宽度为800f

                        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可

                        int be = 1;//be=1表示不缩放
                        // Images exactly 800 wide or tall are not scaled.
                        // Example: 3000x2000 gives 3000/800 = 3.75, truncated to 3.
                        if (w >= h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
                            be = (int) (newOpts.outWidth / ww);
                        } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
                            // Example for a tall image: 1200x2000 gives 2000/800 = 2.5, truncated
                            // to 2.
                            be = (int) (newOpts.outHeight / hh);
                        }
                        // The sample size is kept at 1 or more. BitmapFactory rounds inSampleSize
                        // down to a power of two, so a computed 3 decodes at half width and
                        // height.
                        if (be <= 0)
                            be = 1;
                        newOpts.inSampleSize = be;//设置缩放比例

                        bitmap = BitmapFactory.decodeFile(finalPicturePath, newOpts);

                        // The millisecond timestamp gives each upload its own name in the cache
                        // directory, so earlier copies stay there.
                        File file = new File(finalActivity.getCacheDir(), "up_img_" + System.currentTimeMillis() + ".jpg");
                        if (file.exists())
                            file.delete();

                        FileOutputStream outStream = null;
                        try {
                            // A failed decode is raised as an IOException so it takes the same
                            // logging path; no file is written in that case.
                            if (bitmap == null)
                                throw new IOException("cannot decode " + finalPicturePath);
                            outStream = new FileOutputStream(file);
                            // Written as JPEG at quality 40 out of 100.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, outStream);
                            outStream.flush();

                            // Reached only after a successful write. On any failure,
                            // newPicturePath keeps the original gallery path, and that path is
                            // what gets reported.
                            newPicturePath = file.getAbsolutePath();
                        } catch (FileNotFoundException e1) {
                            Log.e(TAG, e1.getMessage(), e1);
                        } catch (IOException e) {
                            Log.e(TAG, e.getMessage(), e);
                        } finally {
                            try {
                                if (outStream != null)
                                    outStream.close();
                            } catch (Exception ee) {
                            }

                            // The bitmap's pixels are released after the write attempt, whether or
                            // not it succeeded.
                            if (bitmap != null)
                                bitmap.recycle();
                        }

                        final String finalPicturePath = newPicturePath;
                        // escape the path so it stays a single JS string literal
                        final String escapedPath = finalPicturePath == null ? null
                                : finalPicturePath.replace("\\", "\\\\").replace("\"", "\\\"");
                        // Runs on the GL thread. The flag is true whenever a pick got this far,
                        // with either the cache copy up_img_<millis>.jpg or the original path.
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("app.native.callbacks.onPickImageResult(true, \"" + escapedPath + "\")");
                            }
                        });
                    }

                });
            }
        }
    };
}
