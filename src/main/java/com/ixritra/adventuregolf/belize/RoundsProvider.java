/*
 * Exposes a SQLite rounds table to other components through a ContentProvider. uriMatcher sorts
 * incoming URIs into the whole table (…/rounds) or a single row (…/rounds/<id>), and query,
 * update, delete and getType branch on that match, while insert always writes to the table.
 * onCreate opens the database once through DatabaseHelper, which creates the table from
 * CREATE_DB_TABLE and drops and recreates it on a version change; every later call uses that
 * shared db handle. delete and update always call notifyChange and insert does so on success, and
 * cursors returned by query are registered on their URI so observers can reload.
 */
package com.ixritra.adventuregolf.belize;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

public class RoundsProvider extends ContentProvider {
    // The authority of this content provider.
    static final String PROVIDER_NAME = "com.ixritra.adventuregolf.belize.roundsprovider";

    // This is the base URL for our content provider
    // The URL will work like this: <data pattern>:<content provider url>/paramater
    // so: content://com.ixritra.adventuregolf.belize.roundsprovider/rounds
    static final String URL = "content://" + PROVIDER_NAME + "/rounds";

    // Now we have a URI object we can use.
    // It will always be accessible as RoundsProvider.CONTENT_URI
    static final Uri CONTENT_URI = Uri.parse(URL);

    // Lets add some variables to describe the table
    // we're working with (rounds)...
    static final String _ID = "_id";
    /**
     * Column names for callers building ContentValues and projections; each must match a column in
     * CREATE_DB_TABLE, or inserts and queries naming it fail in SQLite.
     */
    static final String COURSENAME = "courseName";
    static final String COURSEPAR = "coursePar";
    static final String PLAYERID = "playerID";
    /**
     * dateTime has a CURRENT_TIMESTAMP default in the table, so an insert that omits it gets the
     * time of insertion.
     */
    static final String DATETIME = "dateTime";

    static final String HOLE1SCORE = "hole1Score";
    static final String HOLE2SCORE = "hole2Score";
    static final String HOLE3SCORE = "hole3Score";
    static final String HOLE4SCORE = "hole4Score";
    static final String HOLE5SCORE = "hole5Score";
    static final String HOLE6SCORE = "hole6Score";
    static final String HOLE7SCORE = "hole7Score";
    static final String HOLE8SCORE = "hole8Score";
    static final String HOLE9SCORE = "hole9Score";
    static final String HOLE10SCORE = "hole10Score";
    static final String HOLE11SCORE = "hole11Score";
    static final String HOLE12SCORE = "hole12Score";
    static final String HOLE13SCORE = "hole13Score";
    static final String HOLE14SCORE = "hole14Score";
    static final String HOLE15SCORE = "hole15Score";
    static final String HOLE16SCORE = "hole16Score";
    static final String HOLE17SCORE = "hole17Score";
    static final String HOLE18SCORE = "hole18Score";
    static final String HOLE1PARSCORE = "hole1ParScore";
    static final String HOLE2PARSCORE = "hole2ParScore";
    static final String HOLE3PARSCORE = "hole3ParScore";
    static final String HOLE4PARSCORE = "hole4ParScore";
    static final String HOLE5PARSCORE = "hole5ParScore";
    static final String HOLE6PARSCORE = "hole6ParScore";
    static final String HOLE7PARSCORE = "hole7ParScore";
    static final String HOLE8PARSCORE = "hole8ParScore";
    static final String HOLE9PARSCORE = "hole9ParScore";
    static final String HOLE10PARSCORE = "hole10ParScore";
    static final String HOLE11PARSCORE = "hole11ParScore";
    static final String HOLE12PARSCORE = "hole12ParScore";
    static final String HOLE13PARSCORE = "hole13ParScore";
    static final String HOLE14PARSCORE = "hole14ParScore";
    static final String HOLE15PARSCORE = "hole15ParScore";
    static final String HOLE16PARSCORE = "hole16ParScore";
    static final String HOLE17PARSCORE = "hole17ParScore";
    static final String HOLE18PARSCORE = "hole18ParScore";

    static final String TOTALSCORE = "totalScore";
    static final String TOTALPARSCORE = "totalParScore";
    static final String VERIFIED = "verified";

    // integer values used in content URI
    static final int ROUNDS = 1;
    /**
     * uriMatcher codes: ROUNDS for the table URI, ROUNDS_ID for a URI ending in a numeric row id.
     */
    static final int ROUNDS_ID = 2;

    /**
     * Every hole, par and total column is NOT NULL, so an insert whose ContentValues lacks any of
     * them is rejected and insert throws. _id is assigned by AUTOINCREMENT starting at 1 and
     * deleted ids are not reused.
     */
    static final String CREATE_DB_TABLE = "" +
            " CREATE TABLE rounds ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + " courseName TEXT NOT NULL, "
            + " coursePar INTEGER NOT NULL, "
            + " playerID INTEGER NOT NULL, "
            + " dateTime TIMESTAMP DEFAULT CURRENT_TIMESTAMP, "
            + " hole1Score TEXT NOT NULL, "
            + " hole2Score TEXT NOT NULL, "
            + " hole3Score TEXT NOT NULL, "
            + " hole4Score TEXT NOT NULL, "
            + " hole5Score TEXT NOT NULL, "
            + " hole6Score TEXT NOT NULL, "
            + " hole7Score TEXT NOT NULL, "
            + " hole8Score TEXT NOT NULL, "
            + " hole9Score TEXT NOT NULL, "
            + " hole10Score TEXT NOT NULL, "
            + " hole11Score TEXT NOT NULL, "
            + " hole12Score TEXT NOT NULL, "
            + " hole13Score TEXT NOT NULL, "
            + " hole14Score TEXT NOT NULL, "
            + " hole15Score TEXT NOT NULL, "
            + " hole16Score TEXT NOT NULL, "
            + " hole17Score TEXT NOT NULL, "
            + " hole18Score TEXT NOT NULL, "
            + " hole1ParScore TEXT NOT NULL, "
            + " hole2ParScore TEXT NOT NULL, "
            + " hole3ParScore TEXT NOT NULL, "
            + " hole4ParScore TEXT NOT NULL, "
            + " hole5ParScore TEXT NOT NULL, "
            + " hole6ParScore TEXT NOT NULL, "
            + " hole7ParScore TEXT NOT NULL, "
            + " hole8ParScore TEXT NOT NULL, "
            + " hole9ParScore TEXT NOT NULL, "
            + " hole10ParScore TEXT NOT NULL, "
            + " hole11ParScore TEXT NOT NULL, "
            + " hole12ParScore TEXT NOT NULL, "
            + " hole13ParScore TEXT NOT NULL, "
            + " hole14ParScore TEXT NOT NULL, "
            + " hole15ParScore TEXT NOT NULL, "
            + " hole16ParScore TEXT NOT NULL, "
            + " hole17ParScore TEXT NOT NULL, "
            + " hole18ParScore TEXT NOT NULL, "
            + " totalScore TEXT NOT NULL, "
            + " totalParScore TEXT NOT NULL, "
            + " verified INTEGER NOT NULL);";



    static final String DATABASE_NAME = "AdventureGolfAppRounds";
    static final String ROUNDS_TABLE_NAME = "rounds";
    /**
     * Stored in the database file; when this number is higher than the stored one,
     * SQLiteOpenHelper calls DatabaseHelper.onUpgrade on the next open.
     */
    static final int DATABASE_VERSION = 2;

    // Projection map passed to setProjectionMap() for queries on all rounds
    private static HashMap<String, String> ROUNDS_PROJECTION_MAP;

    // Matches the URIs this provider handles.
    static final UriMatcher uriMatcher;
    static {
        // NO_MATCH makes match return -1 for any other URI, which each switch sends to its default
        // branch; the # wildcard matches only a numeric path segment.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(PROVIDER_NAME, "rounds", ROUNDS);
        uriMatcher.addURI(PROVIDER_NAME, "rounds/#", ROUNDS_ID);
    }

    /**
     * Opened once in onCreate and shared by every query, insert, update and delete call.
     */
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // Now, create the database
        Context context = getContext();
        // getWritableDatabase opens the file, creating it through DatabaseHelper.onCreate on first
        // use or upgrading it when DATABASE_VERSION is higher than the stored version.
        DatabaseHelper dbHelper = new DatabaseHelper(context);

        // permissions to be writable
        db = dbHelper.getWritableDatabase();

        // If the database exists, return true
        return db != null;
    }

    /**
     * The URI is not matched here: any URI writes to the rounds table and appears only in the
     * failure message. SQLiteDatabase.insert returns -1 when the row cannot be written, so row > 0
     * separates success from failure.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserts a row into the database
        long row = db.insert(ROUNDS_TABLE_NAME, "", values);

        // If record is added successfully
        if (row > 0) {
            // A new row 12 yields …/rounds/12, which is both what the caller gets back and the URI
            // observers are notified on.
            Uri newUri = ContentUris.withAppendedId(CONTENT_URI, row);
            getContext().getContentResolver().notifyChange(newUri, null);
            return newUri;
        }
        // Reached when insert returned -1, for example when a NOT NULL column is missing from
        // values.
        throw new SQLException("Failed to add a record into " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection,
                        String selection, String[] selectionArgs, String sortOrder) {
        // Uses SQLiteQueryBuilder to build a query
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(ROUNDS_TABLE_NAME);

        switch (uriMatcher.match(uri)) {
            case ROUNDS_ID:
                // A single round: its id is added to the caller's selection.
                qb.setTables(ROUNDS_TABLE_NAME);
                // For …/rounds/7 the path segments are ["rounds", "7"], so get(1) gives 7 and the
                // query gets WHERE _id = 7, ANDed with any selection the caller passed.
                qb.appendWhere(_ID + " = " + uri.getPathSegments().get(1));
                break;
            case ROUNDS:
                qb.setProjectionMap(ROUNDS_PROJECTION_MAP);
                qb.setTables(ROUNDS_TABLE_NAME);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // A null or empty sortOrder falls back to ascending courseName, so rows always come back
        // in some defined order.
        if (TextUtils.isEmpty(sortOrder)){
            // No sorting-> sort on course names by default
            sortOrder = COURSENAME;
        }
        // groupBy and having are null; a null projection returns every column.
        Cursor cursor = qb.query(db,	projection,	selection,
                selectionArgs,null, null, sortOrder);

        // register to watch a content URI for changes
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;

        switch (uriMatcher.match(uri)){
            // With a null selection every row in the table is deleted.
            case ROUNDS:
                // delete all the records of the table
                count = db.delete(ROUNDS_TABLE_NAME, selection, selectionArgs);
                break;
            case ROUNDS_ID:
                String id = uri.getPathSegments().get(1);
                // The row condition is joined to the caller's selection in parentheses: id 7 with
                // selection "verified = 0 OR playerID = ?" becomes "_id = 7 AND (verified = 0 OR
                // playerID = ?)", so an OR in the selection cannot widen the delete beyond row 7.
                count = db.delete( ROUNDS_TABLE_NAME, _ID +  " = " + id +
                        (!TextUtils.isEmpty(selection) ? " AND (" +
                                selection + ')' : ""), selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri );
        }

        // Observers are notified even when count is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values,
                      String selection, String[] selectionArgs) {

        int count = 0;

        switch (uriMatcher.match(uri)){
            case ROUNDS:
                count = db.update(ROUNDS_TABLE_NAME, values,
                        selection, selectionArgs);
                break;
            case ROUNDS_ID :
                // Built the same way as the single-row delete, so the update touches only the row
                // named in the URI, and only if it also matches the selection.
                count = db.update(ROUNDS_TABLE_NAME, values,
                        _ID + " = " + uri.getPathSegments().get(1) +
                                (!TextUtils.isEmpty(selection) ? " AND (" +
                                        selection + ')' : ""), selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri );
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Returns a directory MIME type for the table URI and an item type for one row, following
        // the vnd.android.cursor.dir and vnd.android.cursor.item convention.
        switch (uriMatcher.match(uri)){
            case ROUNDS:
                // Get all rounds
                return "vnd.android.cursor.dir/vnd.example.rounds";
            case ROUNDS_ID:
                // Get a particular round
                return "vnd.android.cursor.item/vnd.example.rounds";
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
    }

    // Some internal class that helps us build the database
    // Here we have only have one table to create...
    private static class DatabaseHelper extends SQLiteOpenHelper {
        /**
         * Opens the database named DATABASE_NAME at DATABASE_VERSION with the default cursor
         * factory.
         */
        DatabaseHelper(Context context){
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the database file is first created, or again from onUpgrade.
            db.execSQL(CREATE_DB_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {
            // Dropping before onCreate lets CREATE TABLE run without clashing with the old table,
            // so every upgrade leaves an empty rounds table.
            db.execSQL("DROP TABLE IF EXISTS " +  ROUNDS_TABLE_NAME);
            onCreate(db);
        }
    }
}
