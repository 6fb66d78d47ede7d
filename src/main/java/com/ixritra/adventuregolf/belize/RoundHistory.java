/*
 * Shows one player's saved rounds in a list. onCreate takes the player id from the launching
 * Intent's "ID" extra and loads that player and their rounds through the PlayerAPI singleton. It
 * then titles the screen with the player's name and hands the rounds to an RVadapter_RoundHistory
 * on the RecyclerView. The action bar's home button, btnExit and btnBackToGame close the screen,
 * onClickAddPlayer opens PlayerViewControllerActivity, and onClickRetrieveStudents reads a players
 * content URI and toasts each row.
 */
package com.ixritra.adventuregolf.belize;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class RoundHistory extends Activity {
    TextView lblSavedRoundsFor;
    private Integer PlayerID;
    private PlayerEntity myPlayer;
    private RecyclerView recyclerView;
    private RVadapter_RoundHistory adapter;
    private LayoutInflater inflater;
    private List<PlayerEntity> playerEntityList;
    private List<RoundsEntity> myGolfRounds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_round_history);

        // Declare here all labels, textfields, etc.
        lblSavedRoundsFor = findViewById(R.id.lblSavedRoundsFor);

        // With no extras nothing is loaded, so the label keeps its layout text and the
        // RecyclerView gets no adapter.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // ID of the player
            this.PlayerID = (Integer) extras.get("ID");

            // get the full object from the database
            PlayerAPI loadingClass= PlayerAPI.getInstance(this);
            // The player must be loaded first because both the label text and the rounds query
            // read from myPlayer.
            this.myPlayer = loadingClass.getPlayerByID(this.PlayerID);
            this.lblSavedRoundsFor.setText("Saved rounds for "+this.myPlayer.name);
            // lets get the rounds from the database
            this.myGolfRounds = loadingClass.getRoundsForPlayer(this,this.myPlayer);

            recyclerView = findViewById(R.id.rv);

            // getData returns myGolfRounds, so the adapter can only be built after the rounds are
            // loaded above; the list shows the rounds in the order PlayerAPI returned them.
            adapter = new RVadapter_RoundHistory(this,getData());
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Add items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_round_history, menu);

        // The Up arrow enabled here is what arrives as android.R.id.home in onOptionsItemSelected.
        ActionBar actionBar = RoundHistory.this.getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch(item.getItemId()) {
            // Finishing on Up returns to whatever activity started this one instead of opening a
            // new parent screen.
            case android.R.id.home:
                this.finish();
                return super.onOptionsItemSelected(item);
            // The settings item is consumed without doing anything.
            case R.id.action_settings:
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public List<RoundsEntity> getData(){
        return (this.myGolfRounds);
    }

    /**
     * The View parameter is unused; it only gives the method the shape of a click handler, as with
     * the two finish handlers below.
     */
    public void onClickAddPlayer(View view) {
        startActivity(new Intent(this, PlayerViewControllerActivity.class));
    }

    public void btnExit(View v){
        this.finish();
    }
    public void btnBackToGame(View v){
        this.finish();
    }

    public void onClickRetrieveStudents(View view) {
        // Content provider uri
        String URL = "content://com.ixritra.adventuregolf.belize/players";
        // uri
        Uri players = Uri.parse(URL);
        // get a content cursor and read from the db
        Cursor c = getContentResolver().query(players, null, null, null, "name");
        // The query sorts rows by the name column; moveToFirst is false on an empty result, so no
        // toast appears then, and otherwise each row yields one short toast of its _id, name and
        // starRating.
        if (c.moveToFirst()) {
            do{
                // Now do something, in this case Toast the 3 params of the DB.
                Toast.makeText(this,
                        c.getString(c.getColumnIndex("_id")) +
                                ", " +  c.getString(c.getColumnIndex("name")) +
                                ", " + c.getString(c.getColumnIndex("starRating")),
                        Toast.LENGTH_SHORT).show();
            } while (c.moveToNext());
        }
        // Closing releases the cursor once every row has been read.
        c.close();
    }


}
