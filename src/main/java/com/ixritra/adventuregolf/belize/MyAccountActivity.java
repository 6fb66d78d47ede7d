/*
 * Shows the signed-in player's account screen: a greeting with the username, the loyalty point
 * total on the rewards button, and links to the loyalty card and loyalty history screens. Each
 * load runs MyAsyncTask. It reads the username and points from the BackEndAPI singleton on a
 * worker thread and records this device's ID for the user, then fills the views and enables the
 * buttons on the UI thread. Pull-to-refresh first marks the backend data as needing an update, so
 * the task fetches fresh points instead of reusing the stored value. Sign-out calls the backend
 * off the main thread and opens HomeActivity only if logout succeeded.
 */
package com.ixritra.adventuregolf.belize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.backendless.Backendless;
import com.backendless.DeviceRegistration;
import com.backendless.exceptions.BackendlessException;

public class MyAccountActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener {

    TextView lblAccountName;
    TextView lblFetching;

    Button btnMyRewards;
    Button btnMyVouchers;
    Button btnMyRewardCard;

    ProgressBar progressBarLoyalty;
    ProgressBar progressBarVoucher;
    ProgressBar progressBarCard;

    private SwipeRefreshLayout swipeView;


    @Override
    public void onRefresh() {

        // Must run before the task starts: doInBackground calls getLoyaltyPoints only when
        // needsUpdating reports true, so without this a refresh would show the stored score again.
        BackEndAPI.getInstance(MyAccountActivity.this).setNeedsUpdating();

        new MyAsyncTask().execute();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);

        lblAccountName  = findViewById(R.id.lblAccountName);
        lblFetching     = findViewById(R.id.lblFetching);
        btnMyRewards    = findViewById(R.id.btnMyRewards);
        btnMyVouchers   = findViewById(R.id.btnMyVouchers);
        btnMyRewardCard = findViewById(R.id.btnMyRewardCard);

        progressBarLoyalty = findViewById(R.id.progressBarLoyalty);
        progressBarVoucher = findViewById(R.id.progressBarVoucher);
        progressBarCard = findViewById(R.id.progressBarCard);

// swipe to refresh
        swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe_view_my_account);
        swipeView.setOnRefreshListener(this);
        swipeView.setColorSchemeColors(Color.GRAY, ContextCompat.getColor(this, R.color.greengrass),
                ContextCompat.getColor(this, R.color.skyblue), ContextCompat.getColor(this, R.color.yellowsunshine),
                ContextCompat.getColor(this, R.color.tealsea) );
        // The pull distance, in pixels, needed to trigger onRefresh.
        swipeView.setDistanceToTriggerSync(20);
        swipeView.setSize(SwipeRefreshLayout.DEFAULT);




        // The buttons stay disabled until MyAsyncTask.onPostExecute has a score to show; there it
        // enables the rewards and reward card buttons.
        btnMyRewards.setEnabled(false);
        btnMyVouchers.setEnabled(false);
        btnMyRewardCard.setEnabled(false);


        // Placeholder greeting until onProgressUpdate shows the name from the backend.
        lblAccountName.setText("Hello");


        // The first load does not call setNeedsUpdating, so points are fetched only if BackEndAPI
        // already reports that they need updating.
        new MyAsyncTask().execute();

    }



    public void information_rewardcard(final View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // With setCancelable(false), back and taps outside do not close the dialog; only OK
        // dismisses it.
        builder.setMessage("simply show this card at the pay desk to start collecting your reward points")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();
                    }
                })
                .setTitle("Reward Card")
                .setIcon(R.drawable.icon);

        AlertDialog alert = builder.create();
        alert.show();

    }


    public void information_rewards(final View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Click to see your detailed rewards account")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();
                    }
                })
                .setTitle("Reward Points")
                .setIcon(R.drawable.icon);

        AlertDialog alert = builder.create();
        alert.show();

    }



    public void btnMyRewardCardClicked(View view) {

        startActivity(new Intent(this, LoyaltyCard.class));
    }


    public void btnMyRewardsClicked(View view) {
        startActivity(new Intent(this, LoyaltyHistory.class));
    }


    public void btnSignOut(View view) {

        // logUserOut runs on a new thread rather than the UI thread. Its result goes through
        // runOnUiThread because starting an activity belongs on the UI thread. When it returns
        // false nothing happens and this screen stays open.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean isLoggedOut = BackEndAPI.getInstance(MyAccountActivity.this).logUserOut();
                System.out.println("Just tried to logout");
                runOnUiThread(new Runnable() {
                    public void run() {
                      if (isLoggedOut) {

                          Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                          startActivity(intent);

                      }
                    }
                });
            }
        }).start();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_course_selector, menu);

        // Shows the up arrow; onOptionsItemSelected here has no case for android.R.id.home, so a
        // tap on it falls through to super.
        getActionBar().setDisplayHomeAsUpEnabled(true);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action; every other item gets the framework
            // default.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    /**
     * Loads account data for the screen. Its fields are written in doInBackground on a worker
     * thread and read in onProgressUpdate and onPostExecute on the UI thread, which AsyncTask runs
     * after the writes. Each load needs a new instance, since an AsyncTask executes only once.
     */
    private class MyAsyncTask extends AsyncTask<String, String, String> {

        // declare stuff to keep track of
        final BackEndAPI myBackend = BackEndAPI.getInstance(MyAccountActivity.this);

        Boolean isLoggedIn = false;
        String myUsername = "";
        long myLoyaltyPointScore = 0;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressBarLoyalty.setVisibility(View.VISIBLE);
            // Clears the previous score while points load; onPostExecute writes the new one.
            btnMyRewards.setText("");
            lblFetching.setText("Just fetching your reward points");

        }


        @Override
        protected String doInBackground(String... uri) {

            // get the username
            myUsername = "Hello - " + myBackend.getUserName();
            // Lets onProgressUpdate show the greeting before the points and device steps finish; a
            // username of golfer gives "Hello - golfer".
            publishProgress(myUsername);


            // GET THE LATEST SCORE IF NEEDED

            System.out.println("HERE DO WE NEED UPDATING!!" + myBackend.needsUpdating());

            // check if we need to get the data again
            if (myBackend.needsUpdating())
            {
                myBackend.getLoyaltyPoints();
            }

            // Read after the optional fetch, so a refresh shows the new total; without a fetch
            // this is whatever BackEndAPI already holds.
            myLoyaltyPointScore = myBackend.getLoyaltyPointsValue();


            // Only BackendlessException is caught: a failed registration is printed, and the task
            // still finishes and fills the screen.
            try {
                // store this device's ID for the user
                DeviceRegistration myDevice = Backendless.Messaging.getDeviceRegistration();
                myBackend.updateUserDeviceID(myDevice.getDeviceId());
            } catch (BackendlessException e) {
                System.out.println("could not updateUserDeviceID error");
                System.out.println(e);
            }


            return  "All Done!";

        }


        @Override
        protected void onProgressUpdate(String... myName) {
            super.onProgressUpdate(myName);
            // Reads the field rather than the myName argument; both hold the same greeting at this
            // point.
            lblAccountName.setText(myUsername);
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // All three bars are hidden, though onPreExecute shows only the loyalty bar.
            progressBarLoyalty.setVisibility(View.INVISIBLE);
            progressBarVoucher.setVisibility(View.INVISIBLE);
            progressBarCard.setVisibility(View.INVISIBLE);

            lblFetching.setText("");
            // Stops the spinner that SwipeRefreshLayout shows when a pull triggers onRefresh.
            swipeView.setRefreshing(false);

            lblAccountName.setText(myUsername);
            // The score becomes the button's label; 120 points shows as "120".
            btnMyRewards.setText(String.valueOf(myLoyaltyPointScore));

            btnMyRewards.setEnabled(true);
            btnMyRewardCard.setEnabled(true);
            btnMyRewardCard.setBackgroundResource(R.drawable.activity_my_account_myrewardcard);

        }
    }

}
