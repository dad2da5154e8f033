/*
 * Gives DeductionStore a version-1 SQLite database whose table maps each text key to one text
 * value.
 */
package app.sellaVel.softwarePale;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// Opens DeductionStore's database and creates its key/value table
class DatabaseHelper extends SQLiteOpenHelper {
    private static final int DB_VERSION = 1;

    DatabaseHelper(Context context) {
        super(context, DeductionStore.getDbName(), null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + DeductionStore.tableName + " (key TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // Repeating the CREATE TABLE IF NOT EXISTS on every open restores the table if an existing
        // database lacks it.
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
