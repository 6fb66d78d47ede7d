/*
 * Drives the hole-by-hole screen and the player score model with two players switched on for the
 * first course. The activity tests find each hole page's fragment by hole number, set scores with
 * the row sliders, press footer buttons and idle the main looper. They then check the page index,
 * the dialogs shown and the activities started. Other tests call PlayerEntity and PlayerAPI
 * directly for round completion, par totals, tee order and the scored-hole check. The last test
 * draws AnimateLine onto a canvas at set clock times and measures the path it has grown.
 */
package com.ixritra.adventuregolf.belize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HoleJobsTest {

    /**
     * Shared player store; setup leaves both players in its full list and in its playing list.
     */
    private PlayerAPI pa;

    @Before
    public void twoPlayersPlayingOnTheCourse() {
        Context ctx = RuntimeEnvironment.getApplication();
        // commit() writes the course choice synchronously, before the screens read it.
        ctx.getSharedPreferences("MyPref", 0).edit().putInt("selectedCourseIndex", 0).commit();
        pa = PlayerAPI.getInstance(ctx);
        // Both players are added with the self flag false; the first one added is index 0 of
        // playersEntityListAll, which the tests read back as the first player.
        pa.addNewPlayerToDatabase(ctx, "Ann", false);
        pa.addNewPlayerToDatabase(ctx, "Bob", false);
        // As the player list does: switch players on, then build the playing list.
        for (PlayerEntity p : pa.playersEntityListAll) {
            p.isPlaying = true;
        }
        pa.getPlayersPlaying();
    }

    private static void idle() {
        // Runs queued main-looper work, so page changes, dialogs and started activities are in
        // place for the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static fHole hole(HoleViewController3 a, int number) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Matches a page by its hole's number and fails the test when no attached page shows
            // that hole.
            if (f instanceof fHole && ((fHole) f).fhole.number == number) return (fHole) f;
        }
        throw new AssertionError("no page for hole " + number);
    }

    private static View info(HoleViewController3 a, int number) {
        return hole(a, number).getMyFHoleInfo().getView();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static List<View> rows(View info) {
        // Only rows the RecyclerView has laid out are collected, in screen order; index 0 is the
        // first player in tee order.
        RecyclerView rv = info.findViewById(R.id.rvPlayersScoreForHole);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        return rows;
    }

    /**
     * Setting the slider's progress is how the tests enter a score; progress equals strokes, since
     * 3 gives hole1Score 3.
     */
    private static void slide(View row, int strokes) {
        ((SeekBar) row.findViewById(R.id.theScoreSlider)).setProgress(strokes);
    }

    /**
     * The pager index is the hole number minus one.
     */
    private static int page(HoleViewController3 a) {
        return ((CustomViewPager) a.findViewById(R.id.pager)).getCurrentItem();
    }

    /**
     * Clicks, then idles so the click's follow-up work has run.
     */
    private static void click(View page, int id) {
        page.findViewById(id).performClick();
        idle();
    }

    @Test
    public void playsHoleOneScoresAndMovesInTeeOrder() {
        HoleViewController3 a = Robolectric.buildActivity(HoleViewController3.class).setup().get();
        idle();
        View h1 = info(a, 1);
        assertEquals("HOLE 1", text(h1, R.id.myHoleNumber));
        assertEquals("PAR 2", text(h1, R.id.myHolePar));
        assertEquals("Inky", text(h1, R.id.textViewHoleTitle));
        assertEquals(R.drawable.c1h1t, shadowOf(((ImageView) h1.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        List<View> r = rows(h1);
        assertEquals(2, r.size());
        assertEquals("Ann", text(r.get(0), R.id.txtCourseName));

        // Three strokes on a par-2 hole store a par result of 3 - 2 = 1, shown as "+ 1".
        slide(r.get(0), 3);
        PlayerEntity ann = pa.playersEntityListAll.get(0);
        assertEquals(3, (int) ann.hole1Score);
        assertEquals(1, (int) ann.hole1ParScore);
        assertEquals("+ 1", text(r.get(0), R.id.lblPlayerPar));

        // With the second player unscored, Next opens the Scores missing! dialog and stays on hole
        // 1.
        click(h1, R.id.btnFooterNextHole);
        assertEquals("Scores missing!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(0, page(a));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // A swipe forward snaps back the same way, and hole 1 keeps its tee order.
        ((CustomViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
        idle();
        assertEquals(0, page(a));
        assertEquals("Scores missing!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Failed moves leave the playing list in its hole-1 order.
        assertEquals("Ann", pa.playersEntityPlaying.get(0).name);

        // Two strokes for the second player complete hole 1, so Next now moves to page 1 and
        // retitles the action bar.
        slide(r.get(1), 2);
        click(h1, R.id.btnFooterNextHole);
        assertEquals(1, page(a));
        assertEquals("HOLE 2", a.getActionBar().getTitle().toString());
        View h2 = info(a, 2);
        assertEquals("HOLE 2", text(h2, R.id.myHoleNumber));
        assertEquals("Toucan", text(h2, R.id.textViewHoleTitle));
        // Bob took fewer strokes on hole 1, so he tees off first on hole 2.
        assertEquals("Bob", text(rows(h2).get(0), R.id.txtCourseName));
        assertEquals("Ann", text(rows(h2).get(1), R.id.txtCourseName));

        click(h2, R.id.btnFooterPreviousHole);
        assertEquals(0, page(a));

        // Tapping the hole picture turns the page's inner pager to item 1, the detail view with
        // the full-size picture.
        click(info(a, 1), R.id.imageView);
        fHole f1 = hole(a, 1);
        assertEquals(1, f1.vpPager.getCurrentItem());
        // The detail fragment is the second child fragment of the hole page.
        fHoleDetail detail = (fHoleDetail) f1.getChildFragmentManager().getFragments().get(1);
        assertEquals("HOLE 1", text(detail.getView(), R.id.txtHoleDisplayNo));
        assertEquals(R.drawable.c1h1, shadowOf(((ImageView) detail.getView().findViewById(R.id.imageViewHole)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void wholeRoundPromptsSelfiesAtNineAndEighteenThenOpensScorecard() {
        HoleViewController3 a = Robolectric.buildActivity(HoleViewController3.class).setup().get();
        idle();
        for (int h = 1; h <= 18; h++) {
            View info = info(a, h);
            assertEquals("HOLE " + h, text(info, R.id.myHoleNumber));
            assertEquals(h - 1, page(a));
            // The running count of shown dialogs is 0 before hole 9, 1 from reaching hole 9 and 2
            // at hole 18, one prompt for each.
            assertEquals((h >= 9 ? 1 : 0) + (h == 18 ? 1 : 0), ShadowDialog.getShownDialogs().size());
            if (h == 9) {
                AlertDialog selfie = ShadowAlertDialog.getLatestAlertDialog();
                assertEquals("Selfie Time!!", shadowOf(selfie).getTitle().toString());
                // Accepting the prompt opens the photo screen; the loop then scores the hole as
                // usual.
                selfie.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                idle();
                assertEquals(PhotoViewController.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            }
            // Par on every hole for both players, so the first player's par total after 18 holes
            // is 0.
            for (View row : rows(info)) slide(row, 2);
            click(info, R.id.btnFooterNextHole);
        }
        // Next on hole 18 opens the scorecard instead of another page.
        assertEquals(ScoreCardActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pa.checkPlayersFinished());
        assertEquals(0, (int) pa.playersEntityListAll.get(0).totalScorePar(18));
    }

    @Test
    public void footerOpensScreensAndBackQuitResetsScores() {
        HoleViewController3 a = Robolectric.buildActivity(HoleViewController3.class).setup().get();
        idle();
        View h1 = info(a, 1);
        // Rules, leaderboard and selfie each start a separate activity, read in turn from the next
        // started intent.
        click(h1, R.id.btnFooterRules);
        assertEquals(RulesAndScoresController.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(h1, R.id.btnFooterLeaderboard);
        assertEquals(ScoreCardActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(h1, R.id.btnFooterSelfie);
        assertEquals(PhotoViewController.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Previous on hole 1 leaves for the player list, scores kept.
        slide(rows(h1).get(0), 4);
        click(h1, R.id.btnFooterPreviousHole);
        assertEquals(PlayerListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(4, (int) pa.playersEntityListAll.get(0).hole1Score);

        // Back asks whether to quit; confirming clears the scores, so 4 becomes 0, and returns to
        // the player list.
        a.onBackPressed();
        idle();
        AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Quit Game?", shadowOf(quit).getTitle().toString());
        quit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, (int) pa.playersEntityListAll.get(0).hole1Score);
        assertEquals(PlayerListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playerScoreRules() {
        // A standalone PlayerEntity, not held by PlayerAPI, used to test the model rules.
        PlayerEntity p = new PlayerEntity("Cy");
        for (int h = 1; h <= 17; h++) p.setScoreForHole(h, 2);
        // With hole 18 unscored the round is incomplete; any score on it completes the round, and
        // a 0 on hole 1 undoes that, so 0 counts as unscored.
        assertFalse(p.hasCompletedRound());
        p.setScoreForHole(18, 1);
        assertTrue(p.hasCompletedRound());
        p.hole1Score = 0;
        assertFalse(p.hasCompletedRound());

        // Par results count only over the holes played.
        p.setScoreForHole(1, 3);
        // Holes 1 to 3 now hold 3, 2 and 1, which is +1, 0 and -1 over par 2.
        p.setScoreForHole(3, 1);
        // No hole is marked as played yet, so the par total is 0.
        assertEquals(0, (int) p.totalScorePar(18));
        // Marking hole 3 counts holes 1 to 3: +1 + 0 - 1 = 0.
        p.setHolesPlayedPleased(3, 1);
        assertEquals(0, (int) p.totalScorePar(18));
        // Hole 2 with 5, and then hole 18 with -1, leave the count at 3.
        p.setHolesPlayedPleased(2, 5);
        assertEquals(3, (int) p.holesPlayed);
        p.setHolesPlayedPleased(18, -1);
        assertEquals(3, (int) p.holesPlayed);
        // A 0 lowers the count by one to 2, so only holes 1 and 2 count: +1 + 0 = 1.
        p.setHolesPlayedPleased(9, 0);
        assertEquals(2, (int) p.holesPlayed);
        assertEquals(1, (int) p.totalScorePar(18));
        p.holesPlayed = 0;
        // From 0, a further 0 leaves the count at 0 rather than going negative.
        p.setHolesPlayedPleased(9, 0);
        assertEquals(0, (int) p.holesPlayed);

        PlayerEntity q = new PlayerEntity("Di");
        PlayerEntity s = new PlayerEntity("Ed");
        // On hole 4, the player with 2 strokes tees off before the one with 5.
        q.setScoreForHole(4, 5);
        s.setScoreForHole(4, 2);
        List<PlayerEntity> order = new ArrayList<>(Arrays.asList(q, s));
        for (PlayerEntity x : order) x.setHoleForTeeOrderSort(4);
        order.sort(new PlayerEntity.PlayerEntityByTeeOrder());
        assertEquals(Arrays.asList(s, q), order);
        // With hole 0 chosen, the list keeps the order it already had.
        for (PlayerEntity x : order) x.setHoleForTeeOrderSort(0);
        order.sort(new PlayerEntity.PlayerEntityByTeeOrder());
        assertEquals(Arrays.asList(s, q), order);
    }

    @Test
    public void checkHolesScoredLooksOnlyAtPlayersPlaying() {
        PlayerEntity ann = pa.playersEntityListAll.get(0);
        PlayerEntity bob = pa.playersEntityListAll.get(1);
        ann.setScoreForHole(5, 2);
        // Hole 5 counts as scored only when every playing player has a score on it.
        assertFalse(pa.checkHolesScored(5));
        bob.setScoreForHole(5, 4);
        assertTrue(pa.checkHolesScored(5));
        assertFalse(pa.checkHolesScored(6));
        // The second player is switched off and his score cleared; once the playing list is
        // rebuilt only the first player is checked, so hole 5 counts as scored again.
        bob.isPlaying = false;
        bob.setScoreForHole(5, 0);
        pa.getPlayersPlaying();
        assertTrue(pa.checkHolesScored(5));
        // With nobody playing, any hole counts as scored, even hole 7, which has no scores.
        ann.isPlaying = false;
        pa.getPlayersPlaying();
        assertTrue(pa.checkHolesScored(7));
    }

    private static ShadowCanvas drawn(View v) {
        // Draws the view once onto a 410 by 522 bitmap and returns the canvas shadow, whose
        // history lists the paths painted in that pass.
        Canvas c = new Canvas(Bitmap.createBitmap(410, 522, Bitmap.Config.ARGB_8888));
        v.draw(c);
        return shadowOf(c);
    }

    @Test
    public void animateLineGrowsPathOneThenPathTwo() {
        // Hole 2: path 1 from (136,941) to (394,237) over 3 s, then path 2 over 4 s.
        AnimateLine line = new AnimateLine(RuntimeEnvironment.getApplication(), null);
        line.setHole(CourseLibraryAPI.getInstance().getSelectedCourse().getHole(2));
        line.letsAnimateVeryFirstHole(true);
        // Nothing is drawn before layout, even though animation has been requested.
        assertEquals(0, drawn(line).getPathPaintHistoryCount());
        line.layout(0, 0, 410, 522);  // half the image frame: the start waits for this size

        // At 1.5 s of the first path's 3 s, the path has grown halfway in x from 136 to 394, which
        // is 265, or 132.5 at half scale.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        ShadowCanvas c = drawn(line);
        assertEquals(1, c.getPathPaintHistoryCount());
        RectF bounds = new RectF();
        c.getDrawnPath(0).computeBounds(bounds, true);
        assertEquals(132.5f, bounds.right, 1f);  // halfway along, scaled by 0.5

        // At 4.5 s the first path is complete, with its right edge at 394 × 0.5 = 197, and the
        // second path, 1.5 s into its 4 s, is drawn as well in a different colour.
        ShadowSystemClock.advanceBy(Duration.ofMillis(3000));
        c = drawn(line);
        assertEquals(2, c.getPathPaintHistoryCount());
        c.getDrawnPath(0).computeBounds(bounds, true);
        assertEquals(197f, bounds.right, 1f);
        assertTrue(c.getDrawnPathPaint(0).getColor() != c.getDrawnPathPaint(1).getColor());

        // Stopping leaves nothing drawn; restarting shows one path again with no clock advance.
        line.letsStopAnimate();
        assertEquals(0, drawn(line).getPathPaintHistoryCount());
        line.letsAnimate(true);
        c = drawn(line);
        assertEquals(1, c.getPathPaintHistoryCount());
        c.getDrawnPath(0).computeBounds(bounds, true);
        assertEquals(68f, bounds.right, 1f);  // started again from the first point
    }
}
