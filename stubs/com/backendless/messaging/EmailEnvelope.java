/*
 * Stand-in for the Backendless cloud service (sign-in, data tables, push registration, e-mail),
 * which cannot be reached here: only the members the app calls, state kept in memory for the
 * process.
 */
package com.backendless.messaging;

import java.util.Set;

public class EmailEnvelope {
    private Set<String> to;

    public void setTo(Set<String> to) {
        this.to = to;
    }

    public Set<String> getTo() {
        return to;
    }
}
