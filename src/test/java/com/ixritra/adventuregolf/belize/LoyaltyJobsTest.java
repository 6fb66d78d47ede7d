/*
 * Checks the loyalty screens reached from My account: the reward card with its QR code and
 * refreshable balance, the history list, the info screen for one entry, and the up navigation of
 * three screens. The history list shows the balance, won, spent and expired entries. Each test
 * starts with an emptied backend, AsyncTask work run inline and a member logged in. points() seeds
 * the point entries, and fromMyAccount() supplies the intent that the next screen is built with.
 */
package com.ixritra.adventuregolf.belize;

import static com.ixritra.adventuregolf.belize.AccountJobsTest.daysFromNow;
import static com.ixritra.adventuregolf.belize.AccountJobsTest.idle;
import static com.ixritra.adventuregolf.belize.AccountJobsTest.points;
import static com.ixritra.adventuregolf.belize.AccountJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.backendless.Backendless;
import com.backendless.BackendlessUser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LoyaltyJobsTest {
    private BackendlessUser ann;

    @Before
    public void setUp() {
        Backendless.reset();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        BackEndAPI.getInstance(null).setNeedsUpdating();
        ann = AccountJobsTest.member("ann@example.com", "Ann");
        BackEndAPI.getInstance(null).logUserIn("ann@example.com", "secret1");
    }

    /** My account fetches the points; its button opens the next screen. */
    private static Intent fromMyAccount(int button) {
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        idle();
        account.findViewById(button).performClick();
        // This intent is handed to buildActivity, so the next screen sees the same extras that My
        // account sent.
        return shadowOf(account).getNextStartedActivity();
    }

    private static int colour(Drawable drawable) {
        // Reads the solid colour of a shape background; the cast throws if the drawable is not a
        // GradientDrawable.
        return ((GradientDrawable) drawable).getColor().getDefaultColor();
    }

    @Test
    public void cardShowsNamePointsAndTheUsersIdAsQrCode() throws Exception {
        points(ann, 120, 3, "NONE", 0, null);
        LoyaltyCard card = Robolectric.buildActivity(LoyaltyCard.class, fromMyAccount(R.id.btnMyRewardCard)).setup().get();
        idle();
        assertEquals("Ann", text(card, R.id.lblUserName));
        assertEquals("120", text(card, R.id.lblLoyaltyPointValue));
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.imgQRCode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // Decodes the pixels back with ZXing; the code should carry the user's object id.
        assertEquals(ann.getObjectId(), new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        // A spend of 20 is added after the card opened; onRefresh reloads the points, and the
        // second label shows 120 - 20 = 100.
        points(ann, -20, 0, "NONE", 0, null);
        card.onRefresh();
        idle();
        assertEquals("100", text(card, R.id.lblLoyaltyPointValue2));
    }

    private LoyaltyHistory history() {
        // The second argument is how many days ago the entry was made, as the expected dates and
        // remaining days show; the history lists entries newest first.
        points(ann, 60, 20, "NONE", 0, null);
        points(ann, 5, 15, null, 0, null);
        points(ann, 40, 10, "DURATION", 30, null);
        // This entry's expiry date was yesterday, so it is expired and left out of the balance: 60
        // + 5 + 40 - 25 = 80.
        points(ann, 300, 6, "DATE", 0, daysFromNow(-1));
        points(ann, -25, 1, "NONE", 0, null);
        LoyaltyHistory history = Robolectric.buildActivity(LoyaltyHistory.class, fromMyAccount(R.id.btnMyRewards)).setup().get();
        idle();
        return history;
    }

    private static View row(LoyaltyHistory history, int position) {
        // Position 0 is the balance row; the entries follow it.
        return ((RecyclerView) history.findViewById(R.id.rv)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void historyShowsTheBalanceThenWonSpentAndExpiredEntries() {
        LoyaltyHistory history = history();
        String spentOn = android.text.format.DateFormat.getMediumDateFormat(history).format(daysFromNow(-1));
        // Each row gives the amount, the description, and the date or expiry. The 40-point entry
        // with a 30-day duration, made 10 days ago, has 20 days left; a NONE type and a null type
        // both show No Expiry.
        String[][] rows = {
                {"80", "You have 80 points to spend today", "Today"},
                {"-25", "You spent 25 points", spentOn},
                {"300", "You won 300 points", "EXPIRED"},
                {"40", "You won 40 points", "20 days"},
                {"5", "You won 5 points", "No Expiry"},
                {"60", "You won 60 points", "No Expiry"}};
        int green = R.drawable.button_loyaltyhistory_green;
        // The balance is blue, the spend orange and every won entry green, compared by solid
        // colour.
        int[] colours = {R.drawable.button_loyaltyhistory_blue, R.drawable.button_loyaltyhistory_orange, green, green, green, green};
        assertEquals(rows.length, ((RecyclerView) history.findViewById(R.id.rv)).getAdapter().getItemCount());
        for (int i = 0; i < rows.length; i++) {
            View row = row(history, i);
            TextView button = row.findViewById(R.id.btnLoyaltyPoints);
            int[] ids = {R.id.btnLoyaltyPoints, R.id.lblLoyaltyPointsDescription, R.id.lblLoyaltyPointsDate};
            for (int j = 0; j < ids.length; j++) {
                assertEquals(rows[i][j], ((TextView) row.findViewById(ids[j])).getText().toString());
            }
            assertEquals(colour(history.getDrawable(colours[i])), colour(button.getBackground()));
            // Only the expired row, index 2, is faded to 0.4.
            assertEquals(i == 2 ? 0.4f : 1f, button.getAlpha(), 0.001f);
        }
    }

    @Test
    public void infoShowsTheBalanceAndWonEntriesWithTheirExpiry() {
        LoyaltyHistory history = history();
        // Each case gives the row to click, then the expected won label, points, expiry, expired
        // flag and the start of the date label; the expired entry shows -1 days because its expiry
        // was a day ago.
        String[][] expected = {
                {"0", "BALANCE", "80", "", "", "Today"},
                {"3", "WON", "40", "20 days", "", "won on"},
                {"4", "WON", "5", "NEVER", "", "won on"},
                {"2", "WON", "300", "-1 days", "EXPIRED", "won on"}};
        for (String[] info : expected) {
            // Clicking a row's points button starts LoyaltyInfo, which is built here from that
            // intent.
            row(history, Integer.parseInt(info[0])).findViewById(R.id.btnLoyaltyPoints).performClick();
            LoyaltyInfo screen = Robolectric.buildActivity(LoyaltyInfo.class, shadowOf(history).getNextStartedActivity())
                    .setup().get();
            assertEquals(info[1], text(screen, R.id.loyaltyInfoLblLoyaltyWon));
            assertEquals(info[2], text(screen, R.id.LoyaltyInfolblRewardPoints));
            assertEquals(info[3], text(screen, R.id.loyaltyInfolblLoyaltyExpires));
            assertEquals(info[4], text(screen, R.id.loyaltyInfolblExpires));
            assertTrue(text(screen, R.id.loyaltyInfolblDateOfBooking).startsWith(info[5]));
        }
    }

    @Test
    public void upOnCourseAccountAndInfoGoesToTheDeclaredParent() {
        Object[][] screens = {{CourseselectorActivity.class, HomeActivity.class},
                {MyAccountActivity.class, HomeActivity.class}, {LoyaltyInfo.class, LoyaltyHistory.class}};
        for (Object[] screen : screens) {
            // Each screen must handle the home menu item by returning true, and report the parent
            // activity that the manifest declares for it.
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            idle();
            assertTrue(activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home)));
            assertEquals(((Class<?>) screen[1]).getName(), activity.getParentActivityIntent().getComponent().getClassName());
        }
    }
}
