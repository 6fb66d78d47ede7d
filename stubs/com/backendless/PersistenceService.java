/*
 * Stand-in for the Backendless cloud service (sign-in, data tables, push registration, e-mail),
 * which cannot be reached here: only the members the app calls, state kept in memory for the
 * process.
 */
package com.backendless;

import com.backendless.async.callback.AsyncCallback;

import java.util.Map;

public class PersistenceService {
    public <E> E save(E entity) {
        throw new UnsupportedOperationException();
    }

    public <E> void save(E entity, AsyncCallback<E> callback) {
    }

    public <E> DataStore<E> of(Class<E> entityClass) {
        return new DataStore<E>();
    }

    public DataStore<Map> of(String tableName) {
        return new DataStore<Map>();
    }
}
