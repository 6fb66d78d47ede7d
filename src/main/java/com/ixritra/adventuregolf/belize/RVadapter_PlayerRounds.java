/*
 * Lists players with their name, star image and best round score, and lets the user open a player
 * for editing or swipe a player away. A swipe goes through onItemDismiss, which asks for
 * confirmation. Confirming deletes the player through PlayerAPI, while cancelling puts the row
 * back where it was. The adapter keeps the list it was constructed with, so the caller and the
 * adapter work on the same list. Each row's edit button carries its bound player as a tag, which
 * the click handler reads.
 */
package com.ixritra.adventuregolf.belize;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class RVadapter_PlayerRounds extends RecyclerView.Adapter<RVadapter_PlayerRounds.MyViewHolder> implements ItemTouchHelperAdapter {


    private LayoutInflater inflater;
    List<PlayerEntity> data = Collections.emptyList();
    private Context myContext;

    private RVadapter_PlayerRounds.AdapterCallback mAdapterCallback;
    public interface AdapterCallback {
        void onMethodCallback(int position);
    }

    //on dismissing player
    @Override
    public void onItemDismiss (final int position) {

        // The dialog is built on the adapter's context, so that context has to be able to show a
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(myContext);
        builder.setTitle("DELETE PLAYER?");

        // Because the dialog can't be cancelled by the back key or an outside tap, the user must
        // press one of the two buttons. The swiped row is then either removed or restored.
        builder.setMessage("Are you sure you want to delete this player?")
                .setCancelable(false)
                .setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        // Deletes the player from the database and from the list shared with the
                        // caller, not a copy, so the caller sees the deletion.
                        PlayerAPI.getInstance(myContext).deletePlayerFromDatabase(myContext, data.get(position));
                        notifyItemRemoved(position);

                    }
                });

            builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {

                    // Removing the item and adding it back at the same index leaves the list order
                    // as it was. For example, removing and re-adding position 2 keeps it at 2,
                    // while the two notifications make the RecyclerView draw the swiped-away row
                    // again.
                    final PlayerEntity restorePlayer =  data.get(position);

                    data.remove(position);
                    notifyItemRemoved(position);

                    //restore the player at the same position
                    data.add(position, restorePlayer);
                    notifyItemInserted(position);
                }
            });

        AlertDialog alert = builder.create();
            alert.show();

    }

    //on moving players
    @Override
    public void onItemMove(int fromPosition, int toPosition) {

    }

    //delete player
    public void delete (int position) {

        // Changes only the adapter's list and the display; no database call is made here.
        data.remove(position);
        notifyItemRemoved(position);

    }


    //CONSTRUCTOR
    public RVadapter_PlayerRounds(Context context, List<PlayerEntity> data){
        this.inflater = LayoutInflater.from(context);
        // Stores the caller's list reference itself, so removals and inserts made here are seen by
        // the caller as well.
        this.data = data;
        this.myContext = context;
    }

//GRAB THE COMPLETED CELLS
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView playerName;
        ImageButton btnEditPlayer;
        ImageView imageStarRating;
        TextView lblBestScoreForPlayer;



        MyViewHolder(View itemView){
            super(itemView);

            //find each view in the cardview
            playerName = (TextView) itemView.findViewById(R.id.txtCourseName);
            btnEditPlayer = (ImageButton) itemView.findViewById(R.id.btnEditPlayer);
            imageStarRating = (ImageView) itemView.findViewById(R.id.imageStarRating);
            lblBestScoreForPlayer = (TextView) itemView.findViewById(R.id.lblBestScoreForPlayer);



            //register button click
            btnEditPlayer.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            //select the button that was clicked
            if (v == btnEditPlayer) {

                // The holder listens for clicks from construction onward, and the player comes
                // from the tag set in onBindViewHolder. A recycled holder therefore edits
                // whichever player it currently shows.
                PlayerEntity thePlayer = (PlayerEntity) btnEditPlayer.getTag();

                //push the details through to the player for edit
                Intent intent = new Intent(myContext, EditPlayer.class);

                //original ID from db
                intent.putExtra("ID", thePlayer.ID);

                //tell the destination which screen to return to
                intent.putExtra("ORIGNATOR", "PlayerRounds");
                // The key "ORIGNATOR" is spelled as written here, so the receiving screen has to
                // read it with the same spelling.
                myContext.startActivity(intent);

            }

        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

        View view = inflater.inflate(R.layout.cell_playerrounds_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position){

        PlayerEntity current = data.get(position);
        myContext.getResources();

        holder.playerName.setText(current.name);

        // Only ratings from 1 to 5 set an image. Any other value leaves the ImageView showing what
        // it already had.
        if (current.starRating == 1) {holder.imageStarRating.setImageResource(R.drawable.stars1);}
        if (current.starRating == 2) {holder.imageStarRating.setImageResource(R.drawable.stars2);}
        if (current.starRating == 3) {holder.imageStarRating.setImageResource(R.drawable.stars3);}
        if (current.starRating == 4) {holder.imageStarRating.setImageResource(R.drawable.stars4);}
        if (current.starRating == 5) {holder.imageStarRating.setImageResource(R.drawable.stars5);}


        //find the game history for current player to search

        PlayerRoundInfo result = PlayerAPI.getInstance(myContext).loadRoundsForPlayer(myContext, current);

        // The best score is shown only when the player has at least one round. With zero rounds
        // the label is made INVISIBLE, which keeps its space in the layout, and a recycled row
        // does not show another player's score.
        if (result.getRoundCount() > 0) {
            holder.lblBestScoreForPlayer.setText(String.valueOf(result.getRoundBest()));
            holder.lblBestScoreForPlayer.setVisibility(View.VISIBLE);
        }

        //BEST SCORE FOR PLAYER

        if (result.getRoundCount() == 0) { holder.lblBestScoreForPlayer.setVisibility(View.INVISIBLE);}

        //Setup the Tag for the Launch
        holder.btnEditPlayer.setTag(current);


    }

    @Override
    public int getItemCount(){
        return data.size();
    }


}
