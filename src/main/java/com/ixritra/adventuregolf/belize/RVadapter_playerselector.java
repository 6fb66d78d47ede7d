/*
 * Lists players on a selection screen, one row each with the name, a star image, the best round
 * score and a switch that marks the player as playing. Toggling the switch updates the
 * PlayerEntity held in the switch tag. It then reports the count of playing players, taken from
 * PlayerAPI, to the hosting context through AdapterCallback. The edit button opens EditPlayer for
 * the player in its tag. A swipe, handed in through ItemTouchHelperAdapter, asks for confirmation
 * before the player is deleted or the row is put back.
 */
package com.ixritra.adventuregolf.belize;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class RVadapter_playerselector extends RecyclerView.Adapter<RVadapter_playerselector.MyViewHolder>
        implements ItemTouchHelperAdapter
{

    List<PlayerEntity> data = Collections.emptyList();
    private LayoutInflater inflater;

    //Our Context
    private Context myContext;

    private AdapterCallback mAdapterCallback;

    //Our Constructor
    public RVadapter_playerselector(Context context, List<PlayerEntity> passedInData) {
        inflater = LayoutInflater.from(context);
        this.data = passedInData;
        this.myContext = context;

        // The context must implement AdapterCallback; if it does not, construction fails at once
        // with a ClassCastException rather than on the first switch change.
        try
        {
            mAdapterCallback = ((AdapterCallback)context);
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    public interface AdapterCallback {
        void onMethodCallback(int count);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView playerName;
        ImageButton btnEditPlayer;
        Switch switchPlayerStatus;
        ImageView imageStarRating;
        TextView lblBestScoreForPlayer;

        MyViewHolder(View itemView) {
            super(itemView);

            //Connect to layout
            playerName = (TextView) itemView.findViewById(R.id.txtCourseName);
            btnEditPlayer = (ImageButton) itemView.findViewById(R.id.btnEditPlayer);
            switchPlayerStatus = (Switch) itemView.findViewById(R.id.switchPlayerStatus);
            imageStarRating = (ImageView) itemView.findViewById(R.id.imageStarRating);
            lblBestScoreForPlayer = (TextView) itemView.findViewById(R.id.lblBestScoreForPlayer);

            //connect to events
            btnEditPlayer.setOnClickListener(this);
            // Switch clicks also reach onClick below, but that method acts only on the edit
            // button, so playing state is handled by the checked-change listener alone.
            switchPlayerStatus.setOnClickListener(this);
            // Setting isPlaying here is what changes the player; the count sent to the callback is
            // whatever PlayerAPI.getPlayersPlaying returns after that change.
            switchPlayerStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    //This is a posted event - the value has just changed.

                    PlayerEntity player = (PlayerEntity) switchPlayerStatus.getTag();

                    if (switchPlayerStatus.isChecked()) {
                        player.isPlaying = true;
                        playerName.setTextColor(Color.parseColor("#111111"));
                    }
                    if (!switchPlayerStatus.isChecked()) {
                        player.isPlaying = false;
                        playerName.setTextColor(Color.parseColor("#cccccc"));
                    }

                    PlayerAPI pAPI = PlayerAPI.getInstance(myContext);
                    List<PlayerEntity> aList = pAPI.getPlayersPlaying();
                    mAdapterCallback.onMethodCallback(aList.size());
                }
            });

        }


        //Events for the edit button on the cell
        public void onClick(View v) {
            if (v == this.btnEditPlayer)
            {
                PlayerEntity thePlayer = (PlayerEntity) btnEditPlayer.getTag();

                Intent intent = new Intent(myContext, EditPlayer.class);
                intent.putExtra("ID", thePlayer.ID);
                intent.putExtra("ORIGNATOR", "PlayerList"); //Let the activity know where we are coming from in case it returns us back there!
                myContext.startActivity(intent);
            }
        }

    }


    /**
     * Called when a row is swiped away. The dialog can't be dismissed by tapping outside, so one
     * of its two buttons always runs, and position is the row swiped at that moment.
     */
    public void onItemDismiss(final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(myContext);
        builder.setTitle("DELETE PLAYER?");
        builder.setMessage("Are you sure you want to delete this player?").setCancelable(false)
                .setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The player is deleted through PlayerAPI and the row is removed from the
                        // view.
                        PlayerAPI.getInstance(myContext).deletePlayerFromDatabase(myContext, data.get(position));
                        notifyItemRemoved(position);

                    }
                });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
                PlayerEntity thePlayerEntity = data.get(position);

                data.remove(position);
                notifyItemRemoved(position);

                data.add(position, thePlayerEntity);
                notifyItemInserted(position);
            }
        });

        // Create the AlertDialog object and show it
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    @Override
    public void onItemMove(int fromPosition, int toPosition)
    {

    }

    /**
     * Removes the row from the list and the view only; nothing is deleted from the database here.
     */
    public void delete(int position)
    {
        data.remove(position);
        notifyItemRemoved(position);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.cell_playerselector_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final PlayerEntity player = data.get(position);
        myContext.getResources();

        //playerName
        holder.playerName.setText(player.name);
        // Only ratings 1 to 5 set an image; any other value leaves the image view as it was.
        if (player.starRating == 1){holder.imageStarRating.setImageResource(R.drawable.stars1);};
        if (player.starRating == 2){holder.imageStarRating.setImageResource(R.drawable.stars2);};
        if (player.starRating == 3){holder.imageStarRating.setImageResource(R.drawable.stars3);};
        if (player.starRating == 4){holder.imageStarRating.setImageResource(R.drawable.stars4);};
        if (player.starRating == 5){holder.imageStarRating.setImageResource(R.drawable.stars5);};

        PlayerAPI pAPI = PlayerAPI.getInstance(myContext);
        // Rounds are loaded for the player on each bind, so scrolling a row back into view reloads
        // them.
        PlayerRoundInfo roundInfo = pAPI.loadRoundsForPlayer(myContext, player);

        // With a count of 0 the label is hidden with INVISIBLE rather than GONE, which keeps its
        // space so rows with and without a best score line up.
        if (roundInfo.getRoundCount() > 0)
        {
            holder.lblBestScoreForPlayer.setText(String.valueOf(roundInfo.getRoundBest()));
            holder.lblBestScoreForPlayer.setVisibility(View.VISIBLE);
        }
        if (roundInfo.getRoundCount() == 0)
        {
            holder.lblBestScoreForPlayer.setVisibility(View.INVISIBLE);
        }

        // Tags are set before setChecked because setChecked fires the checked-change listener when
        // the state changes, and that listener reads the player from the tag. When that happens,
        // binding also rewrites isPlaying and calls the callback.
        holder.btnEditPlayer.setTag(player);
        holder.switchPlayerStatus.setTag(player);

        if (player.isPlaying == true) { holder.switchPlayerStatus.setChecked(true);}
        if (player.isPlaying == false) { holder.switchPlayerStatus.setChecked(false);}


    }



    @Override
    public int getItemCount() {
        return data.size();
    }

}
