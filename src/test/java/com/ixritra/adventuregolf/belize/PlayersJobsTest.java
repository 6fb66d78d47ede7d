/*
 * Robolectric tests drive the player screens end to end: choosing a course, switching players on
 * in the list, swiping to delete, adding and editing a player, the player rounds list and a
 * player's round history. Static helpers seed players and rounds through the shared PlayerAPI
 * instance and the course preference. Other helpers find rows and labelled views and read the next
 * started activity; PlayersRulesTest reuses several of them. Each test builds the screens it needs
 * with Robolectric and follows intents by hand, passing the captured intent to the next screen it
 * builds.
 */
package com.ixritra.adventuregolf.belize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/** Course choice, player list, add/edit player, player rounds, round history. */
@RunWith(RobolectricTestRunner.class)
public class PlayersJobsTest {

    /**
     * The application of the current Robolectric test. Every helper writes to its preferences and
     * content providers, so data seeded here is what the screens under test read.
     */
    static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs every task posted to the main looper, so clicks, list layout and dialogs that post work
     * have finished before a test inspects the views.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds players through PlayerAPI and returns them as loaded, in name order. */
    static List<PlayerEntity> players(String me, String... others) {
        // The first name is added as the player marked as self and the rest as other players. The
        // returned list is a new ArrayList, so later reloads of playersEntityListAll do not change
        // its order or length, but its entries are the same objects the API held.
        PlayerAPI api = PlayerAPI.getInstance(ctx());
        api.addNewPlayerToDatabase(ctx(), me, true);
        for (String name : others) {
            api.addNewPlayerToDatabase(ctx(), name, false);
        }
        return new ArrayList<>(api.playersEntityListAll);
    }

    /** Saves an 18-hole round on course 0: hole 1 in 1, hole 2 in 2 (par), the rest in s. */
    static void round(PlayerEntity p, int s) {
        // Stores course index 0 first, the same preference the course screen writes on a tap. With
        // s = 3 the total is 1 + 2 + 16 × 3 = 51, and with s = 2 it is 1 + 2 + 16 × 2 = 35; the
        // save call is given a par of 36.
        ctx().getSharedPreferences("MyPref", 0).edit().putInt("selectedCourseIndex", 0).commit();
        // Clears the scores of an earlier round on the same entity, since tests save several
        // rounds for one player.
        p.resetScores();
        for (int h = 1; h <= 18; h++) {
            p.setScoreForHole(h, h == 1 ? 1 : h == 2 ? 2 : s);
        }
        p.holesPlayed = 18;
        PlayerAPI.getInstance(ctx()).addNewPlayerRoundToDatabase(ctx(), "Sirenian Bay", 36, p);
    }

    static View row(Activity a, int position) {
        // Idling first lets the RecyclerView lay out its rows; before layout,
        // findViewHolderForAdapterPosition has no holder for the position and the next line would
        // throw a NullPointerException.
        idle();
        RecyclerView rv = a.findViewById(R.id.rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search from v for the first TextView whose text equals label exactly, returning
     * null when none matches; tests use it to reach buttons by their visible label.
     */
    static View button(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = button(((ViewGroup) v).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Intent next(Activity a, Class<?> expected) {
        // Robolectric removes the intent from its queue of started activities, so each call sees
        // the next one; with no activity started, intent is null and the following line throws.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static int resId(ImageView v) {
        // Robolectric records which resource a drawable was loaded from, so tests compare images
        // by resource id instead of by pixels.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** Binds the row shown at position from to the player at position to, as recycling does. */
    static View rebind(Activity a, int from, int to) {
        // Binding the holder at from with the data at to mimics a recycled view. Tests use it to
        // show that a bind sets every label again, including ones an earlier player's bind hid or
        // filled.
        RecyclerView rv = a.findViewById(R.id.rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(from);
        ((RecyclerView.Adapter) rv.getAdapter()).bindViewHolder(holder, to);
        return holder.itemView;
    }

    /**
     * Captured when the test instance is made, because
     * roundHistoryShowsThePlayersRoundsWithHolesAndTotals changes the JVM default zone and later
     * tests must not run in it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreTheTimeZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void tappingTheCourseStoresItsIndexAndOpensThePlayerList() {
        CourseselectorActivity a = Robolectric.buildActivity(CourseselectorActivity.class).setup().get();
        View cell = row(a, 0);
        assertEquals("Inky's Miniature Golf", text(cell, R.id.txtShortDescription));
        assertEquals("Par 36", text(cell, R.id.txtPar));

        // The tap goes to the course image, which both writes the index to the preferences and
        // starts the player list.
        cell.findViewById(R.id.imgCourse).performClick();

        assertEquals(0, ctx().getSharedPreferences("MyPref", 0).getInt("selectedCourseIndex", -1));
        next(a, PlayerListActivity.class);
    }

    @Test
    public void switchedPlayersAreCountedAndStartTakesExactlyThem() {
        players("Ann", "Bob", "Cat");
        PlayerListActivity a = Robolectric.buildActivity(PlayerListActivity.class).setup().get();
        TextView lblPlayers = a.findViewById(R.id.lblPlayers);
        // No switch is on yet, so the count starts at zero even with three players stored.
        assertEquals("Players: 0", lblPlayers.getText().toString());

        // Rows are in name order, so positions 0 and 2 are Ann and Cat; the label counts each
        // switch turned on.
        row(a, 0).findViewById(R.id.switchPlayerStatus).performClick();
        row(a, 2).findViewById(R.id.switchPlayerStatus).performClick();
        assertEquals("Players: 2", lblPlayers.getText().toString());

        a.findViewById(R.id.btnStart).performClick();

        // Only the switched-on players end up in playersEntityPlaying, kept in list order.
        next(a, HoleViewController3.class);
        List<String> playing = new ArrayList<>();
        for (PlayerEntity p : PlayerAPI.getInstance(ctx()).playersEntityPlaying) {
            playing.add(p.name);
        }
        assertEquals(List.of("Ann", "Cat"), playing);
    }

    @Test
    public void confirmedSwipeDeletesThePlayer() {
        players("Ann", "Bob");
        PlayerListActivity a = Robolectric.buildActivity(PlayerListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        View first = row(a, 0);

        // A real swipe to the right across the whole row, through the attached ItemTouchHelper.
        float y = first.getTop() + first.getHeight() / 2f;
        // Ten moves of a tenth of the width each carry the touch from x = 10 to past the right
        // edge. The timestamps step by 10 ms, so the touch helper sees one continuous drag.
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10 + i * rv.getWidth() / 10f, y, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, rv.getWidth(), y, 0));
        // Two seconds of looper time let the swipe animation settle and the confirmation dialog
        // appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("DELETE PLAYER?", shadowOf(dialog).getTitle().toString());
        // The positive button confirms the delete; idling then lets the list refresh before it is
        // read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Bob", text(row(a, 0), R.id.txtCourseName));

        // Gone from PlayersProvider too: reloading the list does not bring Ann back.
        PlayerAPI.getInstance(ctx()).loadPlayers(ctx());
        assertEquals(1, PlayerAPI.getInstance(ctx()).playersEntityListAll.size());
        assertEquals("Bob", PlayerAPI.getInstance(ctx()).playersEntityListAll.get(0).name);
    }

    @Test
    public void aNamedPlayerIsSavedAndListedAnEmptyNameIsNot() {
        // The controller is kept so the list can be stopped while the add screen is open and
        // brought back later, as when the user returns to it.
        ActivityController<PlayerListActivity> list = Robolectric.buildActivity(PlayerListActivity.class).setup();
        list.get().findViewById(R.id.btnAddNewPlayer).performClick();
        Intent intent = next(list.get(), PlayerViewControllerActivity.class);
        // Stopping the list here makes the later restart().resume() take the path a returning user
        // takes, which is where the new player must appear.
        list.pause().stop();

        PlayerViewControllerActivity add = Robolectric.buildActivity(PlayerViewControllerActivity.class, intent).setup().get();
        // With the name field empty, Done only shows a toast: the screen stays open and nothing is
        // added.
        add.findViewById(R.id.btnDone).performClick();
        assertEquals("Please enter a name for the player", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(PlayerAPI.getInstance(ctx()).playersEntityListAll.isEmpty());

        ((EditText) add.findViewById(R.id.editText)).setText("Dora");
        // One click turns the status switch on, marking Dora as the self player, which whoIsMe
        // reports below.
        add.findViewById(R.id.switchPlayerStatus).performClick();
        add.findViewById(R.id.btnDone).performClick();
        assertTrue(add.isFinishing());

        list.restart().resume();
        RecyclerView rv = list.get().findViewById(R.id.rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Dora", text(row(list.get(), 0), R.id.txtCourseName));
        assertEquals("Dora", PlayerAPI.getInstance(ctx()).whoIsMe());
    }

    @Test
    public void editPlayerShowsStatsAndStarsAndSavesRenameAndDelete() {
        // Ann is position 0 because the list is in name order. Her rounds total 51 and 35, so her
        // best is 35 and her average is (51 + 35) / 2 = 43.0.
        PlayerEntity ann = players("Ann", "Bob").get(0);
        round(ann, 3);
        round(ann, 2);
        ann.starRating = 4;
        PlayerAPI.getInstance(ctx()).updatePlayerToDatabase(ctx(), ann);

        PlayerListActivity list = Robolectric.buildActivity(PlayerListActivity.class).setup().get();
        // Bob has no saved round, so his best-score label is hidden; rebinding that row to Ann
        // must show it again with her best.
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.lblBestScoreForPlayer).getVisibility());
        View recycled = rebind(list, 1, 0);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.lblBestScoreForPlayer).getVisibility());
        assertEquals("35", text(recycled, R.id.lblBestScoreForPlayer));
        row(list, 0).findViewById(R.id.btnEditPlayer).performClick();
        Intent intent = next(list, EditPlayer.class);
        EditPlayer edit = Robolectric.buildActivity(EditPlayer.class, intent).setup().get();

        assertEquals("2", ((TextView) edit.findViewById(R.id.lblNoOfRounds)).getText().toString());
        assertEquals("35", ((TextView) edit.findViewById(R.id.lblForBestScore)).getText().toString());
        assertEquals("43.0", ((TextView) edit.findViewById(R.id.lblAverageScore)).getText().toString());
        // Ann was added as self, so the this-is-me label shows; her star rating of 4 picks the
        // stars4 drawable.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.lblThisIsMe).getVisibility());
        assertEquals(R.drawable.stars4, resId(edit.findViewById(R.id.imageStarRating)));

        ((EditText) edit.findViewById(R.id.txtCourseName)).setText("Annie");
        // OK saves the new name and returns to the player list; reloading from the provider proves
        // the rename was stored, not just changed in memory.
        edit.findViewById(R.id.btnOKDoneEditPlayer).performClick();
        next(edit, PlayerListActivity.class);
        PlayerAPI.getInstance(ctx()).loadPlayers(ctx());
        assertEquals("Annie", PlayerAPI.getInstance(ctx()).getPlayerByID(ann.ID).name);

        // The delete button is found by its label and its confirmation accepted; the screen then
        // finishes and returns to the player list, leaving only Bob stored.
        button(edit.getWindow().getDecorView(), "Delete player").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        next(edit, PlayerListActivity.class);
        assertTrue(edit.isFinishing());
        PlayerAPI.getInstance(ctx()).loadPlayers(ctx());
        assertEquals(1, PlayerAPI.getInstance(ctx()).playersEntityListAll.size());
        assertEquals("Bob", PlayerAPI.getInstance(ctx()).playersEntityListAll.get(0).name);

        // Ids are AUTOINCREMENT: once 128 players have ever been added, newer ids are past 127.
        ContentValues late = new ContentValues();
        // The row goes straight into PlayersProvider with an explicit _id of 200, and the ID extra
        // is put as an int; the edit screen must still find Cal by it.
        late.put("_id", 200);
        late.put("name", "Cal");
        late.put("starRating", 1);
        late.put("isSelf", false);
        ctx().getContentResolver().insert(PlayersProvider.CONTENT_URI, late);
        PlayerAPI.getInstance(ctx()).loadPlayers(ctx());
        Intent toCal = new Intent(ctx(), EditPlayer.class).putExtra("ID", 200).putExtra("ORIGNATOR", "PlayerRounds");
        EditPlayer calEdit = Robolectric.buildActivity(EditPlayer.class, toCal).setup().get();
        assertEquals("Cal", ((TextView) calEdit.findViewById(R.id.txtCourseName)).getText().toString());
    }

    @Test
    public void playerRoundsListsPlayersWithTheirBestScore() {
        // Same rounds as in the edit test: Ann's best is 35 and Bob has none.
        PlayerEntity ann = players("Ann", "Bob").get(0);
        round(ann, 3);
        round(ann, 2);

        PlayerListRounds a = Robolectric.buildActivity(PlayerListRounds.class).setup().get();
        View annRow = row(a, 0);
        View bobRow = row(a, 1);
        assertEquals("Ann", text(annRow, R.id.txtCourseName));
        assertEquals("35", text(annRow, R.id.lblBestScoreForPlayer));
        // Ann's star rating is never set in this test, and her row shows the one-star image.
        assertEquals(R.drawable.stars1, resId(annRow.findViewById(R.id.imageStarRating)));
        assertEquals("Bob", text(bobRow, R.id.txtCourseName));
        assertEquals(View.INVISIBLE, bobRow.findViewById(R.id.lblBestScoreForPlayer).getVisibility());
        View recycled = rebind(a, 1, 0);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.lblBestScoreForPlayer).getVisibility());
        assertEquals("35", text(recycled, R.id.lblBestScoreForPlayer));

        annRow.findViewById(R.id.btnEditPlayer).performClick();
        Intent intent = next(a, EditPlayer.class);
        // The originator extra, spelled as the screens read it, and Ann's ID are what EditPlayer
        // receives from this list.
        assertEquals("PlayerRounds", intent.getStringExtra("ORIGNATOR"));
        assertEquals(ann.ID, intent.getExtras().get("ID"));
    }

    @Test
    public void roundHistoryShowsThePlayersRoundsWithHolesAndTotals() {
        List<PlayerEntity> all = players("Ann", "Bob");
        round(all.get(0), 3);
        round(all.get(1), 2);
        // Rounds are stamped in the device's local time, and the history shows that time.
        ContentValues played = new ContentValues();
        played.put("dateTime", "2024-03-05 14:30:00");
        // A null selection updates every stored round, so both rounds get this local time.
        ctx().getContentResolver().update(RoundsProvider.CONTENT_URI, played, null, null);
        // The zone is switched after the time is stored; the check below expects the stored 2:30
        // back, not an hour shifted by the zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Belize"));

        // Opens the edit screen as if from the player rounds list; its View rounds button carries
        // the player on to RoundHistory.
        Intent toEdit = new Intent(ctx(), EditPlayer.class).putExtra("ID", all.get(0).ID).putExtra("ORIGNATOR", "PlayerRounds");
        EditPlayer edit = Robolectric.buildActivity(EditPlayer.class, toEdit).setup().get();
        button(edit.getWindow().getDecorView(), "View rounds").performClick();
        Intent intent = next(edit, RoundHistory.class);
        RoundHistory history = Robolectric.buildActivity(RoundHistory.class, intent).setup().get();

        assertEquals("Saved rounds for Ann", ((TextView) history.findViewById(R.id.lblSavedRoundsFor)).getText().toString());
        RecyclerView rv = history.findViewById(R.id.rv);
        // Only Ann's round is listed, though Bob also has one.
        assertEquals(1, rv.getAdapter().getItemCount());
        View cell = row(history, 0);
        assertEquals("Sirenian Bay", text(cell, R.id.txtCourseName));
        assertTrue(text(cell, R.id.lblCourseTimeDate).startsWith("5 Mar 2024 2:30"));
        // Ann's round is 1 + 2 + 16 × 3 = 51 against a par of 36, so the par score is +15.
        assertEquals("51", text(cell, R.id.lblThePlayerTotalScore));
        assertEquals("+15", text(cell, R.id.lblThePlayerTotalParScore));
        assertEquals(R.drawable.mainlogo_200, resId(cell.findViewById(R.id.imgGolfCourse)));
        // Each hole on course 0 is par 2, so hole 1 in 1 is under par, hole 2 in 2 is par, and
        // every later hole in 3 is over; Math.min(h, 3) - 1 picks index 0, then 1, then 2 for all
        // the rest.
        int[] expectedBackground = {R.drawable.scorecard_hole_rounded_corner_under_par,
                R.drawable.scorecard_hole_rounded_corner_par, R.drawable.scorecard_hole_rounded_corner_over_par};
        for (int h = 1; h <= 18; h++) {
            // The hole labels have numbered ids, so each one is looked up by its resource name
            // lblHole<h>Score.
            TextView hole = cell.findViewById(history.getResources().getIdentifier("lblHole" + h + "Score", "id", history.getPackageName()));
            assertEquals(String.valueOf(h == 1 ? 1 : h == 2 ? 2 : 3), hole.getText().toString());
            assertEquals(expectedBackground[Math.min(h, 3) - 1], shadowOf(hole.getBackground()).getCreatedFromResId());
        }
    }
}
