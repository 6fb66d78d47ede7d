/*
 * Shows the score card for the players of the current game in a RecyclerView and leads on to the
 * end of the game. The players come from PlayerAPI, already sorted, when the screen is created.
 * The bottom button reads "Quit" or "Results" depending on PlayerAPI.checkPlayersFinished.
 * finishGame asks for confirmation when that check fails, with YES opening PlayerListActivity;
 * otherwise it opens FinalScoresActivity. onClickRetrieveStudents reads the players content
 * provider and shows each row as a toast.
 */
package com.ixritra.adventuregolf.belize;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ScoreCardActivity extends Activity {

    private LayoutInflater inflater;
    private RecyclerView recyclerView;
    private RVadapter_ScoreCard adapter;
    private List<PlayerEntity> playerEntityList;
    /**
     * Decides in finishGame whether FinalScoresActivity opens; each call starts by resetting it to
     * true.
     */
    private boolean validationPassed = true;
    private Button buttonQuit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_card);
        PlayerAPI playersPlayingAPI = PlayerAPI.getInstance(this);
        // The list is read once here and handed to the adapter through getData.
        playerEntityList = playersPlayingAPI.getPlayersPlayingSorted();

        buttonQuit = (Button) findViewById(R.id.btnStart);

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        adapter = new RVadapter_ScoreCard(this, getData());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Checked once at creation, so the label doesn't change while this screen stays open.
        if (playersPlayingAPI.checkPlayersFinished() == false) {
            buttonQuit.setText("Quit");
        } else {
            buttonQuit.setText("Results");
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_score_card, menu);

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The Home (Up) button closes this screen
            finish();
            return true;
        }


        // The Finish menu item takes the same path as the exit button and then falls through to
        // the superclass result.
        if (id == R.id.menuFinish) {
            this.finishGame();
        }



        return super.onOptionsItemSelected(item);
    }

    public List<PlayerEntity> getData() {
        return playerEntityList;
    }


    public void onClickAddPlayer(View view) {
        Intent intent = new Intent(this, PlayerViewControllerActivity.class);
        startActivity(intent);
    }

    public void finishGame() {

        validationPassed = true;
        // make sure finished players all have their scores in
        PlayerAPI playersPlayingAPI = PlayerAPI.getInstance(this);
        if (playersPlayingAPI.checkPlayersFinished() == false) {
            //ask before quitting an unfinished round
            validationPassed = false;
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Game not finished");
            builder.setMessage("You haven't finished your round of golf yet! Are you sure you want to quit?")
                    .setCancelable(false)
                    .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // This runs inside the dialog callback, after finishGame has already
                            // returned, so it only changes the field for later calls.
                            validationPassed = true;
                            Intent intent = new Intent(ScoreCardActivity.this, PlayerListActivity.class);
                            startActivity(intent);
                        }
                    });

                    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            //nothing happens

                        }
                    });
                            AlertDialog alert = builder.create();
            alert.show();
        }
        // show() returns at once, so for an unfinished round this test sees false and nothing more
        // happens here; the dialog buttons decide later.
        if (validationPassed == true) {
                    Intent intent = new Intent(this, FinalScoresActivity.class);
            startActivity(intent);
        }
    }

    //---------------------------  BUTTON CALLBACKS  ------------------//
    public void btnExit(View btnExitView) {
        finishGame();

    }
    public void btnBackToGame (View btnBackToGameView) {
        // Closes the score card and returns to the previous screen.
        finish();
    }



    /**
     * Reads every player row, sorted by name, and shows each row's id, name and star rating in a
     * toast.
     */
    public void onClickRetrieveStudents(View view) {
        String URL = "content://com.ixritra.adventuregolf.belize/players";

        Uri players = Uri.parse(URL);
        // The players provider always answers with a cursor, closed once read.
        Cursor c = getContentResolver().query(players, null, null, null, "name");

        // An empty result skips the loop, and the cursor is still closed below.
        if (c.moveToFirst()) {
            do{
                Toast.makeText(this,
                        c.getString(c.getColumnIndex("_id")) +
                                ", " +  c.getString(c.getColumnIndex("name")) +
                                ", " + c.getString(c.getColumnIndex("starRating")),
                        Toast.LENGTH_SHORT).show();
            } while (c.moveToNext());
        }
        c.close();
    }

}
