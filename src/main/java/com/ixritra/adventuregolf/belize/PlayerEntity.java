/*
 * Holds one golfer's state for an 18-hole round: identity fields, a raw stroke count for each
 * hole, and for each hole the strokes minus that hole's par. setScoreForHole writes both numbers
 * for a hole, reading par from the course currently selected in CourseLibraryAPI.
 * setHolesPlayedPleased separately moves the holesPlayed counter, which totalScorePar uses to
 * decide how many holes to sum. The natural ordering ranks players by total strokes, lowest first,
 * and two nested comparators order them by ID or by strokes on one chosen hole for tee order.
 */
package com.ixritra.adventuregolf.belize;

import java.util.Comparator;

public class PlayerEntity implements Comparable<PlayerEntity> {
	public String name;
	/**
	 * Boxed and null until assigned; PlayerEntityByID unboxes it, so every player being compared
	 * needs an ID set first.
	 */
	public Integer ID;
	public Integer starRating;
	public boolean isPlaying = false;
	public boolean isSelf;
	/**
	 * Strokes taken on each hole, 0 until a score is set; hasCompletedRound and
	 * setHolesPlayedPleased read 0 as a hole with no strokes recorded.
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
	 * Strokes minus par for each hole, computed by setScoreForHole against the course selected at
	 * that moment, so a later change of course does not update them; for example 4 strokes on a
	 * par 3 stores 1.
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
	/**
	 * Number of holes, counted from hole 1 upward, that totalScorePar sums; only
	 * setHolesPlayedPleased and resetScores change it, and setScoreForHole does not.
	 */
	public Integer holesPlayed = 0;
	/**
	 * Hole whose strokes PlayerEntityByTeeOrder compares; the default 0 is outside 1 to 18, so
	 * getScoreForHole gives 0 for every player and they all compare equal.
	 */
	public Integer holeForTeeOrderSort = 0;
	
	/**
	 * Leaves name, ID and starRating null, every hole at 0 and isPlaying false.
	 */
	public PlayerEntity() {
		super();
	}
	
	public PlayerEntity(String playerName) {
		super();
		name = playerName;
	}
	
	public Integer getHoleForTeeOrderSort() {
		return holeForTeeOrderSort;
	}

	public void setHoleForTeeOrderSort(Integer holeForTeeOrderSort) {
		this.holeForTeeOrderSort = holeForTeeOrderSort;
	}

	/**
	 * Orders players by ascending ID using the difference of the two values, so a negative result
	 * means the first ID is smaller.
	 */
	public static class PlayerEntityByID implements Comparator<PlayerEntity> {

	    public int compare(PlayerEntity first, PlayerEntity second) {
	        return first.ID - second.ID;
	    }
	}
	
	public static class PlayerEntityByTeeOrder implements Comparator<PlayerEntity> {

	    // both players are compared on the first player's sort hole
	    public int compare(PlayerEntity first, PlayerEntity second) {
	        // A lower stroke count on that hole sorts earlier; a player with no score on that hole
	        // counts as 0 and so sorts ahead of any player with a positive score there.
	        return first.getScoreForHole(first.holeForTeeOrderSort) - second.getScoreForHole(first.holeForTeeOrderSort);
	    }
	}

	@Override
	public int compareTo(PlayerEntity another) {
         // Ascending by total strokes, so sorting a list puts the lowest total first; tied totals
         // compare as 0 whatever the name or ID. totalScore is recomputed on each test rather than
         // cached.
         if (this.totalScore() > another.totalScore()) {
           return 1; //greater
         } else if (this.totalScore() < another.totalScore()) {
           return -1; //smaller
         } else {
           return 0; //equal
         }
    }

	public boolean hasCompletedRound() {
		// Starts true only when hole 1 has a score, then any later hole still at 0 forces false,
		// so the result is true only when all 18 holes are non-zero; a negative score counts as
		// set.
		boolean complete = false;
		if (hole1Score != 0) complete = true;
		if (hole2Score == 0) complete = false;
		if (hole3Score == 0) complete = false;
		if (hole4Score == 0) complete = false;
		if (hole5Score == 0) complete = false;
		if (hole6Score == 0) complete = false;
		if (hole7Score == 0) complete = false;
		if (hole8Score == 0) complete = false;
		if (hole9Score == 0) complete = false;
		if (hole10Score == 0) complete = false;
		if (hole11Score == 0) complete = false;
		if (hole12Score == 0) complete = false;
		if (hole13Score == 0) complete = false;
		if (hole14Score == 0) complete = false;
		if (hole15Score == 0) complete = false;
		if (hole16Score == 0) complete = false;
		if (hole17Score == 0) complete = false;
		if (hole18Score == 0) complete = false;
		return complete;
	}
	
	/**
	 * Clears holesPlayed and both values for every hole, but leaves name, ID, isPlaying and
	 * holeForTeeOrderSort as they were.
	 */
	public void resetScores() {
		holesPlayed = 0;
		hole1Score = 0;
		hole1ParScore = 0;
		hole2Score = 0;
		hole2ParScore = 0;
		hole3Score = 0;
		hole3ParScore = 0;
		hole4Score = 0;
		hole4ParScore = 0;
		hole5Score = 0;
		hole5ParScore = 0;
		hole6Score = 0;
		hole6ParScore = 0;
		hole7Score = 0;
		hole7ParScore = 0;
		hole8Score = 0;
		hole8ParScore = 0;
		hole9Score = 0;
		hole9ParScore = 0;
		hole10Score = 0;
		hole10ParScore = 0;
		hole11Score = 0;
		hole11ParScore = 0;
		hole12Score = 0;
		hole12ParScore = 0;
		hole13Score = 0;
		hole13ParScore = 0;
		hole14Score = 0;
		hole14ParScore = 0;
		hole15Score = 0;
		hole15ParScore = 0;
		hole16Score = 0;
		hole16ParScore = 0;
		hole17Score = 0;
		hole17ParScore = 0;
		hole18Score = 0;
		hole18ParScore = 0;
	}
	
	/**
	 * Sums raw strokes over all 18 holes whatever holesPlayed says; unscored holes add 0, so
	 * partway through a round this is the strokes so far.
	 */
	public Integer totalScore() {
		return hole1Score +
				hole2Score +
				hole3Score +
				hole4Score + 
				hole5Score +
				hole6Score +
				hole7Score +
				hole8Score +
				hole9Score +
				hole10Score +
				hole11Score +
				hole12Score +
				hole13Score +
				hole14Score +
				hole15Score +
				hole16Score +
				hole17Score +
				hole18Score;
	}
	
	/**
	 * Adds the par differences of holes 1 through holesPlayed; for example with holesPlayed 3 and
	 * differences 1, 0 and -1 it returns 0. A holesPlayed outside 1 to 18 leaves the result at 0,
	 * and holes beyond the counter are left out even if scored.
	 */
	public Integer totalScorePar(Integer holesLeft) {
		Integer result = 0;
		if (holesPlayed == 1) result = hole1ParScore;
		if (holesPlayed == 2) result = hole1ParScore + hole2ParScore;
		if (holesPlayed == 3) result = hole1ParScore + hole2ParScore + hole3ParScore;
		if (holesPlayed == 4) result = hole1ParScore + hole2ParScore + hole3ParScore + hole4ParScore;
		if (holesPlayed == 5) result = hole1ParScore + hole2ParScore + hole3ParScore + hole4ParScore + hole5ParScore;
		if (holesPlayed == 6) result = hole1ParScore + hole2ParScore + hole3ParScore + hole4ParScore + hole5ParScore + hole6ParScore;
		if (holesPlayed == 7) result = hole1ParScore + hole2ParScore + hole3ParScore + hole4ParScore + hole5ParScore + hole6ParScore + hole7ParScore;
		if (holesPlayed == 8) result = hole1ParScore + hole2ParScore + hole3ParScore + hole4ParScore + hole5ParScore + hole6ParScore + hole7ParScore + hole8ParScore;
		if (holesPlayed == 9) result = hole1ParScore + hole2ParScore + hole3ParScore + hole4ParScore + hole5ParScore + hole6ParScore + hole7ParScore + hole8ParScore + hole9ParScore;
		if (holesPlayed == 10) result = hole1ParScore + hole2ParScore + hole3ParScore + hole4ParScore + hole5ParScore + hole6ParScore + hole7ParScore + hole8ParScore + hole9ParScore + hole10ParScore;
		if (holesPlayed == 11) result = hole1ParScore + hole2ParScore + hole3ParScore + hole4ParScore + hole5ParScore + hole6ParScore + hole7ParScore + hole8ParScore + hole9ParScore + hole10ParScore + hole11ParScore;
		if (holesPlayed == 12) result = hole1ParScore + hole2ParScore + hole3ParScore + hole4ParScore + hole5ParScore + hole6ParScore + hole7ParScore + hole8ParScore + hole9ParScore + hole10ParScore + hole11ParScore + hole12ParScore;
		if (holesPlayed == 13) result = hole1ParScore + hole2ParScore + hole3ParScore + hole4ParScore + hole5ParScore + hole6ParScore + hole7ParScore + hole8ParScore + hole9ParScore + hole10ParScore + hole11ParScore + hole12ParScore + hole13ParScore;
		if (holesPlayed == 14) result = hole1ParScore + hole2ParScore + hole3ParScore + hole4ParScore + hole5ParScore + hole6ParScore + hole7ParScore + hole8ParScore + hole9ParScore + hole10ParScore + hole11ParScore + hole12ParScore + hole13ParScore + hole14ParScore;
		if (holesPlayed == 15) result = hole1ParScore + hole2ParScore + hole3ParScore + hole4ParScore + hole5ParScore + hole6ParScore + hole7ParScore + hole8ParScore + hole9ParScore + hole10ParScore + hole11ParScore + hole12ParScore + hole13ParScore + hole14ParScore + hole15ParScore;
		if (holesPlayed == 16) result = hole1ParScore + hole2ParScore + hole3ParScore + hole4ParScore + hole5ParScore + hole6ParScore + hole7ParScore + hole8ParScore + hole9ParScore + hole10ParScore + hole11ParScore + hole12ParScore + hole13ParScore + hole14ParScore + hole15ParScore + hole16ParScore;
		if (holesPlayed == 17) result = hole1ParScore + hole2ParScore + hole3ParScore + hole4ParScore + hole5ParScore + hole6ParScore + hole7ParScore + hole8ParScore + hole9ParScore + hole10ParScore + hole11ParScore + hole12ParScore + hole13ParScore + hole14ParScore + hole15ParScore + hole16ParScore + hole17ParScore;
		if (holesPlayed == 18) result = hole1ParScore + hole2ParScore + hole3ParScore + hole4ParScore + hole5ParScore + hole6ParScore + hole7ParScore + hole8ParScore + hole9ParScore + hole10ParScore + hole11ParScore + hole12ParScore + hole13ParScore + hole14ParScore + hole15ParScore + hole16ParScore + hole17ParScore + hole18ParScore;
		return result;
	}
	
	/**
	 * A score above 0 only ever raises holesPlayed, and it ignores a lower number. A
	 * value of exactly 0 lowers holesPlayed by one, never below 0, and it ignores the holesPlayed
	 * argument. A negative score changes nothing.
	 */
	public void setHolesPlayedPleased(Integer holesPlayed,Integer score) {
		// With holesPlayed at 5, a call with (3, 4) keeps 5 and a call with (7, 4) sets 7; a
		// following call with score 0 then drops it to 6.
		if (score > 0 && holesPlayed > this.holesPlayed ) this.holesPlayed = holesPlayed;
		if (score == 0) {
			this.holesPlayed -= 1;
			if (this.holesPlayed < 0) this.holesPlayed = 0;
		}
	}
	
	/**
	 * Hole numbers outside 1 to 18 match no branch, so nothing is stored, though the selected
	 * course is still fetched; par is read from the course's hole with the same number.
	 */
	public void setScoreForHole(Integer holeNumber, Integer score) {
		// Fetched from the shared singleton on every call, so the par used is that of whichever
		// course is selected when the score is entered.
		GolfCourse selectedCourse = CourseLibraryAPI.getInstance().getSelectedCourse();
		if (holeNumber == 1) {
			hole1Score = score;
			// Entering 0 on a par 3 hole stores a par difference of -3, which totalScorePar
			// includes once holesPlayed reaches that hole.
			hole1ParScore = score - selectedCourse.getHole(1).par;
			
		}
		if (holeNumber == 2) {
			hole2Score = score;
			hole2ParScore = score - selectedCourse.getHole(2).par;
		}
		if (holeNumber == 3) {
			hole3Score = score;
			hole3ParScore = score - selectedCourse.getHole(3).par;
		}
		if (holeNumber == 4) {
			hole4Score = score;
			hole4ParScore = score - selectedCourse.getHole(4).par;
		}
		if (holeNumber == 5) {
			hole5Score = score;
			hole5ParScore = score - selectedCourse.getHole(5).par;
		}
		if (holeNumber == 6) {
			hole6Score = score;
			hole6ParScore = score - selectedCourse.getHole(6).par;
		}
		if (holeNumber == 7) {
			hole7Score = score;
			hole7ParScore = score - selectedCourse.getHole(7).par;
		}
		if (holeNumber == 8) {
			hole8Score = score;
			hole8ParScore = score - selectedCourse.getHole(8).par;
		}
		if (holeNumber == 9) {
			hole9Score = score;
			hole9ParScore = score - selectedCourse.getHole(9).par;
		}
		if (holeNumber == 10) {
			hole10Score = score;
			hole10ParScore = score - selectedCourse.getHole(10).par;
		}
		if (holeNumber == 11) {
			hole11Score = score;
			hole11ParScore = score - selectedCourse.getHole(11).par;
		}
		if (holeNumber == 12) {
			hole12Score = score;
			hole12ParScore = score - selectedCourse.getHole(12).par;
		}
		if (holeNumber == 13) {
			hole13Score = score;
			hole13ParScore = score - selectedCourse.getHole(13).par;
		}
		if (holeNumber == 14) {
			hole14Score = score;
			hole14ParScore = score - selectedCourse.getHole(14).par;
		}
		if (holeNumber == 15) {
			hole15Score = score;
			hole15ParScore = score - selectedCourse.getHole(15).par;
		}
		if (holeNumber == 16) {
			hole16Score = score;
			hole16ParScore = score - selectedCourse.getHole(16).par;
		}
		if (holeNumber == 17) {
			hole17Score = score;
			hole17ParScore = score - selectedCourse.getHole(17).par;
		}
		if (holeNumber == 18) {
			hole18Score = score;
			hole18ParScore = score - selectedCourse.getHole(18).par;
		}
	}
	
	/**
	 * Returns 0 both for a hole with no score and for a number outside 1 to 18, so callers cannot
	 * tell the two apart; a null holeNumber fails when unboxed in the first comparison.
	 */
	public Integer getScoreForHole(Integer holeNumber) {
		Integer result = 0;
		if (holeNumber == 1) result = hole1Score; 
		if (holeNumber == 2) result = hole2Score; 
		if (holeNumber == 3) result = hole3Score; 
		if (holeNumber == 4) result = hole4Score; 
		if (holeNumber == 5) result = hole5Score; 
		if (holeNumber == 6) result = hole6Score; 
		if (holeNumber == 7) result = hole7Score; 
		if (holeNumber == 8) result = hole8Score; 
		if (holeNumber == 9) result = hole9Score; 
		if (holeNumber == 10) result = hole10Score; 
		if (holeNumber == 11) result = hole11Score; 
		if (holeNumber == 12) result = hole12Score; 
		if (holeNumber == 13) result = hole13Score; 
		if (holeNumber == 14) result = hole14Score; 
		if (holeNumber == 15) result = hole15Score; 
		if (holeNumber == 16) result = hole16Score; 
		if (holeNumber == 17) result = hole17Score; 
		if (holeNumber == 18) result = hole18Score; 
		return result;
		
	}
	
	/**
	 * Takes a primitive int, so each boxed par field is unboxed into result; an out-of-range
	 * number gives 0, the same value as a hole played exactly at par or not yet scored.
	 */
	public int getParScoreForHole(int holeNumber) {
		int result = 0;
		if (holeNumber == 1) result = hole1ParScore; 
		if (holeNumber == 2) result = hole2ParScore; 
		if (holeNumber == 3) result = hole3ParScore; 
		if (holeNumber == 4) result = hole4ParScore; 
		if (holeNumber == 5) result = hole5ParScore; 
		if (holeNumber == 6) result = hole6ParScore; 
		if (holeNumber == 7) result = hole7ParScore; 
		if (holeNumber == 8) result = hole8ParScore; 
		if (holeNumber == 9) result = hole9ParScore; 
		if (holeNumber == 10) result = hole10ParScore; 
		if (holeNumber == 11) result = hole11ParScore; 
		if (holeNumber == 12) result = hole12ParScore; 
		if (holeNumber == 13) result = hole13ParScore; 
		if (holeNumber == 14) result = hole14ParScore; 
		if (holeNumber == 15) result = hole15ParScore; 
		if (holeNumber == 16) result = hole16ParScore; 
		if (holeNumber == 17) result = hole17ParScore; 
		if (holeNumber == 18) result = hole18ParScore; 
		return result;
		
	}
}
