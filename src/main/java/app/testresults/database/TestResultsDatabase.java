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
  
  public static void initInstance(Context paramContext) {
    instance = new TestResultsDatabase(paramContext);
  }
  
  /**
   * Only the first call creates the instance, or a later one while the database is not open. The
   * context given on any other call is ignored.
   */
  public static TestResultsDatabase getInstance(Context paramContext) {
	  
    if (instance == null || instance.database == null)
      initInstance(paramContext); 
    return instance;
  }
  
  public SQLiteDatabase database;
  
  public TestResultsDbHelper dbHelper;
  
  public TestResultsDatabase(Context paramContext) {
    // SQLCipher's native libraries must be loaded before the helper opens the database.
    SQLiteDatabase.loadLibs(paramContext);
    appVersionCode = TestResultsUtils.getAppVersionCode(paramContext);
    this.dbHelper = new TestResultsDbHelper(paramContext, "testresults.db", null, appVersionCode);
    try {
      // If opening fails, the exception message is only logged and database stays null.
      this.database = this.dbHelper.getWritableDatabase(TestResultsUtils.getSHASecretKey(paramContext));
    } catch (Exception exception) {
      DebugLog.info("Exception in TestResultsDatabaseHandler : " + exception.getMessage());
    } 
  }
  
  /**
   * Errors here are logged and swallowed. The other operations pass exceptions to the caller.
   */
  public void delete(String paramString1, String paramString2, String[] paramArrayOfString) {
    try {
      this.database.delete(paramString1, paramString2, paramArrayOfString);
    } catch (Exception exception) {
      DebugLog.exception(exception.getMessage());
    } 
  }
  
  /**
   * Runs the string as written, with no bind arguments.
   */
  public Cursor executeQuery(String paramString) {
    return this.database.rawQuery(paramString, null);
  }
  
  public Cursor executeRawQuery(String paramString, String[] paramArrayOfString) {
    return this.database.rawQuery(paramString, paramArrayOfString);
  }
  
  public void insert(String paramString1, Object paramObject, String paramString2) {
    // The table name also picks how paramObject is turned into ContentValues. paramString2 is
    // passed as the null-column argument, and the insert's result is discarded.
    ContentValues contentValues = TestResultStore.getContentValues(paramString1, paramObject);
    this.database.insert(paramString1, paramString2, contentValues);
  }
  
  public int update(String paramString1, ContentValues paramContentValues, String paramString2, String[] paramArrayOfString) {
    // Returns the number of rows changed.
    return this.database.update(paramString1, paramContentValues, paramString2, paramArrayOfString);
  }
}
