/*
 * Shows the end-of-round results for the current player and lets the group save their rounds.
 * onCreate reads the player's total from PlayerAPI and sets a first note from it with
 * evaluateScores. It then starts MyAsyncTaskGetScores, which counts lower recent scores on the
 * same course in the GolfRounds table to get a rank and fetches the average and lowest score. That
 * task's onPostExecute writes these into the labels and sizes three bars. The fields strRank,
 * strRankNote, avgScoreFound and minScoreFound are written on the worker thread and read on the UI
 * thread in onPostExecute. btnSaveScores stores each player's round, updates star ratings and sets
 * PlayerAPI's saved flag, so a later press goes straight home.
 */
package com.ixritra.adventuregolf.belize;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.backendless.Backendless;
import com.backendless.exceptions.BackendlessException;
import com.backendless.persistence.DataQueryBuilder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SaveScores extends Activity {

    PlayerEntity thePlayer;
    /**
     * Players of the current game as sorted by PlayerAPI; filled only when the scores are saved.
     */
    private List<PlayerEntity> playerEntityList;
    /**
     * Total score of the current player, set once in onCreate; it drives the local note bands and
     * is the upper bound in the rank query.
     */
    Integer thePlayerScore;

    /**
     * Shows the rank number, or "?" when the backend gave no count or could not be reached.
     */
    TextView myGolfRank;
    /**
     * The three bar views get their widths in onPostExecute so the player's score, the average and
     * the best can be compared at a glance.
     */
    View myScoreHorizontal;
    View avgScoreHorizontal;
    View bestScoreHorizontal;

    /**
     * Hidden in onPostExecute once the score query has finished.
     */
    ProgressBar progressBar;

    //The bottom text labels
    TextView lblMyScore;
    TextView lblAvgScore;
    TextView lblBestScore;
    TextView lblNote;

    //Values shown in the bottom labels
    String strRank;
    /**
     * Both text values stay null until the background query fills them, and they are only shown
     * when a rank was found.
     */
    String strAvgScore;
    String strMinScore;
    /**
     * Holds the raw score in evaluateScores and is later reused for the 1-based position computed
     * from the backend count.
     */
    Integer rank;
    /**
     * Set first by evaluateScores and replaced by the background task whenever a rank is found.
     */
    String strRankNote;
    /**
     * Missing backend values are recorded as 0.0 and 0; both feed the bar scaling.
     */
    Double avgScoreFound;
    Integer minScoreFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_scores);

        myGolfRank = (TextView) findViewById(R.id.myGolfRank);
        myScoreHorizontal = findViewById(R.id.myScoreHorizontal);
        avgScoreHorizontal = findViewById(R.id.avgScoreHorizontal);
        bestScoreHorizontal = findViewById(R.id.bestScoreHorizontal);

        lblMyScore = (TextView) findViewById(R.id.lblMyScore);
        lblAvgScore = (TextView) findViewById(R.id.lblAvgScore);
        lblBestScore = (TextView) findViewById(R.id.lblBestScore);
        lblNote = (TextView) findViewById(R.id.lblNote);

        /*
          Retrieve the player's total score for this round
         */

        PlayerAPI player = PlayerAPI.getInstance(this);
        thePlayer = player.getUser();

        thePlayerScore = thePlayer.totalScore(); //return the integer value of their score
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        System.out.println("strange: begin");
        System.out.println("strange: thePlayerScore" + thePlayer.name);
        System.out.println("strange: thePlayerScore" + thePlayerScore);
        // The local note fills the label while the query runs; onPostExecute later writes
        // strRankNote into the same label.
        evaluateScores();
        // The query runs off the UI thread, and its results reach the views only through
        // onPostExecute.
        new MyAsyncTaskGetScores().execute();

    }//onCreate



    /**
     * Picks a note from the player's own total in bands of five, where lower is better: a total of
     * 47 falls in 46–50 and gets the "Not bad" note, while 1–40 gets the top note. The bands don't
     * overlap, so at most one branch assigns. A total of 0 or below matches no band and leaves
     * strRankNote as it was.
     */
    public void evaluateScores() {
        // The note is chosen from the player's own score
        rank = thePlayerScore;
        if (rank > 0 && rank < 41) {
            strRankNote = "WOW, You are one of the best! Un Belizeable!";
        }
        if (rank > 40 && rank < 46) {
            strRankNote = "That is a great score, make sure your group buy you a Gelato (At Inky's 19th hole!) ";
        }
        if (rank > 45 && rank < 51) {
            strRankNote = "Not bad, not great either. Come back to Inky's often to improve! ";
        }
        if (rank > 50 && rank < 56) {
            strRankNote = "Just missed the money round, buy more rounds to move up!";
        }
        if (rank > 55 && rank < 61) {
            strRankNote = "Middle of the road, good things the roads are small.";
        }
        if (rank > 60 && rank < 66) {
            strRankNote = "It's ok, must be your first time! See you again soon!";
        }
        if (rank > 65) {
            strRankNote = "Un Belizeable! We didn't know someone could score that high!";
        }

        lblNote.setText(strRankNote);
    }


    @Override
     public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save_scores, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /*
     Reset the players and return to the home screen
      */
    public void goHome(){
        // Erase player settings for next game
        PlayerAPI playersPlayingAPI = PlayerAPI.getInstance(this);
        // Clears the current players before HomeActivity is started.
        playersPlayingAPI.reset();

        //New Activity Intent
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
    }

    /**
     * Saves each player's round once per game. If PlayerAPI's saved flag is already set, it only
     * goes home. Otherwise it starts the backend upload in the background and adds each player's
     * round through addNewPlayerRoundToDatabase. It then recomputes each star rating, sets the
     * flag and goes home.
     */
    public void btnSaveScores(View view){
        // check if they were saved already - track this so that it is not called
        CourseLibraryAPI libraryOfCourses = CourseLibraryAPI.getInstance();
        GolfCourse myGolfCourse;
        myGolfCourse = libraryOfCourses.getSelectedCourse();

        PlayerAPI instance = PlayerAPI.getInstance(this);

        System.out.println("PlayerAPI" + instance.scoresAlreadySaved());

        if (instance.scoresAlreadySaved() == true) {
            //scores were already saved
            goHome();

        } else {
            // The upload runs in parallel with the loop below; the task also calls setScoresSaved
            // when it completes.
            new MyAsyncTask().execute();
            playerEntityList = instance.getPlayersPlayingSorted();
            for (PlayerEntity player : playerEntityList) {
                System.out.println("SavePlayerRound > " + player.name);
                System.out.println("SavePlayerRound > " + player.isSelf);

                //Save this round
                instance.addNewPlayerRoundToDatabase(this,myGolfCourse.name,myGolfCourse.Par,player);

                //Derive the star rating from the player's best round
                PlayerRoundInfo playerRound;
                // Read after this round has been added; its best par decides the star rating
                // below.
                playerRound = instance.loadRoundsForPlayer(this,player);

                // Limits are checked from 1 to 5 and each later match overwrites the earlier one,
                // so the highest level whose limit is reached wins. With limits 10, 5, 0, -5, -10
                // and a best par of -6, checks 1–4 pass and the rating ends at 4. If no limit is
                // met, starRating keeps its previous value.
                if (playerRound.getRoundBestPar() <= myGolfCourse.scoreForStarRating1) {
                    player.starRating = 1;
                }

                if (playerRound.getRoundBestPar() <= myGolfCourse.scoreForStarRating2) {
                    player.starRating = 2;
                }

                if (playerRound.getRoundBestPar() <= myGolfCourse.scoreForStarRating3) {
                    player.starRating = 3;
                }

                if (playerRound.getRoundBestPar() <= myGolfCourse.scoreForStarRating4) {
                    player.starRating = 4;
                }

                if (playerRound.getRoundBestPar() <= myGolfCourse.scoreForStarRating5) {
                    player.starRating = 5;
                }

                // Writes the rating computed above back for this player.
                instance.updatePlayerToDatabase( this,player);
            }

            // Set after the loop, so a second tap takes the already-saved branch instead of saving
            // again.
            instance.setScoresSaved(); //Now the scores have been saved

            goHome();
        } // have scores been saved yet?
    }


    /**
     * Leaves without saving; goHome still resets the players.
     */
    public void btnDoNotSaveScores(View view){
        goHome();
    }
    /*
      *-----------------------------------
      * Saves the player round to the backend in the background
      * -----------------------------------
     */
    private class MyAsyncTask extends AsyncTask<String,String,String>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strs) {
            // Runs on a worker thread: it uploads through PlayerAPI and then sets the same saved
            // flag that btnSaveScores sets.
            System.out.println("about to savePlayerRoundToBackend");
            PlayerAPI player = PlayerAPI.getInstance(SaveScores.this);
            player.savePlayerRoundToBackend(SaveScores.this);
            player.setScoresSaved();
            return "done";
        }

        @Override
        protected void onProgressUpdate(String... strs) {
            super.onProgressUpdate(strs);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

    /*
    *-----------------------------------
    * Queries the backend for the player's rank and the
    * average and best scores on the course, then draws the bars
    * -----------------------------------
   */
    private class MyAsyncTaskGetScores extends AsyncTask<String,String,String>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Makes two Backendless queries on GolfRounds for the selected course, both limited to
         * rounds from the last 15 days. The first counts rounds that scored lower than the player;
         * the second gets the average and minimum score. Results go into the activity's fields for
         * onPostExecute.
         */
        @Override
        protected String doInBackground(String... strs) {
            //Rank the player
            try {
                String courseName = CourseLibraryAPI.getInstance().getSelectedCourse().name;
                System.out.println("strange " + courseName);
                System.out.println("strange " + SaveScores.this.thePlayerScore);
                // Only rounds from the last 15 days are compared
                Calendar calendar = Calendar.getInstance();
                // Run on the 20th of a month, the start date is the 5th at the same time of day.
                calendar.add(Calendar.DAY_OF_MONTH, -15);
                Date startDate = calendar.getTime();
                System.out.println("strange " + startDate);

                DataQueryBuilder queryBuilder = DataQueryBuilder.create();
                // Aggregate query: the code reads a single row and takes the count from its
                // "count" key.
                queryBuilder.setProperties("Count(Score)");
                // The course name and date are placed into the clause as text, a quote in the name
                // doubled as the clause's syntax wants. The date uses Date.toString's format.
                queryBuilder.setWhereClause("courseName = '" + courseName.replace("'", "''") + "' and Score < " + SaveScores.this.thePlayerScore + " and dateTime >= '" + startDate + "'");

                List<Map> result = Backendless.Data.of( "GolfRounds" ).find(  queryBuilder );
                System.out.println("strange: we got a response");
                // Preset so that any path that finds no count keeps the "?" marker that
                // onPostExecute checks.
                strRank = "?";
                // A null count keeps the rank at "?", and the screen later shows the no-connection
                // message instead of bars.
                if (result.get(0).get("count") == null) {
                    System.out.println("strange nothing found ");
                    rank = 0;
                    strRank = "?";
                } else {
                    System.out.println("strange " + result);
                    System.out.println("strange " + result.get(0).get("count"));
                    rank = (Integer) result.get(0).get("count");
                    //players before you + 1
                    rank = rank + 1;

                    strRank = Integer.toString(rank);
                    // Bands of 20 pick the note. For example, 7 lower rounds give rank 8, which
                    // falls in 1–20 and gets the top note; this replaces the note chosen by
                    // evaluateScores.
                    if (rank > 0 && rank < 21) {
                        strRankNote = "WOW, You are one of the best for the month! Un Belizeable!";
                    }

                    if (rank > 20 && rank < 41) {
                        strRankNote = "That is a great score, make sure your group buy you a Gelato (At Inky's 19th hole!) ";
                    }

                    if (rank > 40 && rank < 61) {
                        strRankNote = "Not bad, not great either. Come back to Inky's often to improve! ";
                    }

                    if (rank > 60 && rank < 81) {
                        strRankNote = "Just missed the money round, buy more rounds to move up!";
                    }

                    if (rank > 80 && rank < 101) {
                        strRankNote = "Middle of the road, good things the roads are small.";
                    }

                    if (rank > 100 && rank < 121) {
                        strRankNote = "It's ok, must be your first time! See you again soon!";
                    }

                    if (rank > 120) {
                        strRankNote = "Un Belizeable! We didn't know someone could score that high!";
                    }
                }//!NULL

                //get the average and the best score
                System.out.println("strange: Second data query");
                DataQueryBuilder statsQueryBuilder = DataQueryBuilder.create();
                // This query has no score condition, so the average and minimum cover every recent
                // round on the course; the code reads them from "avg" and "min".
                statsQueryBuilder.setProperties("Avg(Score)", "Min(Score)");

                statsQueryBuilder.setWhereClause("courseName = '" + courseName.replace("'", "''") + "' and dateTime >= '" + startDate + "'");
                List<Map> statsResult = Backendless.Data.of( "GolfRounds" ).find(  statsQueryBuilder );

                System.out.println("strange2: we got anoother response");

                // A missing minimum is recorded as 0 with "?" for display.
                if (statsResult.get(0).get("min") == null) {
                    System.out.println("strange nothing found ");
                    minScoreFound = 0;
                    strMinScore = "?";
                } else {
                    System.out.println("strange " + statsResult);
                    System.out.println("strange " + statsResult.get(0).get("min"));
                    minScoreFound = (Integer) statsResult.get(0).get("min");
                    strMinScore = Integer.toString(minScoreFound);
                }

                if (statsResult.get(0).get("avg") == null) {
                    System.out.println("strange nothing found ");

                    avgScoreFound = 0.0;
                    strAvgScore = "?";
                } else {
                    System.out.println("strange " + statsResult);
                    System.out.println("strange " + statsResult.get(0).get("avg"));
                    //you get a double which is raw
                    avgScoreFound = new Double(statsResult.get(0).get("avg").toString());
                    // One decimal place: 47.333 becomes "47.3" in a locale that uses a decimal
                    // point.
                    strAvgScore = String.format("%.1f", avgScoreFound);
                }

            } catch (BackendlessException be) {
                //the query failed, e.g. without a connection
                System.out.println("strange " + be.getMessage());
                // Only the rank text is reset here; the "?" makes onPostExecute show the message
                // and skip the bars.
                strRank = "?";
            }
            return "done";
        }

        @Override
        protected void onProgressUpdate(String... strs) {
            super.onProgressUpdate(strs);
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread after doInBackground, which is why the fields filled there are
            // put into views here.
            super.onPostExecute(result);
            System.out.println("strange ");
            System.out.println("strange " + strRank);
            progressBar.setVisibility(View.GONE);

            lblMyScore.setText(Integer.toString(thePlayerScore));
            myGolfRank.setText(strRank);
            lblNote.setText(strRankNote);

            //horizontal charts
            //NOT ENOUGH DATA AVAILABLE
            if (strRank.equals("?") == true) {
                // This overrides whichever note was set above whenever the rank is unknown.
                lblNote.setText("Unfortunately we couldn't compare your score to other players. " +
                        "You need to have an internet or 3G/4G connection");
            } else {
                lblAvgScore.setText(strAvgScore);

                lblBestScore.setText(strMinScore);

                //Scale so the largest value spans 250 dp
                double percentageOfTotalScore = 0.0;

                // The scale maps the larger of the player's score and the average to 250 dp. With
                // a player score of 50 and an average of 40 the factor is 5.0, giving bars of 250
                // and 200 dp, and 150 dp for a best of 30. A minimum never exceeds the average of
                // the same rounds, so when both come from the backend one of these two tests
                // holds.
                if (thePlayerScore >= avgScoreFound && thePlayerScore >= minScoreFound){
                    percentageOfTotalScore = 250.0/thePlayerScore;
                }
                if (avgScoreFound >= thePlayerScore && avgScoreFound >= minScoreFound){
                    percentageOfTotalScore = 250.0/avgScoreFound;
                }

                ViewGroup.LayoutParams layoutParams = bestScoreHorizontal.getLayoutParams();
                // Density turns dp into pixels: 200 dp at density 2.0 is 400 px, and the int cast
                // drops any fraction.
                float ratio = myScoreHorizontal.getContext().getResources().getDisplayMetrics().density;
                double width = minScoreFound * percentageOfTotalScore;
                layoutParams.width = (int) (width * ratio);
                bestScoreHorizontal.setLayoutParams(layoutParams);
                System.out.println("strange width" + width);

                ViewGroup.LayoutParams layoutParamsAve = avgScoreHorizontal.getLayoutParams();
                width = avgScoreFound * percentageOfTotalScore;
                layoutParamsAve.width = (int) (width * ratio);
                avgScoreHorizontal.setLayoutParams(layoutParamsAve);
                System.out.println("strange width" + width);

                ViewGroup.LayoutParams layoutParamsMine = myScoreHorizontal.getLayoutParams();
                width = thePlayerScore * percentageOfTotalScore;
                layoutParamsMine.width = (int) (width * ratio);
                myScoreHorizontal.setLayoutParams(layoutParamsMine);
                System.out.println("strange width" + width);
            }//DATA AVAILABLE
        }
    }


}//class
