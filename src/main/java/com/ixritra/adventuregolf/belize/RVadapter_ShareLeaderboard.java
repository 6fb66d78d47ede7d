/*
 * Fills a read-only scorecard list with one row per PlayerEntity. Each row shows a rank taken from
 * list order, the name, total strokes, the total against par and up to 18 per-hole score boxes.
 * onCreateViewHolder inflates the cell, and MyViewHolder looks up every label once.
 * onBindViewHolder then reads the player, asks PlayerAPI for the round's hole count, and writes
 * text, colours and backgrounds into those labels. Every bind reads the list given to the
 * constructor, so its order sets the ranks shown.
 */
package com.ixritra.adventuregolf.belize;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class RVadapter_ShareLeaderboard extends RecyclerView.Adapter<RVadapter_ShareLeaderboard.MyViewHolder>
{
    /**
     * Every bind reads this list by index, and its size gives the row count; the constructor
     * replaces the empty default with the caller's list.
     */
    List<PlayerEntity> data = Collections.emptyList();
    private LayoutInflater inflater;

    //Our Context
    private Context myContext;

    private AdapterCallback mAdapterCallback;

    //Our Constructor
    public RVadapter_ShareLeaderboard(Context context, List<PlayerEntity> passedInData) {
        inflater = LayoutInflater.from(context);
        this.data = passedInData;
        this.myContext = context;
    }

    public interface AdapterCallback {
        void onMethodCallback(int count);
    }

    /**
     * Caches the row's labels so binding does not search the view tree each time; the eighteen
     * hole labels map one to one onto holes 1 to 18.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView    playerName;
        TextView    position;
        TextView    playerTotalScore;
        TextView    playerTotalScorePar;

        TextView Hole1Score;
        TextView Hole2Score;
        TextView Hole3Score;
        TextView Hole4Score;
        TextView Hole5Score;
        TextView Hole6Score;
        TextView Hole7Score;
        TextView Hole8Score;
        TextView Hole9Score;
        TextView Hole10Score;
        TextView Hole11Score;
        TextView Hole12Score;
        TextView Hole13Score;
        TextView Hole14Score;
        TextView Hole15Score;
        TextView Hole16Score;
        TextView Hole17Score;
        TextView Hole18Score;

        MyViewHolder(View itemView) {
            super(itemView);

            //Connect to layout
            playerName = (TextView) itemView.findViewById(R.id.txtCourseName);
            position = (TextView) itemView.findViewById(R.id.lblPlayerPosition);
            playerTotalScore = (TextView) itemView.findViewById(R.id.lblThePlayerTotalScore);
            playerTotalScorePar = (TextView) itemView.findViewById(R.id.lblThePlayerTotalParScore);

            Hole1Score = (TextView) itemView.findViewById(R.id.lblHole1Score);
            Hole2Score = (TextView) itemView.findViewById(R.id.lblHole2Score);
            Hole3Score = (TextView) itemView.findViewById(R.id.lblHole3Score);
            Hole4Score = (TextView) itemView.findViewById(R.id.lblHole4Score);
            Hole5Score = (TextView) itemView.findViewById(R.id.lblHole5Score);
            Hole6Score = (TextView) itemView.findViewById(R.id.lblHole6Score);
            Hole7Score = (TextView) itemView.findViewById(R.id.lblHole7Score);
            Hole8Score = (TextView) itemView.findViewById(R.id.lblHole8Score);
            Hole9Score = (TextView) itemView.findViewById(R.id.lblHole9Score);
            Hole10Score = (TextView) itemView.findViewById(R.id.lblHole10Score);
            Hole11Score = (TextView) itemView.findViewById(R.id.lblHole11Score);
            Hole12Score = (TextView) itemView.findViewById(R.id.lblHole12Score);
            Hole13Score = (TextView) itemView.findViewById(R.id.lblHole13Score);
            Hole14Score = (TextView) itemView.findViewById(R.id.lblHole14Score);
            Hole15Score = (TextView) itemView.findViewById(R.id.lblHole15Score);
            Hole16Score = (TextView) itemView.findViewById(R.id.lblHole16Score);
            Hole17Score = (TextView) itemView.findViewById(R.id.lblHole17Score);
            Hole18Score = (TextView) itemView.findViewById(R.id.lblHole18Score);
        }

        public void displayHole(int holeNo, int scr, int par)
        {
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the cell root's layout parameters are applied.
        View view = inflater.inflate(R.layout.cell_sharescorecard_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // position is zero-based, so the rank written just below is position + 1, e.g. the first
        // row reads "1".
        final PlayerEntity player = data.get(position);
        Resources res = myContext.getResources();

        //playerName
        holder.playerName.setText(player.name);
        holder.position.setText(String.valueOf(position + 1));
        holder.playerTotalScore.setText(String.valueOf(player.totalScore()));

        // The three checks are exclusive on the sign of the par total over the player's
        // holesPlayed. For example, -2 shows "-2" in the under-par colour, 0 shows "0" in the par
        // colour and 3 shows "+3" in the over-par colour. Only the positive case adds its sign by
        // hand, because String.valueOf already prints the minus.
        if (player.totalScorePar(player.holesPlayed) < 0)
        {
            holder.playerTotalScorePar.setText(String.valueOf(player.totalScorePar(player.holesPlayed)));
            holder.playerTotalScorePar.setTextColor(res.getColor(R.color.colorUnderPar));
        }
        if (player.totalScorePar(player.holesPlayed) == 0)
        {
            holder.playerTotalScorePar.setText(String.valueOf(player.totalScorePar(player.holesPlayed)));
            holder.playerTotalScorePar.setTextColor(res.getColor(R.color.colorPar));
        }

        if (player.totalScorePar(player.holesPlayed) > 0)
        {
            holder.playerTotalScorePar.setText("+" + player.totalScorePar(player.holesPlayed));
            holder.playerTotalScorePar.setTextColor(res.getColor(R.color.colorOverPar));
        }

        //Process the scores here
        int maxHolesPlayed = PlayerAPI.getInstance(myContext).getHolesPlayed();
        // Runs to maxHolesPlayed + 1 inclusive, e.g. 9 played visits holes 1 to 10; hole numbers
        // above 18 have no label and are skipped.
        for (int i = 1; i <= maxHolesPlayed + 1 ; i++)
        {
            int holeNo = i;
            int scr = player.getScoreForHole(i);
            // Starts at the hole 1 label; the chain below replaces it, so each hole number from 1
            // to 18 writes only to its own label.
            TextView theLabelOnScreen = holder.Hole1Score;

            if (holeNo <= 18)
            {
                if (holeNo == 1) { theLabelOnScreen = holder.Hole1Score;}
                if (holeNo == 2) { theLabelOnScreen = holder.Hole2Score;}
                if (holeNo == 3) { theLabelOnScreen = holder.Hole3Score;}
                if (holeNo == 4) { theLabelOnScreen = holder.Hole4Score;}
                if (holeNo == 5) { theLabelOnScreen = holder.Hole5Score;}
                if (holeNo == 6) { theLabelOnScreen = holder.Hole6Score;}
                if (holeNo == 7) { theLabelOnScreen = holder.Hole7Score;}
                if (holeNo == 8) { theLabelOnScreen = holder.Hole8Score;}
                if (holeNo == 9) { theLabelOnScreen = holder.Hole9Score;}
                if (holeNo == 10) { theLabelOnScreen = holder.Hole10Score;}
                if (holeNo == 11) { theLabelOnScreen = holder.Hole11Score;}
                if (holeNo == 12) { theLabelOnScreen = holder.Hole12Score;}
                if (holeNo == 13) { theLabelOnScreen = holder.Hole13Score;}
                if (holeNo == 14) { theLabelOnScreen = holder.Hole14Score;}
                if (holeNo == 15) { theLabelOnScreen = holder.Hole15Score;}
                if (holeNo == 16) { theLabelOnScreen = holder.Hole16Score;}
                if (holeNo == 17) { theLabelOnScreen = holder.Hole17Score;}
                if (holeNo == 18) { theLabelOnScreen = holder.Hole18Score;}
                // A score of 0 counts as not played: the label is cleared, so a recycled cell
                // keeps nothing from a previous binding.
                if (scr == 0)
                {
                    theLabelOnScreen.setText("");
                    theLabelOnScreen.setBackgroundResource(R.drawable.scorecard_hole_rounded_corner_default);
                    continue;
                }
                String SCR = String.valueOf(scr);
                theLabelOnScreen.setText(SCR);
                theLabelOnScreen.setTextColor(Color.parseColor("#ffffff"));

                // Only the sign of this value matters: below zero picks the under-par background,
                // zero the par background and above zero the over-par one. For example, a score of
                // 2 with a value of -1 shows "2" in white on the under-par box.
                int par = player.getParScoreForHole(holeNo);
                if (par < 0)
                {
                    theLabelOnScreen.setBackgroundResource(R.drawable.scorecard_hole_rounded_corner_under_par);
                }
                if (par == 0)
                {
                    theLabelOnScreen.setBackgroundResource(R.drawable.scorecard_hole_rounded_corner_par);
                }
                if (par > 0)
                {
                    theLabelOnScreen.setBackgroundResource(R.drawable.scorecard_hole_rounded_corner_over_par);
                }
            }
        }
    }


    /**
     * One row per player in the list; an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }


}
