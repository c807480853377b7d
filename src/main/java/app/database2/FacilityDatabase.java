/*
 * Wraps one SQLCipher database, opened through PrescriptionDbHelper with the key from
 * PharmacyUtils.getSecretKey, and offers insert, delete, raw-query and table-reset helpers on it.
 * A locations database is copied from the app assets into the app's databases directory and
 * attached to the open connection under the alias fac. After that, the department table gets an
 * isPreferredFacility column and the saved preferred facility is applied again. The preferred
 * facility is kept both in that column and in the "authcodePref" secure preferences under
 * "PreferredFacility", and the update methods change both together. Each database operation
 * catches and logs its exceptions instead of throwing them.
 */
package app.database2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.io.FileOutputStream;
import java.io.InputStream;

import app.common.AppLogger;
import app.common.PharmacyUtils;
import app.common.SecurePreferences;
import app.storage.AuthPreferences;

import net.sqlcipher.database.SQLiteDatabase;

public class FacilityDatabase {

    /**
     * Process-wide singleton created lazily by getInstance; it keeps the Context from the first
     * call.
     */
    public static FacilityDatabase instance;
    public Context context;
    /**
     * Stays null if opening or decrypting failed in the constructor; most helpers below check for
     * null and then skip their work.
     */
    public SQLiteDatabase database;
    public PrescriptionDbHelper dbHelper;

    /**
     * The helper is built outside the try, so dbHelper is never null, while the keyed open is
     * inside it; a failed open is only logged and leaves database null.
     */
    public FacilityDatabase(Context context) {
        dbHelper =   new PrescriptionDbHelper(context, "prescription.db", null, 1);
        try{
            this.context = context;
            database = dbHelper.getWritableDatabase(PharmacyUtils.getSecretKey(context));
        }catch (Exception e){
            AppLogger.exception(e.getMessage());
        }

    }

    /**
     * Synchronized so that concurrent first calls create only one instance; once it exists, the
     * context argument of later calls is ignored.
     */
    public static synchronized FacilityDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new FacilityDatabase(context);
        }
        return instance;
    }

    /**
     * Streams the asset into the databases directory in 1024-byte chunks, overwriting any file
     * already there, then records the file name. The detach and attach at the end run even when
     * the copy failed. Detach must come first, because SQLite refuses an ATTACH under an alias
     * that is already in use.
     */
    public final void copyFacilityDb() {
        InputStream myInput = null;
        FileOutputStream myOutput = null;
        try {
            myInput = context.getAssets().open("kp-locations.db");
            final String DB_PATH = "/data/data/" + context.getApplicationContext().getPackageName()
                    + "/databases/";
            String outFileName = DB_PATH + "kp-locations.db";
            myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop; only the bytes actually read
            // in each pass are written.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            AppLogger.info(
                    "Copying the Facility DB is done.");
            AppLogger.info("adding isPreferredFacility column to department");
            // Reached only when the whole copy succeeded, because any exception above jumps
            // straight to the catch.
            AuthPreferences.getInstance(context).saveLocationDbName(context,"kp-locations.db");

        } catch (Exception e) {
            AppLogger.info(
                    "Copying the Facility DB Exception " + e.getMessage());
            AppLogger.exception(e.getMessage());
        } finally {
            PharmacyUtils.closeSilently(myInput);
            PharmacyUtils.closeSilently(myOutput);
        }
        detachFacilityDB();
        attachFacilityDB();
    }

    /**
     * The default of 0 makes existing rows read as not preferred. When the column already exists,
     * SQLite raises a duplicate-column error, which is caught and logged, so calling this on every
     * attach has no further effect.
     */
    public void addIsPreferredFacilityToDepartment(SQLiteDatabase fdatabase) {

        try {String sql="ALTER TABLE department ADD COLUMN isPreferredFacility DEFAULT 0";
            fdatabase.execSQL(sql);
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        }

    }

    /**
     * The path matches the file that copyFacilityDb writes. The column add and the preference
     * restore share this try, so neither runs if ATTACH fails.
     */
    public void attachFacilityDB() {
        try {
            database.execSQL("ATTACH DATABASE '"
                    + "/data/data/" + context.getApplicationContext().getPackageName()
                    + "/databases/kp-locations.db" + "' AS fac KEY '';");
            addIsPreferredFacilityToDepartment(database);
            restorePreferredFacility();
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        }
    }

    public final void removePreferredFacilityPref(){
        SecurePreferences.getInstance(context, "authcodePref").remove("PreferredFacility");
    }
    public final void savePreferredFacility(String facilityID){
        SecurePreferences.getInstance(context, "authcodePref").putString("PreferredFacility", facilityID, false);
    }
    /**
     * An unset preference comes back as "" and skips the update, so no row is marked; otherwise
     * PharmacyCache is asked to set status 1 for the saved id.
     */
    public final void restorePreferredFacility(){
        String fID = SecurePreferences.getInstance(context, "authcodePref").getString("PreferredFacility", "");
        if (!PharmacyUtils.isEmptyString(fID)) PharmacyCache.getInstance(context).updateIsPreferredFacility(context,fID,1);

    }

    /**
     * Drop then create, so the table ends up empty with the schema from PrescriptionDbHelper; if
     * the create throws after the drop, the table is left absent.
     */
    public void clearDownloadFailedImagesTable() {
        try {
            if (database != null) {
                database.execSQL(PrescriptionDbHelper.CLEAR_IMAGE_FAILED_ENTRIES_TABLE);
                database.execSQL(PrescriptionDbHelper.CREATE_IMAGE_FAILED_ENTITIES_TABLE);

            }
        } catch (Exception e) {
           AppLogger.exception(e.getMessage());
        }
    }

    public void clearEntitlementsTable() {
        try {
            if (database != null) {
                database.execSQL(PrescriptionDbHelper.CLEAR_ENTITLEMENTS_TABLE);
                database.execSQL(PrescriptionDbHelper.CREATE_ENTITLEMENTS_TABLE);
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());

        }
    }

    public void clearRXFDBImageTable() {
        try {
            if (database != null) {
                database.execSQL(PrescriptionDbHelper.CLEAR_RXFDBIMAGE_TABLE);
                database.execSQL(PrescriptionDbHelper.CREATE_RXFDBIMAGE_TABLE);

            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        }
    }

    /**
     * Extra outer catch around copyFacilityDb, which already logs its own copy errors.
     */
    public void copyLocalDB() {
        try {
            copyFacilityDb();
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        }
    }

    /**
     * Synchronized on this instance, like both insert overloads, so inserts and deletes made
     * through this class do not interleave; the row count is discarded.
     */
    public synchronized void delete(String DB_TABLE_NAME, String whereClause,
                                    String[] whereArgs) {
        try {
            if (database != null) {
                database.delete(DB_TABLE_NAME, whereClause, whereArgs);
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        }
    }

    public void detachFacilityDB() {
        try {
            if (database != null) {
                database.execSQL("DETACH DATABASE fac;");
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        }
    }

    /**
     * Returns null when database is null or the query throws; the caller must check for null and
     * close any cursor it gets.
     */
    public Cursor executeQuery(String query) {
        net.sqlcipher.Cursor cursor = null;
        try {
            if (database != null) {
                cursor = database.rawQuery(query, null);
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        }
        return cursor;
    }

    /**
     * Same as executeQuery, but selectionArgs are bound to the ? placeholders in order.
     */
    public Cursor executeRawQuery(String sql, String[] selectionArgs) {
        net.sqlcipher.Cursor cursor = null;
        try {
            if (database != null) {
                cursor = database.rawQuery(sql,selectionArgs);
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        }
        return cursor;
    }

    /**
     * The object is turned into ContentValues by PharmacyCache.getContentValues before the null
     * check; nullColumnMHack is passed as SQLite's nullColumnHack.
     */
    public synchronized void insert(String DB_TABLE_NAME, Object object, String nullColumnMHack, String msgListItem_tablePrefix) {
        try {
            ContentValues newTaskValue = PharmacyCache.getContentValues(DB_TABLE_NAME, object, msgListItem_tablePrefix);
            if (null != database) {
                database.insert(DB_TABLE_NAME, nullColumnMHack, newTaskValue);
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        }
    }
    /**
     * The preference is removed before the SQL runs, so a failed statement still leaves the
     * preference cleared.
     */
    public void resetPreferredPharmacyValue(){
        try {
            if (null != database) {
                removePreferredFacilityPref();
                database.execSQL(PrescriptionDbHelper.RESET_PREFERRED_PHARMACY);
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        }
    }

    /**
     * For status 1, every flagged row is cleared before the chosen row is set. Example: row 5
     * flagged, call ("9", 1) sets row 5 to 0, row 9 to 1 and saves "9"; then ("9", 0) sets row 9
     * to 0 and removes the preference, leaving other rows alone.
     */
    public void updateIsPreferredFacility(Context appContext, String selectedFacilityId, int status) {

        if (status == 1) {
            AppLogger.info("reset the is Preferred Facility");
            ContentValues cv1 = new ContentValues();
            cv1.put("isPreferredFacility", 0);

            try {

                if (null != database) {
                    database.update("department", cv1, "isPreferredFacility = 1", null);
                }

            } catch (Exception e) {
                AppLogger.exception(e.getMessage());
            }
        }

        ContentValues cv = new ContentValues();
        cv.put("isPreferredFacility", status);
        try {

            if (null != database) {

                database.update("department", cv, "_id = ?", new String[]{selectedFacilityId});
            }

        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        }

        // The preference changes even if the database update failed or database was null.
        if(status == 1){
            savePreferredFacility(selectedFacilityId);
        }else{
            removePreferredFacilityPref();
        }
    }

    /**
     * Variant for callers that already hold ContentValues; it uses the same lock as the other
     * insert.
     */
    public synchronized void insert(String DB_TABLE_NAME, ContentValues newTaskValue, String nullColumnMHack) {
        try {
            if (null != database) {
                database.insert(DB_TABLE_NAME, nullColumnMHack, newTaskValue);
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        }
    }
}
