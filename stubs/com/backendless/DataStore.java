/*
 * Stand-in for the Backendless cloud service (sign-in, data tables, push registration, e-mail),
 * which cannot be reached here: only the members the app calls, state kept in memory for the
 * process. Objects are stored as rows of their fields; the where clause takes comparisons
 * (=, <, <=, >, >=) of a column with a quoted text ('' in it for a quote) or a number, joined by
 * "and"; a quoted Date.toString() text compares with a date column. Aggregate properties Count(x),
 * Avg(x), Min(x) answer one row with keys count, avg, min.
 */
package com.backendless;

import com.backendless.async.callback.AsyncCallback;
import com.backendless.exceptions.BackendlessException;
import com.backendless.exceptions.BackendlessFault;
import com.backendless.persistence.DataQueryBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataStore<E> {
    private static final Pattern CONDITION = Pattern.compile(
            "\\s*(\\w+)\\s*(<=|>=|=|<|>)\\s*(?:'((?:[^']|'')*)'|(-?\\d+(?:\\.\\d+)?))\\s*(?:and\\s+(?=\\S)|$)",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern AGGREGATE = Pattern.compile("(count|avg|min)\\((\\w+)\\)", Pattern.CASE_INSENSITIVE);

    private final PersistenceService service;
    private final String table;
    private final Class<E> type;

    DataStore(PersistenceService service, String table, Class<E> type) {
        this.service = service;
        this.table = table;
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    public List<E> find(DataQueryBuilder query) {
        Backendless.connect();
        List<String[]> conditions = parse(query.getWhereClause());
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : service.rows(table)) {
            boolean matches = true;
            for (String[] condition : conditions) {
                matches = matches && compare(row.get(condition[0]), condition[1], condition[2], condition[3]);
            }
            if (matches) {
                rows.add(row);
            }
        }
        List<E> found = new ArrayList<E>();
        Map<String, Object> aggregates = aggregate(rows, query.getProperties());
        if (aggregates != null) {
            found.add((E) aggregates);
            return found;
        }
        for (Map<String, Object> row : rows) {
            found.add(toEntity(row));
        }
        return found;
    }

    public void find(DataQueryBuilder query, AsyncCallback<List<E>> callback) {
        List<E> found;
        try {
            found = find(query);
        } catch (BackendlessException e) {
            callback.handleFault(new BackendlessFault(e));
            return;
        }
        callback.handleResponse(found);
    }

    @SuppressWarnings("unchecked")
    public E save(E entity) {
        Backendless.connect();
        Object objectId = service.put(table, toRow(entity));
        if (entity instanceof Map) {
            ((Map<String, Object>) entity).put("objectId", objectId);
        } else {
            for (Field field : fields(entity.getClass())) {
                if (field.getName().equals("objectId")) {
                    set(field, entity, objectId);
                }
            }
        }
        return entity;
    }

    public <C> void addRelation(E parent, String relationColumn, Collection<C> children, AsyncCallback<Integer> callback) {
        int added;
        try {
            Backendless.connect();
            List<Object> childIds = new ArrayList<Object>();
            for (C child : children) {
                childIds.add(toRow(child).get("objectId"));
            }
            added = service.relate(table, toRow(parent).get("objectId"), relationColumn.split(":")[0], childIds);
        } catch (BackendlessException e) {
            callback.handleFault(new BackendlessFault(e));
            return;
        }
        callback.handleResponse(added);
    }

    /**
     * Only comparisons joined by "and" parse; a clause with "or" or LIKE throws here, though
     * Backendless accepts both.
     */
    private static List<String[]> parse(String whereClause) {
        List<String[]> conditions = new ArrayList<String[]>();
        if (whereClause == null || whereClause.trim().isEmpty()) {
            return conditions;
        }
        Matcher matcher = CONDITION.matcher(whereClause);
        int at = 0;
        while (at < whereClause.length()) {
            matcher.region(at, whereClause.length());
            if (!matcher.lookingAt()) {
                throw new BackendlessException("1017", "Invalid where clause: " + whereClause);
            }
            String text = matcher.group(3) == null ? null : matcher.group(3).replace("''", "'");
            conditions.add(new String[] {matcher.group(1), matcher.group(2), text, matcher.group(4)});
            at = matcher.end();
        }
        return conditions;
    }

    private static boolean compare(Object value, String operator, String text, String number) {
        if (value == null) {
            return false;
        }
        int order;
        if (number != null) {
            if (!(value instanceof Number)) {
                return false;
            }
            order = Double.compare(((Number) value).doubleValue(), Double.parseDouble(number));
        } else if (value instanceof Date) {
            try {
                order = ((Date) value).compareTo(new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(text));
            } catch (ParseException e) {
                throw new BackendlessException("1017", "Invalid date in where clause: " + text);
            }
        } else {
            order = value.toString().compareTo(text);
        }
        switch (operator) {
            case "<":
                return order < 0;
            case "<=":
                return order <= 0;
            case ">":
                return order > 0;
            case ">=":
                return order >= 0;
            default:
                return order == 0;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Map<String, Object> aggregate(List<Map<String, Object>> rows, List<String> properties) {
        Map<String, Object> result = null;
        for (String property : properties) {
            Matcher matcher = AGGREGATE.matcher(property.trim());
            if (!matcher.matches()) {
                continue;
            }
            if (result == null) {
                result = new HashMap<String, Object>();
            }
            String function = matcher.group(1).toLowerCase(Locale.ROOT);
            List values = new ArrayList();
            double sum = 0;
            for (Map<String, Object> row : rows) {
                Object value = row.get(matcher.group(2));
                if (value != null) {
                    values.add(value);
                    sum += value instanceof Number ? ((Number) value).doubleValue() : 0;
                }
            }
            if (function.equals("count")) {
                result.put("count", values.size());
            } else if (!values.isEmpty()) {
                result.put(function, function.equals("avg") ? (Object) (sum / values.size()) : Collections.min(values));
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> toRow(Object entity) {
        if (entity instanceof Map) {
            return new HashMap<String, Object>((Map<String, Object>) entity);
        }
        Map<String, Object> row = new HashMap<String, Object>();
        for (Field field : fields(entity.getClass())) {
            try {
                row.put(field.getName(), field.get(entity));
            } catch (IllegalAccessException e) {
                throw new BackendlessException("Internal", e.toString());
            }
        }
        return row;
    }

    @SuppressWarnings("unchecked")
    private E toEntity(Map<String, Object> row) {
        if (type == Map.class) {
            return (E) row;
        }
        try {
            Constructor<E> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            E entity = constructor.newInstance();
            for (Field field : fields(type)) {
                if (row.containsKey(field.getName())) {
                    set(field, entity, row.get(field.getName()));
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new BackendlessException("Internal", e.toString());
        }
    }

    private static void set(Field field, Object entity, Object value) {
        try {
            field.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new BackendlessException("Internal", e.toString());
        }
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
