package com.ixritra.adventuregolf.belize;

import android.content.Context;

import com.backendless.Backendless;
import com.backendless.BackendlessUser;
import com.backendless.exceptions.BackendlessException;
import com.backendless.persistence.DataQueryBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * One instance for the app: the signed-in user and their loyalty points, kept in Backendless.
 */
public class BackEndAPI {
    /**
     * Points given to a new member when they sign up.
     */
    public static final int STARTER_POINTS = 100;

    private static BackEndAPI instance;

    private boolean needsUpdating = true;
    private List<LoyaltyPoints> loyaltyPoints = new ArrayList<LoyaltyPoints>();

    /**
     * The context is not used or kept. One instance is created on first call and shared.
     */
    public static synchronized BackEndAPI getInstance(Context context) {
        if (instance == null) {
            instance = new BackEndAPI();
        }
        return instance;
    }

    /**
     * Returns the literal "SUCCESS", which the callers compare by reference, or the reason the
     * login failed.
     */
    public String logUserIn(String email, String password) {
        try {
            // The third argument keeps the login across app restarts. The call waits for the
            // server.
            Backendless.UserService.login(email, password, true);
            return "SUCCESS";
        } catch (BackendlessException e) {
            return e.getMessage();
        }
    }

    public boolean logUserOut() {
        try {
            Backendless.UserService.logout();
            return true;
        } catch (BackendlessException e) {
            System.out.println("logout failed " + e.getMessage());
            return false;
        }
    }

    public boolean isUserLoggedInWithValidToken() {
        try {
            return Backendless.UserService.isValidLogin();
        } catch (BackendlessException e) {
            System.out.println("login check failed " + e.getMessage());
            return false;
        }
    }

    public BackendlessUser getCurrentUser() {
        return Backendless.UserService.CurrentUser();
    }

    public String getUserName() {
        // This needs a logged-in user, because getCurrentUser has nothing to read otherwise.
        return (String) getCurrentUser().getProperty("name");
    }

    public void setNeedsUpdating() {
        needsUpdating = true;
    }

    public boolean needsUpdating() {
        return needsUpdating;
    }

    /**
     * Fetches the current user's entries, newest first; the loyalty card id is the user's objectId.
     */
    public void getLoyaltyPoints() {
        try {
            DataQueryBuilder queryBuilder = DataQueryBuilder.create();
            queryBuilder.setWhereClause("LoyaltyCardID = '" + getCurrentUser().getObjectId() + "'");
            List<LoyaltyPoints> found = Backendless.Data.of(LoyaltyPoints.class).find(queryBuilder);
            Collections.sort(found, new Comparator<LoyaltyPoints>() {
                @Override
                public int compare(LoyaltyPoints first, LoyaltyPoints second) {
                    // The arguments are swapped to give a descending order, newest first.
                    return second.getCreated2().compareTo(first.getCreated2());
                }
            });
            // The list is replaced only on success. After a failure the old entries remain and
            // needsUpdating stays true, so the next check fetches again.
            loyaltyPoints = found;
            needsUpdating = false;
        } catch (BackendlessException e) {
            System.out.println("could not get loyalty points " + e.getMessage());
        }
    }

    public List<LoyaltyPoints> returnLoyaltyPoints() {
        return loyaltyPoints;
    }

    /**
     * The sum of the fetched entries that have not expired; spent entries count negative.
     */
    public int getLoyaltyPointsValue() {
        int total = 0;
        for (LoyaltyPoints entry : loyaltyPoints) {
            // Any other expiry type, such as the "NONE" given to starter points, never expires.
            boolean expires = "DURATION".equals(entry.getExpiryType()) || "DATE".equals(entry.getExpiryType());
            // The comparison is >= 0, so an entry still counts on its expiry day.
            if (!expires || daysRemainingInReward(entry) >= 0) {
                total = total + entry.getLoyaltyPointValue();
            }
        }
        return total;
    }

    /**
     * Whole days from today to the expiry: created2 plus ExpiryDuration days for "DURATION", the
     * ExpiryDate for "DATE". Negative once the expiry has passed.
     */
    public long daysRemainingInReward(LoyaltyPoints loyaltyPoints) {
        Calendar expiry = Calendar.getInstance();
        if ("DATE".equals(loyaltyPoints.getExpiryType())) {
            expiry.setTime(loyaltyPoints.getExpiryDate());
        } else {
            expiry.setTime(loyaltyPoints.getCreated2());
            expiry.add(Calendar.DAY_OF_MONTH, loyaltyPoints.getExpiryDuration());
        }
        // The result is rounded, not truncated, because a daylight-saving change makes the gap
        // between two midnights 23 or 25 hours. For example, 47 hours gives 1.96 and becomes 2
        // days.
        return Math.round((startOfDay(expiry.getTime()) - startOfDay(new Date())) / (24 * 60 * 60 * 1000.0));
    }

    private static long startOfDay(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /**
     * Saves the welcome entry for the user who has just signed up and logged in.
     */
    public void addStarterPointsToCurrentUserSync() {
        LoyaltyPoints starterPoints = new LoyaltyPoints();
        starterPoints.setLoyaltyPointValue(STARTER_POINTS);
        starterPoints.setLoyaltyPointType("Welcome");
        starterPoints.setLongDescription("Welcome to the club: points to start you off");
        starterPoints.setCreated2(new Date());
        starterPoints.setExpiryType("NONE");
        starterPoints.setLoyaltyCardID(getCurrentUser().getObjectId());
        // This is a synchronous save, so it blocks until the server answers and throws on failure.
        Backendless.Data.of(LoyaltyPoints.class).save(starterPoints);
    }

    public void updateUserDeviceID(String deviceId) {
        BackendlessUser user = getCurrentUser();
        user.setProperty("deviceId", deviceId);
        Backendless.UserService.update(user);
    }

    /**
     * Records the app's version code on this device's push registration row.
     */
    public void updateDeviceWithAppVersion() {
        String deviceId = Backendless.Messaging.getDeviceRegistration().getDeviceId();
        DataQueryBuilder queryBuilder = DataQueryBuilder.create();
        queryBuilder.setWhereClause("deviceId = '" + deviceId + "'");
        // Every registration row with this device id is updated; if there is none, nothing
        // happens.
        for (Map registration : Backendless.Data.of("DeviceRegistration").find(queryBuilder)) {
            registration.put("appVersion", BuildConfig.VERSION_CODE);
            Backendless.Data.of("DeviceRegistration").save(registration);
        }
    }
}
