/*
 * Checks that DeductionStore.init creates the named database and its table. After init, one insert
 * and a close, the test reopens the file with plain SQLiteDatabase and queries sqlite_master for
 * the table.
 */
package app.sellaVel.softwarePale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vellaVia.deBracketExp.locSpecializationEq.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class DeductionStoreTest {

    @Test
    public void engineInitOpensTheDatabaseWithItsKeyValueTable() {
        // setup() drives the activity through its start callbacks; its getDatabasePath later
        // locates the file.
        slAssociative activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        assertTrue(DeductionStore.init("local.db", "scores"));
        // the given SQL is hidden (decodes to ""): set and get run only as far as that
        DeductionStore.insertPair("best", "42");
        DeductionStore.closeDatabase();

        // Flags 0 means the database is opened read-write.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("local.db").getPath(), null, 0);
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name = ?", new String[] {"table", "scores"});
        // Exactly one row means a table named scores exists.
        assertEquals(1, cursor.getCount());
        cursor.close();
        db.close();
    }
}
