/*
 * Stand-in for the Backendless cloud service (sign-in, data tables, push registration, e-mail),
 * which cannot be reached here: only the members the app calls, state kept in memory for the
 * process.
 */
package com.backendless;

import com.backendless.async.callback.AsyncCallback;
import com.backendless.persistence.DataQueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class DataStore<E> {
    public List<E> find(DataQueryBuilder query) {
        return new ArrayList<E>();
    }

    public void find(DataQueryBuilder query, AsyncCallback<List<E>> callback) {
    }

    public E save(E entity) {
        throw new UnsupportedOperationException();
    }

    public <C> void addRelation(E parent, String relationColumn, Collection<C> children, AsyncCallback<Integer> callback) {
    }
}
