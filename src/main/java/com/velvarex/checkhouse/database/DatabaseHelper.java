/*
 * Opens and creates the app's single database and hands out one shared helper. Callers such as
 * ChatListStore get it through getInstance and synchronize their work on the shared lock. The
 * helper stays open until closeInstance.
 */
package com.velvarex.checkhouse.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velvarex.checkhouse.db.DbConfig;
import com.velvarex.checkhouse.db.SessionColumns;

/**
 * The app's one database (DbConfig's name and version): agents, house records and the
 * conversation list; each conversation's messages make their own msg_ table (MessageTable).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * The one monitor that writers in this package synchronize on, so that multi-step writes do
     * not interleave.
     */
    public static final Object lock = new Object();
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DbConfig.DB_NAME, null, DbConfig.DB_VERSION);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // Holding the application context keeps the single instance from retaining an
            // Activity.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized void closeInstance() {
        if (instance != null) {
            instance.close();
            // Clearing the field means the next getInstance builds and opens a new helper.
            instance = null;
        }
    }

    /**
     * Closes the cursor. The database is shared by every thread and stays open until
     * closeInstance.
     */
    public static void closeQuietly(SQLiteDatabase db, Cursor c) {
        if (c != null && !c.isClosed()) {
            c.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS agent(jid TEXT, agentId INTEGER, agentName TEXT, mobile TEXT,"
                + " areaName TEXT, agencyName TEXT, avatar TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS houserecord(id INTEGER PRIMARY KEY, houseinfo TEXT, agentName TEXT,"
                + " time TEXT, count INTEGER)");
        // The UNIQUE session id makes one row per peer, and the unread count starts at 0 for a new
        // row.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + SessionColumns.TABLE_NAME + "(" + SessionColumns._ID + " INTEGER PRIMARY KEY, "
                + SessionColumns.COLUMN_SESSION_ID + " TEXT UNIQUE, " + SessionColumns.COLUMN_USER_NAME + " TEXT, "
                + SessionColumns.COLUMN_TALKER_AVATAR + " TEXT, " + SessionColumns.COLUMN_CONTENT + " TEXT, "
                + SessionColumns.COLUMN_CONTENT_TYPE + " TEXT, " + SessionColumns.COLUMN_CREATE_TIME + " INTEGER, "
                + SessionColumns.COLUMN_UNREAD_NUM + " INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops these three tables and their data before recreating them; the
        // per-conversation msg_ tables are not dropped here.
        db.execSQL("DROP TABLE IF EXISTS agent");
        db.execSQL("DROP TABLE IF EXISTS houserecord");
        db.execSQL("DROP TABLE IF EXISTS " + SessionColumns.TABLE_NAME);
        onCreate(db);
    }
}
