/*
 * Shows the final standings of the players in play, as returned by PlayerAPI, in a vertical
 * RecyclerView, and names the first of them in lblTheFinish. The list is loaded once in onCreate
 * and handed to RVadapter_FinalScores through getData, so both share one list object. Menu and
 * buttons lead on to SaveScores, to the player screen, or back to the game, and a further handler
 * lists the players exposed by the app's content provider as toasts.
 */
package com.ixritra.adventuregolf.belize;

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

public class FinalScoresActivity extends Activity {

    private RecyclerView recyclerView;
    private LayoutInflater inflater;
    private RVadapter_FinalScores adapter;
    private TextView lblTheFinish;

    /**
     * Filled in onCreate before the adapter is built; getData returns this same reference.
     */
    private List<PlayerEntity> playerEntityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_scores);

        PlayerAPI playerAPI = PlayerAPI.getInstance(this);
        playerEntityList = playerAPI.getPlayersPlayingSorted();

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        adapter = new RVadapter_FinalScores(FinalScoresActivity.this, getData());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        lblTheFinish = (TextView) findViewById(R.id.lblTheFinish);

        // The first entry of the list is shown as the leader; on an empty list get(0) throws and
        // the catch leaves the label blank.
        try {
            PlayerEntity player = playerEntityList.get(0);
            lblTheFinish.setText(player.name);
        }
        catch (Exception e)
        {
            System.out.println("BUG: cannot find the player");
            lblTheFinish.setText("");
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_final_scores, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menuSaveExit) {
            finishAndSave();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public List<PlayerEntity> getData() {
        return playerEntityList;
    }

    public void onClickAddPlayer(View view){
        Intent intent = new Intent(FinalScoresActivity.this, PlayerViewControllerActivity.class);
        startActivity(intent);
    }

    /**
     * Starts SaveScores without finishing this screen, so back returns to the standings.
     */
    public void finishAndSave() {
        Intent intent = new Intent(FinalScoresActivity.this, SaveScores.class);
        startActivity(intent);
    }

    public void btnGoToFinishAndSave(View view) {
        finishAndSave();
    }

    /**
     * Finishing pops this screen off the back stack and returns to the one that started it.
     */
    public void btnBackToGame(View view) {
        finish();
    }

    public void onClickRetrieveStudents(View view) {

        String URL = "content://com.ixritra.adventuregolf.belize/players";

        Uri players = Uri.parse(URL);
        // The players provider always answers with a cursor, closed once read.
        Cursor c = getContentResolver().query(players, null, null, null, "name");

        // moveToFirst is false for an empty result, so nothing is shown; otherwise one short toast
        // per row, ordered by the "name" sort argument, with id, name and star rating read by
        // column name.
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
