/*
 * Robolectric tests that drive the home, login, sign-up and account screens and check BackEndAPI's
 * points arithmetic against Backendless. Each test registers its own members and sets AsyncTask
 * work to run inline. The helpers below type, click, run the main looper and report which activity
 * was started next. The waits poll until the screen shows its result, since some results arrive on
 * later main-looper turns.
 */
package com.ixritra.adventuregolf.belize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.backendless.Backendless;
import com.backendless.BackendlessUser;
import com.backendless.persistence.DataQueryBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        Backendless.reset();
        // AsyncTask work runs synchronously on the calling thread, so background jobs finish
        // before their results are posted.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The BackEndAPI singleton outlives each test, so it is flagged with setNeedsUpdating
        // before every test.
        BackEndAPI.getInstance(null).setNeedsUpdating();
    }

    static BackendlessUser member(String email, String name) {
        BackendlessUser user = new BackendlessUser();
        user.setProperty("email", email);
        user.setPassword("secret1");
        user.setProperty("name", name);
        // Every member shares the password secret1, which the login steps type.
        return Backendless.UserService.register(user);
    }

    static LoyaltyPoints points(BackendlessUser user, int value, int createdDaysAgo, String expiryType, int duration, Date expiryDate) {
        LoyaltyPoints entry = new LoyaltyPoints();
        entry.setLoyaltyPointValue(value);
        // The type follows the sign: positive values get one label and all other values get the
        // other.
        entry.setLoyaltyPointType(value > 0 ? "Round played" : "Gelato");
        // The created date lies createdDaysAgo days in the past; DURATION expiry counts from this
        // date.
        entry.setCreated2(daysFromNow(-createdDaysAgo));
        entry.setExpiryType(expiryType);
        entry.setExpiryDuration(duration);
        entry.setExpiryDate(expiryDate);
        // The card ID is the user's objectId, which ties entries to a member.
        entry.setLoyaltyCardID(user.getObjectId());
        return Backendless.Data.of(LoyaltyPoints.class).save(entry);
    }

    static Date daysFromNow(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return day.getTime();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, idling the main looper each round so
        // posted callbacks run; the final assert fails the test on timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<View>();
        // findViewsWithText matches, ignoring case, any view whose text contains the string. The
        // first match is clicked, and a false result from performClick means that view had no
        // click listener.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text, found.get(0).performClick());
    }

    static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so the waits use
        // peekNextStartedActivity and leave the intent for this call.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        EditText box = activity.findViewById(id);
        box.setText(text);
        // Focus moves to the box, as typing on a device would do.
        shadowOf(activity).setCurrentFocus(box);
    }

    @Test
    public void myGolfOpensLoginWhenLoggedOutAndAccountWhenLoggedIn() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnMyGolf).performClick();
        idle();
        // When logged out, the click leads to LoginActivity, and the button must still be enabled
        // afterwards.
        assertEquals(LoginActivity.class.getName(), next(home));
        assertTrue(home.findViewById(R.id.btnMyGolf).isEnabled());

        member("ann@example.com", "Ann");
        BackEndAPI.getInstance(home).logUserIn("ann@example.com", "secret1");
        // A fresh HomeActivity is built, so the second click comes from a screen created while
        // logged in.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnMyGolf).performClick();
        idle();
        assertEquals(MyAccountActivity.class.getName(), next(home));
    }

    @Test
    public void loginShowsTheFailureOpensTheAccountAndResetsThePassword() throws Exception {
        member("ann@example.com", "Ann");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView warning = login.findViewById(R.id.signupWarn);
        type(login, R.id.signupPassword, "wrong");
        type(login, R.id.signupEmail, "ann@example.com");
        click(login, "Log in");
        // The result may arrive on a later main-looper turn, so the test waits for the warning to
        // show.
        waitUntil(() -> warning.getVisibility() == View.VISIBLE);
        assertEquals("Invalid login or password", warning.getText().toString());

        type(login, R.id.signupPassword, "secret1");
        // The focus that type left on the password box is cleared before the second attempt.
        shadowOf(login).setCurrentFocus(null);
        click(login, "Log in");
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MyAccountActivity.class.getName(), next(login));

        // The first address carries surrounding spaces and must still succeed; an unknown address
        // gets the error text in the same warning view.
        String[][] resets = {{" ann@example.com ", "Email sent successfully"},
                {"nobody@example.com", "Error: Please check you have the correct email"}};
        for (String[] reset : resets) {
            click(login, "Forgot password");
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText(reset[0]);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals(reset[1], warning.getText().toString());
        }
    }

    static String signUp(SignupActivity signup, String email, String password, String confirm, String surname)
            throws InterruptedException {
        TextView warning = signup.findViewById(R.id.signupWarn);
        // Cleared first, so a message left by a previous attempt cannot end the wait.
        warning.setText("");
        type(signup, R.id.signupName, "Bob");
        type(signup, R.id.signupSurname, surname);
        type(signup, R.id.signupPassword, password);
        type(signup, R.id.signupPasswordConfirm, confirm);
        type(signup, R.id.signupEmail, email);
        signup.findViewById(R.id.btnSignup).performClick();
        // The wait ends when either a warning appears or an activity starts; the caller checks
        // which.
        waitUntil(() -> warning.length() > 0 || shadowOf(signup).peekNextStartedActivity() != null);
        return warning.getText().toString();
    }

    @Test
    public void signUpRegistersLogsInGivesStarterPointsAndSendsTheWelcome() throws Exception {
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        // An empty warning means no error was shown; the started activity is checked next.
        assertEquals("", signUp(signup, "bob@example.com", "pass12", "pass12", "Smith"));
        assertEquals(MyAccountActivity.class.getName(), next(signup));

        BackendlessUser user = Backendless.UserService.CurrentUser();
        assertEquals("bob@example.com", user.getEmail());
        List<LoyaltyPoints> starter = Backendless.Data.of(LoyaltyPoints.class).find(
                DataQueryBuilder.create().setWhereClause("LoyaltyCardID = '" + user.getObjectId() + "'"));
        assertEquals(1, starter.size());
        // Sign-up leaves exactly one entry on the new card, worth STARTER_POINTS.
        assertEquals(BackEndAPI.STARTER_POINTS, starter.get(0).getLoyaltyPointValue());
        // Exactly one email was recorded: the welcome message to the new address.
        assertEquals(Arrays.asList("WelcomeToCaddieClub to [bob@example.com]"), Backendless.Messaging.sentEmails());
    }

    @Test
    public void signUpRefusesBadEmailDifferentPasswordsEmptyBoxesAndATakenEmail() throws Exception {
        member("ann@example.com", "Ann");
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        // Each call reuses the same screen and breaks one rule; none of them may start an activity
        // or log anyone in.
        assertEquals("Not a valid email format", signUp(signup, "bob.example.com", "pass12", "pass12", "Smith"));
        assertEquals("Passwords do not match!", signUp(signup, "bob@example.com", "pass12", "pass13", "Smith"));
        assertEquals("Please fill in all boxes", signUp(signup, "bob@example.com", "pass12", "pass12", ""));
        assertEquals("User already exists.", signUp(signup, "ann@example.com", "pass12", "pass12", "Smith"));
        assertNull(next(signup));
        assertNull(Backendless.UserService.CurrentUser());
    }

    @Test
    public void myAccountGreetsShowsPointsStoresTheDeviceAndSignsOut() throws Exception {
        BackendlessUser ann = member("ann@example.com", "Ann");
        points(ann, 120, 3, "NONE", 0, null);
        points(ann, -20, 1, "NONE", 0, null);
        BackEndAPI.getInstance(null).logUserIn("ann@example.com", "secret1");

        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        idle();
        assertEquals("Hello - Ann", text(account, R.id.lblAccountName));
        // The total of the two entries is 120 - 20 = 100.
        assertEquals("100", text(account, R.id.btnMyRewards));
        // The account screen stores the device registration ID in the current user's deviceId
        // property.
        assertEquals(Backendless.Messaging.getDeviceRegistration().getDeviceId(),
                Backendless.UserService.CurrentUser().getProperty("deviceId"));

        click(account, "Sign out");
        waitUntil(() -> shadowOf(account).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), next(account));
        // Sign-out returns to HomeActivity, and the login is no longer valid.
        assertFalse(BackEndAPI.getInstance(null).isUserLoggedInWithValidToken());
    }

    @Test
    public void pointsTotalLeavesOutExpiredEntriesAndDaysCountToTheExpiry() {
        BackendlessUser ann = member("ann@example.com", "Ann");
        LoyaltyPoints lapsed = points(ann, 500, 40, "DURATION", 30, null);
        LoyaltyPoints lastDay = points(ann, 7, 5, "DATE", 0, new Date());
        points(ann, 40, 10, "DURATION", 30, null);
        points(ann, 300, 6, "DATE", 0, daysFromNow(-1));
        points(ann, -25, 2, "NONE", 0, null);
        points(ann, 60, 20, "NONE", 0, null);
        points(member("bob@example.com", "Bob"), 1000, 1, "NONE", 0, null);

        BackEndAPI api = BackEndAPI.getInstance(null);
        // DURATION counts from the created date: an entry made 40 days ago that lasts 30 days
        // ended 10 days ago, giving -10. A DATE expiry of today gives 0.
        assertEquals(-10, api.daysRemainingInReward(lapsed));
        assertEquals(0, api.daysRemainingInReward(lastDay));
        api.logUserIn("ann@example.com", "secret1");
        api.getLoyaltyPoints();
        // Counted are 40 (20 days left), today's 7, -25 and 60, totalling 82. Left out are the
        // lapsed 500, the 300 that expired yesterday, and Bob's 1000.
        assertEquals(40 + 7 - 25 + 60, api.getLoyaltyPointsValue());
        // The list still holds all six of Ann's entries, expired ones included; the first is the
        // -25 entry, created 2 days ago, the most recent of them.
        assertEquals(6, api.returnLoyaltyPoints().size());
        assertEquals(-25, api.returnLoyaltyPoints().get(0).getLoyaltyPointValue());
    }
}
