/*
 * Holds one player's round as plain fields for the backend to store: the course, the time, the
 * total and par totals, who played, and a score and par for each of eighteen holes. Callers fill
 * it only through setters, and objectId has the sole getter.
 */
package com.ixritra.adventuregolf.belize;

import java.util.Date;

/**
 * One round of one player as saved in the backend's GolfRounds table; the queries read the
 * properties courseName, Score and dateTime.
 */
public class GolfRounds {
    /**
     * Nothing in this class assigns objectId, so a freshly built round returns null here.
     */
    private String objectId;
    private Date dateTime;
    private String courseName;
    /**
     * Score keeps its capital S to match the Score property the queries read, so renaming the
     * field could break that match.
     */
    private Integer Score;
    /**
     * ParScore is stored as given, and nothing here sums the per-hole pars into it, so any
     * agreement between the two is up to the caller.
     */
    private Integer ParScore;
    /**
     * Device, user id and user name are stored side by side, and none is derived from another
     * here.
     */
    private String deviceId;
    private String userId;
    private String username;
    /**
     * Scores and pars are boxed Integers, so a hole whose setter is never called stays null
     * instead of reading as 0.
     */
    private Integer hole1;
    /**
     * Each hole's par sits next to its score: hole1Par with hole1, and so on up to hole18Par.
     */
    private Integer hole1Par;
    private Integer hole2;
    private Integer hole2Par;
    private Integer hole3;
    private Integer hole3Par;
    private Integer hole4;
    private Integer hole4Par;
    private Integer hole5;
    private Integer hole5Par;
    private Integer hole6;
    private Integer hole6Par;
    private Integer hole7;
    private Integer hole7Par;
    private Integer hole8;
    private Integer hole8Par;
    private Integer hole9;
    private Integer hole9Par;
    private Integer hole10;
    private Integer hole10Par;
    private Integer hole11;
    private Integer hole11Par;
    private Integer hole12;
    private Integer hole12Par;
    private Integer hole13;
    private Integer hole13Par;
    private Integer hole14;
    private Integer hole14Par;
    private Integer hole15;
    private Integer hole15Par;
    private Integer hole16;
    private Integer hole16Par;
    private Integer hole17;
    private Integer hole17Par;
    private Integer hole18;
    private Integer hole18Par;

    public String getObjectId() {
        return objectId;
    }
    /**
     * Keeps the caller's Date reference itself, so changing that Date later also changes this
     * round's time.
     */
    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }
    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
    /**
     * Takes an Integer, so passing null leaves the total unset, the same way an unset hole stays
     * null.
     */
    public void setScore(Integer score) {
        Score = score;
    }
    public void setParScore(Integer parScore) {
        ParScore = parScore;
    }
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    /**
     * Hole setters come in score and par pairs with identical bodies. Each assigns only its one
     * field, with no range check.
     */
    public void setHole1(Integer score) {
        hole1 = score;
    }
    public void setHole1Par(Integer par) {
        hole1Par = par;
    }
    public void setHole2(Integer score) {
        hole2 = score;
    }
    public void setHole2Par(Integer par) {
        hole2Par = par;
    }
    public void setHole3(Integer score) {
        hole3 = score;
    }
    public void setHole3Par(Integer par) {
        hole3Par = par;
    }
    public void setHole4(Integer score) {
        hole4 = score;
    }
    public void setHole4Par(Integer par) {
        hole4Par = par;
    }
    public void setHole5(Integer score) {
        hole5 = score;
    }
    public void setHole5Par(Integer par) {
        hole5Par = par;
    }
    public void setHole6(Integer score) {
        hole6 = score;
    }
    public void setHole6Par(Integer par) {
        hole6Par = par;
    }
    public void setHole7(Integer score) {
        hole7 = score;
    }
    public void setHole7Par(Integer par) {
        hole7Par = par;
    }
    public void setHole8(Integer score) {
        hole8 = score;
    }
    public void setHole8Par(Integer par) {
        hole8Par = par;
    }
    public void setHole9(Integer score) {
        hole9 = score;
    }
    public void setHole9Par(Integer par) {
        hole9Par = par;
    }
    public void setHole10(Integer score) {
        hole10 = score;
    }
    public void setHole10Par(Integer par) {
        hole10Par = par;
    }
    public void setHole11(Integer score) {
        hole11 = score;
    }
    public void setHole11Par(Integer par) {
        hole11Par = par;
    }
    public void setHole12(Integer score) {
        hole12 = score;
    }
    public void setHole12Par(Integer par) {
        hole12Par = par;
    }
    public void setHole13(Integer score) {
        hole13 = score;
    }
    public void setHole13Par(Integer par) {
        hole13Par = par;
    }
    public void setHole14(Integer score) {
        hole14 = score;
    }
    public void setHole14Par(Integer par) {
        hole14Par = par;
    }
    public void setHole15(Integer score) {
        hole15 = score;
    }
    public void setHole15Par(Integer par) {
        hole15Par = par;
    }
    public void setHole16(Integer score) {
        hole16 = score;
    }
    public void setHole16Par(Integer par) {
        hole16Par = par;
    }
    public void setHole17(Integer score) {
        hole17 = score;
    }
    public void setHole17Par(Integer par) {
        hole17Par = par;
    }
    /**
     * Hole 18 is the last pair, and there is no field for a nineteenth hole.
     */
    public void setHole18(Integer score) {
        hole18 = score;
    }
    public void setHole18Par(Integer par) {
        hole18Par = par;
    }
}
