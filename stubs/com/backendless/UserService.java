/*
 * Stand-in for the Backendless cloud service (sign-in, data tables, push registration, e-mail),
 * which cannot be reached here: only the members the app calls, state kept in memory for the
 * process.
 */
package com.backendless;

import com.backendless.async.callback.AsyncCallback;

public class UserService {
    public BackendlessUser register(BackendlessUser user) {
        throw new UnsupportedOperationException();
    }

    public BackendlessUser login(String login, String password, boolean stayLoggedIn) {
        throw new UnsupportedOperationException();
    }

    public void logout() {
    }

    public boolean isValidLogin() {
        return false;
    }

    public BackendlessUser CurrentUser() {
        return null;
    }

    public BackendlessUser update(BackendlessUser user) {
        throw new UnsupportedOperationException();
    }

    public void restorePassword(String email, AsyncCallback<Void> callback) {
    }
}
