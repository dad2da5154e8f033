/*
 * Static helper around one SQLite table whose name is set by init; each query or statement is
 * built by joining decoded text fragments around tableName. init must run first and succeed, since
 * it opens the writable database that the other methods use. Every method that touches the
 * database catches its own exceptions and only logs the message, so a failure shows up as a
 * default result: null, zero, an empty string or no change.
 */
package app.sellaVel.softwarePale;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

public class DeductionStore {

	    /**
	     * Set by init and spliced into every SQL string, so it is not bound as a parameter.
	     */
	    static String tableName = "";
	    final static String TAG                            = "fenviLix.sellaVel.softwarePale.prioDeduction";
	    private static final int DB_VERSION = 1;
	    private static DatabaseHelper helper;
	    private static SQLiteDatabase database;
	    private static String dbName = "";

	    /**
	     * Runs one statement with arg bound to its single placeholder; if init never ran, the null
	     * database throws inside the try and is only logged.
	     */
	    public static void executeWithArg(String arg) {
	        try {
	            database.execSQL(Strings.decodeWithKeyFirst(new byte[] { }, (byte) 73, new byte[] { }) + tableName + Strings.decodeSeedFirst((byte) 73, new byte[] { }, new byte[] { }), new Object[] { arg });
	        } catch (Exception ex) {
	            Logger.debug(TAG, ex.getMessage());
	        }
	    }

	    /**
	     * Returns the column value of the row at targetIndex by stepping the cursor from the
	     * start; an index below zero or at or past the row count returns null. Example: with three
	     * rows, index 2 reads the third row and index 3 returns null.
	     */
	    public static String getValueAt(int targetIndex) {
	        String result = null;
	        try {
	            String query = Strings.decodeWithSeed(new byte[] { }, new byte[] { }, (byte) 73) + tableName + Strings.decodeWithSeed(new byte[] { }, new byte[] { }, (byte) 73);
	            Cursor cursor = database.rawQuery(query, null);
	            if (targetIndex >= 0 && targetIndex < cursor.getCount()) {
	                int currentIndex = 0;
	                while (cursor.moveToNext()) {
	                    if (currentIndex == targetIndex) {
	                        result = cursor.getString(cursor.getColumnIndex(Strings.decodeSeedFirst((byte) 73, new byte[] { }, new byte[] { })));
	                        break;
	                    }
	                    currentIndex++;
	                }
	            }
	            cursor.close();
	        } catch (Exception ex) {
	            Logger.debug(TAG, ex.getMessage());
	        }
	        return result;
	    }

	    /**
	     * Reads an int column from the first row only, or returns 0 when the query yields no rows
	     * or fails.
	     */
	    public static int getFirstInt() {
	        int value = 0;
	        try {
	            String query = Strings.decodeWithSeed(new byte[] { }, new byte[] { }, (byte) 73) + tableName;
	            Cursor cursor = database.rawQuery(query, null);
	            if (cursor.moveToNext()) {
	                value = cursor.getInt(cursor.getColumnIndex(Strings.decodeWithSeed(new byte[] { }, new byte[] { }, (byte) 73)));
	            }
	            cursor.close();
	        } catch (Exception ex) {
	            Logger.debug(TAG, ex.getMessage());
	        }
	        return value;
	    }

	    public static void insertPair(String key, String value) {
	        try {
	            database.execSQL(Strings.decodeSeedFirst((byte) 73, new byte[] { }, new byte[] { }) + tableName + Strings.decodeWithSeed(new byte[] { }, new byte[] { }, (byte) 73),
	                             new Object[] { key,
	                                            value });
	        } catch (Exception ex) {
	            Logger.debug(TAG, ex.getMessage());
	        }
	    }

	    /**
	     * Returns false and opens nothing when slAssociative.instance is null; otherwise records
	     * both names, then builds the helper with that instance and keeps its writable database.
	     */
	    public static boolean init(String dbName, String tableName) {
	        if (slAssociative.instance == null) {
	            return false;
	        }
	        DeductionStore.dbName = dbName;
	        DeductionStore.tableName = tableName;
	        helper = new DatabaseHelper(slAssociative.instance);
	        database = helper.getWritableDatabase();
	        return true;
	    }

	    public static void clearTable() {
	        try {
	            database.execSQL(Strings.decodeWithKeyFirst(new byte[] { }, (byte) 73, new byte[] { }) + tableName);
	        } catch (Exception ex) {
	            Logger.debug(TAG, ex.getMessage());
	        }
	    }

	    public static void closeDatabase() {
	        if (database != null) {
	            database.close();
	        }
	    }

	    /**
	     * Keeps the first matching row's value; if a second row arrives it logs and stops. No
	     * match or a failure returns an empty string rather than null.
	     */
	    public static String queryFirstValue(String key) {
	        String found = null;
	        try {
	            String query = Strings.decodeSeedFirst((byte) 73, new byte[] { }, new byte[] { }) + tableName + Strings.decodeSeedFirst((byte) 73, new byte[] { }, new byte[] { });
	            Cursor cursor = database.rawQuery(query, new String[] { key });
	            while (cursor.moveToNext()) {
	                if (found != null) {
	                    Logger.debug(TAG, Strings.decodeSeedFirst((byte) 73, new byte[] { }, new byte[] { }));
	                    break;
	                }
	                found = cursor.getString(cursor.getColumnIndex(Strings.decodeWithKeyFirst(new byte[] { }, (byte) 73, new byte[] { })));
	            }
	            cursor.close();
	        } catch (Exception ex) {
	            Logger.debug(TAG, ex.getMessage());
	        }
	        if (found == null) {
	            return "";
	        }
	        return found;
	    }

	    static String getDbName() {
	        return dbName;
	    }

}
