/*
 * Renders the current players' leaderboard into a list, captures that list as an image saved under
 * a fixed file name, and returns the name to the calling activity before closing itself. onCreate
 * loads the sorted players and builds the list. A task posted to the root layout runs
 * takeScreenShot only after the view has been laid out, so the capture has real rows. The screen
 * also has menu and button handlers for leaving, finishing the game, and a content-provider lookup
 * that toasts each player row.
 */
package com.ixritra.adventuregolf.belize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.List;

//Leaderboard second

public class ShareLeaderboard extends Activity
{
    private LayoutInflater inflater;
    private RVadapter_ScoreCard adapter;
    private RecyclerView recyclerView;
    private List<PlayerEntity> playerEntityList;
    private RelativeLayout root;
    /**
     * Set only by finishGame and its dialog. It is read only in finishGame, to decide whether the
     * final scores open straight away.
     */
    private boolean validationPassed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_share_leaderboard);
        // Loaded once. getData hands this same list to the adapter, so the rows show the players
        // as they were when the screen was created.
        playerEntityList = PlayerAPI.getInstance(this).getPlayersPlayingSorted();

        // get recycler view
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        adapter = new RVadapter_ScoreCard(this, getData());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        root = (RelativeLayout) findViewById(R.id.layoutShareScorecard);
        // Posting to the root defers the capture until after the first layout pass. Capturing
        // directly in onCreate would find the list not yet measured.
        root.post(new Runnable() {
            @Override
            public void run() {
                takeScreenShot();

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_score_card, menu);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this screen and reports the item as handled. The finish item runs finishGame
        // and then still falls through to the superclass, whose return value is passed back.
        switch(item.getItemId()){
            case android.R.id.home:
                this.finish();
                return true;
            case R.id.menuFinish:
                finishGame();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /* ------ Init Functions ------ */

    public List<PlayerEntity> getData(){
        return playerEntityList;
    }

    /* ------ Click Listeners ------ */

    public void onClickAddPlayer(View view) {

        Intent intent = new Intent(this, PlayerViewControllerActivity.class);
        this.startActivity(intent);
        return;
    }

    public void finishGame() {

        validationPassed = true;

        // The dialog does not block, so when players are unfinished the flag is still false at the
        // check below and the final scores are not opened; only the YES button moves on, to the
        // player list. When every player has finished, no dialog appears and the final scores open
        // at once.
        if (!PlayerAPI.getInstance(this).checkPlayersFinished())
        {
            validationPassed = false;
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Game not finished");
            alertDialogBuilder
                    .setMessage("You haven't finished your round of golf yet! Are you sure you want to quit?")
                    .setCancelable(false)
                    .setPositiveButton("YES",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {

                            validationPassed = true;
                            Intent intent = new Intent(ShareLeaderboard.this, PlayerListActivity.class);
                            startActivity(intent);
                        }
                    });

            // NO only lets the dialog close, leaving the user on this screen.
            alertDialogBuilder.setNegativeButton("NO",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,int id) {
                    return;
                }
            });

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();
            // show it
            alertDialog.show();
        }

        if (validationPassed)
        {
            Intent intent = new Intent(this, FinalScoresActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Captures the list, saves it through Utils.savePic as leaderboard_middle.jpg, and puts the
     * same name under the "image" extra of an OK result before finishing. The activity that
     * started this one for a result therefore receives the file name.
     */
    public void takeScreenShot() {

        //Share Code
        Utils.savePic(Utils.getScreenshotFromRecyclerView(recyclerView), "leaderboard_middle.jpg", getApplicationContext());
        Intent intent = new Intent();
        intent.putExtra("image","leaderboard_middle.jpg");
        setResult(RESULT_OK, intent);
        finish();

    }

    public void btnBackToGame(View view){
        finish();
        return;
    }

    public void btnExit(View view) throws IOException {
        return;
    }

    /* ------ CP ------ */

    public void onClickRetrieveStudents(View view)
    {
        // Queries the players provider sorted by the name column. The null projection asks for all
        // columns, of which _id, name and starRating are read on each row.
        String URL = "content://com.ixritra.adventuregolf.belize/players";

        Uri players = Uri.parse(URL);
        Cursor c = getContentResolver().query(players, null,
                null, null,"name");

        // The query results are shown as one short toast per row, in order of name.
        if (c.moveToFirst())
        {
            do{
                Toast.makeText(this,
                        c.getString(c.getColumnIndex("_id")) +
                                ", " +  c.getString(c.getColumnIndex("name")) +
                                ", " + c.getString(c.getColumnIndex("starRating")),
                        Toast.LENGTH_SHORT).show();
            } while (c.moveToNext());
        }
        // Runs after the loop, so the cursor is also released when the query returned no rows and
        // moveToFirst was false.
        c.close();
    }

}
