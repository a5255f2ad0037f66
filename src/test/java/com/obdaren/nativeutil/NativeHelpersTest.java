/*
 * Exercises PickImageFunction and RecordAudioFunction, which ask for permissions and report back
 * to the game as scripts. A permission request appears as a started activity for result carrying
 * the asked names, and answer() replies to it with a result intent as the system does. Picked
 * images come back through an ACTION_PICK result; the outcome is read from the scripts AppTests
 * collects, with the pick callback taking a success flag and either a file path or a reason.
 */
package com.obdaren.nativeutil;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;

import com.obdaren.petsisland.AppActivity;
import com.obdaren.petsisland.AppTestRunner;
import com.obdaren.petsisland.AppTests;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(AppTestRunner.class)
public class NativeHelpersTest {
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String RECORD = Manifest.permission.RECORD_AUDIO;
    private static final String PICKED = "app.native.callbacks.onPickImageResult(";
    /**
     * Extras the system permission request carries: the asked names, and in the reply the grant
     * results in the same order.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    private AppActivity activity;

    @Before
    public void launch() {
        activity = AppTests.launch();
        // Each test starts with storage mounted; the missing-storage case unmounts it itself.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Answers the oldest permission request as the system does, which ends Android's pending request. */
    private void answer(String[] asked, int... results) {
        // Also checks which permissions were asked and in what order before replying.
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertArrayEquals(asked, request.intent.getStringArrayExtra(NAMES));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(NAMES, asked).putExtra(RESULTS, results));
        AppTests.idle();
    }

    @Test
    public void pickImageDownscalesThePickedImageAsJpegIntoTheCache() throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Inserting the record gives the URI the pick returns; its DATA column gives the file
        // path, written to below as a 2000 x 1000 PNG.
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File image;
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            image = new File(cursor.getString(0));
        }
        image.getParentFile().mkdirs();
        assertTrue(ImageIO.write(new BufferedImage(2000, 1000, BufferedImage.TYPE_INT_RGB), "png", image));
        // Granted up front, so the function starts the pick at once instead of asking first.
        shadowOf(activity.getApplication()).grantPermissions(READ);

        PickImageFunction.apply();
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(20151102, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

        // The picked image is processed off the main thread, so the script is polled for.
        AppTests.waitFor("pick result", () -> !AppTests.scripts().isEmpty());
        String script = AppTests.scripts().get(0);
        // Skips the prefix plus 7 characters for `true, "` and drops the 2 closing characters,
        // leaving the path.
        String path = script.substring(PICKED.length() + 7, script.length() - 2);
        assertEquals(PICKED + "true, \"" + path + "\")", script);
        assertEquals(activity.getCacheDir(), new File(path).getParentFile());
        // Bounds only, so the size can be read without decoding the pixels.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        byte[] jpeg = Files.readAllBytes(Paths.get(path));
        assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | jpeg[1] & 0xFF); // JPEG start of image
        assertEquals(1000, bounds.outWidth); // 2000 / 800 gives sample size 2
        assertEquals(500, bounds.outHeight);

        // a picked file that is no image is reported as it is; decoding it gives null, as on a device
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        PickImageFunction.apply();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
        AppTests.waitFor("second pick result", () -> AppTests.scripts().size() == 2);
        // The undecodable file is reported by its own path, not by a copy in the cache.
        assertEquals(PICKED + "true, \"" + image + "\")", AppTests.scripts().get(1));
    }

    @Test
    public void pickImageReportsRefusedPermissionAndMissingStorage() {
        PickImageFunction.apply();
        // No grant was given, so the function asks; a denial gives "no_permission".
        answer(new String[] {READ}, PERMISSION_DENIED);
        assertEquals(Collections.singletonList(PICKED + "false, \"no_permission\")"), AppTests.scripts());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        PickImageFunction.apply();
        // Granted, but storage is unmounted, so "nosdcard" is reported and no pick is started.
        answer(new String[] {READ}, PERMISSION_GRANTED);
        assertEquals(PICKED + "false, \"nosdcard\")", AppTests.scripts().get(1));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void pickImageCalledAgainWhileThePermissionIsAskedIsRefusedAndTheFirstStillHearsTheUser() {
        PickImageFunction.apply();
        // The second call comes while the first request is still pending and is refused at once
        // with the only script so far.
        PickImageFunction.apply();
        AppTests.idle();
        assertEquals(Collections.singletonList(PICKED + "false, \"no_permission\")"), AppTests.scripts());

        // The first call still hears the grant and starts exactly one pick.
        answer(new String[] {READ}, PERMISSION_GRANTED);
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void recordAudioTellsPermanentDenialAndSettingOpensTheAppDetails() {
        RecordAudioFunction.apply();
        // Storage is asked along with recording; a recording denial with no rationale to show
        // counts as permanent and is reported as true.
        answer(new String[] {READ, RECORD}, PERMISSION_GRANTED, PERMISSION_DENIED);
        assertEquals(Collections.singletonList("app.native.callbacks.onRecordResult(true)"), AppTests.scripts());

        RecordAudioFunction.setting();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Opens the app's details settings for this package.
        assertEquals(Uri.parse("package:com.obdaren.petsisland"), settings.getData());
    }

    @Test
    public void recordAudioTellsNothingOnGrantOnStorageDenialOrOnADenialThatMayBeAskedAgain() {
        RecordAudioFunction.apply();
        answer(new String[] {READ, RECORD}, PERMISSION_GRANTED, PERMISSION_GRANTED);
        RecordAudioFunction.apply();
        answer(new String[] {READ, RECORD}, PERMISSION_DENIED, PERMISSION_GRANTED);
        // With a rationale to show, a recording denial may be asked again and is not reported.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(RECORD, true);
        RecordAudioFunction.apply();
        answer(new String[] {READ, RECORD}, PERMISSION_GRANTED, PERMISSION_DENIED);
        assertTrue(AppTests.scripts().isEmpty());
    }
}
