package com.ixritra.adventuregolf.belize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Selfie camera: opens the camera that Globals names ("0" or "1") and previews it on the texture,
 * switches between the two, and saves the picture taken to a file of the app, which
 * PhotoViewController then shows. The camera is released whenever the screen pauses.
 */
public class CameraController3 extends Activity {

    private TextureView textureView;
    private Camera mCamera;

    private TextureView.SurfaceTextureListener textureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // If no camera is open yet, startPreview returns, and openCamera starts the preview
            // later.
            startPreview();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_controller3);

        textureView = (TextureView) findViewById(R.id.texture);
        textureView.setSurfaceTextureListener(textureListener);

        findViewById(R.id.btn_takepicture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
        findViewById(R.id.btn_reversecamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reverseCamera();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        // The camera is released on every pause, so another app or the next onResume can open it.
        closeCamera();
        super.onPause();
    }

    private void openCamera() {
        try {
            // A camera id that is not a number throws NumberFormatException, a RuntimeException,
            // and shows the same message.
            mCamera = Camera.open(Integer.parseInt(Globals.getInstance().getCameraID()));
        } catch (RuntimeException e) {
            // The camera is missing or in use by another app
            Toast.makeText(this, "The camera could not be opened", Toast.LENGTH_LONG).show();
            return;
        }
        // Before the texture is ready the preview starts from onSurfaceTextureAvailable instead.
        if (textureView.isAvailable()) {
            startPreview();
        }
    }

    private void startPreview() {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewTexture(textureView.getSurfaceTexture());
            // The texture must be set before startPreview, or the preview has nowhere to draw.
            mCamera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    // Switches between camera "0" and camera "1" and reopens the camera
    private void reverseCamera() {
        if ("0".equals(Globals.getInstance().getCameraID())) {
            Globals.getInstance().setCameraID("1");
        } else {
            Globals.getInstance().setCameraID("0");
        }
        // A camera cannot be opened while this screen still holds one, so it is closed first.
        closeCamera();
        openCamera();
    }

    private void takePicture() {
        if (mCamera == null) {
            return;
        }
        // The preview stops once the picture is taken. It restarts only when this screen resumes
        // and reopens the camera.
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // The same file is written for every selfie; PhotoViewController loads it uncached.
                File file = new File(getFilesDir(), "selfie.jpg");
                // The file is overwritten each time, and try-with-resources closes it even if the
                // write fails.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(CameraController3.this, "The selfie could not be saved", Toast.LENGTH_LONG).show();
                    // On failure the user stays on the camera screen.
                    return;
                }
                Intent intent = new Intent(CameraController3.this, PhotoViewController.class);
                intent.putExtra("path", file.getAbsolutePath());
                // Goes back to the selfie screen below instead of stacking a new one on the camera.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }
}
