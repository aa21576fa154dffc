/*
 * Data access object over the two DBHelper tables, sharing one database handle that is opened in
 * the constructor. It inserts, updates, deletes and queries rows of notice_list by packageName. It
 * inserts, deletes and queries rows of notice_message by id or by packageName. Every query method
 * returns an open Cursor that the caller must close.
 */
package com.cjj.commonlibrary.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DBManager  {

    private SQLiteDatabase sqLiteDatabase;
    private DBHelper dbHelper;

    // 单例
    private volatile static DBManager instance;

    public static DBManager getInstance(Context context) {
        // Double-checked locking: the volatile field makes a fully built instance visible to other
        // threads, and the second null check stops two threads from each creating one.
        if (instance == null) {
            synchronized (DBManager.class) {
                if (instance == null) {
                    // The application context is used so the shared instance does not keep an
                    // Activity alive.
                    instance = new DBManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public DBManager(Context context) {
        dbHelper = new DBHelper(context);
        // getReadableDatabase normally returns a writable database, which the inserts, updates and
        // deletes below need; it falls back to read-only only when writing is impossible.
        sqLiteDatabase = dbHelper.getReadableDatabase();
    }

    /**
     * 保存应用记录
     * @param title
     * @param icon
     * @param packageName
     * @param status
     * @param iexperice
     */
    public void insert(String title, String icon, String packageName,int status, int iexperice) {
        // No uniqueness is enforced on packageName, so calling this twice for one app stores two
        // rows.
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("status", status);
        values.put("icon", icon);
        values.put("packageName", packageName);
        values.put("iexpress", iexperice);
        sqLiteDatabase.insert(DBHelper.TABLE_NAME, null, values);
    }

    /**
     * Sets status on every row with this packageName and returns how many rows changed: 0 when
     * none match, 2 when the package was inserted twice.
     */
    public int update(String packageName,int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        String[] args = {packageName};
        return sqLiteDatabase.update(DBHelper.TABLE_NAME, values, "packageName=?", args);
    }

    /**
     * Deletes all rows for the package and returns the count removed, 0 if none matched.
     */
    public int delete(String packageName) {
        String[] args = {packageName};
        return sqLiteDatabase.delete(DBHelper.TABLE_NAME, "packageName=?", args);
    }

    public Cursor query(String packageName) {
        String[] args = {packageName};
        return sqLiteDatabase.query(DBHelper.TABLE_NAME,
                new String[]{"id", "title", "status", "icon", "packageName","iexpress"},
                "packageName=?", args, null, null, null);
    }

    /**
     * With no selection, order or limit, every notice_list row is returned, in no guaranteed
     * order.
     */
    public Cursor queryAll() {
        return sqLiteDatabase.query(DBHelper.TABLE_NAME,
                new String[]{"id", "title", "status", "icon", "packageName","iexpress"},
                null, null, null, null, null);
    }

    /**
     * 存储通知栏消息
     * @param title
     * @param text
     * @param packageName
     */
    public void insertMsg(String title, String text ,String packageName) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("text", text);
        values.put("packageName", packageName);
        sqLiteDatabase.insert(DBHelper.MESSAGE_TABLE_NAME, null, values);
    }

    public int deleteMsg(int id) {
        // The id is bound as text, so 5 becomes "5"; the id column has INTEGER affinity, so SQLite
        // compares the value as the number 5.
        String[] args = { id + "" };
        return sqLiteDatabase.delete(DBHelper.MESSAGE_TABLE_NAME, "id=?", args);
    }

    public Cursor queryMsg(int id) {
        String[] args = {id + ""};
        return sqLiteDatabase.query(DBHelper.MESSAGE_TABLE_NAME,
                new String[]{"id", "title", "text", "packageName"},
                "id=?", args, null, null, null);
    }

    public Cursor queryMsg(String packageName) {
        String[] args = {packageName};
        return sqLiteDatabase.query(DBHelper.MESSAGE_TABLE_NAME,
                new String[]{"id", "title", "text", "packageName"},
                "packageName=?", args, null, null, null);
    }

    public Cursor queryAllMsg() {
        return sqLiteDatabase.query(DBHelper.MESSAGE_TABLE_NAME,
                new String[]{"id", "title", "text", "packageName",},
                null, null, null, null, null);
    }


}
