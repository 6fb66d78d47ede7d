/*
 * Holds one golf round: course name and par, the owning player's id, eighteen hole scores with
 * eighteen matching par values, stored totals and a verified flag. The three-argument constructor
 * snapshots a PlayerEntity's current hole values and totals into a new unverified round. The empty
 * constructor leaves every score at 0 for callers that fill the fields themselves. getTotalScore
 * sums the hole scores on demand, and compareTo uses that sum so that an ascending sort puts the
 * lowest total first.
 */
package com.ixritra.adventuregolf.belize;

/**
 * This class holds all the data that will be transferred between the player object
 * and all scores.
 */
public class RoundsEntity implements Comparable<RoundsEntity> {
    // Not all rounds will have ID's unless they come from the DB
    public Integer ID;
    /**
     * Links the round to its player; the three-argument constructor copies it from
     * passedPlayer.ID.
     */
    public Integer PlayerID;
    // the date and time of this round
    public String theDateTime;
    /**
     * Starts false, and the three-argument constructor sets it false again, so every round built
     * from a player is unverified until a caller changes it.
     */
    public boolean verified = false;
    // name and par of the course associated with this round
    public String courseName;
    public Integer coursePar;
    /**
     * The 0 defaults let getTotalScore, which unboxes every hole field, run on a round made with
     * the empty constructor; a null in any hole field would make that sum throw a
     * NullPointerException.
     */
    public Integer hole1Score = 0;
    public Integer hole2Score = 0;
    public Integer hole3Score = 0;
    public Integer hole4Score = 0;
    public Integer hole5Score = 0;
    public Integer hole6Score = 0;
    public Integer hole7Score = 0;
    public Integer hole8Score = 0;
    public Integer hole9Score = 0;
    public Integer hole10Score = 0;
    public Integer hole11Score = 0;
    public Integer hole12Score = 0;
    public Integer hole13Score = 0;
    public Integer hole14Score = 0;
    public Integer hole15Score = 0;
    public Integer hole16Score = 0;
    public Integer hole17Score = 0;
    public Integer hole18Score = 0;
    /**
     * Par values per hole, paired by number with the hole scores above; getTotalScore does not
     * read them.
     */
    public Integer hole1ParScore = 0;
    public Integer hole2ParScore = 0;
    public Integer hole3ParScore = 0;
    public Integer hole4ParScore = 0;
    public Integer hole5ParScore = 0;
    public Integer hole6ParScore = 0;
    public Integer hole7ParScore = 0;
    public Integer hole8ParScore = 0;
    public Integer hole9ParScore = 0;
    public Integer hole10ParScore = 0;
    public Integer hole11ParScore = 0;
    public Integer hole12ParScore = 0;
    public Integer hole13ParScore = 0;
    public Integer hole14ParScore = 0;
    public Integer hole15ParScore = 0;
    public Integer hole16ParScore = 0;
    public Integer hole17ParScore = 0;
    public Integer hole18ParScore = 0;

    // Totals
    public Integer totalScore = 0;
    /**
     * Stored totals are set only by the three-argument constructor or by callers; getTotalScore
     * and compareTo ignore totalScore and recompute from the hole fields.
     */
    public Integer totalParScore = 0;

    // empty constructor
    public RoundsEntity(){

    }
    /**
     * passedPlayer must be non-null. Its hole fields are copied as Integer references, and because
     * Integer values cannot change, later reassignments of the player's fields do not reach this
     * round.
     */
    public RoundsEntity(String courseName, Integer coursePar, PlayerEntity passedPlayer){

        this.courseName = courseName;
        this.coursePar = coursePar;
        this.PlayerID = passedPlayer.ID;

        this.hole1Score = passedPlayer.hole1Score;
        this.hole2Score  = passedPlayer.hole2Score;
        this.hole3Score = passedPlayer.hole3Score;
        this.hole4Score = passedPlayer.hole4Score;
        this.hole5Score = passedPlayer.hole5Score;
        this.hole6Score = passedPlayer.hole6Score;
        this.hole7Score = passedPlayer.hole7Score;
        this.hole8Score = passedPlayer.hole8Score;
        this.hole9Score = passedPlayer.hole9Score;
        this.hole10Score = passedPlayer.hole10Score;
        this.hole11Score = passedPlayer.hole11Score;
        this.hole12Score = passedPlayer.hole12Score;
        this.hole13Score = passedPlayer.hole13Score;
        this.hole14Score = passedPlayer.hole14Score;
        this.hole15Score = passedPlayer.hole15Score;
        this.hole16Score = passedPlayer.hole16Score;
        this.hole17Score = passedPlayer.hole17Score;
        this.hole18Score = passedPlayer.hole18Score;

        this.hole1ParScore = passedPlayer.hole1ParScore;
        this.hole2ParScore = passedPlayer.hole2ParScore;
        this.hole3ParScore = passedPlayer.hole3ParScore;
        this.hole4ParScore = passedPlayer.hole4ParScore;
        this.hole5ParScore = passedPlayer.hole5ParScore;
        this.hole6ParScore = passedPlayer.hole6ParScore;
        this.hole7ParScore = passedPlayer.hole7ParScore;
        this.hole8ParScore = passedPlayer.hole8ParScore;
        this.hole9ParScore = passedPlayer.hole9ParScore;
        this.hole10ParScore = passedPlayer.hole10ParScore;
        this.hole11ParScore = passedPlayer.hole11ParScore;
        this.hole12ParScore = passedPlayer.hole12ParScore;
        this.hole13ParScore = passedPlayer.hole13ParScore;
        this.hole14ParScore = passedPlayer.hole14ParScore;
        this.hole15ParScore = passedPlayer.hole15ParScore;
        this.hole16ParScore = passedPlayer.hole16ParScore;
        this.hole17ParScore = passedPlayer.hole17ParScore;
        this.hole18ParScore = passedPlayer.hole18ParScore;

        // Both totals are computed by PlayerEntity when the round is built: totalScore from
        // totalScore(), and totalParScore from totalScorePar(18) on the next line.
        this.totalScore = passedPlayer.totalScore();
        this.totalParScore = passedPlayer.totalScorePar(18);
        this.verified = false;
    }

    /**
     * Orders rounds by the recomputed hole sum, ascending: a round totaling 48 compared with one
     * totaling 55 returns -1, so a sort places the 48 round first; equal sums return 0 whatever
     * the course or player.
     */
    @Override
    public int compareTo(RoundsEntity otherOne) {
        // 1 is greater, -1 is less than, 0 = equal
        if(this.getTotalScore() > otherOne.getTotalScore()){
            return(1);
        } else if(this.getTotalScore() < otherOne.getTotalScore()){
            return(-1);
        } else {
            return(0);
        }
    }

    /**
     * Sets all hole scores and par scores back to 0.
     */
    public void resetScores() {

        // Only the 36 hole and par fields are cleared; totalScore and totalParScore keep their
        // values, while getTotalScore returns 0 afterwards.
        this.hole1Score = 0;
        this.hole1ParScore = 0;
        this.hole2Score  = 0;
        this.hole2ParScore = 0;
        this.hole3Score = 0;
        this.hole3ParScore = 0;
        this.hole4Score = 0;
        this.hole4ParScore = 0;
        this.hole5Score = 0;
        this.hole5ParScore = 0;
        this.hole6Score = 0;
        this.hole6ParScore = 0;
        this.hole7Score = 0;
        this.hole7ParScore = 0;
        this.hole8Score = 0;
        this.hole8ParScore = 0;
        this.hole9Score = 0;
        this.hole9ParScore = 0;
        this.hole10Score = 0;
        this.hole10ParScore = 0;
        this.hole11Score = 0;
        this.hole11ParScore = 0;
        this.hole12Score = 0;
        this.hole12ParScore = 0;
        this.hole13Score = 0;
        this.hole13ParScore = 0;
        this.hole14Score = 0;
        this.hole14ParScore = 0;
        this.hole15Score = 0;
        this.hole15ParScore = 0;
        this.hole16Score = 0;
        this.hole16ParScore = 0;
        this.hole17Score = 0;
        this.hole17ParScore = 0;
        this.hole18Score = 0;
        this.hole18ParScore = 0;
    }

    /** Returns the total score for all 18 holes
     *
     * @return the sum of the 18 hole scores
     */
    public Integer getTotalScore(){
        // Recomputed on each call rather than read from totalScore; for example, eighteen holes of
        // 3 give 54.
        return(
                this.hole1Score  +
                        this.hole2Score    +
                        this.hole3Score    +
                        this.hole4Score    +
                        this.hole5Score    +
                        this.hole6Score    +
                        this.hole7Score    +
                        this.hole8Score    +
                        this.hole9Score    +
                        this.hole10Score    +
                        this.hole11Score    +
                        this.hole12Score    +
                        this.hole13Score    +
                        this.hole14Score    +
                        this.hole15Score    +
                        this.hole16Score    +
                        this.hole17Score    +
                        this.hole18Score);

    }

}
