package app.testresults.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.testresults.util.DebugLog;
import app.testresults.util.TestResultsUtils;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Process-wide wrapper around one SQLCipher database file, "testresults.db". Its schema version is
 * the app's version code, so each app update runs the helper's onUpgrade.
 */
public class TestResultsDatabase {
  public static int appVersionCode = 0;
  
  public static TestResultsDatabase instance;
  
  public static void initInstance(Context context) {
    instance = new TestResultsDatabase(context);
  }
  
  /**
   * Only the first call creates the instance, or a later one while the database is not open. The
   * context given on any other call is ignored.
   */
  public static TestResultsDatabase getInstance(Context context) {
	  
    if (instance == null || instance.database == null)
      initInstance(context); 
    return instance;
  }
  
  public SQLiteDatabase database;
  
  public TestResultsDbHelper dbHelper;
  
  public TestResultsDatabase(Context context) {
    // SQLCipher's native libraries must be loaded before the helper opens the database.
    SQLiteDatabase.loadLibs(context);
    appVersionCode = TestResultsUtils.getAppVersionCode(context);
    this.dbHelper = new TestResultsDbHelper(context, "testresults.db", null, appVersionCode);
    try {
      // If opening fails, the exception message is only logged and database stays null.
      this.database = this.dbHelper.getWritableDatabase(TestResultsUtils.getSHASecretKey(context));
    } catch (Exception exception) {
      DebugLog.info("Exception in TestResultsDatabaseHandler : " + exception.getMessage());
    } 
  }
  
  /**
   * Errors here are logged and swallowed. The other operations pass exceptions to the caller.
   */
  public void delete(String table, String whereClause, String[] whereArgs) {
    try {
      this.database.delete(table, whereClause, whereArgs);
    } catch (Exception exception) {
      DebugLog.exception(exception.getMessage());
    } 
  }
  
  /**
   * Runs the string as written, with no bind arguments.
   */
  public Cursor executeQuery(String sql) {
    return this.database.rawQuery(sql, null);
  }
  
  public Cursor executeRawQuery(String sql, String[] selectionArgs) {
    return this.database.rawQuery(sql, selectionArgs);
  }
  
  public void insert(String table, Object row, String nullColumnHack) {
    // The table name also picks how row is turned into ContentValues. nullColumnHack is
    // passed as the null-column argument, and the insert's result is discarded.
    ContentValues contentValues = TestResultStore.getContentValues(table, row);
    this.database.insert(table, nullColumnHack, contentValues);
  }
  
  public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
    // Returns the number of rows changed.
    return this.database.update(table, values, whereClause, whereArgs);
  }
}
