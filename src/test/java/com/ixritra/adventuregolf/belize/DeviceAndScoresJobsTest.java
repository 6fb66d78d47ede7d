/*
 * Runs the home screen, the push-message service and the score-saving screen against the
 * Backendless backend as reset for tests, and checks what each one records. The records checked
 * are one device row that a later start updates, one received-message row, and saved rounds both
 * locally and on the backend. Each test starts from an emptied backend, with AsyncTask work run
 * inline and course index 0 selected, and reads rows back through Backendless.Data queries. The
 * score tests build a two-player round with play() and seed earlier rounds with round() before
 * opening SaveScores.
 */
package com.ixritra.adventuregolf.belize;

import static com.ixritra.adventuregolf.belize.AccountJobsTest.click;
import static com.ixritra.adventuregolf.belize.AccountJobsTest.daysFromNow;
import static com.ixritra.adventuregolf.belize.AccountJobsTest.idle;
import static com.ixritra.adventuregolf.belize.AccountJobsTest.next;
import static com.ixritra.adventuregolf.belize.AccountJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.backendless.Backendless;
import com.backendless.BackendlessUser;
import com.backendless.persistence.DataQueryBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeviceAndScoresJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PlayerAPI players = PlayerAPI.getInstance(context);

    @Before
    public void setUp() {
        // Empties the backend so that counts such as the single device row start from zero.
        Backendless.reset();
        // Runs each AsyncTask on the calling thread, so backend work a screen starts has finished
        // when setup() returns; the note test replaces this with a queue.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // commit() writes the preference synchronously, before the activities read it; index 0
        // selects the first course.
        context.getSharedPreferences("MyPref", 0).edit().putInt("selectedCourseIndex", 0).commit();
    }

    private static String deviceId() {
        return Backendless.Messaging.getDeviceRegistration().getDeviceId();
    }

    /**
     * Reads a table as raw maps filtered by the where clause; the tests pass null to read every
     * row.
     */
    private static List<Map> rows(String table, String where) {
        return Backendless.Data.of(table).find(DataQueryBuilder.create().setWhereClause(where));
    }

    @Test
    public void homeRecordsThisDeviceOnceAndUpdatesItOnTheNextStart() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The first home start should leave exactly one device row, keyed by this device's
        // registration id.
        List<DeviceInfo> devices = Backendless.Data.of(DeviceInfo.class).find(DataQueryBuilder.create());
        assertEquals(1, devices.size());
        DeviceInfo device = devices.get(0);
        assertEquals(deviceId(), device.getUUID());
        assertEquals("1", device.getAppVersion());
        // The registration row keeps the same version, but as the number 1 rather than the string
        // "1".
        assertEquals(1, rows("DeviceRegistration", "deviceId = '" + deviceId() + "'").get(0).get("appVersion"));

        // The stored row is changed first, so the second start can be seen to overwrite it rather
        // than add a row with a new object id and creation time.
        device.setVersion("old");
        Backendless.Data.of(DeviceInfo.class).save(device);
        Robolectric.buildActivity(HomeActivity.class).setup();
        devices = Backendless.Data.of(DeviceInfo.class).find(DataQueryBuilder.create());
        assertEquals(1, devices.size());
        assertEquals(device.getObjectId(), devices.get(0).getObjectId());
        assertEquals(device.getCreated2(), devices.get(0).getCreated2());
        // The second start rewrites the version with the OS release string.
        assertEquals(Build.VERSION.RELEASE, devices.get(0).getVersion());
    }

    @Test
    public void pushMessageIsRecordedWithItsIdAndThisDevice() {
        NotificationService service = Robolectric.setupService(NotificationService.class);
        // onMessage should return true and store the id from the MiniGolfAppMessageID extra
        // together with this device's id.
        assertTrue(service.onMessage(service, new Intent().putExtra("MiniGolfAppMessageID", "promo-7")));
        List<Map> received = rows("PushMessagesReceived", null);
        assertEquals(1, received.size());
        assertEquals("promo-7", received.get(0).get("messageID"));
        assertEquals(deviceId(), received.get(0).get("deviceID"));
    }

    /** Ann (this is me) and Bob play all 18 holes, each the given strokes over par on every hole. */
    private void play(int annOverPar, int bobOverPar) {
        // Each hole scores 2 plus the given extra, so play(0, 1) gives totals of 36 and 54, which
        // the save test expects.
        players.addNewPlayerToDatabase(context, "Ann", true);
        players.addNewPlayerToDatabase(context, "Bob", false);
        for (PlayerEntity player : players.playersEntityListAll) {
            player.isPlaying = true;
            for (int hole = 1; hole <= 18; hole++) {
                player.setScoreForHole(hole, 2 + (player.isSelf ? annOverPar : bobOverPar));
                player.setHolesPlayedPleased(hole, 1);
            }
        }
        // The playing list is built only after every player's isPlaying flag is set, so it
        // includes both players.
        players.getPlayersPlaying();
    }

    private static void round(String course, int score, int daysAgo) {
        // Saves an earlier round straight to the backend, dated daysAgo days back, for SaveScores
        // to compare against.
        GolfRounds round = new GolfRounds();
        round.setCourseName(course);
        round.setScore(score);
        round.setDateTime(daysFromNow(-daysAgo));
        Backendless.Data.of(GolfRounds.class).save(round);
    }

    @Test
    public void saveStoresRoundsStarsAndTheBackendRoundAndComparesWithTheMonth() {
        // Creates a backend member and logs in, so the saved round can be tied to that user.
        BackendlessUser ann = AccountJobsTest.member("ann@example.com", "Ann");
        BackEndAPI.getInstance(context).logUserIn("ann@example.com", "secret1");
        // The expected figures fit only the two Sirenian Bay rounds from 2 and 5 days ago: average
        // (30 + 41) / 2 = 35.5, best 30, and 36 ranks second between them. The 20-day-old round
        // and the other course are not counted.
        round("Sirenian Bay", 30, 2);
        round("Sirenian Bay", 41, 5);
        round("Sirenian Bay", 20, 20);
        round("Another Bay", 10, 1);
        play(0, 1);

        SaveScores screen = Robolectric.buildActivity(SaveScores.class).setup().get();
        // Lets posted main-thread work finish, so the comparison results reach the labels.
        idle();
        assertEquals("2", text(screen, R.id.myGolfRank));
        assertEquals("36", text(screen, R.id.lblMyScore));
        assertEquals("35.5", text(screen, R.id.lblAvgScore));
        assertEquals("30", text(screen, R.id.lblBestScore));
        assertEquals("WOW, You are one of the best for the month! Un Belizeable!", text(screen, R.id.lblNote));

        // Saving returns to home and stores each player's round locally with a star rating; only
        // the logged-in self player's round goes to the backend.
        click(screen, "Save");
        assertEquals(HomeActivity.class.getName(), next(screen));
        players.loadPlayers(context);
        for (PlayerEntity player : players.playersEntityListAll) {
            // The first round listed is the one just saved; the expected ratings are 5 stars for a
            // total of 36 and 3 for 54.
            assertEquals(player.isSelf ? 36 : 54, (int) players.getRoundsForPlayer(context, player).get(0).totalScore);
            assertEquals(player.isSelf ? 5 : 3, (int) player.starRating);
        }
        List<Map> saved = rows("GolfRounds", "userId = '" + ann.getObjectId() + "'");
        assertEquals(1, saved.size());
        assertEquals(36, saved.get(0).get("Score"));
        assertEquals("Ann", saved.get(0).get("username"));
        // The user's GolfRounds relation should hold only the id of the saved row.
        assertEquals(Arrays.asList(saved.get(0).get("objectId")),
                rows("Users", "objectId = '" + ann.getObjectId() + "'").get(0).get("GolfRounds"));
    }

    @Test
    public void noteFollowsTheScoreThenTheMonthsRankOrSaysItCouldNotCompare() {
        // Async tasks are held in this list instead of run, so each note can be checked once
        // before the month comparison and once after it.
        List<Runnable> queued = new ArrayList<Runnable>();
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        // Each case gives the player's total, how many rounds one stroke better to seed (or
        // offline), the note from the score alone, and the note after the month's rounds are
        // compared.
        String[][] cases = {
                {"40", "0", "WOW, You are one of the best!", "WOW, You are one of the best for the month!"},
                {"41", "40", "That is a great score", "Not bad, not great either."},
                {"66", "20", "Un Belizeable! We didn't know", "That is a great score"},
                {"50", "offline", "Not bad, not great either.", "Unfortunately we couldn't compare your score"}};
        play(0, 0);
        SaveScores screen = null;
        for (String[] note : cases) {
            // Each case starts from an empty backend, so seeded rounds do not carry over.
            Backendless.reset();
            // The offline test comes first, so parseInt never sees the word offline.
            for (int i = 0; !note[1].equals("offline") && i < Integer.parseInt(note[1]); i++) {
                round("Sirenian Bay", Integer.parseInt(note[0]) - 1, 1);
            }
            Backendless.setOffline(note[1].equals("offline"));
            // Every hole is 2, so the total is 36; replacing hole 1's 2 with total - 34 gives, for
            // 40, a hole-1 score of 6 and a total of 34 + 6 = 40.
            players.getUser().setScoreForHole(1, Integer.parseInt(note[0]) - 34);
            screen = Robolectric.buildActivity(SaveScores.class).setup().get();
            assertTrue(text(screen, R.id.lblNote).startsWith(note[2]));
            // Running the held tasks performs the comparison; idle() then delivers its result to
            // the screen.
            queued.forEach(Runnable::run);
            queued.clear();
            idle();
            assertTrue(text(screen, R.id.lblNote).startsWith(note[3]));
        }
        // After the offline case, the rank cannot be worked out and shows a question mark.
        assertEquals("?", text(screen, R.id.myGolfRank));

        // Goes back online, so the check on GolfRounds below queries a working backend.
        Backendless.setOffline(false);
        // Any task the click queued is run before checking that leaving kept no round, either
        // locally or on the backend.
        click(screen, "Don't save");
        queued.forEach(Runnable::run);
        assertEquals(HomeActivity.class.getName(), next(screen));
        assertTrue(players.getRoundsForPlayer(context, players.getUser()).isEmpty());
        assertTrue(rows("GolfRounds", null).isEmpty());
    }
}
