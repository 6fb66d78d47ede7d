package com.ixritra.adventuregolf.belize;

/**
 * A player's saved rounds summed up: how many, the average and best score, and the best par
 * result. The best values are -1 (score) and 200 (par) when there is no round.
 */
public class PlayerRoundInfo {
    /**
     * The fields are boxed, so each stays null until it is set.
     */
    private Integer roundCount;
    private Integer roundBest;
    private Double roundAvg;
    private Integer roundBestPar;

    public Integer getRoundCount() {
        return roundCount;
    }
    public void setRoundCount(Integer roundCount) {
        this.roundCount = roundCount;
    }
    public Integer getRoundBest() {
        return roundBest;
    }
    public void setRoundBest(Integer roundBest) {
        this.roundBest = roundBest;
    }
    public Double getRoundAvg() {
        return roundAvg;
    }
    public void setRoundAvg(Double roundAvg) {
        this.roundAvg = roundAvg;
    }
    public Integer getRoundBestPar() {
        return roundBestPar;
    }
    public void setRoundBestPar(Integer roundBestPar) {
        this.roundBestPar = roundBestPar;
    }
}
