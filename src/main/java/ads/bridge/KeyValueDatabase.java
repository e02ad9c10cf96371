/*
 * SQLite-backed store of string keys and values in a single table, with the key as primary key.
 * The constructor opens a writable database at once, creating the table on first use. get, put and
 * count are synchronized on the instance, so they never overlap.
 */
package ads.bridge;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class KeyValueDatabase extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "entries";
    public final SQLiteDatabase database;

    public KeyValueDatabase(Context context, String name) {
        super(context, name, null, 1);
        // getWritableDatabase runs onCreate when the database file is new, so constructing this
        // class does disk I/O.
        this.database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (k TEXT PRIMARY KEY, v TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized String get(String key) {
        // The key is bound as a parameter, a missing key returns null, and try-with-resources
        // closes the cursor.
        try (Cursor cursor = database.query(TABLE_NAME, new String[]{"v"}, "k = ?", new String[]{key}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public synchronized void put(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("k", key);
        values.put("v", value);
        // CONFLICT_REPLACE makes put an upsert, so writing an existing key replaces its value.
        database.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized int count(String pattern) {
        // pattern uses LIKE syntax, so 'ad_%' counts keys that start with 'ad' followed by any
        // single character; the long count is narrowed to int.
        return (int) DatabaseUtils.queryNumEntries(database, TABLE_NAME, "k LIKE ?", new String[]{pattern});
    }
}
