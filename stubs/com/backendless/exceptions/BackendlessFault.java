/*
 * Stand-in for the Backendless cloud service (sign-in, data tables, push registration, e-mail),
 * which cannot be reached here: only the members the app calls, state kept in memory for the
 * process.
 */
package com.backendless.exceptions;

public class BackendlessFault {
    private final String code;
    private final String message;

    public BackendlessFault(BackendlessException exception) {
        this.code = exception.getCode();
        this.message = exception.getMessage();
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "BackendlessFault{ code: '" + code + "', message: '" + message + "' }";
    }
}
