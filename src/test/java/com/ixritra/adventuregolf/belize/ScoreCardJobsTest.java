/*
 * Robolectric tests cover the scorecard, the final scores screen, the star rating rule, the three
 * leaderboard image screens and the share leaderboard adapter. Each test seeds players in
 * PlayerAPI, scores their holes in memory with score, and sets the holes played count on the API,
 * which the screens read to total and rank players. saveRound writes earlier rounds straight into
 * RoundsProvider to give a previous best. Screens are built with Robolectric, and adapters are
 * bound directly when a single row's binding is under test.
 */
package com.ixritra.adventuregolf.belize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Scorecard, final scores, leaderboard images and the share scorecard rows. */
@RunWith(RobolectricTestRunner.class)
public class ScoreCardJobsTest {

    /**
     * Shared by the helpers and set again before each test.
     */
    private Context ctx;
    private PlayerAPI api;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        // the course the player list would have chosen (every hole is par 2)
        ctx.getSharedPreferences("MyPref", 0).edit().putInt("selectedCourseIndex", 0).commit();
        api = PlayerAPI.getInstance(ctx);
        // PlayerAPI holds the holes played count itself; setting it to 0 through reflection starts
        // each test from no holes, whatever an earlier test left.
        ReflectionHelpers.setField(api, "holesPlayed", 0);
    }

    /** Adds the players and sets them all playing, as the player list does; returned in name order. */
    private List<PlayerEntity> players(String... names) {
        // Each name is added as an ordinary player, not as self.
        for (String name : names) {
            api.addNewPlayerToDatabase(ctx, name, false);
        }
        // Every loaded player is switched on, so getPlayersPlaying returns them all, in name
        // order.
        for (PlayerEntity p : api.playersEntityListAll) {
            p.isPlaying = true;
        }
        return new ArrayList<>(api.getPlayersPlaying());
    }

    /**
     * Gives holes 1 to holes the same stroke count and records that many holes played; tests then
     * change single holes with setScoreForHole.
     */
    private static void score(PlayerEntity p, int holes, int strokes) {
        for (int h = 1; h <= holes; h++) {
            p.setScoreForHole(h, strokes);
        }
        p.holesPlayed = holes;
    }

    /**
     * Inserts a finished round directly, with zeroed hole scores and only a total, so the final
     * scores screen has a previous best to compare against; totalParScore is total - 36, so 60
     * gives +24.
     */
    private void saveRound(PlayerEntity p, int total) {
        ContentValues v = new ContentValues();
        v.put("courseName", "Sirenian Bay");
        v.put("coursePar", 36);
        v.put("playerID", p.ID);
        for (int h = 1; h <= 18; h++) {
            v.put("hole" + h + "Score", 0);
            v.put("hole" + h + "ParScore", 0);
        }
        v.put("totalScore", total);
        v.put("totalParScore", total - 36);
        v.put("verified", 0);
        ctx.getContentResolver().insert(RoundsProvider.CONTENT_URI, v);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Backgrounds and images are compared by the resource id Robolectric recorded when the
     * drawable was loaded.
     */
    private static int background(View row, int id) {
        return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static int image(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static View row(Activity activity, int position) {
        // Unlike the helper in PlayersJobsTest this does not idle first; it looks up the holder as
        // laid out by setup().
        RecyclerView rv = activity.findViewById(R.id.rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private String nextStarted(Activity activity) {
        // Takes the next started intent off Robolectric's queue and returns its target class name.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void scorecardRanksPlayersColoursHolesAndFinishes() {
        List<PlayerEntity> ps = players("Ann", "Bob");
        PlayerEntity ann = ps.get(0);
        PlayerEntity bob = ps.get(1);
        // Ann has 16 holes of 3 plus hole 2 in 2, which is 50 over 17 holes; Bob has 16 holes of 2
        // plus hole 1 in 1, which is 33. Par over 17 par-2 holes is 34, so Bob is -1 and ranks
        // first, and Ann is +16.
        score(ann, 17, 3);
        ann.setScoreForHole(2, 2);
        score(bob, 17, 2);
        bob.setScoreForHole(1, 1);
        api.setHolesPlayed(17);

        ScoreCardActivity card = Robolectric.buildActivity(ScoreCardActivity.class).setup().get();
        Button button = card.findViewById(R.id.btnStart);
        // With 17 of 18 holes played, the button reads Quit.
        assertEquals("Quit", button.getText().toString());
        View top = row(card, 0);
        assertEquals("Bob", text(top, R.id.txtCourseName));
        assertEquals("1", text(top, R.id.lblPlayerPosition));
        assertEquals("33", text(top, R.id.lblThePlayerTotalScore));
        assertEquals("-1", text(top, R.id.lblThePlayerTotalParScore));
        assertEquals("1", text(top, R.id.lblHole1Score));
        assertEquals(R.drawable.scorecard_hole_rounded_corner_under_par, background(top, R.id.lblHole1Score));
        // Hole 18 is unplayed, so its cell is empty.
        assertEquals("", text(top, R.id.lblHole18Score));
        View second = row(card, 1);
        assertEquals("Ann", text(second, R.id.txtCourseName));
        assertEquals("+16", text(second, R.id.lblThePlayerTotalParScore));
        assertEquals(R.drawable.scorecard_hole_rounded_corner_par, background(second, R.id.lblHole2Score));
        assertEquals(R.drawable.scorecard_hole_rounded_corner_over_par, background(second, R.id.lblHole17Score));
        // Bob's row rebound to Ann with her hole 17 unscored: that cell keeps nothing of Bob's
        ann.setScoreForHole(17, 0);
        View recycled = PlayersJobsTest.rebind(card, 0, 1);
        assertEquals("", text(recycled, R.id.lblHole17Score));
        assertEquals(R.drawable.scorecard_hole_rounded_corner_default, background(recycled, R.id.lblHole17Score));
        // Restores Ann's hole 17 before the quit check.
        ann.setScoreForHole(17, 3);

        // unfinished: Quit asks first and YES goes back to the player list
        button.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Quit asks for confirmation first and starts nothing until it is answered.
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(card).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlayerListActivity.class.getName(), nextStarted(card));

        // all 18 holes scored: Results, and Finish opens the final scores without asking
        ann.setScoreForHole(18, 3);
        // Once both players have a score on hole 18, a newly built scorecard shows Results.
        bob.setScoreForHole(18, 2);
        ScoreCardActivity done = Robolectric.buildActivity(ScoreCardActivity.class).setup().get();
        assertEquals("Results", ((Button) done.findViewById(R.id.btnStart)).getText().toString());
        shadowOf(done).clickMenuItem(R.id.menuFinish);
        // The latest dialog is still the Quit one, so Finish opened the final scores without
        // asking.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(FinalScoresActivity.class.getName(), nextStarted(done));
    }

    @Test
    public void finalScoresNameTheLeaderAndJudgeStarsAndBestScores() {
        List<PlayerEntity> ps = players("Ann", "Bob");
        PlayerEntity ann = ps.get(0);
        PlayerEntity bob = ps.get(1);
        // Ann has 18 × 3 = 54 and Bob 18 × 2 = 36, so Bob leads. Against the saved totals, Ann's
        // 54 beats her 60 for a new best, while Bob's 36 does not beat his 30.
        score(ann, 18, 3);
        score(bob, 18, 2);
        // Bob already holds five stars, so he gets no improvement message.
        bob.starRating = 5;
        saveRound(ann, 60);
        saveRound(bob, 30);

        FinalScoresActivity fin = Robolectric.buildActivity(FinalScoresActivity.class).setup().get();
        assertEquals("Bob", text(fin, R.id.lblTheFinish));
        View bobRow = row(fin, 0);
        assertEquals("Play again to improve!", text(bobRow, R.id.lblPlayerImprovement));
        assertEquals("", text(bobRow, R.id.lblBestScoreMessage));
        assertEquals(R.drawable.stars5, image(bobRow, R.id.imgPlayerStarRating));
        View annRow = row(fin, 1);
        assertEquals("Star rating improved!", text(annRow, R.id.lblPlayerImprovement));
        assertEquals("New Best Score!", text(annRow, R.id.lblBestScoreMessage));
        // Ann is 54 - 36 = +18 over par, which earns three stars, up from none.
        assertEquals(R.drawable.stars3, image(annRow, R.id.imgPlayerStarRating));
        assertEquals(R.drawable.shape_roundedcorneryellow, background(annRow, R.id.lblThePlayerTotalScore));

        // Save and exit goes on to the SaveScores screen.
        shadowOf(fin).clickMenuItem(R.id.menuSaveExit);
        assertEquals(SaveScores.class.getName(), nextStarted(fin));
    }

    @Test
    public void starRatingFollowsTheCourseThresholdsAndNeverDrops() {
        // {score against par over 18 holes, stored rating, stars shown}; thresholds 200, 26, 18, 9, 0
        int[][] cases = {{27, 0, 1}, {26, 0, 2}, {19, 1, 2}, {18, 1, 3}, {10, 1, 3}, {9, 1, 4}, {1, 1, 4},
                {0, 1, 5}, {-4, 1, 5}, {20, 4, 4}, {0, 5, 5}};
        // Indexed by star count; index 0 is never read, because every case shows at least one
        // star.
        int[] stars = {0, R.drawable.stars1, R.drawable.stars2, R.drawable.stars3, R.drawable.stars4, R.drawable.stars5};
        List<PlayerEntity> list = new ArrayList<>();
        for (int[] c : cases) {
            // Only hole1ParScore is set, so the whole score against par sits on one hole, and
            // holesPlayed is 18, as after a full round.
            PlayerEntity p = new PlayerEntity("P");
            p.ID = 0;
            p.holesPlayed = 18;
            p.hole1ParScore = c[0];
            p.starRating = c[1];
            list.add(p);
        }
        RVadapter_FinalScores adapter = new RVadapter_FinalScores(ctx, list);
        for (int i = 0; i < cases.length; i++) {
            // A new holder per case, so nothing from the previous case's bind is carried over.
            RVadapter_FinalScores.MyViewHolder holder = adapter.createViewHolder(new FrameLayout(ctx), 0);
            adapter.bindViewHolder(holder, i);
            String why = "case " + i;
            assertEquals(why, stars[cases[i][2]], image(holder.itemView, R.id.imgPlayerStarRating));
            // The message says improved only when the stars shown exceed the stored rating; case
            // {20, 4, 4} would earn two stars by score but keeps the stored four.
            assertEquals(why, cases[i][2] > cases[i][1] ? "Star rating improved!" : "Play again to improve!",
                    text(holder.itemView, R.id.lblPlayerImprovement));
        }
    }

    /**
     * NATIVE graphics mode makes Robolectric draw real pixels, so the saved JPEG files decode to
     * bitmaps with a real size.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void leaderboardImagesAreSavedAndReturned() throws IOException {
        List<PlayerEntity> ps = players("Ann", "Bob");
        score(ps.get(0), 3, 3);
        score(ps.get(1), 3, 2);
        api.setHolesPlayed(3);

        assertSavedImage(shareLeaderboardTop.class, "leaderboard_top.jpg");
        // Each screen saves its image and finishes; the middle one is kept to check its height.
        Bitmap middle = assertSavedImage(ShareLeaderboard.class, "leaderboard_middle.jpg");
        assertSavedImage(shareLeaderboardBottom.class, "leaderboard_bottom.jpg");
        // one scorecard row per player, stacked
        View cell = new RVadapter_ScoreCard(ctx, ps).createViewHolder(new FrameLayout(ctx), 0).itemView;
        // Measuring one row at the image's width gives the height of a single player row; two
        // players stacked make the image exactly twice that.
        cell.measure(View.MeasureSpec.makeMeasureSpec(middle.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(2 * cell.getMeasuredHeight(), middle.getHeight());
    }

    private Bitmap assertSavedImage(Class<? extends Activity> screen, String name) throws IOException {
        // Idling lets the screen finish its posted drawing and saving before the checks.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(name, activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result extra carries only the file name; the file itself is in the images folder
        // under the cache directory.
        assertEquals(name, shadowOf(activity).getResultIntent().getStringExtra("image"));
        byte[] jpeg = Files.readAllBytes(new File(new File(ctx.getCacheDir(), "images"), name).toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertTrue(name, saved.getWidth() > 0 && saved.getHeight() > 0);
        return saved;
    }

    @Test
    public void shareAdapterBindsNamePositionTotalAndPlayedHoles() {
        List<PlayerEntity> ps = players("Ann", "Bob");
        // Ann has hole 1 in 3. Bob has holes 1 and 2 in 1, a total of 2 against par 4 over two
        // par-2 holes, so -2.
        score(ps.get(0), 1, 3);
        score(ps.get(1), 2, 1);
        api.setHolesPlayed(2);

        RVadapter_ShareLeaderboard adapter = new RVadapter_ShareLeaderboard(ctx, ps);
        RVadapter_ShareLeaderboard.MyViewHolder holder = adapter.createViewHolder(new FrameLayout(ctx), 0);
        adapter.bindViewHolder(holder, 1);
        View row = holder.itemView;
        assertEquals("Bob", text(row, R.id.txtCourseName));
        // Binding position 1 shows Bob with position 2.
        assertEquals("2", text(row, R.id.lblPlayerPosition));
        assertEquals("2", text(row, R.id.lblThePlayerTotalScore));
        assertEquals("-2", text(row, R.id.lblThePlayerTotalParScore));
        assertEquals("1", text(row, R.id.lblHole2Score));
        assertEquals(R.drawable.scorecard_hole_rounded_corner_under_par, background(row, R.id.lblHole2Score));
        // Hole 3 was not played by anyone, so it stays empty.
        assertEquals("", text(row, R.id.lblHole3Score));

        // the same cell rebound to Ann, who has not scored hole 2: nothing of Bob's stays
        adapter.bindViewHolder(holder, 0);
        assertEquals("", text(row, R.id.lblHole2Score));
        // The background returns to the default drawable, not just the text being cleared.
        assertEquals(R.drawable.scorecard_hole_rounded_corner_default, background(row, R.id.lblHole2Score));
    }
}
