/*
 * Runs the selfie screen. When started with a "path" extra it shows that image, copies it to app
 * storage as selfie.jpg, and reveals the share and save controls; without the extra only the logo
 * shows. Taking a selfie needs camera and storage permissions: btnTakeSelfie checks them and
 * explains and requests any that are missing, and onRequestPermissionsResult starts
 * CameraController3 only when all are granted. Sharing sends selfie.jpg from the cache images
 * folder as a FileProvider URI. Saving re-encodes the image from uriToShare as a JPEG under
 * DCIM/Camera/MiniGolfApp and asks the media scanner to index it.
 */
package com.ixritra.adventuregolf.belize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class PhotoViewController extends Activity {


    /**
     * Links the request made in requestPermission to the matching onRequestPermissionsResult call.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    ImageButton btnSelfie;
    ImageButton btnSelfieShare;
    ImageButton btnSelfieSave;

    ImageView imgSelfie;
    ImageView imgSelfieLogo;

    TextView txtSelfieShare;
    TextView txtSelfieSave;

    String filePath;
    /**
     * File URI of the incoming image; btnSaveSelfie decodes the image from it, and it stays null
     * when there is no path extra.
     */
    Uri uriToShare;
    File file;
    Bitmap mySelfieBitmap;

    /**
     * Order matters: onRequestPermissionsResult reads grantResults by position, camera first, then
     * write, then read.
     */
    String[] PERMISSIONS = {
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    };


    /**
     * No menu items are inflated; returning true still lets the menu show, with the up arrow that
     * onOptionsItemSelected turns into finish.
     */
    public boolean onCreateOptionsMenu(Menu menu) {

        getActionBar().setDisplayHomeAsUpEnabled(true);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view_controller);

        btnSelfie = findViewById(R.id.btnSelfie);
        btnSelfieShare = findViewById(R.id.btnSelfieShare);
        btnSelfieSave = findViewById(R.id.btnSelfieSave);
        imgSelfie = findViewById(R.id.imageSelfie);
        imgSelfieLogo = findViewById(R.id.imgSelfieLogo);
        txtSelfieShare = findViewById(R.id.txtSelfieShare);
        txtSelfieSave = findViewById(R.id.txtSelfieSave);

        // Save and share stay hidden until an image from the path extra has been handed to Glide,
        // so there is nothing to save or share before that.
        btnSelfieSave.setVisibility(View.INVISIBLE);
        btnSelfieShare.setVisibility(View.INVISIBLE);
        txtSelfieShare.setVisibility(View.INVISIBLE);
        txtSelfieSave.setVisibility(View.INVISIBLE);

        if (getIntent().hasExtra("path"))
        {
            try
            {
                System.out.println("PVC trying...");
                filePath = getIntent().getStringExtra("path");
                file = new File(filePath);
                uriToShare = Uri.fromFile(file);
                // Writes the copy as selfie.jpg, the same name btnShareSelfie looks for in the
                // cache images folder.
                Utils.saveFileToInternal(file,"selfie.jpg", getApplicationContext());
                // Skipping both caches makes Glide read the file every time, so a new image at the
                // same path is not replaced by a cached one. Glide loads asynchronously, so a
                // decode failure does not reach the catch below.
                Glide.with(this).load(file).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgSelfie);
                btnSelfieSave.setVisibility(View.VISIBLE);
                btnSelfieShare.setVisibility(View.VISIBLE);
                txtSelfieSave.setVisibility(View.VISIBLE);
                txtSelfieShare.setVisibility(View.VISIBLE);
                imgSelfieLogo.setVisibility(View.INVISIBLE);
            }
            catch (Exception e)
            {
                // An exception from reading the extra or copying the file leaves the controls
                // hidden and the logo shown.
                System.out.println("PVC big fat fail..");
                System.out.println("PVC + " + e.toString());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Shares selfie.jpg from the cache images folder, not the file at filePath, so it depends on
     * the copy onCreate made. The authority must match a FileProvider declared for the app, and
     * getUriForFile throws IllegalArgumentException when the file lies outside the provider's
     * configured paths.
     */
    public void btnShareSelfie(View view) {


        // get the folder path
        File mFolder = new File(getApplicationContext().getCacheDir(), "images");

        // specifiy the name of the image and its full path
        File newFile = new File(mFolder, "selfie.jpg");

        // need to get the correct URI to pass through the intent
        Uri selfiePath = FileProvider.getUriForFile(
                getApplicationContext(),
                "com.ixritra.adventuregolf.belize.fileprovider", newFile);

        if (selfiePath != null) {

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        // Lets the receiving app read the content URI without any storage
                        // permission of its own.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(selfiePath, getContentResolver().getType(selfiePath));
                        String shareBody = "#BELIZEMINIGOLF";
                        intent.putExtra(Intent.EXTRA_TEXT,shareBody);
                        // The image travels in EXTRA_STREAM and the hashtag in EXTRA_TEXT; the
                        // chooser lets the user pick the receiving app.
                        intent.putExtra(Intent.EXTRA_STREAM, selfiePath);
                        intent.setType("image/jpeg");
                        startActivity(Intent.createChooser(intent, "Share Selfie!"));


        }
    }

    /**
     * Returns false at the first permission not granted; camera granted but storage write denied
     * gives false. Below API 23 permissions are granted at install, so it returns true.
     */
    private boolean checkPermission(String... permissions) {

        if (Build.VERSION.SDK_INT >= 23) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    private void requestPermission(String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Starts the camera only when the request was fully granted; an empty grantResults, as
        // after an interrupted request, shows the dialog instead. The length test comes first so
        // an empty array is not indexed.
        if (requestCode == PERMISSION_REQUEST_CODE)
        {
            if
            (
                    grantResults.length > 0
                            && grantResults[0]== PackageManager.PERMISSION_GRANTED
                            && grantResults[1]== PackageManager.PERMISSION_GRANTED
                            && grantResults[2]== PackageManager.PERMISSION_GRANTED
            )
            {
                startSelfie();

            }
            else
            {
                // Closing this dialog does nothing else; the user must tap the selfie button again
                // to be asked again.
                new AlertDialog.Builder(this)
                        .setTitle("All Permissions required")
                        .setMessage("To use the selfie feature ALL permissions are required. Please try again.")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // we do nothing - right
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        }
    }


    public void btnTakeSelfie(View view)
    {
        // The system request is made only after the user taps OK in the explaining dialog below.
        if(checkPermission(PERMISSIONS))
        {
            startSelfie();
        }
        else
        {
            new AlertDialog.Builder(this)
                    .setTitle("Permissions required")
                    .setMessage("In order to use the selfie feature we need to ask you to grant us some permissions to use the camera and to be able to save the selfie")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // ask for the permissions
                            requestPermission(PERMISSIONS);

                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    public void startSelfie()
    {
        // Sets the shared camera ID in Globals to "0" before launching CameraController3.
        Globals.getInstance().setCameraID("0");
        Intent selfieIntent = new Intent(PhotoViewController.this, CameraController3.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if CameraController3 is already in the task, the
        // activities above it are closed and it comes to the front instead of a new copy being
        // stacked.
        selfieIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(selfieIntent);
    }

    /**
     * Inserts a MediaStore images row titled "player" whose DATA column points at SRC's path; an
     * extension of jpg gives the MIME type image/jpg. Returns the new row's URI, or null if the
     * provider rejects the insert.
     */
    public Uri addImageToGallery(ContentResolver cr, String imageFileExtension, File SRC) {

        ContentValues values = new ContentValues();

        values.put(MediaStore.Images.Media.TITLE, "player");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "player");
        values.put(MediaStore.Images.Media.DESCRIPTION, "");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + imageFileExtension);
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.ImageColumns.DATA, SRC.toString());
        return cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }



    public void btnSaveSelfie(View view)
    {

        System.out.println("Saving Image");


        // Targets a MiniGolfApp folder under the public DCIM Camera directory; mkdirs below
        // creates missing folders and does nothing when they exist.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/Camera/MiniGolfApp";

        OutputStream fOut = null;
        // This local file shadows the field, so the field still points at the incoming image.
        File file = new File(path);
        file.mkdirs();
        // Names carry the time of saving, so no earlier saved image has the same name.
        String filename = "Image-"+ System.currentTimeMillis() + ".jpg";

        file = new File(file, filename);
        if (file.exists() ) file.delete();

        Log.i("LOAD", path + filename);

        try {
            // uriToShare is a file URI from the incoming path; it is null without a path, and the
            // catch then says the image was not saved.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uriToShare);
            fOut = new FileOutputStream(file);
            // The image is decoded from uriToShare and re-encoded as JPEG at quality 100, so the
            // saved file is a new encoding, not a byte copy of the original.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();

        } catch (Exception e) {
            e.printStackTrace();
            // A stream left open by a failed compress or flush is closed too.
            try { if (fOut != null) fOut.close(); } catch (Exception closing) { }
            Toast.makeText(this, "Image could not be saved", Toast.LENGTH_LONG).show();
            return;
        }

        // Reached only after a successful write, since the catch returns; the scan makes the new
        // file appear in gallery apps.
        MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, new String[]{"image/jpeg"}, null);
        Toast.makeText(this, "Image Saved Successfully", Toast.LENGTH_LONG).show();



    }

}
