/*
 * Stand-in for the Backendless cloud service (sign-in, data tables, push registration, e-mail),
 * which cannot be reached here: only the members the app calls, state kept in memory for the
 * process, callbacks answered on the caller's thread.
 * For tests: reset() empties users, tables, the login and the sent e-mails; setOffline(true)
 * makes every call fail as it would without a connection; Messaging.sentEmails() lists the
 * e-mails sent.
 */
package com.backendless;

import com.backendless.exceptions.BackendlessException;

public final class Backendless {
    public static final UserService UserService = new UserService();
    public static final Messaging Messaging = new Messaging();
    public static final PersistenceService Persistence = new PersistenceService();
    public static final PersistenceService Data = Persistence;

    private static volatile boolean offline;

    private Backendless() {
    }

    public static void reset() {
        UserService.reset();
        Messaging.reset();
        Persistence.reset();
        offline = false;
    }

    public static void setOffline(boolean isOffline) {
        offline = isOffline;
    }

    static void connect() {
        if (offline) {
            throw new BackendlessException("Internal", "Unable to reach the server");
        }
    }
}
