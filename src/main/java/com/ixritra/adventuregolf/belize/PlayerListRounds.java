/*
 * Shows each player's rounds summary in a list backed by the API's shared list of all players,
 * which is reloaded each time the screen comes back.
 */
package com.ixritra.adventuregolf.belize;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lists every player with stars and best score; the edit button of a row opens EditPlayer.
 */
public class PlayerListRounds extends Activity {
    private RecyclerView recyclerView;
    private RVadapter_PlayerRounds adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_list_rounds);

        PlayerAPI playerAPI = PlayerAPI.getInstance(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        // The adapter gets the API's list object itself, so the rows show whatever that list holds
        // when the adapter is next notified.
        adapter = new RVadapter_PlayerRounds(this, playerAPI.playersEntityListAll);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        ItemTouchHelper touchHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(adapter));
        touchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlayerAPI.getInstance(this).loadPlayers(this);
        // Without this notify, the list would keep drawing the rows from before the reload, such
        // as a player just edited in EditPlayer.
        adapter.notifyDataSetChanged();
    }
}
