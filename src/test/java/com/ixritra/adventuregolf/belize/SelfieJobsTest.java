/*
 * Robolectric tests that drive the selfie flow and check it through shadows, not through a real
 * device. The first test starts in PhotoViewController, passes a permission dialog and the
 * permission result, then follows the started intent into CameraController3. There it switches
 * camera and takes a picture, and the intent back to PhotoViewController carries the written file
 * in its "path" extra. The second test supplies such a file itself and checks the share chooser,
 * the copy behind its content URI, and saving to the gallery with both failure and success toasts.
 * NATIVE graphics mode makes BitmapFactory decode real pixels, so decoded sizes can be asserted.
 */
package com.ixritra.adventuregolf.belize;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelfieJobsTest {

    /**
     * assertArrayEquals compares by position, so this order must be the order the activity
     * requests; the result array in the first test lines up with it, making WRITE_EXTERNAL_STORAGE
     * the refused one.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Registers a camera with ShadowCamera so the app's camera lookups find it under this id;
     * every added camera reports a sensor orientation of 90 degrees.
     */
    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(id, info);
    }

    /**
     * Decodes the whole file with BitmapFactory and closes the stream even when decoding throws;
     * the caller gets whatever decodeStream gives, null for data it can't read.
     */
    private static Bitmap decode(File file) throws Exception {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void takeSelfieAsksPermissionsThenCameraSwitchesAndTakesPicture() {
        // setup() runs the activity through create, start and resume; with no "path" extra there
        // is no picture yet, so sharing is hidden.
        PhotoViewController photo = Robolectric.buildActivity(PhotoViewController.class).setup().get();
        assertEquals(View.INVISIBLE, photo.findViewById(R.id.btnSelfieShare).getVisibility());

        // Permissions are not granted yet, so the click first shows an explaining dialog instead
        // of asking straight away.
        photo.findViewById(R.id.btnSelfie).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permissions required", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The request made by the positive button only becomes readable after the main looper has
        // run the posted work.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(photo).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // Clearing here means the assertNull below only sees activities started in reaction to the
        // permission result.
        shadowOf(photo).clearNextStartedActivities();
        // one permission refused: no camera, a dialog says all are needed
        photo.onRequestPermissionsResult(request.requestCode, PERMISSIONS, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("All Permissions required", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(shadowOf(photo).getNextStartedActivity());

        // Granting at application level lets the next click skip both dialogs and open the camera
        // screen directly.
        shadowOf(photo.getApplication()).grantPermissions(PERMISSIONS);
        // The back camera at id 0 and the front one at id 1 make the switch visible as a change
        // from 0 to 1 in the last opened id.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        photo.findViewById(R.id.btnSelfie).performClick();
        Intent toCamera = shadowOf(photo).getNextStartedActivity();
        assertEquals(CameraController3.class.getName(), toCamera.getComponent().getClassName());

        // Building with the captured intent hands the camera activity the same extras
        // PhotoViewController sent.
        CameraController3 camera = Robolectric.buildActivity(CameraController3.class, toCamera).setup().get();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        camera.findViewById(R.id.btn_reversecamera).performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // Globals holds the chosen id as text, so after one switch "1" is what other screens read.
        assertEquals("1", Globals.getInstance().getCameraID());

        camera.findViewById(R.id.btn_takepicture).performClick();
        Intent toPhoto = shadowOf(camera).getNextStartedActivity();
        assertEquals(PhotoViewController.class.getName(), toPhoto.getComponent().getClassName());
        // The camera screen reports the picture only through the "path" extra; the file must exist
        // and sit directly in the app's private files folder.
        File written = new File(toPhoto.getStringExtra("path"));
        assertTrue(written.isFile());
        assertEquals(camera.getFilesDir(), written.getParentFile());
    }

    @Test
    public void photoViewSharesProviderUriAndSavesJpegToGallery() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A 40 by 30 red JPEG at quality 90 stands for a taken picture, so this test needs no
        // camera.
        File jpeg = new File(app.getFilesDir(), "made.jpg");
        Bitmap made = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        made.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            made.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(app, PhotoViewController.class).putExtra("path", jpeg.getPath());
        PhotoViewController photo = Robolectric.buildActivity(PhotoViewController.class, intent).setup().get();
        // With a picture path, the share and save buttons and their labels show while the logo is
        // hidden.
        for (int id : new int[]{R.id.btnSelfieShare, R.id.btnSelfieSave, R.id.txtSelfieShare, R.id.txtSelfieSave}) {
            assertEquals(View.VISIBLE, photo.findViewById(id).getVisibility());
        }
        assertEquals(View.INVISIBLE, photo.findViewById(R.id.imgSelfieLogo).getVisibility());

        photo.findViewById(R.id.btnSelfieShare).performClick();
        Intent chooser = shadowOf(photo).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, so the stream has to be
        // read from the inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertEquals("com.ixritra.adventuregolf.belize.fileprovider", shared.getAuthority());
        // The URI path shows the picture is shared as a copy under the cache folder's images
        // directory, not from its own location.
        assertEquals("/images/selfie.jpg", shared.getPath());
        File copy = new File(photo.getCacheDir(), "images/selfie.jpg");
        // A width of 40 proves the copy holds the picture that was made, not just any file.
        assertEquals(40, decode(copy).getWidth());

        // a file where the gallery folder goes: the picture can't be written, and the user is told
        File gallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/MiniGolfApp");
        // The parent folders must exist for createNewFile, which returns true only if it created
        // the file.
        gallery.getParentFile().mkdirs();
        assertTrue(gallery.createNewFile());
        photo.findViewById(R.id.btnSelfieSave).performClick();
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        // Deleting the blocking file lets the second save create the folder and write into it.
        assertTrue(gallery.delete());

        photo.findViewById(R.id.btnSelfieSave).performClick();
        // Exactly one file means a single save click writes exactly one image.
        File[] saved = gallery.listFiles();
        assertEquals(1, saved.length);
        // MediaStore.getBitmap is shadowed (a stand-in bitmap), so only the JPEG itself is checked
        assertTrue(saved[0].getName().matches("Image-\\d+\\.jpg"));
        assertNotNull(decode(saved[0]));
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
    }
}
