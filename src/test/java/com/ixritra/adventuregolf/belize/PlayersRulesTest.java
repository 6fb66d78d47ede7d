/*
 * Robolectric tests check the rules beneath the player screens. They cover how the players content
 * provider matches ids and selections, reports its type and rejects unknown URIs, how PlayerAPI
 * summarizes one player's rounds, and that the selected course comes from the stored preference.
 * Players and rounds are seeded with the static helpers of PlayersJobsTest.
 */
package com.ixritra.adventuregolf.belize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Rules under the player screens: the players provider, a round summary, the selected course. */
@RunWith(RobolectricTestRunner.class)
public class PlayersRulesTest {

    /**
     * Joins every name the provider returns with single spaces; no sort order is passed, so the
     * test sees the provider's default order.
     */
    static String names(ContentResolver cr) {
        StringBuilder out = new StringBuilder();
        try (Cursor c = cr.query(PlayersProvider.CONTENT_URI, null, null, null, null)) {
            while (c.moveToNext()) {
                out.append(c.getString(c.getColumnIndexOrThrow("name"))).append(' ');
            }
        }
        return out.toString().trim();
    }

    @Test
    public void playersProviderUpdatesAndDeletesByIdAndRejectsUnknownUris() {
        // Added as Cat, Ann, Bob, yet both the helper's list and the provider come back in name
        // order, so all.get(0) is Ann.
        List<PlayerEntity> all = PlayersJobsTest.players("Cat", "Ann", "Bob");
        ContentResolver cr = PlayersJobsTest.ctx().getContentResolver();
        assertEquals("Ann Bob Cat", names(cr));
        Uri ann = ContentUris.withAppendedId(PlayersProvider.CONTENT_URI, all.get(0).ID);
        Uri bob = ContentUris.withAppendedId(PlayersProvider.CONTENT_URI, all.get(1).ID);

        ContentValues values = new ContentValues();
        values.put("name", "Zed");
        // The id in the URI and the selection both apply: Ann's id with name = Bob matches no row
        // and updates 0, while with name = Ann it updates 1.
        assertEquals(0, cr.update(ann, values, "name = ?", new String[]{"Bob"}));
        assertEquals(1, cr.update(ann, values, "name = ?", new String[]{"Ann"}));
        assertEquals("Bob Cat Zed", names(cr));

        assertEquals(1, cr.delete(bob, null, null));
        assertEquals("Cat Zed", names(cr));
        assertEquals("vnd.android.cursor.item/vnd.example.players", cr.getType(bob));

        // A path the provider does not know is refused with IllegalArgumentException on query,
        // update and delete, and so is an insert aimed at a single-item URI.
        Uri teams = Uri.parse("content://com.ixritra.adventuregolf.belize/teams");
        assertThrows(IllegalArgumentException.class, () -> cr.query(teams, null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> cr.update(teams, values, null, null));
        assertThrows(IllegalArgumentException.class, () -> cr.delete(teams, null, null));
        assertThrows(IllegalArgumentException.class, () -> cr.insert(ann, values));
    }

    @Test
    public void loadRoundsForPlayerCountsAveragesAndKeepsTheBestOfThatPlayerOnly() {
        List<PlayerEntity> all = PlayersJobsTest.players("Ann", "Bob", "Cat");
        PlayersJobsTest.round(all.get(0), 3);
        PlayersJobsTest.round(all.get(0), 2);
        PlayersJobsTest.round(all.get(1), 1);
        PlayerAPI api = PlayerAPI.getInstance(PlayersJobsTest.ctx());

        // Ann's rounds are 51 and 35 against par 36: count 2, best 35, average 43.0 and best par
        // 35 - 36 = -1. Bob's round of 1 + 2 + 16 = 19 is not counted for her.
        PlayerRoundInfo ann = api.loadRoundsForPlayer(PlayersJobsTest.ctx(), all.get(0));
        assertEquals(2, (int) ann.getRoundCount());
        assertEquals(35, (int) ann.getRoundBest());
        assertEquals(43.0, ann.getRoundAvg(), 1e-9);
        assertEquals(-1, (int) ann.getRoundBestPar());

        // Cat has no rounds, and the summary then reports a best of -1 and a best par of 200.
        PlayerRoundInfo cat = api.loadRoundsForPlayer(PlayersJobsTest.ctx(), all.get(2));
        assertEquals(0, (int) cat.getRoundCount());
        assertEquals(-1, (int) cat.getRoundBest());
        assertEquals(200, (int) cat.getRoundBestPar());

        // rounds/<id> answers that one round only.
        ContentResolver cr = PlayersJobsTest.ctx().getContentResolver();
        // Appending an id to the rounds URI narrows the query to that one row.
        try (Cursor c = cr.query(ContentUris.withAppendedId(RoundsProvider.CONTENT_URI, 2), null, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(2, c.getInt(c.getColumnIndexOrThrow("_id")));
        }
    }

    @Test
    public void selectedCourseIsReadFromTheStoredIndex() {
        CourseLibraryAPI library = CourseLibraryAPI.getInstance();
        // Setting the index on the library alone is not enough: getSelectedCourse goes by the
        // stored preference and throws until it is written.
        library.setSelectedCourseIndex(0);
        assertThrows(IndexOutOfBoundsException.class, library::getSelectedCourse);

        PlayersJobsTest.ctx().getSharedPreferences("MyPref", 0).edit().putInt("selectedCourseIndex", 0).commit();
        GolfCourse course = library.getSelectedCourse();
        assertEquals("Sirenian Bay", course.name);
        // The course returned is the same instance as in the library's course list, not a copy.
        assertTrue(course == library.getCourses().get(0));
    }
}
