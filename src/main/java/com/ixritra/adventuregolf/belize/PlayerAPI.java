/*
 * Keeps the app's in-memory list of golfers and moves their data between that list, two Android
 * content providers and the Backendless backend. loadPlayers fills playersEntityListAll from the
 * players provider, and getPlayersPlaying then builds playersEntityPlaying from each player's
 * isPlaying flag; the scoring checks, sorts and self lookups all work on these two lists. A
 * finished round is written as one row per player to the rounds provider and, for the isSelf
 * player, as a GolfRounds object to Backendless, linked to the logged-in user when there is one.
 * Stored rounds are read back either as a list or reduced to count, best and average. All of this
 * state sits in one shared instance, so every caller sees the same lists and flags.
 */
package com.ixritra.adventuregolf.belize;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.backendless.Backendless;
import com.backendless.async.callback.AsyncCallback;
import com.backendless.exceptions.BackendlessException;
import com.backendless.exceptions.BackendlessFault;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton holding the roster, the count of holes reached and whether the current scores have
 * been stored; it is created eagerly when the class loads and has no locking, so callers share its
 * lists directly.
 */
public class PlayerAPI
{
    /**
     * Built once at class load, so getInstance never returns null and never builds a second copy.
     */
    private static PlayerAPI singleton = new PlayerAPI();
    /**
     * Highest hole number reported through setHolesPlayed; it only grows, and reset() leaves it as
     * it is.
     */
    private int holesPlayed = 0;
    /**
     * False until setScoresSaved is called; lets callers avoid storing the same finished round
     * twice, and reset or setNeedsScoresSaving make saving possible again.
     */
    private boolean hasSavedScores = false;

    /**
     * Subset of playersEntityListAll with isPlaying set, holding the same objects rather than
     * copies; it is emptied by loadPlayers and refilled only by getPlayersPlaying.
     */
    ArrayList<PlayerEntity> playersEntityPlaying = new ArrayList<PlayerEntity>();
    /**
     * Every player row from the players provider, in name order as loaded; loadPlayers replaces
     * its contents each time.
     */
    ArrayList<PlayerEntity> playersEntityListAll = new ArrayList<PlayerEntity>();

    private PlayerAPI()
    {
    }

    /**
     * The context argument is not read; each call returns the same instance regardless of which
     * context is passed.
     */
    public static PlayerAPI getInstance(Context context)
    {
        return singleton;
    }

    public boolean scoresAlreadySaved()
    {
        return (hasSavedScores);
    }

    public void setNeedsScoresSaving()
    {
        hasSavedScores = false;
    }

    public void setScoresSaved()
    {
        hasSavedScores = true;
    }

    /**
     * Clears every known player's scores, not only those playing, and marks scores as needing a
     * save so the next round can be stored.
     */
    public void reset()
    {
        for (PlayerEntity player: playersEntityListAll)
        {
            player.resetScores();
        }
        hasSavedScores = false;
    }

    /**
     * Stores one finished round for one player as a new row in the rounds provider. The
     * RoundsEntity constructor does the copying from the player and course values, and this method
     * maps each of its fields onto the column of the same name, so a new column needs a put here
     * and a read in both round loaders.
     */
    public void addNewPlayerRoundToDatabase(Context context, String courseName, Integer coursePar, PlayerEntity theEntity)
    {
        RoundsEntity newRoundEntity = new RoundsEntity(courseName, coursePar, theEntity);
        ContentValues values = new ContentValues();
        values.put("courseName", newRoundEntity.courseName);
        values.put("coursePar", newRoundEntity.coursePar);
        values.put("playerID", newRoundEntity.PlayerID);
        // The timestamp is taken now, in the device's local time zone, rather than from the
        // entity; the zero-padded, 24-hour, year-first pattern makes text order match time order,
        // e.g. 2-digit months keep 09 before 10.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = df.format(c.getTime());
        values.put("dateTime", formattedDate);
        values.put("hole1Score", newRoundEntity.hole1Score);
        values.put("hole2Score", newRoundEntity.hole2Score);
        values.put("hole3Score", newRoundEntity.hole3Score);
        values.put("hole4Score", newRoundEntity.hole4Score);
        values.put("hole5Score", newRoundEntity.hole5Score);
        values.put("hole6Score", newRoundEntity.hole6Score);
        values.put("hole7Score", newRoundEntity.hole7Score);
        values.put("hole8Score", newRoundEntity.hole8Score);
        values.put("hole9Score", newRoundEntity.hole9Score);
        values.put("hole10Score", newRoundEntity.hole10Score);
        values.put("hole11Score", newRoundEntity.hole11Score);
        values.put("hole12Score", newRoundEntity.hole12Score);
        values.put("hole13Score", newRoundEntity.hole13Score);
        values.put("hole14Score", newRoundEntity.hole14Score);
        values.put("hole15Score", newRoundEntity.hole15Score);
        values.put("hole16Score", newRoundEntity.hole16Score);
        values.put("hole17Score", newRoundEntity.hole17Score);
        values.put("hole18Score", newRoundEntity.hole18Score);
        values.put("hole1ParScore", newRoundEntity.hole1ParScore);
        values.put("hole2ParScore", newRoundEntity.hole2ParScore);
        values.put("hole3ParScore", newRoundEntity.hole3ParScore);
        values.put("hole4ParScore", newRoundEntity.hole4ParScore);
        values.put("hole5ParScore", newRoundEntity.hole5ParScore);
        values.put("hole6ParScore", newRoundEntity.hole6ParScore);
        values.put("hole7ParScore", newRoundEntity.hole7ParScore);
        values.put("hole8ParScore", newRoundEntity.hole8ParScore);
        values.put("hole9ParScore", newRoundEntity.hole9ParScore);
        values.put("hole10ParScore", newRoundEntity.hole10ParScore);
        values.put("hole11ParScore", newRoundEntity.hole11ParScore);
        values.put("hole12ParScore", newRoundEntity.hole12ParScore);
        values.put("hole13ParScore", newRoundEntity.hole13ParScore);
        values.put("hole14ParScore", newRoundEntity.hole14ParScore);
        values.put("hole15ParScore", newRoundEntity.hole15ParScore);
        values.put("hole16ParScore", newRoundEntity.hole16ParScore);
        values.put("hole17ParScore", newRoundEntity.hole17ParScore);
        values.put("hole18ParScore", newRoundEntity.hole18ParScore);
        values.put("totalScore", newRoundEntity.totalScore);
        values.put("totalParScore", newRoundEntity.totalParScore);
        // The verified flag is written here but neither round loader reads it back.
        values.put("verified", newRoundEntity.verified);
        // The provider chooses the row id; the returned Uri is not kept, so callers cannot tell
        // from this method whether the insert worked.
        context.getContentResolver().insert(RoundsProvider.CONTENT_URI, values);
    }

    /**
     * Uploads the isSelf player's current scores to Backendless as a GolfRounds object. It reads
     * the player from getUser and the course from CourseLibraryAPI, so both must be set up before
     * the call; if no player is marked isSelf, getUser hands back an empty PlayerEntity instead of
     * null.
     */
    public void savePlayerRoundToBackend(Context context)
    {
        try
        {
            PlayerEntity thePlayer = getUser();
            System.out.println("savePlayerRoundToBackend" + thePlayer.name);
            System.out.println("savePlayerRoundToBackend" + thePlayer.hole1Score);

            GolfCourse theSelectedCourse = CourseLibraryAPI.getInstance().getSelectedCourse();

            System.out.println("savePlayerRoundToBackend" + theSelectedCourse.name);

            System.out.println("savePlayer, holes played" + thePlayer.holesPlayed);
            // Nothing is sent unless the player has at least one hole recorded, so a round
            // abandoned before the first score leaves no backend record.
            if (thePlayer.holesPlayed > 0)
            {
                System.out.println("savePlayer, holes is > 0");

                GolfRounds theGolfRounds = new GolfRounds();
                // The backend copy is stamped with a Date object, while the local row stores
                // formatted text; the two times are taken separately and can differ slightly.
                theGolfRounds.setDateTime(new Date());
                theGolfRounds.setHole1(thePlayer.hole1Score);
                theGolfRounds.setHole1Par(thePlayer.hole1ParScore);
                theGolfRounds.setHole2(thePlayer.hole2Score);
                theGolfRounds.setHole2Par(thePlayer.hole2ParScore);
                theGolfRounds.setHole3(thePlayer.hole3Score);
                theGolfRounds.setHole3Par(thePlayer.hole3ParScore);
                theGolfRounds.setHole4(thePlayer.hole4Score);
                theGolfRounds.setHole4Par(thePlayer.hole4ParScore);
                theGolfRounds.setHole5(thePlayer.hole5Score);
                theGolfRounds.setHole5Par(thePlayer.hole5ParScore);
                theGolfRounds.setHole6(thePlayer.hole6Score);
                theGolfRounds.setHole6Par(thePlayer.hole6ParScore);
                theGolfRounds.setHole7(thePlayer.hole7Score);
                theGolfRounds.setHole7Par(thePlayer.hole7ParScore);
                theGolfRounds.setHole8(thePlayer.hole8Score);
                theGolfRounds.setHole8Par(thePlayer.hole8ParScore);
                theGolfRounds.setHole9(thePlayer.hole9Score);
                theGolfRounds.setHole9Par(thePlayer.hole9ParScore);
                theGolfRounds.setHole10(thePlayer.hole10Score);
                theGolfRounds.setHole10Par(thePlayer.hole10ParScore);
                theGolfRounds.setHole11(thePlayer.hole11Score);
                theGolfRounds.setHole11Par(thePlayer.hole11ParScore);
                theGolfRounds.setHole12(thePlayer.hole12Score);
                theGolfRounds.setHole12Par(thePlayer.hole12ParScore);
                theGolfRounds.setHole13(thePlayer.hole13Score);
                theGolfRounds.setHole13Par(thePlayer.hole13ParScore);
                theGolfRounds.setHole14(thePlayer.hole14Score);
                theGolfRounds.setHole14Par(thePlayer.hole14ParScore);
                theGolfRounds.setHole15(thePlayer.hole15Score);
                theGolfRounds.setHole15Par(thePlayer.hole15ParScore);
                theGolfRounds.setHole16(thePlayer.hole16Score);
                theGolfRounds.setHole16Par(thePlayer.hole16ParScore);
                theGolfRounds.setHole17(thePlayer.hole17Score);
                theGolfRounds.setHole17Par(thePlayer.hole17ParScore);
                theGolfRounds.setHole18(thePlayer.hole18Score);
                theGolfRounds.setHole18Par(thePlayer.hole18ParScore);
                theGolfRounds.setScore(thePlayer.totalScore());
                // The par total is always asked for over 18 holes, whatever holesPlayed is.
                theGolfRounds.setParScore(thePlayer.totalScorePar(18));
                theGolfRounds.setCourseName(theSelectedCourse.name);

                System.out.println("savePlayer, h2");

                // Reads the device id from the Backendless push registration; it is stored with
                // the round so anonymous rounds can still be grouped by device.
                String theDeviceId = Backendless.Messaging.getDeviceRegistration().getDeviceId();

                System.out.println("savePlayer" + theDeviceId);

                String theUserId = "";

                Boolean loggedIn = false;

                // Logged-in state decides which identity the round carries: with a valid token the
                // backend user's object id and user name are used, otherwise the user id stays an
                // empty string and the local player name is sent.
                loggedIn = BackEndAPI.getInstance(context).isUserLoggedInWithValidToken();

                String username;

                username = thePlayer.name;

                if (loggedIn)
                {
                    theUserId = BackEndAPI.getInstance(context).getCurrentUser().getObjectId();
                    username = BackEndAPI.getInstance(context).getUserName();
                }
                theGolfRounds.setDeviceId(theDeviceId);
                theGolfRounds.setUserId(theUserId);
                theGolfRounds.setUsername(username);

                // Copied into a final local so the anonymous callback can capture it; theUserId
                // itself is reassigned above and so cannot be captured.
                final String finaluserId = theUserId;

                System.out.println("savePlayer: trying to save");

                // The save runs in the background and this method returns at once; the response
                // and the relation step below arrive later on the callback, so callers cannot wait
                // for or check the result.
                Backendless.Persistence.save(theGolfRounds, new AsyncCallback<GolfRounds>()
                {
                    @Override
                    public void handleResponse(GolfRounds response)
                    {
                        System.out.println("savePlayer: GolfSaved");

                        String theObjectId = response.getObjectId();

                        System.out.println("savePlayer: " + theObjectId + " " + finaluserId);

                        // A relation can be made only once the backend has assigned an object id
                        // to the saved round and the round belongs to a logged-in user; an empty
                        // user id, the anonymous case, skips this step.
                        if (theObjectId != null && !theObjectId.isEmpty())
                        {
                            if (finaluserId != null && !finaluserId.isEmpty())
                            {
                                System.out.println("savePlayer: here in relationship");
                                // Both sides of the relation are named by object id alone, the
                                // parent user in one map and the saved round in a one-item list.
                                HashMap objectToSetRelation = new HashMap();
                                objectToSetRelation.put( "objectId", finaluserId );
                                HashMap objectRelation = new HashMap();
                                objectRelation.put("objectId", theObjectId);
                                List<Map> objectRelationsList = new ArrayList<Map>();
                                objectRelationsList.add(objectRelation);
                                // The relation string gives the column on Users, the related table
                                // and one-to-many cardinality, so each user can collect many
                                // rounds; a failure here is only printed and the saved round stays
                                // unlinked.
                                Backendless.Data.of( "Users" ).addRelation( objectToSetRelation, "GolfRounds:GolfRounds:n", objectRelationsList, new AsyncCallback<Integer>()
                                {
                                    @Override
                                    public void handleResponse( Integer response )
                                    {
                                        System.out.println("savePlayer: relatioin added");
                                    }
                                    @Override
                                    public void handleFault( BackendlessFault fault )
                                    {
                                        System.out.println("savePlayer: relationship problem" + fault.getMessage());
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void handleFault(BackendlessFault fault)
                    {
                        // A failed save is only printed; nothing is retried and the saved-scores
                        // flag is not changed here.
                        System.out.println("strange savePlayer in PlayerAPI error" + fault.getMessage());
                    }
                });
            }
        }
        catch (BackendlessException e)
        {
            System.out.println("strange " + e.getMessage());
        }
    }

    /**
     * Inserts a player with a starting star rating of 1 and then reloads the roster. Because
     * loadPlayers also empties playersEntityPlaying, callers must call getPlayersPlaying again
     * before using the playing list.
     */
    public void addNewPlayerToDatabase(Context context, String theNewPlayerName, Boolean isTheUser)
    {
        System.out.println("addNewPlayerToDatabase " + theNewPlayerName + " " + isTheUser);
        ContentValues values = new ContentValues();
        values.put("name", theNewPlayerName);
        values.put("starRating", 1);
        values.put("isSelf", isTheUser);
        context.getContentResolver().insert(PlayersProvider.CONTENT_URI, values);

        loadPlayers(context);
    }

    /**
     * Writes name, star rating and isSelf back to the row whose _id equals the player's ID; the
     * in-memory lists are not touched, since the same object is already in them.
     */
    public void updatePlayerToDatabase(Context context, PlayerEntity thePlayer)
    {
        System.out.println("updatePlayerToDatabase");
        System.out.println("updatePlayerToDatabase " + thePlayer);
        System.out.println("updatePlayerToDatabase " + thePlayer.name);
        System.out.println("updatePlayerToDatabase " + thePlayer.isSelf);

        ContentValues values = new ContentValues();
        values.put("name", thePlayer.name);
        values.put("starRating", thePlayer.starRating);
        values.put("isSelf", thePlayer.isSelf);

        String[] args = {String.valueOf(thePlayer.ID)};

        // The id is passed as a bound argument for the ? placeholder rather than joined into the
        // where text; if no row has that id nothing is updated and no error is raised.
        context.getContentResolver().update(PlayersProvider.CONTENT_URI, values, "_id=?",args);
    }

    /**
     * Deletes the row with the player's ID, then drops the object from both in-memory lists so no
     * reload is needed.
     */
    public void deletePlayerFromDatabase(Context context, PlayerEntity thePlayer)
    {
        String[] args = {String.valueOf(thePlayer.ID)};

        context.getContentResolver().delete(PlayersProvider.CONTENT_URI, "_id=?", args);
        playersEntityListAll.remove(thePlayer);
        playersEntityPlaying.remove(thePlayer);
    }

    public void setDummyScore()
    {
        for (PlayerEntity player: playersEntityListAll)
        {
            player.hole1Score = 2;
        }
    }

    public void checkPlayers()
    {
        for (PlayerEntity playerEntity : playersEntityListAll)
        {
        }
    }

    /**
     * Returns true only when every playing player has a non-zero score for the given hole, zero
     * meaning not yet scored. With nobody playing the loop never runs and the answer is true.
     */
    public boolean checkHolesScored(int holes)
    {
        boolean AllScored = true;

        for (PlayerEntity player: playersEntityPlaying)
        {
            if (player.getScoreForHole(holes) == 0)
            {
                AllScored = false;
            }
        }
        return AllScored;
    }

    /**
     * Keeps the highest hole seen, e.g. reports of 3 then 2 leave holesPlayed at 3.
     */
    public void setHolesPlayed(int holes)
    {
        if (holes > holesPlayed)
        {
            holesPlayed = holes;
        }
    }

    public int getHolesPlayed()
    {
        return(holesPlayed);
    }

    /**
     * Scans the whole roster without stopping early, so if two entries share an ID the last one
     * wins; if none matches, a new empty PlayerEntity is returned rather than null.
     */
    public PlayerEntity getPlayerByID(Integer ID)
    {
        PlayerEntity returnPlayer = new PlayerEntity();
        for (PlayerEntity player: playersEntityListAll)
        {
            if (player.ID.equals(ID))
            {
                returnPlayer = player;
            }
        }
        return returnPlayer;
    }

    /**
     * Reads every stored round for one player, sorted by course name, into a list of RoundsEntity;
     * a player with no rounds gives an empty list.
     */
    public ArrayList<RoundsEntity> getRoundsForPlayer(Context context, PlayerEntity aPlayer)
    {
        ArrayList<RoundsEntity> listOfRoundsforPlayer = new ArrayList<RoundsEntity>();
        String[] args = {String.valueOf(aPlayer.ID)};
        // The rounds authority is written out here rather than taken from
        // RoundsProvider.CONTENT_URI, so it must stay in step with that provider's declared
        // authority.
        Uri allRounds = Uri.parse("content://com.ixritra.adventuregolf.belize.roundsprovider/rounds");
        Cursor roundsCursor = context.getContentResolver().query(allRounds, null, "playerID=?", args, "courseName");

        // moveToFirst is false on an empty result, which skips the do-while; otherwise each pass
        // maps one row and moveToNext ends the loop after the last.
        if (roundsCursor.moveToFirst())
        {
            do
            {
                RoundsEntity roundsRow = new RoundsEntity();
                // Columns are found by name on every row; getColumnIndex gives -1 for an unknown
                // name, so the names here must match the columns written in
                // addNewPlayerRoundToDatabase.
                roundsRow.courseName = roundsCursor.getString(roundsCursor.getColumnIndex("courseName"));
                roundsRow.theDateTime = roundsCursor.getString(roundsCursor.getColumnIndex("dateTime"));
                roundsRow.PlayerID = roundsCursor.getInt(roundsCursor.getColumnIndex("playerID"));

                roundsRow.hole1Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole1Score"));
                roundsRow.hole2Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole2Score"));
                roundsRow.hole3Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole3Score"));
                roundsRow.hole4Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole4Score"));
                roundsRow.hole5Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole5Score"));
                roundsRow.hole6Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole6Score"));
                roundsRow.hole7Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole7Score"));
                roundsRow.hole8Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole8Score"));
                roundsRow.hole9Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole9Score"));
                roundsRow.hole10Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole10Score"));
                roundsRow.hole11Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole11Score"));
                roundsRow.hole12Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole12Score"));
                roundsRow.hole13Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole13Score"));
                roundsRow.hole14Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole14Score"));
                roundsRow.hole15Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole15Score"));
                roundsRow.hole16Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole16Score"));
                roundsRow.hole17Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole17Score"));
                roundsRow.hole18Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole18Score"));
                roundsRow.hole1ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole1ParScore"));
                roundsRow.hole2ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole2ParScore"));
                roundsRow.hole3ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole3ParScore"));
                roundsRow.hole4ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole4ParScore"));
                roundsRow.hole5ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole5ParScore"));
                roundsRow.hole6ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole6ParScore"));
                roundsRow.hole7ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole7ParScore"));
                roundsRow.hole8ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole8ParScore"));
                roundsRow.hole9ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole9ParScore"));
                roundsRow.hole10ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole10ParScore"));
                roundsRow.hole11ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole11ParScore"));
                roundsRow.hole12ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole12ParScore"));
                roundsRow.hole13ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole13ParScore"));
                roundsRow.hole14ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole14ParScore"));
                roundsRow.hole15ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole15ParScore"));
                roundsRow.hole16ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole16ParScore"));
                roundsRow.hole17ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole17ParScore"));
                roundsRow.hole18ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole18ParScore"));
                roundsRow.totalScore = roundsCursor.getInt(roundsCursor.getColumnIndex("totalScore"));
                roundsRow.totalParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("totalParScore"));
                listOfRoundsforPlayer.add(roundsRow);
            }
            while (roundsCursor.moveToNext());
        }
        // Closed once the rows are copied, since the returned entities hold no link to the cursor.
        roundsCursor.close();
        return listOfRoundsforPlayer;
    }

    /**
     * Runs the same query and row mapping as getRoundsForPlayer, so a column change must be made
     * in both, then reduces the rows to a PlayerRoundInfo. E.g. totals 45 and 52 give count 2,
     * best 45 and average 48.5.
     */
    public PlayerRoundInfo loadRoundsForPlayer(Context context, PlayerEntity aPlayer)
    {
        ArrayList<RoundsEntity> listOfRoundsforPlayer = new ArrayList<RoundsEntity>();
        String[] args = {String.valueOf(aPlayer.ID)};
        Uri allRounds = Uri.parse("content://com.ixritra.adventuregolf.belize.roundsprovider/rounds");
        Cursor roundsCursor = context.getContentResolver().query(allRounds, null, "playerID=?", args, "courseName");

        if (roundsCursor.moveToFirst())
        {
            do
            {
                RoundsEntity roundsRow = new RoundsEntity();
                roundsRow.courseName = roundsCursor.getString(roundsCursor.getColumnIndex("courseName"));
                roundsRow.theDateTime = roundsCursor.getString(roundsCursor.getColumnIndex("dateTime"));
                roundsRow.PlayerID = roundsCursor.getInt(roundsCursor.getColumnIndex("playerID"));

                roundsRow.hole1Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole1Score"));
                roundsRow.hole2Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole2Score"));
                roundsRow.hole3Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole3Score"));
                roundsRow.hole4Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole4Score"));
                roundsRow.hole5Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole5Score"));
                roundsRow.hole6Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole6Score"));
                roundsRow.hole7Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole7Score"));
                roundsRow.hole8Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole8Score"));
                roundsRow.hole9Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole9Score"));
                roundsRow.hole10Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole10Score"));
                roundsRow.hole11Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole11Score"));
                roundsRow.hole12Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole12Score"));
                roundsRow.hole13Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole13Score"));
                roundsRow.hole14Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole14Score"));
                roundsRow.hole15Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole15Score"));
                roundsRow.hole16Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole16Score"));
                roundsRow.hole17Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole17Score"));
                roundsRow.hole18Score = roundsCursor.getInt(roundsCursor.getColumnIndex("hole18Score"));
                roundsRow.hole1ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole1ParScore"));
                roundsRow.hole2ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole2ParScore"));
                roundsRow.hole3ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole3ParScore"));
                roundsRow.hole4ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole4ParScore"));
                roundsRow.hole5ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole5ParScore"));
                roundsRow.hole6ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole6ParScore"));
                roundsRow.hole7ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole7ParScore"));
                roundsRow.hole8ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole8ParScore"));
                roundsRow.hole9ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole9ParScore"));
                roundsRow.hole10ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole10ParScore"));
                roundsRow.hole11ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole11ParScore"));
                roundsRow.hole12ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole12ParScore"));
                roundsRow.hole13ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole13ParScore"));
                roundsRow.hole14ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole14ParScore"));
                roundsRow.hole15ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole15ParScore"));
                roundsRow.hole16ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole16ParScore"));
                roundsRow.hole17ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole17ParScore"));
                roundsRow.hole18ParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("hole18ParScore"));
                roundsRow.totalScore = roundsCursor.getInt(roundsCursor.getColumnIndex("totalScore"));
                roundsRow.totalParScore = roundsCursor.getInt(roundsCursor.getColumnIndex("totalParScore"));
                listOfRoundsforPlayer.add(roundsRow);
            }
            while (roundsCursor.moveToNext());
        }
        roundsCursor.close();

        Integer roundTotal = 0;
        // 200 serves as a start value larger than any real round total, so the first round always
        // replaces it.
        Integer roundBestScore = 200;
        Integer roundBestPar = 200;
        Integer roundParTotal = 0;

        for (RoundsEntity rounds: listOfRoundsforPlayer)
        {
            roundTotal = roundTotal + rounds.totalScore;
            roundParTotal = roundParTotal + rounds.totalParScore;

           // Strict less-than keeps the first of equal lowest totals; only the value is kept, so
           // ties change nothing.
           if (rounds.totalScore < roundBestScore)
           {
               roundBestScore = rounds.totalScore;
           }

            if (rounds.totalParScore < roundBestPar)
            {
                roundBestPar = rounds.totalParScore;
            }

        }

        // Counted from the list rather than the cursor, which is already closed here.
        Integer roundCount = listOfRoundsforPlayer.size();
        // Integer operands are unboxed and cast to double before dividing, so the average keeps
        // its fraction, e.g. totals 100 over 3 rounds give about 33.33 rather than 33. With no
        // round it is -1, as the best score is.
        double roundAverage = roundCount > 0 ? (double)roundTotal / roundCount : -1;

        // 200 means no round was found
        if (roundBestScore == 200)
        {
            roundBestScore = -1;
        }
        PlayerRoundInfo roundInfo = new PlayerRoundInfo();
        roundInfo.setRoundCount(roundCount);
        roundInfo.setRoundBest(roundBestScore);
        roundInfo.setRoundAvg(roundAverage);
        // The best par value is passed on as found, starting from the same 200 start value as the
        // best score.
        roundInfo.setRoundBestPar(roundBestPar);
        return roundInfo;
    }
    /**
     * Rebuilds the roster from the players provider in name order. It rebuilds rather than merges,
     * so isPlaying flags and scores held on the old objects are lost, and the playing list is
     * emptied as well.
     */
    public void loadPlayers(Context context)
    {
        playersEntityListAll.clear();

        Uri allPlayers = Uri.parse("content://com.ixritra.adventuregolf.belize/players");

        Cursor playersCursor = context.getContentResolver().query(allPlayers, null, null, null, "name");

        if (playersCursor.moveToFirst())
        {
            do
            {
                // The name goes through the constructor and the other fields are set after it;
                // isSelf is stored as an integer and read back as true for any value above zero.
                PlayerEntity playerRow = new PlayerEntity(playersCursor.getString(playersCursor.getColumnIndex("name")));
                playerRow.ID = playersCursor.getInt(playersCursor.getColumnIndex("_id"));
                playerRow.starRating = playersCursor.getInt(playersCursor.getColumnIndex("starRating"));
                playerRow.isSelf = playersCursor.getInt(playersCursor.getColumnIndex("isSelf")) > 0;
                playersEntityListAll.add(playerRow);
            }
            while (playersCursor.moveToNext());
        }
        playersCursor.close();
        playersEntityPlaying.clear();
    }

    /**
     * Sorts the shared playing list in place by PlayerEntity's natural order and returns that same
     * list, so callers holding it earlier see the new order too.
     */
    public ArrayList<PlayerEntity> getPlayersPlayingSorted()
    {
        Collections.sort(playersEntityPlaying);
        return playersEntityPlaying;
    }

    /**
     * Each player is first told which hole to sort on, since the tee-order comparator takes no
     * hole number; the sort then reorders the shared playing list in place.
     */
    public void sortPlayersPlayingTeeOrder(int holeNumber)
    {
        for (PlayerEntity player: playersEntityPlaying)
        {
            player.setHoleForTeeOrderSort(holeNumber);
        }
        Collections.sort(playersEntityPlaying, new PlayerEntity.PlayerEntityByTeeOrder());
    }

    /**
     * Rebuilds the playing list from the isPlaying flag of each roster entry, keeping the roster's
     * name order. It returns the shared list itself, so later sorts or reloads change what the
     * caller holds.
     */
    public ArrayList<PlayerEntity> getPlayersPlaying()
    {
        playersEntityPlaying.clear();

        for (PlayerEntity player : playersEntityListAll)
        {
            if (player.isPlaying)
            {
                playersEntityPlaying.add(player);
            }
        }
        return playersEntityPlaying;
    }

    /**
     * Looks only at the playing list, so it answers false until getPlayersPlaying has filled it
     * after a reload.
     */
    public boolean isMePlaying()
    {
        boolean meIsPlaying = false;

        for (PlayerEntity player : playersEntityPlaying)
        {
            if (player.isSelf)
            {
                meIsPlaying = true;
            }
        }
        return meIsPlaying;
    }

    /**
     * Gives the name of the last isSelf player in the roster, or an empty string when none is
     * marked.
     */
    public String  whoIsMe()
    {
        String playerName = "";
        for (PlayerEntity player : playersEntityListAll)
        {
            if (player.isSelf)
            {
                playerName = player.name;
            }
        }
        return playerName;
    }

    /**
     * Same scan as whoIsMe but returns the player object; with no isSelf entry a new empty
     * PlayerEntity comes back, so callers get an object rather than null.
     */
    public PlayerEntity getUser()
    {
        PlayerEntity thePlayer = new PlayerEntity();

        for (PlayerEntity player: playersEntityListAll)
        {
            if (player.isSelf)
            {
                thePlayer = player;
            }
        }
        return thePlayer;
    }

    /**
     * True only if every playing player reports a completed round; like checkHolesScored, an empty
     * playing list counts as all finished.
     */
    public boolean checkPlayersFinished()
    {
        boolean allFinished = true;
        for (PlayerEntity player: playersEntityPlaying)
        {
            if (!player.hasCompletedRound())
            {
                 allFinished = false;
            }
        }
        return allFinished;
    }
    }
