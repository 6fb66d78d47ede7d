/*
 * Stand-in for the Backendless cloud service (sign-in, data tables, push registration, e-mail),
 * which cannot be reached here: only the members the app calls, state kept in memory for the
 * process.
 */
package com.backendless.persistence;

public class DataQueryBuilder {
    public static DataQueryBuilder create() {
        return new DataQueryBuilder();
    }

    public DataQueryBuilder setWhereClause(String whereClause) {
        return this;
    }

    public DataQueryBuilder setProperties(String... properties) {
        return this;
    }
}
