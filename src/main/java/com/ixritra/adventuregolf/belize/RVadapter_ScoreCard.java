/*
 * Shows the players of the current round as scorecard rows, each with a name, a rank from list
 * order, the total score, the total against par in a color set by its sign, and up to eighteen
 * hole cells. Rows are inflated from cell_scorecard_layout, and MyViewHolder caches their views.
 * onBindViewHolder fills the views from the PlayerEntity at each position, asking the entity for
 * totals and for per-hole scores and pars. The number of hole cells written comes from PlayerAPI's
 * shared instance, not from the entity, so a row matches its totals only when the two agree on
 * holes played.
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

public class RVadapter_ScoreCard extends RecyclerView.Adapter<RVadapter_ScoreCard.MyViewHolder> {


    /**
     * The constructor's list replaces this and is kept by reference. A null list makes
     * getItemCount throw NullPointerException.
     */
    List<PlayerEntity> data = Collections.emptyList();
    private Context myContext;
    private LayoutInflater inflater;
    private AdapterCallback mAdapterCallback;

    public RVadapter_ScoreCard(Context context, List<PlayerEntity> data) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.myContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned view itself. The parent
        // only supplies layout parameters.
        View view = inflater.inflate(R.layout.cell_scorecard_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PlayerEntity current = data.get(position);

        Resources theResources = myContext.getResources();

        holder.playerName.setText(current.name);
        // Rank is the list index plus one, so index 0 shows "1". The caller must therefore order
        // the list by standing before it is bound.
        holder.position.setText(String.valueOf(position + 1));
        // totalScore() is computed by the entity each time a row is bound.
        holder.playerTotalScore.setText(String.valueOf(current.totalScore()));

        // Each test and each setText call recomputes totalScorePar with the entity's own
        // holesPlayed, so the three exclusive branches rely on it returning the same value every
        // time. A positive value gets a "+": 2 shows "+2", while -1 prints as "-1".
        if (current.totalScorePar(current.holesPlayed) < 0) {
            holder.playerTotalScorePar.setText(String.valueOf(current.totalScorePar(current.holesPlayed)));
            holder.playerTotalScorePar.setTextColor(myContext.getResources().getColor(R.color.colorUnderPar));
        }
        if (current.totalScorePar(current.holesPlayed) == 0) {
            holder.playerTotalScorePar.setText(String.valueOf(current.totalScorePar(current.holesPlayed)));
            holder.playerTotalScorePar.setTextColor(myContext.getResources().getColor(R.color.colorPar));
        }
        if (current.totalScorePar(current.holesPlayed) > 0) {
            holder.playerTotalScorePar.setText("+" + current.totalScorePar(current.holesPlayed));
            holder.playerTotalScorePar.setTextColor(myContext.getResources().getColor(R.color.colorOverPar));
        }

        // The loop runs to holesPlayed + 1, so with 4 holes played it visits holes 1 to 5, which
        // includes the hole now in play. This loop leaves any cells after that one untouched. With
        // 18 or more holes played, getScoreForHole is still called for the extra hole, but nothing
        // is drawn for it.
        int holesPlayed = PlayerAPI.getInstance(myContext).getHolesPlayed();
        // holes without a score yet are cleared, so a recycled holder keeps no other player's score
        for (int theHole = 1; theHole <= holesPlayed + 1; theHole++)
        {
            // This is a placeholder. For holes 1 to 18, the branch matching theHole reassigns it
            // before it is used.
            TextView theHoleScorecardLblView = holder.Hole1Score;
            int score = current.getScoreForHole(theHole);
            // Only holes 1 to 18 have a cell.
            if (theHole <= 18) {
                if (theHole == 1) {
                    theHoleScorecardLblView = holder.Hole1Score;
                }
                if (theHole == 2) {
                    theHoleScorecardLblView = holder.Hole2Score;
                }
                if (theHole == 3) {
                    theHoleScorecardLblView = holder.Hole3Score;
                }
                if (theHole == 4) {
                    theHoleScorecardLblView = holder.Hole4Score;
                }
                if (theHole == 5) {
                    theHoleScorecardLblView = holder.Hole5Score;
                }
                if (theHole == 6) {
                    theHoleScorecardLblView = holder.Hole6Score;
                }
                if (theHole == 7) {
                    theHoleScorecardLblView = holder.Hole7Score;
                }
                if (theHole == 8) {
                    theHoleScorecardLblView = holder.Hole8Score;
                }
                if (theHole == 9) {
                    theHoleScorecardLblView = holder.Hole9Score;
                }
                if (theHole == 10) {
                    theHoleScorecardLblView = holder.Hole10Score;
                }
                if (theHole == 11) {
                    theHoleScorecardLblView = holder.Hole11Score;
                }
                if (theHole == 12) {
                    theHoleScorecardLblView = holder.Hole12Score;
                }
                if (theHole == 13) {
                    theHoleScorecardLblView = holder.Hole13Score;
                }
                if (theHole == 14) {
                    theHoleScorecardLblView = holder.Hole14Score;
                }
                if (theHole == 15) {
                    theHoleScorecardLblView = holder.Hole15Score;
                }
                if (theHole == 16) {
                    theHoleScorecardLblView = holder.Hole16Score;
                }
                if (theHole == 17) {
                    theHoleScorecardLblView = holder.Hole17Score;
                }
                if (theHole == 18) {
                    theHoleScorecardLblView = holder.Hole18Score;
                }
                // A score of 0 means not yet scored: the cell is left empty, as the layout has it.
                if (score == 0) {
                    theHoleScorecardLblView.setText("");
                    // The default background replaces any par color left behind by a recycled
                    // holder. continue skips the par lookup for the empty cell.
                    theHoleScorecardLblView.setBackgroundResource(R.drawable.scorecard_hole_rounded_corner_default);
                    continue;
                }
                // Text color is set to white only for scored cells. Empty cells show no text, so
                // their color does not matter.
                theHoleScorecardLblView.setText(String.valueOf(score));
                theHoleScorecardLblView.setTextColor(Color.parseColor("#ffffff"));
                // Par is looked up only for scored holes, and its sign picks exactly one
                // background: -1 gives under par, 0 gives par, and 1 gives over par.
                int parScore = current.getParScoreForHole(theHole);
                if (parScore < 0) {
                    theHoleScorecardLblView.setBackgroundResource(R.drawable.scorecard_hole_rounded_corner_under_par);
                }
                if (parScore == 0) {
                    theHoleScorecardLblView.setBackgroundResource(R.drawable.scorecard_hole_rounded_corner_par);
                }
                if (parScore > 0) {
                    theHoleScorecardLblView.setBackgroundResource(R.drawable.scorecard_hole_rounded_corner_over_par);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * View references are looked up once for each inflated row. The player name goes into the view
     * whose id is txtCourseName.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView playerName;
        TextView position;
        TextView playerTotalScore;
        TextView playerTotalScorePar;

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


        public MyViewHolder(View itemView) {
            super(itemView);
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

        public void displayHole(int theHole, int theScore, int theParScore) {

        }
    }

    public interface AdapterCallback {
        void onMethodCallback(int value);
    }
}
