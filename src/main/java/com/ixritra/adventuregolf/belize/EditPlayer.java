/*
 * Shows one player's details and round statistics, lets the name be edited and saved, and offers
 * deletion or a jump to that player's round history. onCreate reads the extras "ORIGNATOR" and
 * "ID", loads the player through PlayerAPI and fills the labels. The loaded player is kept in
 * myPlayer, which the save, delete and history actions later use. After saving or deleting, the
 * stored originator decides which list screen is started.
 */
package com.ixritra.adventuregolf.belize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

public class EditPlayer extends Activity {

    /**
     * Player loaded in onCreate; stays null when the activity starts without extras, and the save,
     * delete and history actions all read it.
     */
    private PlayerEntity myPlayer;
    private Integer PlayerID;
    /**
     * Set from the "ORIGNATOR" extra and compared with "PlayerList" and "PlayerRounds" to pick the
     * screen opened after saving or deleting; any other value opens no screen.
     */
    private String Originator = "";
    private boolean isSelf = false;

    TextView lblNoOfRounds;
    TextView lblAverageScore;
    TextView lblBestScore;
    TextView lblThisIsMe;
    ImageView imageStarRating;
    TextView txtPlayerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_player);
        Bundle inBundle = getIntent().getExtras();

        txtPlayerName = findViewById(R.id.txtCourseName);
        lblNoOfRounds = findViewById(R.id.lblNoOfRounds);
        lblBestScore = findViewById(R.id.lblForBestScore);
        lblAverageScore = findViewById(R.id.lblAverageScore);
        lblThisIsMe = findViewById(R.id.lblThisIsMe);
        imageStarRating = findViewById(R.id.imageStarRating);

        // Without extras no player is loaded and the views keep their layout defaults.
        if ( inBundle != null) {
            Originator = (String) inBundle.get("ORIGNATOR");
            PlayerID = (Integer) inBundle.get("ID");

            PlayerAPI playerAPI = PlayerAPI.getInstance(this);
            myPlayer = playerAPI.getPlayerByID(PlayerID);
            txtPlayerName.setText(myPlayer.name);

            // This check and the next are complementary, so exactly one runs: the label is shown
            // or hidden and isSelf mirrors the player's flag.
            if (myPlayer.isSelf){
                lblThisIsMe.setVisibility(View.VISIBLE);
                isSelf = true;
            }

            if (!myPlayer.isSelf){
                lblThisIsMe.setVisibility(View.INVISIBLE);
                isSelf = false;
            }

            // Each rating from 1 to 5 selects its own star drawable; any other value leaves the
            // layout's image unchanged.
            if (myPlayer.starRating == 1) {
                imageStarRating.setImageResource(R.drawable.stars1);
            }

            if (myPlayer.starRating == 2) {
                imageStarRating.setImageResource(R.drawable.stars2);
            }

            if (myPlayer.starRating == 3) {
                imageStarRating.setImageResource(R.drawable.stars3);
            }

            if (myPlayer.starRating == 4) {
                imageStarRating.setImageResource(R.drawable.stars4);
            }

            if (myPlayer.starRating == 5) {
                imageStarRating.setImageResource(R.drawable.stars5);
            }

            // The round count decides which of the two branches below fills the labels.
            PlayerRoundInfo playerRoundInfo = playerAPI.loadRoundsForPlayer(EditPlayer.this,myPlayer);

            if (playerRoundInfo.getRoundCount() > 0){
                lblNoOfRounds.setText(String.valueOf(playerRoundInfo.getRoundCount()));
                lblBestScore.setText(String.valueOf(playerRoundInfo.getRoundBest()));
                Double roundAvg = playerRoundInfo.getRoundAvg();
                // Pattern "00.0" pads to two integer digits and one decimal: an average of 7.5
                // shows as "07.5", and 45.678 as "45.7".
                String avgString = new DecimalFormat("00.0").format(roundAvg);
                lblAverageScore.setText(avgString);
            }

            // With no rounds there is no best or average, so dashes are shown instead.
            if (playerRoundInfo.getRoundCount() == 0){
                lblNoOfRounds.setText("0");
                lblBestScore.setText("-");
                lblAverageScore.setText("-");
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_player, menu);
        // Enables the up arrow, whose android.R.id.home selection onOptionsItemSelected handles by
        // closing this screen.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        if (id == R.id.menuDoneEditPlayer) {
            doneEditThePlayer();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies only the edited name into the loaded player before writing it back, so other fields
     * keep the values read in onCreate. This screen stays open; the matching list screen is
     * started on top of it.
     */
    public void doneEditThePlayer() {
        myPlayer.name = txtPlayerName.getText().toString();
        PlayerAPI playerAPI = PlayerAPI.getInstance(this);
        playerAPI.updatePlayerToDatabase(this,myPlayer);
        if (Originator.equals("PlayerList"))
        {
            Intent intent = new Intent(EditPlayer.this, PlayerListActivity.class);
            startActivity(intent);
        }
        if (Originator.equals("PlayerRounds"))
        {
            Intent intent = new Intent(EditPlayer.this, PlayerListRounds.class);
            startActivity(intent);
        }
    }

    /**
     * Button handler wired from the layout; does the same as the Done menu item.
     */
    public void doneEditPlayer(View view) {
        doneEditThePlayer();
    }

    /**
     * Asks for confirmation first; with setCancelable(false) the dialog closes only through DELETE
     * or CANCEL, and CANCEL just dismisses it.
     */
    public void btnDeletePlayer(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("DELETE PLAYER?");
        builder.setMessage("Are you sure you want to delete this player and all its related data?")
                .setCancelable(false)
                .setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        PlayerAPI playerAPI = PlayerAPI.getInstance(EditPlayer.this);
                        playerAPI.deletePlayerFromDatabase(EditPlayer.this,myPlayer);
                        if (Originator.equals("PlayerList")) {
                            Intent intent = new Intent(EditPlayer.this, PlayerListActivity.class);
                            startActivity(intent);
                        }
                        if (Originator.equals("PlayerRounds")) {
                            Intent intent = new Intent(EditPlayer.this, PlayerListRounds.class);
                            startActivity(intent);
                        }
                        // Unlike saving, deleting also closes this screen, so back does not return
                        // to the removed player.
                        finish();
                    }
                });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        AlertDialog alert = builder.create();
        alert.show();

    }

    public void btnViewRoundsForPlayer(View view) {
        Intent intent = new Intent(EditPlayer.this, RoundHistory.class);
        // RoundHistory receives the player's ID under the same "ID" key this screen reads.
        intent.putExtra("ID",myPlayer.ID);
        startActivity(intent);
    }
}
