/*
 * Lists the user's loyalty point entries in a RecyclerView with swipe-to-refresh. onCreate fills
 * the list from the points BackEndAPI already holds. A pull sets the backend's update flag and
 * starts an AsyncTask. That task refetches points in the background only when the flag is set and
 * the user has a valid token. onPostExecute then builds a new adapter over the current list and
 * stops the spinner, and the up arrow opens MyAccountActivity.
 */
package com.ixritra.adventuregolf.belize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

public class LoyaltyHistory extends Activity implements SwipeRefreshLayout.OnRefreshListener{

    TextView courseSelector;
    private RecyclerView recyclerView;
    private LayoutInflater inflater;
    /**
     * Reassigned by the background task and read on the UI thread in onPostExecute.
     */
    private List<LoyaltyPoints> myLoyaltyPoints;
    private RVadapter_LoyaltyPoints adapter;
    private SwipeRefreshLayout swipeView;

    // Swipe-down refresh code.  Fires this function if swiped down on
    @Override
    public void onRefresh() {
        final BackEndAPI myBackend;


        myBackend = BackEndAPI.getInstance( LoyaltyHistory.this );
        myBackend.setNeedsUpdating();

        MyAsyncTask myTask = new MyAsyncTask();
        myTask.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView(R.layout.activity_loyalty_history);

        // Must be set before the adapter is built, since getData() returns this field.
        myLoyaltyPoints = BackEndAPI.getInstance( this ).returnLoyaltyPoints();
        courseSelector = findViewById(R.id.txtViewChooseCourse);

        recyclerView = findViewById(R.id.rv);
        adapter = new RVadapter_LoyaltyPoints(this, getData());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // create swipe down refresh icon - have to use the Swipe resource file.
        swipeView = findViewById(R.id.swipe_view_loyalty_history);
        swipeView.setOnRefreshListener(LoyaltyHistory.this);
        swipeView.setColorSchemeColors(Color.GRAY, ContextCompat.getColor(this, R.color.greengrass),
                ContextCompat.getColor(this, R.color.skyblue),
                ContextCompat.getColor(this, R.color.yellowsunshine),
                ContextCompat.getColor(this, R.color.tealsea));

        // A 100 dp pull is needed to start a refresh.
        swipeView.setDistanceToTriggerSync(100);// in dips
        swipeView.setSize(SwipeRefreshLayout.DEFAULT);
    }


/*
    The adapter calls upon this method to get the loyalty points list.
 */
    public List<LoyaltyPoints> getData(){
        return myLoyaltyPoints;
    }

    // The asyncTask fetches the latest loyalty points and refreshes the list.
    private class MyAsyncTask extends AsyncTask<String, String, String> {
        final BackEndAPI myBackend = BackEndAPI.getInstance(LoyaltyHistory.this);
        Boolean isLoggedIn = false;
        long myLoyaltyPointScore = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            // Read on every run, but it matters only when the update flag is set.
            isLoggedIn = myBackend.isUserLoggedInWithValidToken();
            // Both needsUpdating() and a valid login are needed; otherwise myLoyaltyPoints keeps
            // its earlier list and onPostExecute rebuilds the adapter over that same list.
            if(myBackend.needsUpdating()) {
                // gets the latest loyalty points if an update is needed
                if(isLoggedIn) {
                    // refresh data
                    myBackend.getLoyaltyPoints();
                    myLoyaltyPoints = myBackend.returnLoyaltyPoints();
                }
            }
            return "All Done!";
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);

        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // refresh the loyalty points list
            adapter = new RVadapter_LoyaltyPoints(LoyaltyHistory.this, myLoyaltyPoints);
            // A fresh adapter is set rather than the old one being notified, so the list redraws
            // from the current myLoyaltyPoints.
            recyclerView.setAdapter(adapter);
            swipeView.setRefreshing(false);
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
