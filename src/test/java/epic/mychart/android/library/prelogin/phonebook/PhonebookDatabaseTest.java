/*
 * Opens the phonebook database through its shared accessor and works on the raw SQLite handle. It
 * inserts a phonebook row with two entries and checks that deleting the phonebook also removes its
 * entries.
 */
package epic.mychart.android.library.prelogin.phonebook;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhonebookDatabaseTest {

    @Test
    public void aPhonebookKeepsItsEntriesUntilItIsDeleted() {
        SupportSQLiteDatabase db = PhonebookDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication())
                .getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT INTO Phonebook (url, lastUpdated) VALUES (?, ?)", new Object[]{"https://phonebook.test/a", "2024-01-01"});
        // The helper returns the first column of the first row, so here it reads the new row's id
        // rather than a count.
        long id = count(db, "SELECT id FROM Phonebook WHERE url = ?", "https://phonebook.test/a");
        db.execSQL("INSERT INTO PhonebookEntry (phonebookId, orgId, webServerXml) VALUES (?, ?, ?)", new Object[]{id, "org-1", "<WebServer/>"});
        db.execSQL("INSERT INTO PhonebookEntry (phonebookId, orgId, webServerXml) VALUES (?, ?, ?)", new Object[]{id, "org-2", "<WebServer/>"});
        assertEquals(2, count(db, "SELECT COUNT(*) FROM PhonebookEntry"));

        // The database turns foreign keys on when it opens: the entries go with their phonebook.
        db.execSQL("DELETE FROM Phonebook WHERE id = ?", new Object[]{id});
        assertEquals(0, count(db, "SELECT COUNT(*) FROM PhonebookEntry"));
    }

    /**
     * Runs a query and returns column 0 of its first row as a long. The query must return at least
     * one row, and try-with-resources closes the cursor.
     */
    private static long count(SupportSQLiteDatabase db, String sql, Object... bindArgs) {
        try (Cursor cursor = db.query(sql, bindArgs)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }
}
