/*
 * Stand-in for the Backendless cloud service (sign-in, data tables, push registration, e-mail),
 * which cannot be reached here: only the members the app calls, state kept in memory for the
 * process.
 */
package com.backendless.persistence;

import java.util.Arrays;
import java.util.List;

public class DataQueryBuilder {
    private String whereClause;
    private List<String> properties = Arrays.asList();

    public static DataQueryBuilder create() {
        return new DataQueryBuilder();
    }

    public DataQueryBuilder setWhereClause(String whereClause) {
        this.whereClause = whereClause;
        return this;
    }

    public String getWhereClause() {
        return whereClause;
    }

    public DataQueryBuilder setProperties(String... properties) {
        this.properties = Arrays.asList(properties);
        return this;
    }

    public List<String> getProperties() {
        return properties;
    }
}
