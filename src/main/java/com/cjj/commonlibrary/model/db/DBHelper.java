/*
 * SQLite open helper for the notice.db database. The first time the database is created, it runs
 * two CREATE TABLE IF NOT EXISTS statements: one for app records (notice_list) and one for stored
 * notification messages (notice_message).
 */
package com.cjj.commonlibrary.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    public static String DB_NAME = "notice.db";
    public static String TABLE_NAME = "notice_list";
    public static String MESSAGE_TABLE_NAME = "notice_message";
    private String sql = "CREATE TABLE IF NOT EXISTS notice_list(id INTEGER PRIMARY KEY AUTOINCREMENT,title VARCHAR,status INTEGER,icon TEXT,packageName TEXT ,iexpress INTEGER)";
    /**
     * The text column has TEXT affinity, so strings stored by insertMsg stay text,
     * numeric or not.
     */
    private String noticeSql = "CREATE TABLE IF NOT EXISTS notice_message(id INTEGER PRIMARY KEY AUTOINCREMENT,title VARCHAR,text TEXT,icon TEXT,packageName TEXT)";
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade, which leaves the schema as it is.
     */
    private static int DB_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs onCreate inside a transaction, so both tables are created together
        // or not at all.
        db.execSQL(sql);
        db.execSQL(noticeSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
