/*
 * Shows the signed-in user's name, their loyalty point total in two labels, and a QR code built
 * from the user's object id. Both onCreate and the swipe-to-refresh handler start an AsyncTask.
 * Its background step refetches points only when given "UPDATE", reads the name, id and points
 * from BackEndAPI, publishes the text early and renders the QR bitmap. onPostExecute then sets the
 * labels again, stops the refresh spinner and shows the bitmap. The history button replaces this
 * screen with LoyaltyHistory, and the up arrow opens MyAccountActivity.
 */
package com.ixritra.adventuregolf.belize;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.backendless.Backendless;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

// -------------------------------------------------- SUMMARY -------------------------------------------------------------------------
// This is the main Loyalty Card screen.  It shows the user's points and QR code, and leads to LoyaltyHistory.



public class LoyaltyCard extends Activity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Both point labels are always given the same value.
     */
    TextView lblUsername, lblLoyaltyPointValue, lblLoyaltyPointValue2;
    ImageView qrCodeImageview;
    Button btnLoyaltyPoints;
    private SwipeRefreshLayout swipeView;

    String QRcode;
    /**
     * Side length in pixels of the square matrix requested from the QR encoder; encodeAsBitmap
     * also passes it as the row stride to setPixels.
     */
    public final static int WIDTH = 150;


    // Swipe-down refresh code.  Fires this function if swiped down on
    @Override
    public void onRefresh() {
        final BackEndAPI myBackend;

        myBackend = BackEndAPI.getInstance( LoyaltyCard.this );
        myBackend.setNeedsUpdating();

        MyAsyncTask myTask = new MyAsyncTask();
        // The "UPDATE" argument makes doInBackground call getLoyaltyPoints before it reads the
        // values.
        myTask.execute("UPDATE");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView(R.layout.activity_loyalty_card);

        lblUsername = findViewById(R.id.lblUserName);
        qrCodeImageview = findViewById(R.id.imgQRCode);
        lblLoyaltyPointValue = findViewById(R.id.lblLoyaltyPointValue);
        lblLoyaltyPointValue2 = findViewById(R.id.lblLoyaltyPointValue2);
        btnLoyaltyPoints = findViewById(R.id.btnLoyaltyPoints);

        // create swipe down refresh icon - have to use the Swipe resource file.
        swipeView = findViewById(R.id.swipe_view_loyalty_card);
        // The activity is its own listener, so a pull on this layout calls onRefresh above.
        swipeView.setOnRefreshListener(LoyaltyCard.this);
        swipeView.setColorSchemeColors(Color.GRAY, ContextCompat.getColor(this, R.color.greengrass),
                ContextCompat.getColor(this, R.color.skyblue),
                ContextCompat.getColor(this, R.color.yellowsunshine),
                ContextCompat.getColor(this, R.color.tealsea));
        // A 20 dp pull is enough to start a refresh here, against 100 dp in LoyaltyHistory.
        swipeView.setDistanceToTriggerSync(20);// in dips
        swipeView.setSize(SwipeRefreshLayout.DEFAULT);

        // Obtains the backend instance on the UI thread before the task uses it; the return value
        // is not kept.
        BackEndAPI.getInstance( this );
        MyAsyncTask myTask = new MyAsyncTask();
        // Any argument other than "UPDATE" skips the refetch, so the first display uses the points
        // the backend already holds.
        myTask.execute("Do not update");

    }

    /**
     * Encodes str as a WIDTH by WIDTH QR matrix, colouring each set module with the black resource
     * and every other pixel with the white one. Returns null when the encoder throws
     * IllegalArgumentException, while WriterException goes to the caller.
     */
    Bitmap encodeAsBitmap(String str) throws WriterException {
        BitMatrix result;
        try {
            result = new MultiFormatWriter().encode(str,
                    BarcodeFormat.QR_CODE, WIDTH, WIDTH, null);
        } catch (IllegalArgumentException iae) {
            System.out.println("error3");
            System.out.println(iae.toString());
            return null;
        }
        int w = result.getWidth();
        int h = result.getHeight();
        // One int per pixel in row-major order, so pixel (x, y) is at y * w + x; with w = 150,
        // pixel (3, 2) lands at index 303.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? getResources().getColor(R.color.black):getResources().getColor(R.color.white);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, WIDTH, 0, 0,w, h);
        System.out.println("returning bitmap ok");
        return bitmap;
    }

/**
 * Opens LoyaltyHistory and finishes this screen, so back from the history does not return here.
 */
public void buttonPointsHistoryClicked(View v) {
    Intent intent = new Intent(LoyaltyCard.this, LoyaltyHistory.class);
    System.out.println("made it here");
    startActivity(intent);
    finish();
}

    // The asyncTask fires off the backend calls, generates the QR code and sets the text fields.
    private class MyAsyncTask extends AsyncTask<String, String, String> {
        /**
         * These fields are written in doInBackground and read in onProgressUpdate and
         * onPostExecute, which AsyncTask runs afterwards on the UI thread.
         */
        final BackEndAPI myBackend = BackEndAPI.getInstance(LoyaltyCard.this);
        Boolean isLoggedIn = false;
        String myUsername = "";
        String objectID = "";
        int loyaltyPointValue = 0;
        long myLoyaltyPointScore = 0;
        Bitmap bitmap = null;
        /**
         * Holds the username at index 0 and the point text at index 1 for the early progress
         * update.
         */
        String[] myDetails = new String[2];

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clears the point labels while loading so the previous values are not left showing.
            lblLoyaltyPointValue.setText("");
            lblLoyaltyPointValue2.setText("");
        }

        @Override
        protected String doInBackground(String... params) {

            // execute must be given at least one argument; with none, params[0] throws
            // ArrayIndexOutOfBoundsException.
            if (params[0].equals("UPDATE")) {
                // If we are refreshing fresh data, get the latest from backendless cloud.
                myBackend.getLoyaltyPoints();
            }
            // access backend to get the latest loyalty points info and username from the user.
            myUsername = myBackend.getUserName();
            // The QR code encodes this object id of the current user.
            objectID = Backendless.UserService.CurrentUser().getObjectId();
            loyaltyPointValue = myBackend.getLoyaltyPointsValue();

            // publishProgress to show some early results.
            myDetails[0] = myUsername;
            myDetails[1] = String.valueOf(loyaltyPointValue);
            // Shows name and points before the slower QR rendering; onProgressUpdate reads the
            // myDetails field itself, which is the same array it receives.
            publishProgress(myDetails);

            // make qr code

            try {
                 // If encodeAsBitmap returns null, bitmap stays null and onPostExecute sets a null
                 // image.
                 bitmap = encodeAsBitmap(objectID);
                System.out.println("here3");

                System.out.println("here4");
            } catch (WriterException e) {
                System.out.println("error1");
                System.out.println(e.toString());
                e.printStackTrace();
            }

            // onPostExecute does not use this result string.
            return "All Done!";
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);

           lblUsername.setText(myDetails[0]);
           lblLoyaltyPointValue.setText(myDetails[1]);
           lblLoyaltyPointValue2.setText(myDetails[1]);

        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // now display the headline info, change all header fields
            lblUsername.setText(myUsername);

            lblLoyaltyPointValue.setText(String.valueOf(loyaltyPointValue));
            lblLoyaltyPointValue2.setText(String.valueOf(loyaltyPointValue));

            // and get rid of refreshing icon
            swipeView.setRefreshing(false);

            // set the QR code image
            qrCodeImageview.setImageBitmap(bitmap);
            System.out.println("here4");


        }

    }

    //---------------------Navbar code-----------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_course_selector, menu);
        // Shows the up arrow, whose click reaches onOptionsItemSelected as android.R.id.home.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        System.out.println("yeah here");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }

        if (id == android.R.id.home){
            System.out.println("yeah sam you got it");
            // Up starts a new MyAccountActivity instead of finishing back to one.
            final Intent intent = new Intent( this, MyAccountActivity.class );
            startActivity(intent );

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
