package com.ixritra.adventuregolf.belize;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Adapter for the end-of-round scoreboard, one card per player in list order; the rank shown is
 * the list index plus one, so the list must already be sorted.
 */
public class RVadapter_FinalScores extends RecyclerView.Adapter<RVadapter_FinalScores.MyViewHolder> {

    private LayoutInflater inflater;
    List<PlayerEntity> data = Collections.emptyList();
    private Context myContext;

    public RVadapter_FinalScores(Context context, List<PlayerEntity> data){
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.myContext = context;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView playerName;
        TextView position;
        TextView playerTotalScore;
        TextView playerTotalScorePar;
        TextView lblPlayerImprovement;
        ImageView imgPlayerStarRating;
        TextView lblBestScoreMessage;



        MyViewHolder(View itemView){
            super(itemView);

            //find each view in the cardview
            playerName = (TextView) itemView.findViewById(R.id.txtCourseName);

            position = (TextView) itemView.findViewById(R.id.lblPlayerPosition);
            playerTotalScore = (TextView) itemView.findViewById(R.id.lblThePlayerTotalScore);
            playerTotalScorePar = (TextView) itemView.findViewById(R.id.lblThePlayerTotalParScore);
            lblPlayerImprovement = (TextView) itemView.findViewById(R.id.lblPlayerImprovement);
            imgPlayerStarRating = (ImageView) itemView.findViewById(R.id.imgPlayerStarRating);
            lblBestScoreMessage = (TextView) itemView.findViewById(R.id.lblBestScoreMessage);

        }

        public void displayHole(int holenumber, int par, int score){

        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

        View view = inflater.inflate(R.layout.cell_finalscores_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position){

        // Nothing is reset before the branches below, so each branch must set every view it
        // touches, or a recycled card keeps the previous player's text, colour or highlight.
        PlayerEntity current = data.get(position);
        myContext.getResources();

        holder.playerName.setText(current.name);

        // Position is zero-based, so the first card reads "1".
        holder.position.setText(String.valueOf(position + 1));

        //TOTALS
        holder.playerTotalScore.setText(String.valueOf(current.totalScore()));

        //put the type of score par on the card
        //check for zero and less than or greater than, then display accordingly

        if (current.totalScorePar(current.holesPlayed) < 0) {
            // A negative value already carries its own minus sign, so no prefix is added.
            holder.playerTotalScorePar.setText(String.valueOf(current.totalScorePar(current.holesPlayed)));
            holder.playerTotalScorePar.setTextColor(myContext.getResources().getColor(R.color.colorUnderPar));
        }

        if (current.totalScorePar(current.holesPlayed) == 0) {
            holder.playerTotalScorePar.setText(String.valueOf(current.totalScorePar(current.holesPlayed)));
            holder.playerTotalScorePar.setTextColor(myContext.getResources().getColor(R.color.colorPar));
        }

        if (current.totalScorePar(current.holesPlayed) > 0) {
            // Only over-par totals need an explicit "+", for example 3 over shows as "+3".
            holder.playerTotalScorePar.setText("+" + current.totalScorePar(current.holesPlayed));
            holder.playerTotalScorePar.setTextColor(myContext.getResources().getColor(R.color.colorOverPar));
        }


        //SET UP STAR RATING FOR THE PLAYER
        //pull scores from the course and then display how many stars were won

        //current holds the players current star rating

        //get the current course
        GolfCourse course = CourseLibraryAPI.getInstance().getSelectedCourse();

        //start with an initial rating of the current star rating on the player
        //this is the fallback in case they don't get the next rating level
        int newStarRating = current.starRating;

        //is their score at 18 holes past the level 1
        if (current.totalScorePar(18) <= course.scoreForStarRating1) { newStarRating = 1;}

         //is their score at 18 holes past the level 2
        if (current.totalScorePar(18) <= course.scoreForStarRating2) { newStarRating = 2;}

        //is their score at 18 holes past the level 3
        if (current.totalScorePar(18) <= course.scoreForStarRating3) { newStarRating = 3;}

        //is their score at 18 holes past the level 4
        if (current.totalScorePar(18) <= course.scoreForStarRating4) { newStarRating = 4;}

        //is their score at 18 holes past the level 5
        if (current.totalScorePar(18) <= course.scoreForStarRating5) { newStarRating = 5;}


         //check to see if the score has improved
        String improvedScoreMessage = "";

        // The star thresholds are checked from 1 to 5 and each later match overwrites the earlier
        // one, so the rating lands on the highest level whose score the 18-hole total meets.
        // Thresholds are compared against totalScorePar(18), not holesPlayed, so a short round is
        // still judged on 18 holes.
        if (newStarRating > current.starRating) {

            improvedScoreMessage = "Star rating improved!";
        }

        //check if the score has NOT improved
        if (newStarRating <= current.starRating) {

            improvedScoreMessage = "Play again to improve!";
            // The rating never drops: a weaker round keeps the stored rating, so the image below
            // always shows at least the existing level.
            newStarRating = current.starRating;
        }

        holder.lblPlayerImprovement.setText(improvedScoreMessage);



        //then display the number of stars for the player
        // A rating outside 1 to 5, such as 0, shows no image, whatever a recycled view showed.
        holder.imgPlayerStarRating.setImageDrawable(null);
        if (newStarRating == 1) {holder.imgPlayerStarRating.setImageResource(R.drawable.stars1);}
        if (newStarRating == 2) {holder.imgPlayerStarRating.setImageResource(R.drawable.stars2);}
        if (newStarRating == 3) {holder.imgPlayerStarRating.setImageResource(R.drawable.stars3);}
        if (newStarRating == 4) {holder.imgPlayerStarRating.setImageResource(R.drawable.stars4);}
        if (newStarRating == 5) {holder.imgPlayerStarRating.setImageResource(R.drawable.stars5);}




        //BEST SCORE FOR PLAYER
        //compare against the best score from the player's previous rounds
        int bestScore = 999;
        // With no earlier rounds, bestScore stays 999, so any realistic total counts as a new
        // best.
        PlayerRoundInfo result = PlayerAPI.getInstance(myContext).loadRoundsForPlayer(myContext, current);
        if (result.getRoundCount() > 0) { bestScore = result.getRoundBest();}

        // A tie with the previous best is not a new best. The yellow highlight is set here and
        // cleared in the other branch, so it does not carry over to a recycled card.
        if (current.totalScore() < bestScore) {
            //flag it
            holder.lblBestScoreMessage.setText("New Best Score!");

            //highlight the total score
            holder.playerTotalScore.setBackgroundResource(R.drawable.shape_roundedcorneryellow);
        }

        //remove best score message if its not their best score
        if (current.totalScore() >= bestScore) { holder.lblBestScoreMessage.setText(""); holder.playerTotalScore.setBackgroundResource(0);}


    }

    @Override
    public int getItemCount(){
        return data.size();
    }


}
