/*
 * Stand-in for the Backendless cloud service (sign-in, data tables, push registration, e-mail),
 * which cannot be reached here: only the members the app calls, state kept in memory for the
 * process. Each table is a list of rows (column -> value), keyed by the object's class simple
 * name or by the name given to of(String).
 */
package com.backendless;

import com.backendless.async.callback.AsyncCallback;
import com.backendless.exceptions.BackendlessException;
import com.backendless.exceptions.BackendlessFault;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PersistenceService {
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<String, List<Map<String, Object>>>();

    @SuppressWarnings("unchecked")
    public <E> E save(E entity) {
        return of((Class<E>) entity.getClass()).save(entity);
    }

    public <E> void save(E entity, AsyncCallback<E> callback) {
        E saved;
        try {
            saved = save(entity);
        } catch (BackendlessException e) {
            callback.handleFault(new BackendlessFault(e));
            return;
        }
        callback.handleResponse(saved);
    }

    public <E> DataStore<E> of(Class<E> entityClass) {
        return new DataStore<E>(this, entityClass.getSimpleName(), entityClass);
    }

    public DataStore<Map> of(String tableName) {
        return new DataStore<Map>(this, tableName, Map.class);
    }

    /** Copies of the table's rows. */
    synchronized List<Map<String, Object>> rows(String table) {
        List<Map<String, Object>> copies = new ArrayList<Map<String, Object>>();
        if (tables.containsKey(table)) {
            for (Map<String, Object> row : tables.get(table)) {
                copies.add(new HashMap<String, Object>(row));
            }
        }
        return copies;
    }

    /** Stores a copy of the row: a known objectId replaces its row, a new row gets an objectId. */
    synchronized Object put(String table, Map<String, Object> row) {
        if (!tables.containsKey(table)) {
            tables.put(table, new ArrayList<Map<String, Object>>());
        }
        List<Map<String, Object>> rows = tables.get(table);
        Map<String, Object> copy = new HashMap<String, Object>(row);
        Object objectId = copy.get("objectId");
        for (int i = 0; i < rows.size(); i++) {
            if (objectId != null && objectId.equals(rows.get(i).get("objectId"))) {
                rows.set(i, copy);
                return objectId;
            }
        }
        if (objectId == null) {
            objectId = UUID.randomUUID().toString().toUpperCase();
            copy.put("objectId", objectId);
        }
        rows.add(copy);
        return objectId;
    }

    /** Adds the children's objectIds to the parent row's relation column; answers how many. */
    @SuppressWarnings("unchecked")
    synchronized int relate(String table, Object parentId, String column, Collection<Object> childIds) {
        for (Map<String, Object> row : tables.containsKey(table) ? tables.get(table) : new ArrayList<Map<String, Object>>()) {
            if (parentId != null && parentId.equals(row.get("objectId"))) {
                List<Object> related = new ArrayList<Object>();
                if (row.get(column) != null) {
                    related.addAll((List<Object>) row.get(column));
                }
                related.addAll(childIds);
                row.put(column, related);
                return childIds.size();
            }
        }
        throw new BackendlessException("1000", "Parent object not found in " + table);
    }

    synchronized void reset() {
        tables.clear();
    }
}
