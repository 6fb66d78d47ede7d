/*
 * Backs a players content provider with one SQLite table of name, star rating and self flag. Each
 * call runs against the database opened in onCreate. The URI matcher decides whether a call covers
 * the whole table or one row, and where and whereArgs turn a single-row URI into an _id filter.
 * Inserts, updates and deletes notify observers of the URI, and query cursors register for those
 * notices, so lists built from a cursor can refresh.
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
import android.net.Uri;
import android.text.TextUtils;

/**
 * Stores the players in their own SQLite database. It answers /players for every row and
 * /players/<id> for a single row.
 */
public class PlayersProvider extends ContentProvider {
    // The authority of this content provider.
    static final String PROVIDER_NAME = "com.ixritra.adventuregolf.belize";

    // so: content://com.ixritra.adventuregolf.belize/players
    static final String URL = "content://" + PROVIDER_NAME + "/players";
    static final Uri CONTENT_URI = Uri.parse(URL);

    static final String _ID = "_id";
    static final String NAME = "name";

    // integer values used in content URI
    static final int PLAYERS = 1;
    static final int PLAYERS_ID = 2;

    /**
     * Every column but _id is NOT NULL, so an insert must supply name, starRating and isSelf or
     * SQLite rejects the row.
     */
    static final String CREATE_DB_TABLE = "" +
            " CREATE TABLE players ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + " name TEXT NOT NULL, "
            + " starRating INTEGER NOT NULL, "
            + " isSelf INTEGER NOT NULL);";

    static final String DATABASE_NAME = "AdventureGolfAppPlayers";
    static final String PLAYERS_TABLE_NAME = "players";
    static final int DATABASE_VERSION = 1;

    static final UriMatcher uriMatcher;
    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(PROVIDER_NAME, "players", PLAYERS);
        // The # matches digits only, so /players/abc is no match, and insert, query, update,
        // delete and getType all throw IllegalArgumentException for it.
        uriMatcher.addURI(PROVIDER_NAME, "players/#", PLAYERS_ID);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        Context context = getContext();
        DatabaseHelper dbHelper = new DatabaseHelper(context);

        // Opening for writing runs DatabaseHelper.onCreate on first use, which creates the table.
        db = dbHelper.getWritableDatabase();

        return db != null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserts go only to the table URI. A /players/<id> URI is refused because the new row's
        // id comes from the database.
        if (uriMatcher.match(uri) != PLAYERS) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        long row = db.insert(PLAYERS_TABLE_NAME, "", values);

        // SQLiteDatabase.insert returns -1 on failure, such as a missing NOT NULL column, and that
        // case falls through to the SQLException.
        if (row > 0) {
            Uri newUri = ContentUris.withAppendedId(CONTENT_URI, row);
            // Observers are told about the new row's own URI, for example /players/5, rather than
            // the table URI.
            getContext().getContentResolver().notifyChange(newUri, null);
            return newUri;
        }
        throw new SQLException("Failed to add a record into " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection,
                        String selection, String[] selectionArgs, String sortOrder) {
        if (TextUtils.isEmpty(sortOrder)) {
            // With no order given, rows come back sorted by name.
            sortOrder = NAME;
        }
        Cursor cursor = db.query(PLAYERS_TABLE_NAME, projection, where(uri, selection),
                whereArgs(uri, selectionArgs), null, null, sortOrder);

        // Registers the cursor for change notices on this URI, so it learns of later notifyChange
        // calls.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = db.delete(PLAYERS_TABLE_NAME, where(uri, selection), whereArgs(uri, selectionArgs));

        // The notice goes out even when count is 0 and nothing was deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values,
                      String selection, String[] selectionArgs) {
        int count = db.update(PLAYERS_TABLE_NAME, values, where(uri, selection), whereArgs(uri, selectionArgs));

        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)){
            case PLAYERS:
                return "vnd.android.cursor.dir/vnd.example.players";
            case PLAYERS_ID:
                return "vnd.android.cursor.item/vnd.example.players";
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
    }

    /**
     * The caller's selection, narrowed to the row's _id for a /players/<id> URI.
     */
    private static String where(Uri uri, String selection) {
        switch (uriMatcher.match(uri)) {
            case PLAYERS:
                return selection;
            case PLAYERS_ID:
                // Example: /players/7 with selection "isSelf = ?" gives "_id = ? AND (isSelf =
                // ?)", and whereArgs turns args {"1"} into {"7", "1"}, so the id fills the first
                // placeholder.
                return _ID + " = ?" + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /**
     * The selection's arguments, led by the row's _id for a /players/<id> URI.
     */
    private static String[] whereArgs(Uri uri, String[] selectionArgs) {
        if (uriMatcher.match(uri) != PLAYERS_ID) {
            return selectionArgs;
        }
        // A null args array is treated as empty, so the id still lands in slot 0.
        int count = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[count + 1];
        args[0] = uri.getLastPathSegment();
        if (count > 0) {
            System.arraycopy(selectionArgs, 0, args, 1, count);
        }
        return args;
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context){
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_DB_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {
            // Raising DATABASE_VERSION drops the table with all stored players and recreates it
            // empty.
            db.execSQL("DROP TABLE IF EXISTS " +  PLAYERS_TABLE_NAME);
            onCreate(db);
        }
    }
}
