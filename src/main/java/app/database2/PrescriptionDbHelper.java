/*
 * Holds the SQL for the prescription, image, failed-image and entitlement tables and creates them
 * through SQLCipher's SQLiteOpenHelper. FacilityDatabase runs the paired DROP and CREATE strings
 * to empty a single table, and runs the preferred-pharmacy reset against department. An upgrade
 * just reruns onCreate. The IF EXISTS and IF NOT EXISTS clauses let each statement run repeatedly
 * without error.
 */
package app.database2;

import android.content.Context;

import java.io.File;

import app.common.AppLogger;
import app.common.PharmacyUtils;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Pharmacy DB
 */
public class PrescriptionDbHelper extends SQLiteOpenHelper {

    /**
     * USER_ID is the primary key, so there is one row per user; SYNC_STATUS starts at 0.
     */
    public static final String CREATE_PRESCRIPTION =
            "CREATE TABLE IF NOT EXISTS PRESCRIPTION "
                    + "(USER_ID VARCHAR(300) primary key, USER_PRESCRIPTION VARCHAR(2000), SYNC_STATUS INTEGER DEFAULT 0 );";
    public static final String CLEAR_PRESCRIPTION_TABLE = "DROP TABLE IF EXISTS PRESCRIPTION;";
    public static final String CREATE_RXFDBIMAGE_TABLE =
            "CREATE TABLE IF NOT EXISTS RXFDBIMAGE "
                    + "(_id integer primary key, NDCCODE VARCHAR(100), imageData BLOB);";
    public static final String CLEAR_RXFDBIMAGE_TABLE =
            "DROP TABLE IF EXISTS RXFDBIMAGE";
    public static final String CLEAR_IMAGE_FAILED_ENTRIES_TABLE =
            "DROP TABLE IF EXISTS IMAGE_FAILURE_ENTRIES";

    public static final String CREATE_IMAGE_FAILED_ENTITIES_TABLE =
            "CREATE TABLE IF NOT EXISTS IMAGE_FAILURE_ENTRIES"
                    + "(_id integer primary key, NDCCODE VARCHAR(300));";
    public static final String CLEAR_ENTITLEMENTS_TABLE =
            "DROP TABLE IF EXISTS ENTITLEMENTS";
    public static final String CREATE_ENTITLEMENTS_TABLE =
            "CREATE TABLE IF NOT EXISTS ENTITLEMENTS (_ID integer primary key," +
                    " Decision text, Status text, Id text, shortId text, userId text);";
    /**
     * Targets department, which this helper never creates; the statement fails unless that table
     * is reachable on the connection.
     */
    public static final String RESET_PREFERRED_PHARMACY =
            "Update department set isPreferredFacility = 0 where isPreferredFacility = 1";

    public PrescriptionDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Returns false for an empty name or on any exception; otherwise reports whether the file
     * exists at the context's database path, without opening it.
     */
    public static boolean checkIfDbExist(Context context, String dbName) {
        try {
            if(!PharmacyUtils.isEmptyString(dbName)) {
                File databasePath = context.getDatabasePath(dbName);
                return databasePath.exists();
            }
        }catch (Exception e){
            AppLogger.exception(e.getMessage());
        }
        return false;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {

        // getVersion reads the version stored in the file; a newly created file reports 0, so the
        // drops are skipped on first creation.
        if(database.getVersion() > 1) { // Drop the older tables for versions above 1
            database.execSQL(CLEAR_PRESCRIPTION_TABLE);
            database.execSQL(CLEAR_RXFDBIMAGE_TABLE);
            database.execSQL(CLEAR_PRESCRIPTION_TABLE);
            database.execSQL(CLEAR_IMAGE_FAILED_ENTRIES_TABLE);
            database.execSQL(CLEAR_ENTITLEMENTS_TABLE);
        }

        database.execSQL(CREATE_PRESCRIPTION);
        database.execSQL(CREATE_PRESCRIPTION);
        database.execSQL(CREATE_RXFDBIMAGE_TABLE);
        database.execSQL(CREATE_IMAGE_FAILED_ENTITIES_TABLE);
        database.execSQL(CREATE_ENTITLEMENTS_TABLE);
    }

    /**
     * The version numbers are ignored; tables that already exist are kept unless the drop block in
     * onCreate runs.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        onCreate(database);
    }

}
