package com.ixritra.adventuregolf.belize;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lists every player with a switch to choose who plays; the number playing shows on lblPlayers.
 * Start opens the first hole with the chosen players.
 */
public class PlayerListActivity extends Activity implements RVadapter_playerselector.AdapterCallback {
    private RecyclerView recyclerView;
    private RVadapter_playerselector adapter;
    TextView lblPlayers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_list);

        lblPlayers = (TextView) findViewById(R.id.lblPlayers);

        // The adapter holds the API's own list of all players, which loadPlayers refills in place.
        PlayerAPI playerAPI = PlayerAPI.getInstance(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        // The adapter and PlayerAPI share one list, so the reload in onResume changes what the
        // adapter shows.
        adapter = new RVadapter_playerselector(this, playerAPI.playersEntityListAll);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        ItemTouchHelper touchHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(adapter));
        touchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading gives fresh players, none of them playing yet.
        PlayerAPI playerAPI = PlayerAPI.getInstance(this);
        playerAPI.loadPlayers(this);
        // The list was refilled in place, so the adapter is told to redraw every row.
        adapter.notifyDataSetChanged();
        onMethodCallback(playerAPI.getPlayersPlaying().size());
    }

    @Override
    public void onMethodCallback(int count) {
        // Called by the adapter whenever a switch changes, and once on each resume.
        lblPlayers.setText("Players: " + count);
    }

    /**
     * Called from the layout. The new player shows up on return because onResume reloads.
     */
    public void addNewPlayer(View view) {
        Intent intent = new Intent(this, PlayerViewControllerActivity.class);
        startActivity(intent);
    }

    public void btnStart(View view) {
        PlayerAPI playerAPI = PlayerAPI.getInstance(this);
        // The reset runs before the playing players are read. The returned list is not used here.
        playerAPI.reset();
        playerAPI.getPlayersPlaying();

        Intent intent = new Intent(this, HoleViewController3.class);
        startActivity(intent);
    }
}
