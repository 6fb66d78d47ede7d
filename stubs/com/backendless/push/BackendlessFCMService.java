/*
 * Stand-in for the Backendless cloud service (sign-in, data tables, push registration, e-mail),
 * which cannot be reached here: only the members the app calls, state kept in memory for the
 * process.
 */
package com.backendless.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stands in for the push host's service, which calls onMessage for each message received.
 */
public abstract class BackendlessFCMService extends Service {
    public abstract boolean onMessage(Context context, Intent message);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
