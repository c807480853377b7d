package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.common.util.AppUtils;
import app.common.util.Logger;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;

import app.data.facade.DataServiceFacade;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseCorruptException;

/**
 * Holds the SQLCipher database "kpuser.db" with "fac.db" attached under the alias "fac"; one
 * shared instance is kept in the static field.
 */
public class DatabaseHandler {

    public SQLiteDatabase database;
    public DatabaseHelper openHelper;
    public static DatabaseHandler instance;
    public static int versionCode;

    /**
     * This method Constructor for Database handler class <br>
     * 1. Create a new database helper object. <br>
     * 2. Open the database in writable mode.
     *
     * @param context - Application context.
     */
    public DatabaseHandler(Context context) {

        // The SQLCipher native libraries must be loaded before any encrypted database is opened.
        SQLiteDatabase.loadLibs(context);
        // Deletes the old "kp.db" file before the current database is opened; the result of the
        // delete is ignored.
        removeLegacyDb(context);
        //Get application version code
        versionCode = AppUtils.getAppVersionCode(context);

        // The app version code is passed as the schema version, so each new build raises the
        // version the helper sees.
        openHelper = new DatabaseHelper(context, "kpuser.db", null, versionCode);

        PreferenceStore store = PreferenceStore.getInstance(context, "authcodePref");

        // If opening fails, only a flag is written to the "authcodePref" store and the database
        // field stays unset.
        try {
            database = openHelper.getWritableDatabase(AppUtils.getSHASecretKey(context));
        } catch (Exception e) {
            store.putBoolean("updatetosha", true, false);
            Logger.info("SHAEncryptionApplied");
        }

        try {
            // Every failure to attach "fac.db", corrupt or otherwise, goes through the same
            // recovery path.
            database.execSQL("ATTACH DATABASE " + "'" + context.getDatabasePath("fac.db").getPath() + "' AS " + "fac" + " KEY '';");
        } catch (SQLiteDatabaseCorruptException corruptException) {
            recoverFacDatabase(context);
        } catch (android.database.sqlite.SQLiteDatabaseCorruptException corruptException) {
            recoverFacDatabase(context);
        } catch (Exception e) {
            recoverFacDatabase(context);
        }
    }

    public final void removeLegacyDb(Context context) {
        File OldDbPath = context.getDatabasePath("kp.db");
        if (OldDbPath.exists())
            OldDbPath.delete();
    }

    /**
     * Order matters: the file is replaced first, then the stored update time is reset to "0", then
     * the attach is tried again. If that second attach also fails, a copy from the assets is
     * written and attached.
     */
    public final void recoverFacDatabase(Context context) {
        loadFacDBFromBackUp(context);
        DataServiceFacade.getInstance(context).setDBLastUpdateTimeStamp(context, "0");
        String faf_file_path = context.getDatabasePath("fac.db").getPath();
        try {
            database.execSQL("ATTACH DATABASE " + "'" + faf_file_path + "' AS " + "fac" + " KEY '';");
        } catch (SQLiteDatabaseCorruptException corruptException) {
            attachFacFromAssets(context, faf_file_path);
        } catch (android.database.sqlite.SQLiteDatabaseCorruptException corruptException) {
            attachFacFromAssets(context, faf_file_path);
        } catch (Exception e) {
            attachFacFromAssets(context, faf_file_path);
        }
    }

    private void attachFacFromAssets(Context context, String faf_file_path) {
        copyFacFromAssets(context, faf_file_path);
        try {
            database.execSQL("ATTACH DATABASE " + "'" + faf_file_path + "' AS " + "fac" + " KEY '';");
        } catch (Exception e) {
            Logger.exception(e.getMessage());
        }
    }


    /**
     * Replaces any existing instance without closing its database.
     */
    public static void createInstance(Context context) {
        instance = new DatabaseHandler(context);
    }

    /**
     * Creates the databases directory as a side effect, even when it only reports that the file is
     * missing.
     */
    public static boolean checkIfDBFileExists(String sqliteDbName, Context context) {

        File dbFileDir = context.getDatabasePath(sqliteDbName).getParentFile();
        if (!dbFileDir.exists()) {

            dbFileDir.mkdirs();
        }

        File dbFilePath = new File(dbFileDir, sqliteDbName);
        if (dbFilePath.exists()) {

            return true;
        }

        return false;
    }

    /**
     * This method Get instance DatabaseHandler.
     *
     * @return instance of DatabaseHandler.
     */
    public synchronized static DatabaseHandler getInstance(Context context) {

        // The check runs under the class lock, so concurrent callers share one instance;
        // createInstance and resetDatabaseHandler do not take this lock.
        if (DatabaseHandler.instance == null) {

            DatabaseHandler.createInstance(context);
        }
        return DatabaseHandler.instance;
    }

    public static boolean isDBHandlerExist() {

        return (instance != null);
    }

    public static void resetDatabaseHandler() {

        // Only drops the reference; the open database is not closed here.
        instance = null;
    }

    /**
     * This method Begins the transaction
     */
    public void beginTransaction() {

        try {

            // Errors are only logged, so the caller cannot tell whether the transaction started.
            // commit and rollback behave the same way.
            database.execSQL("BEGIN TRANSACTION");
        } catch (Exception ex) {

            Logger.exception(ex.getMessage());
        }
    }

    /**
     * This method Close database connection.
     */
    public void closeDatabase() {

        // Skips the close when the database was never opened or is already closed.
        if (database != null && database.isOpen()) {

            try {

                database.close();
            } catch (Exception ex) {

                Logger.exception(ex.getMessage());
            }
        }
    }

    /**
     * This method commits the transaction
     */
    public void commit() {

        try {

            database.execSQL("COMMIT");
        } catch (Exception ex) {

            Logger.exception(ex.getMessage());
        }
    }

    /**
     * This method Delete the specified rows in the database.<br>
     * If whereClause and whereArgs are null all rows will be deleted.
     *
     * @param table       - table name.
     * @param whereClause - condition for delete.
     * @param whereArgs   - value for where clause.
     */
    public void delete(String table, String whereClause, String[] whereArgs) {

        try {

            // Failures are logged and rethrown; the number of deleted rows is not returned.
            database.delete(table, whereClause, whereArgs);
        } catch (Exception ex) {

            Logger.exception(ex.getMessage());
            throw ex;
        }
    }


    /**
     * This method Query the given table, returning a Cursor over the result set.
     *
     * @param table         The table name to compile the query against.
     * @param columns       A list of which columns to return. Passing null will return all columns, which is discouraged to prevent
     *                      reading data from storage that isn't going to be used.
     * @param selection     A filter declaring which rows to return, formatted as an SQL WHERE clause (excluding the WHERE itself).
     *                      Passing null will return all rows for the given table.
     * @param selectionArgs You may include ?s in selection, which will be replaced by the values from selectionArgs, in order that
     *                      they appear in the selection. The values will be bound as Strings.
     * @param groupBy       A filter declaring how to group rows, formatted as an SQL GROUP BY clause (excluding the GROUP BY itself).
     *                      Passing null will cause the rows to not be grouped.
     * @param having        A filter declare which row groups to include in the cursor, if row grouping is being used, formatted as an
     *                      SQL HAVING clause (excluding the HAVING itself). Passing null will cause all row groups to be included,
     *                      and is required when row grouping is not being used.
     * @param orderBy       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null
     *                      will use the default sort order, which may be unordered.
     * @return A Cursor object, which is positioned before the first entry. Note that Cursors are not synchronized, see the
     * documentation for more details.
     */
    public Cursor executeAdvancedQuery(String table, String[] columns, String selection, String[] selectionArgs, String groupBy,
                                       String having, String orderBy) {

        // The caller owns the returned cursor and must close it.
        Cursor cursor = database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        return cursor;
    }

    /**
     * This method execute a simple query.
     *
     * @param query - query to be executed.
     * @return a cursor pointing to the result of the query.
     */
    public Cursor executeQuery(String query) {

        Cursor cursor = database.rawQuery(query, null);
        return cursor;
    }

    /**
     * This method execute a raw query.
     *
     * @param query         - query to be executed.
     * @param selectionArgs - arguments for where clause.
     * @return a cursor pointing to the result of the query.
     */
    public Cursor executeRawQuery(String query, String[] selectionArgs) {

        Cursor cursor = database.rawQuery(query, selectionArgs);
        return cursor;
    }

    /**
     * This method insert the record for the given object
     *
     * @param table  - table name.
     * @param object - object to be inserted in the table.
     */
    public synchronized void insert(String table, Object object, String nullColumnHack) {

        // Nothing is inserted when no content values are built for the object; the row id returned
        // by insert is dropped.
        ContentValues contentValues = AppointmentQueries.getContentValues(table, object);
        if (null != contentValues)
            database.insert(table, nullColumnHack, contentValues);
    }

    /**
     * This method insert the record for the given content values
     *
     * @param table         - table name.
     * @param contentValues - contentValues to be inserted in the table.
     */
    public synchronized void insert(String table, ContentValues contentValues) {

        if (null != contentValues)
            database.insert(table, null, contentValues);
    }

    /**
     * Overwrites the target with the bundled "fac.db" asset, 100 bytes per read. Failures are only
     * logged and can leave a partly written file.
     */
    public final void copyFacFromAssets(Context context, String toPath) {

        AssetManager assetManager;
        FileOutputStream fileOutputStream = null;

        InputStream inputStream = null;
        try {

            assetManager = context.getApplicationContext().getAssets();
            byte[] buffer = new byte[100];
            int read;
            // Opening with append set to false truncates any existing file before the copy.
            fileOutputStream = new FileOutputStream(toPath, false);
            inputStream = assetManager.open("fac.db");
            while ((read = inputStream.read(buffer)) != -1) {

                fileOutputStream.write(buffer, 0, read);
            }
        } catch (FileNotFoundException fnfe) {

            Logger.exception(fnfe.getMessage());
        } catch (IOException ioException) {

            Logger.exception(ioException.getMessage());
        } finally {

            if (inputStream != null) {

                try {

                    inputStream.close();
                } catch (IOException ioException) {

                    Logger.exception(ioException.getMessage());
                }
            }
            if (fileOutputStream != null) {

                try {

                    fileOutputStream.close();
                } catch (IOException ioException) {

                    Logger.exception(ioException.getMessage());
                }
            }
        }
    }

    /**
     * When the directory is missing, the assets copy is used directly. Otherwise "fac.db" is
     * deleted and "fac_backup.db" is renamed into its place, with the assets copy as the fallback.
     */
    public void loadFacDBFromBackUp(Context context) {

        File dbFileDir = context.getDatabasePath("fac.db").getParentFile();
        String faf_file_path = context.getDatabasePath("fac.db").getPath();
        File dbFactor = new File(faf_file_path);
        if (!dbFileDir.exists()) {
            dbFileDir.mkdirs();
            copyFacFromAssets(context, faf_file_path);
        } else {
            String faf_backup_file_path = context.getDatabasePath("fac_backup.db").getPath();
            File dbBackUpFactor = new File(faf_backup_file_path);
            // If "fac.db" cannot be deleted, the assets copy is written over it instead.
            if (dbFactor.delete()) {
                if (dbBackUpFactor.exists()) {
                    // A successful rename moves the backup, so the backup file no longer exists
                    // afterwards.
                    if (!dbBackUpFactor.renameTo(new File(faf_file_path))) {
                        copyFacFromAssets(context, faf_file_path);
                    }
                } else {
                    copyFacFromAssets(context, faf_file_path);
                }

            } else {
                copyFacFromAssets(context, faf_file_path);
            }
        }
    }

    /**
     * This method rollback the transaction
     */
    public void rollback() {

        try {

            database.execSQL("ROLLBACK");
        } catch (Exception ex) {

            Logger.exception(ex.getMessage());
        }
    }

    /**
     * This method update the specified rows in the database.
     *
     * @param table         - table name
     * @param contentValues - values to be updated
     * @param whereClause   - condition for update.<br>
     *                      If whereClause is null all rows will be updated.
     * @param whereArgs     - value for where clause.
     * @return number of rows updated
     */
    public int update(String table, ContentValues contentValues, String whereClause, String[] whereArgs) {

        // Exceptions from update reach the caller.
        return database.update(table, contentValues, whereClause, whereArgs);
    }

    /**
     * This method update the specified rows in the database of the given object.
     *
     * @param table       - table name
     * @param object      - object to be updated
     * @param whereClause - condition for update.<br>
     *                    If whereClause is null all rows will be updated.
     * @param whereArgs   - value for where clause.
     * @return number of rows updated
     */
    public int update(String table, Object object, String whereClause, String[] whereArgs) {

        ContentValues contentValues = null;
        contentValues = AppointmentQueries.getContentValues(table, object);
        return database.update(table, contentValues, whereClause, whereArgs);
    }
}
