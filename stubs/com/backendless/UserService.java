/*
 * Stand-in for the Backendless cloud service (sign-in, data tables, push registration, e-mail),
 * which cannot be reached here: only the members the app calls, state kept in memory for the
 * process. Users are rows of the "Users" table; passwords are kept apart from them.
 */
package com.backendless;

import com.backendless.async.callback.AsyncCallback;
import com.backendless.exceptions.BackendlessException;
import com.backendless.exceptions.BackendlessFault;

import java.util.HashMap;
import java.util.Map;

public class UserService {
    private static final String USERS = "Users";

    private final Map<Object, String> passwords = new HashMap<Object, String>();
    private volatile BackendlessUser currentUser;

    public synchronized BackendlessUser register(BackendlessUser user) {
        Backendless.connect();
        Object password = user.getProperty("password");
        if (user.getEmail() == null || user.getEmail().isEmpty() || password == null || password.toString().isEmpty()) {
            throw new BackendlessException("3011", "Email and password are required");
        }
        if (findByEmail(user.getEmail()) != null) {
            throw new BackendlessException("3033", "User already exists.");
        }
        Map<String, Object> row = new HashMap<String, Object>(user.properties);
        row.remove("password");
        Object objectId = Backendless.Persistence.put(USERS, row);
        user.setProperty("objectId", objectId);
        passwords.put(objectId, password.toString());
        return user;
    }

    /**
     * The stayLoggedIn flag is ignored in this stub, so the login is not kept across restarts,
     * unlike Backendless, which keeps the session when the flag is true.
     */
    public synchronized BackendlessUser login(String login, String password, boolean stayLoggedIn) {
        Backendless.connect();
        Map<String, Object> row = findByEmail(login);
        if (row == null || !passwords.get(row.get("objectId")).equals(password)) {
            throw new BackendlessException("3003", "Invalid login or password");
        }
        BackendlessUser user = new BackendlessUser();
        user.properties.putAll(row);
        currentUser = user;
        return user;
    }

    public void logout() {
        Backendless.connect();
        currentUser = null;
    }

    public boolean isValidLogin() {
        Backendless.connect();
        return currentUser != null;
    }

    public BackendlessUser CurrentUser() {
        return currentUser;
    }

    public synchronized BackendlessUser update(BackendlessUser user) {
        Backendless.connect();
        Map<String, Object> row = new HashMap<String, Object>(user.properties);
        if (row.get("password") != null) {
            passwords.put(user.getObjectId(), row.remove("password").toString());
        }
        Backendless.Persistence.put(USERS, row);
        return user;
    }

    /**
     * This stub only checks that the e-mail belongs to a user and then reports success, unlike
     * Backendless, which also sends that user a password recovery e-mail.
     */
    public void restorePassword(String email, AsyncCallback<Void> callback) {
        try {
            Backendless.connect();
            if (findByEmail(email) == null) {
                throw new BackendlessException("3020", "Unable to find user with the specified login");
            }
        } catch (BackendlessException e) {
            callback.handleFault(new BackendlessFault(e));
            return;
        }
        callback.handleResponse(null);
    }

    private Map<String, Object> findByEmail(String email) {
        for (Map<String, Object> row : Backendless.Persistence.rows(USERS)) {
            if (email != null && email.equals(row.get("email"))) {
                return row;
            }
        }
        return null;
    }

    synchronized void reset() {
        passwords.clear();
        currentUser = null;
    }
}
