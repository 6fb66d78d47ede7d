/*
 * Drives the home screen, whose buttons open the course selector, player rounds, rules, selfie and
 * settings screens. The rewards button checks the login and then opens either the account screen
 * or the login screen. On creation the activity logs the device memory class and starts a
 * background task that registers the device for push messages on the default channel. After
 * registration succeeds, it updates the device's app version and finds the DeviceInfo record whose
 * UUID matches this device's registration id, then refreshes that record or creates a new one and
 * saves it. The rewards check runs in its own background task, and the other buttons stay disabled
 * until it finishes.
 */
package com.ixritra.adventuregolf.belize;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.backendless.Backendless;
import com.backendless.async.callback.AsyncCallback;
import com.backendless.exceptions.BackendlessException;
import com.backendless.exceptions.BackendlessFault;
import com.backendless.persistence.DataQueryBuilder;
import com.backendless.push.DeviceRegistrationResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The button fields are bound in onCreate. myRewards and myConnection stay null until the rewards
 * button is first pressed.
 */
public class HomeActivity extends Activity {
    Button btnTeeOff;
    Button btnMyGolf;
    Button btnRulesOfPlay;
    Button btnPlayerRounds;
    ImageButton btnSelfie;


    TextView myRewards;
    ProgressBar myConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        btnMyGolf = (Button) findViewById(R.id.btnMyGolf);


        btnTeeOff = (Button) findViewById(R.id.btnTeeOff);
        btnRulesOfPlay = (Button) findViewById(R.id.btnRulesOfPlay);
        btnPlayerRounds = (Button) findViewById(R.id.btnPlayerRounds);
        btnSelfie =(ImageButton) findViewById(R.id.btnSelfie);

        final ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);


        // This will return the maximum memory the app can use, like 64, 128, 256
           int memoryClass = activityManager.getMemoryClass();
            System.out.println("memoryClass:" + Integer.toString(memoryClass) + " MB");

        // Push registration starts each time this activity is created, including when it is
        // recreated.
        new MyAsyncTaskHome().execute();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.AppSettings) {
            // Settings is the only item handled here; every other item goes to the default
            // handling.
            showSettings();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    public void showSettings(){
        Intent intent = new Intent(this,Settings.class);
        startActivity(intent);
    }

    /**
     * Takes a View so it matches the signature Android uses for onClick handlers declared in a
     * layout, as do the other button methods here.
     */
    public void teeOff(View view){
        Intent intent = new Intent(this,CourseselectorActivity.class);
        startActivity(intent);
    }
    public  void playerRounds(View view){

        Intent intent = new Intent(this,PlayerListRounds.class);
        startActivity(intent);



    }


    public  void btnRules(View view){
        Intent intent = new Intent(this,RulesAndScoresController.class);
        startActivity(intent);

    }

    public void takeSelfie(View view){
        Intent intent = new Intent(this, PhotoViewController.class);

        startActivity(intent);
    }



    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////                              MY REWARDS BUTTON                                        /////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public void btnMyGolf(View view){
        /////This is the my GOLF BUTTON
        btnMyGolf.setEnabled(false);

        // The rewards label and spinner are looked up here, before MyAsyncTask uses them in
        // onPreExecute.
        myRewards =(TextView) findViewById(R.id.txtMyRewards);
        myConnection = (ProgressBar) findViewById(R.id.progressConnection);
        // The button was disabled above so that repeated presses do not start overlapping checks.
        // This task's onPostExecute enables it again.
        new MyAsyncTask().execute();

    }

    /**
     * Checks off the UI thread whether the stored login is still valid, then opens the account
     * screen or the login screen. The UI changes happen in onPreExecute and onPostExecute, which
     * AsyncTask runs on the main thread.
     */
    private class MyAsyncTask extends AsyncTask<String, Integer, String> {

        /**
         * Created when the task object is built on the UI thread. doInBackground fetches the
         * instance again rather than using this field.
         */
        final BackEndAPI myBackend = BackEndAPI.getInstance(HomeActivity.this);
        /**
         * Written by doInBackground and read in onPostExecute. AsyncTask makes the background
         * write visible to onPostExecute.
         */
        Boolean isLoggedIn = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            //alter the interface here

            myRewards.setText("Connecting...");
            myConnection.setVisibility(View.VISIBLE);
            btnTeeOff.setEnabled(false);
            btnPlayerRounds.setEnabled(false);
            btnRulesOfPlay.setEnabled(false);

        }

        @Override
        protected String doInBackground(String... params) {
            //do the async tasks here

            System.out.println("Do in background");
            isLoggedIn = BackEndAPI.getInstance(HomeActivity.this).isUserLoggedInWithValidToken();
            System.out.println("isLoggedIn");
            System.out.println(isLoggedIn);

            // onPostExecute does not use this result string.
            return "All Done!";
        }

        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            //bring back up the interface here
            myConnection.setVisibility(View.INVISIBLE);
            // Restores every control, including the rewards button that btnMyGolf disabled.
            myRewards.setText("REWARDS");
            btnTeeOff.setEnabled(true);
            btnPlayerRounds.setEnabled(true);
            btnRulesOfPlay.setEnabled(true);
            btnMyGolf.setEnabled(true);

            // One of the two screens opens, depending on the login check.
            if (isLoggedIn){
                Intent intent = new Intent(HomeActivity.this, MyAccountActivity.class);

                startActivity(intent);
            }
            if (!isLoggedIn){
                Intent intent = new Intent(HomeActivity.this, LoginActivity.class);

                startActivity(intent);
            }


        }
    }







    /**
     * Registers the device for push messages on the default channel. doInBackground only starts
     * the request and the result arrives later in the callback, so onPostExecute does not wait for
     * it.
     */
    private class MyAsyncTaskHome extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {
        //do the async tasks here

                try {

                    System.out.println("myapp about to register app");
                    List<String> channels = new ArrayList<String>();
                    channels.add("default");
                    // On success the app version update runs first and registerDeviceUUID follows.
                    // A BackendlessException from either is logged and skips the rest.
                    Backendless.Messaging.registerDevice(channels, new AsyncCallback<DeviceRegistrationResult>() {

                        public void handleResponse(DeviceRegistrationResult response) {
                            // Device registration complete
                            try {


                                BackEndAPI.getInstance(HomeActivity.this).updateDeviceWithAppVersion();
                                System.out.println("myApp updatedDeviceWithAppVersion");
                                registerDeviceUUID();


                            } catch (BackendlessException exception) {
                            System.out.println("myapp  error");
                                // Handle error
                            }
                        }

                        // A registration failure is only logged, and no DeviceInfo record is
                        // written in that case.
                        public void handleFault(BackendlessFault fault) {
                            // Handle registration error
                            System.out.println("myapp error registering backendless device!");
                        }
                    });

                } catch (BackendlessException exception) {
                    // Handle error
                    System.out.println("myapp problem with backendless.messaging.registerDevice" );
                }

            return "All Done!";
        }

        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

        }

        /**
         * Creates or updates this device's DeviceInfo record, keyed by the push registration
         * device id. A stored login that is no longer valid is logged out first. The lookup is
         * asynchronous, and every outcome is handled in its callbacks.
         */
        public void registerDeviceUUID(){

            System.out.println("myapp Beginning Device Registration");
            try {
                System.out.println("myapp Trying to register DeviceInfo with backendless");
                final String myDevReg = Backendless.Messaging.getDeviceRegistration().getDeviceId();
                System.out.println("myapp Device ID is");
                System.out.println(myDevReg);
                Boolean loginValid = Backendless.UserService.isValidLogin();
                System.out.println("myapp is valid login");
                System.out.println(loginValid);
                if (!loginValid){
                    Backendless.UserService.logout();
                }

                //try to find the device registration
                String theUUIDQuery = "UUID = '" + myDevReg + "'";
                 // The where clause matches the UUID column against the registration device id.
                 DataQueryBuilder queryBuilder = DataQueryBuilder.create();
                 queryBuilder.setWhereClause(theUUIDQuery);

                Backendless.Data.of(DeviceInfo.class).find(queryBuilder, new AsyncCallback<List<DeviceInfo>>() {


                    public void handleResponse(List<DeviceInfo> response) {
                        // all objects have been found, response variable holds them
                        DeviceInfo dv;

                        // A fresh DeviceInfo holds the current OS release, the OS name, the login
                        // time and the app version code, and both branches below use these values.
                        DeviceInfo updateDevice = new DeviceInfo();
                        updateDevice.setUUID(myDevReg);
                        updateDevice.setVersion(Build.VERSION.RELEASE);
                        updateDevice.setOS("Android");
                        updateDevice.setLoggedIn(new Date());
                        System.out.println(" myApp code is" +BuildConfig.VERSION_CODE);
                        updateDevice.setAppVersion(String.valueOf(BuildConfig.VERSION_CODE));

                        // When there are matches, only the first one is updated. Copying the
                        // fields onto it keeps its objectId, so save updates that record instead
                        // of creating a new one.
                        if (response.size() > 0){
                            //housten we have a result
                            System.out.println("result already exists");
                            dv = response.get(0);

                            dv.setLoggedIn(updateDevice.getLoggedIn());
                            dv.setOS(updateDevice.getOS());
                            dv.setVersion(updateDevice.getVersion());
                            dv.setAppVersion((String.valueOf(BuildConfig.VERSION_CODE)));

                            System.out.println("myapp exisitng DeviceID is : ");
                            System.out.println(dv.getObjectId());
                        } else {


                            //we have made it get a new device
                           dv = updateDevice;
                            System.out.println("myapp new device");
                            // Only a new record gets its creation date in created2.
                            dv.setCreated2(new Date());
                        }

                        // Both save callbacks are empty, so the outcome of the save is ignored.
                        Backendless.Persistence.save(dv, new AsyncCallback<DeviceInfo>() {
                            public void handleResponse(DeviceInfo response) {
                            }

                            public void handleFault(BackendlessFault fault) {
                            }
                        });



                    }

                    // A lookup failure is logged, and nothing is saved.
                    public void handleFault(BackendlessFault fault) {
                        // an error has occurred, the error code can be retrieved with fault.getCode()
                       System.out.println("myapp Houston we have a problem");
                       System.out.println(fault.toString());
                    }
                });


            } catch (BackendlessException e) {
                // A BackendlessException from the synchronous calls above, such as reading the
                // registration or checking the login, is logged and ends the method.
                System.out.println("myapp Please relogin we have a problem");
                System.out.println(e.toString());

            }

        }

    }

}
