/*
 * Reads a name and a switch, and on Done hands both to PlayerAPI to store a new player, then
 * closes. Leaving by the up arrow closes without saving.
 */
package com.ixritra.adventuregolf.belize;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Adds a player: a name and whether the player is the phone's owner ("this is me").
 */
public class PlayerViewControllerActivity extends Activity {
    EditText txtPlayerName;
    CompoundButton switchThisIsMe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_view_controller);

        txtPlayerName = (EditText) findViewById(R.id.editText);
        switchThisIsMe = (CompoundButton) findViewById(R.id.switchPlayerStatus);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_player_view_controller, menu);
        // Turns on the up arrow, whose item id android.R.id.home is handled below.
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

        if (id == R.id.menuDoneAddPlayer) {
            doneAddThePlayer();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves the player and closes the screen; a blank name is not saved.
     */
    public void doneAddThePlayer() {
        // Trimming means a name of only spaces counts as blank, and surrounding spaces are dropped
        // from the saved name.
        String name = txtPlayerName.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(this, "Please enter a name for the player", Toast.LENGTH_SHORT).show();
            return;
        }
        PlayerAPI playerAPI = PlayerAPI.getInstance(this);
        // The switch's checked state is passed as the player's this-is-me flag.
        playerAPI.addNewPlayerToDatabase(this, name, switchThisIsMe.isChecked());
        finish();
    }

    /**
     * Takes a View so a button in the layout can call it through onClick. It does the same as the
     * menu's Done item.
     */
    public void doneAddPlayer(View view) {
        doneAddThePlayer();
    }
}
