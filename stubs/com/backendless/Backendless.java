/*
 * Stand-in for the Backendless cloud service (sign-in, data tables, push registration, e-mail),
 * which cannot be reached here: only the members the app calls, state kept in memory for the
 * process.
 */
package com.backendless;

public final class Backendless {
    public static final UserService UserService = new UserService();
    public static final Messaging Messaging = new Messaging();
    public static final PersistenceService Persistence = new PersistenceService();
    public static final PersistenceService Data = Persistence;

    private Backendless() {
    }
}
