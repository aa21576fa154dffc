/*
 * Runs DBManager on Robolectric's application context. It checks that app records are updated,
 * queried and deleted by package name, and that messages are listed by package and then fetched
 * and deleted by id. Each step asserts the count a method returns or the content of a cursor.
 */
package com.cjj.commonlibrary;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.cjj.commonlibrary.model.db.DBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

    private final DBManager db = new DBManager(RuntimeEnvironment.getApplication());

    @Test
    public void appRecordsAreMatchedByPackageName() {
        db.insert("Shop", "icon.png", "com.a", 0, 5);
        db.insert("Shop again", "icon.png", "com.a", 0, 5);
        db.insert("Other", "other.png", "com.b", 0, 1);

        // Both com.a rows match, so the count is 2 and com.b is left alone; the queryAll count of
        // 1 below confirms that com.b's row survives.
        assertEquals(2, db.update("com.a", 3));
        try (Cursor cursor = db.query("com.a")) {
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(3, cursor.getInt(cursor.getColumnIndexOrThrow("status")));
            // update changes status only, and iexpress keeps the inserted 5.
            assertEquals(5, cursor.getInt(cursor.getColumnIndexOrThrow("iexpress")));
        }
        // A package with no rows is not an error; it just returns 0.
        assertEquals(0, db.update("com.none", 1));
        assertEquals(2, db.delete("com.a"));
        try (Cursor cursor = db.queryAll()) {
            assertEquals(1, cursor.getCount());
        }
    }

    @Test
    public void messagesAreFoundByIdAndPackage() {
        db.insertMsg("Hello", "12345", "com.a");
        db.insertMsg("Bye", "see you", "com.a");
        int id;
        try (Cursor cursor = db.queryMsg("com.a")) {
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            // The first row's id is used to fetch and delete that message, and the title check
            // expects it to be the first message inserted.
            id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
        }
        try (Cursor cursor = db.queryMsg(id)) {
            cursor.moveToFirst();
            assertEquals("Hello", cursor.getString(cursor.getColumnIndexOrThrow("title")));
        }
        assertEquals(1, db.deleteMsg(id));
        try (Cursor cursor = db.queryAllMsg()) {
            assertEquals(1, cursor.getCount());
        }
    }
}
