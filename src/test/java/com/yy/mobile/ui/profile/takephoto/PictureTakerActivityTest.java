/*
 * Drives the picture-taking activity with Robolectric. Starting it opens the gallery or the camera
 * for a result, or loads a given file for editing. The test then feeds back results, confirms, and
 * checks the returned path and the decoded image size. Native graphics mode makes BitmapFactory
 * decode the real PNG files written with ImageIO, so the widths and heights are actual ones. The
 * activity reads its extras at start, so each case builds its intent before building the activity.
 */
package com.yy.mobile.ui.profile.takephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.util.ScreenUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureTakerActivityTest {
    @Before
    public void setUp() {
        // Gives BasicConfig the application context before any activity is built.
        BasicConfig.getInstance().setAppContext(RuntimeEnvironment.getApplication());
    }

    private static PictureTakerActivity start(Intent intent) {
        PictureTakerActivity activity = Robolectric.buildActivity(PictureTakerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The style and method extras choose the activity's behaviour. In these tests, method 2 starts
     * a gallery pick with request code 2 and method 1 starts a camera capture with request code 1.
     */
    private static Intent launch(int style, int method) {
        return new Intent(RuntimeEnvironment.getApplication(), PictureTakerActivity.class)
                .putExtra("act_style_key", style).putExtra("take_photo_method_key", method);
    }

    /**
     * Writes an all-black RGB PNG of the given size on the JVM side, for the activity to load.
     */
    private static File writeImage(File file, int width, int height) throws Exception {
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static BitmapFactory.Options bounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only the size is read into outWidth and outHeight, and no bitmap
        // is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    /**
     * Presses OK and checks that the activity finishes with RESULT_OK. It returns the PHOTO_PATH
     * extra of the result.
     */
    private static String confirm(PictureTakerActivity activity) {
        activity.findViewById(R.id.btn_picture_ok).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        return shadow.getResultIntent().getStringExtra(PictureTakerActivity.PHOTO_PATH);
    }

    @Test
    public void galleryPickIsCompressedAndReturned() throws Exception {
        PictureTakerActivity activity = start(launch(1, 2));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(2, pick.requestCode);

        File picked = writeImage(new File(activity.getCacheDir(), "picked.png"), 2400, 1600);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        String result = confirm(activity);
        assertNotEquals(picked.getPath(), result);
        // The 2400x1600 pick comes back as a new file half as wide, 1200 pixels.
        assertEquals(1200, bounds(result).outWidth);
    }

    @Test
    public void cameraShotIsConfirmedAsTaken() throws Exception {
        PictureTakerActivity activity = start(launch(5, 1));
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(1, capture.requestCode);
        assertEquals("确认", ((TextView) activity.findViewById(R.id.btn_picture_ok)).getText().toString());
        assertEquals("确认图片", ((TextView) activity.findViewById(R.id.tv_picture_title)).getText().toString());
        // The title grows under the black status bar that the content is laid out beneath.
        assertEquals(Color.BLACK, activity.getWindow().getStatusBarColor());
        int titleHeight = activity.getResources().getDimensionPixelSize(R.dimen.picture_title_height);
        assertTrue(ScreenUtil.getStatusBarHeight() > 0);
        // The title bar's height is its dimension plus the status-bar height, because the content
        // is drawn under the status bar. The check that the status-bar height is positive keeps
        // this sum from passing trivially.
        assertEquals(titleHeight + ScreenUtil.getStatusBarHeight(), activity.findViewById(R.id.title).getLayoutParams().height);

        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picture is written where the capture intent asked for output, and the result is sent
        // with no data intent. So the activity must use that output path, which confirm then
        // returns unchanged.
        writeImage(new File(output.getPath()), 640, 480);
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(output.getPath(), confirm(activity));
    }

    @Test
    public void portraitEditCropsTheGivenPictureToASquare() throws Exception {
        File photo = writeImage(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png"), 400, 300);
        Intent edit = launch(4, 2).putExtra(PictureTakerActivity.PHOTO_PATH, photo.getPath());
        ActivityController<PictureTakerActivity> editing = Robolectric.buildActivity(PictureTakerActivity.class, edit).setup();
        // Given a PHOTO_PATH, the activity starts no picker.
        assertNull(shadowOf(editing.get()).getNextStartedActivityForResult());

        // The process is killed and the edit screen is restored from its saved state.
        Bundle saved = new Bundle();
        editing.saveInstanceState(saved);
        // The new activity is set up from the saved bundle, so the crop must work from restored
        // state alone.
        PictureTakerActivity activity = Robolectric.buildActivity(PictureTakerActivity.class, edit).setup(saved).get();
        shadowOf(Looper.getMainLooper()).idle();
        BitmapFactory.Options out = bounds(confirm(activity));
        assertEquals(300, out.outWidth);
        // The 400x300 picture is cropped to a square of its shorter side, 300x300.
        assertEquals(300, out.outHeight);
    }

    @Test
    public void cancelledPickOrBackClosesWithoutAPicture() {
        PictureTakerActivity picking = start(launch(1, 2));
        ShadowActivity.IntentForResult pick = shadowOf(picking).getNextStartedActivityForResult();
        shadowOf(picking).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertTrue(picking.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picking).getResultCode());

        PictureTakerActivity confirming = start(launch(1, 2));
        // Back is pressed while the gallery pick is still unanswered, and it closes the activity
        // as cancelled.
        confirming.onBackPressed();
        assertTrue(confirming.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(confirming).getResultCode());
    }

    @Test
    public void pictureThatIsNoImageFails() throws Exception {
        File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        java.nio.file.Files.write(text.toPath(), "not an image".getBytes());

        PictureTakerActivity picking = start(launch(1, 2));
        ShadowActivity.IntentForResult pick = shadowOf(picking).getNextStartedActivityForResult();
        // A file that cannot be decoded is returned from the gallery, and the pick ends as
        // cancelled.
        shadowOf(picking).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        assertTrue(picking.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picking).getResultCode());

        // When editing, a path that is not an image makes the activity finish with RESULT_FAIL
        // already during start.
        PictureTakerActivity editing = start(launch(3, 2).putExtra(PictureTakerActivity.PHOTO_PATH, text.getPath()));
        assertTrue(editing.isFinishing());
        assertEquals(PictureTakerActivity.RESULT_FAIL, shadowOf(editing).getResultCode());
    }

    @Test
    public void cameraWithoutPermissionShowsFailureAndCloses() throws Exception {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // Clearing the requested permissions in the package info means the camera permission is
        // not declared, so starting a capture fails.
        info.requestedPermissions = new String[0];

        PictureTakerActivity activity = start(launch(1, 1));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.str_camera_manager_fail),
                shadowOf(dialog).getMessage().toString());
        // Pressing the failure dialog's positive button closes the activity. The idle lets the
        // dismissal work run first.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
