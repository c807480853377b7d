/*
 * Defines and rebuilds the three test-result tables through the SQLCipher open helper. onCreate
 * drops the tables whenever the version passed to the constructor is above 1, then creates each
 * one with IF NOT EXISTS. onUpgrade only calls onCreate, and because an upgrade always runs with a
 * new version of at least 2, every upgrade deletes all stored rows.
 */
package app.testresults.database;

import android.content.Context;

import app.testresults.util.DebugLog;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class TestResultsDbHelper extends SQLiteOpenHelper {
    /**
     * Holds the same number given to the superclass; onCreate reads it because the callback itself
     * receives no version.
     */
    public int dbVersion;

    public TestResultsDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        dbVersion = version;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DebugLog.info("Inside Oncreate");
        // On a new database these drops find nothing; e.g. an upgrade from 2 to 3 enters here with
        // dbVersion 3 and clears all three tables.
        if (dbVersion > 1) {
            DebugLog.info("Inside Oncreate Version " + dbVersion);
            db.execSQL("DROP TABLE IF EXISTS TESTRESULTS");
            db.execSQL("DROP TABLE IF EXISTS MEMBERSYNCSTATUS");
            db.execSQL("DROP TABLE IF EXISTS TESTRESULTPASTDATA");
        }
        DebugLog.info("Inside Oncreate1 Version " + dbVersion);
        db.execSQL("CREATE TABLE IF NOT EXISTS TESTRESULTS(_id integer primary key, ShowTestResultStatus text, StartOrderID text, ContactID text, TestResultID text, IsAbnormal text, IsTimeNullInResultDateTime text, Name text, OrderedBy text, Read text, ResultDateTime text, Status text, relID text, memberMRN text ,Addenda text,Comments text, Components text, HasScans text, IsECG text, Recipients text, Scans text, ShowFlag text, Transcriptions text, Narrative TEXT,Impression TEXT, ResultDateTimeInDetail text );");
        db.execSQL("CREATE TABLE IF NOT EXISTS MEMBERSYNCSTATUS(_id integer primary key, mrn text, syncStatus text);");
        db.execSQL("CREATE TABLE IF NOT EXISTS TESTRESULTPASTDATA(_ID INTEGER PRIMARY KEY, MEMBER_MRN TEXT, TESTRESULT_ID TEXT, REL_ID TEXT, COMPONENT_COMMON_NAME TEXT, COLLECTED_DATE TEXT, DATE TEXT, FLAG TEXT, HIGH TEXT, LOW TEXT, NUMERIC_VALUE TEXT, ORDER_ID TEXT, ORDER_ID_TYPE TEXT, ORDEREDBYPROVIDER_ID TEXT, ORDEREDBYPROVIDER_IDTYPE TEXT, ORDEREDBYPROVIDER_NAME TEXT, UNITS TEXT, VALUE TEXT, REFERENCE_RANGE TEXT, REFERENCE_RANGE_UNITS TEXT, COMPONENT_ID, TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DebugLog.info("Upgrading database structure");
        // oldVersion and newVersion are not consulted.
        onCreate(db);
    }
}
