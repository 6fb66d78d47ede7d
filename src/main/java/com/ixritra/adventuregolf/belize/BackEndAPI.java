package com.ixritra.adventuregolf.belize;

import android.content.Context;

import com.backendless.BackendlessUser;

import java.util.ArrayList;
import java.util.List;

public class BackEndAPI {
    private static BackEndAPI instance;

    public static synchronized BackEndAPI getInstance(Context context) {
        if (instance == null) {
            instance = new BackEndAPI();
        }
        return instance;
    }

    public String logUserIn(String email, String password) {
        return null;
    }

    public boolean logUserOut() {
        return false;
    }

    public boolean isUserLoggedInWithValidToken() {
        return false;
    }

    public BackendlessUser getCurrentUser() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public void setNeedsUpdating() {
    }

    public boolean needsUpdating() {
        return true;
    }

    public void getLoyaltyPoints() {
    }

    public List<LoyaltyPoints> returnLoyaltyPoints() {
        return new ArrayList<LoyaltyPoints>();
    }

    public int getLoyaltyPointsValue() {
        return 0;
    }

    public long daysRemainingInReward(LoyaltyPoints loyaltyPoints) {
        return 0;
    }

    public void addStarterPointsToCurrentUserSync() {
    }

    public void updateUserDeviceID2(String deviceId) {
    }

    public void updateDeviceWithAppVersion() {
    }
}
