package org.kp.tpmg.preventivecare.alpha.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.database.DatabaseHandler;

/**
 * DatabaseUtils' access to "kpuser.db". It works on the shared app.database.DatabaseHandler
 * instance (same connection), but builds the row of an inserted object with
 * DatabaseUtils.getContentValues, the builder of the tables DatabaseUtils writes.
 */
public class DatabaseHelper {

    private final DatabaseHandler handler;

    private DatabaseHelper(DatabaseHandler handler) {
        this.handler = handler;
    }

    /**
     * Hands on DatabaseHandler's shared instance, created on first use.
     */
    public static DatabaseHelper getInstance(Context context) {
        return new DatabaseHelper(DatabaseHandler.getInstance(context));
    }

    public static void resetDatabaseHandler() {
        DatabaseHandler.resetDatabaseHandler();
    }

    /**
     * This method insert the record for the given object, its values built by
     * DatabaseUtils.getContentValues.
     */
    public void insert(String table, Object object, String nullColumnHack) {
        // Under the handler's lock, as DatabaseHandler.insert: the builder fills a shared map, left
        // empty for a row the builder skips (a dismissed alert).
        synchronized (handler) {
            ContentValues values = DatabaseUtils.getContentValues(table, object);
            if (values.size() > 0) {
                handler.database.insert(table, nullColumnHack, values);
            }
        }
    }

    public void insert(String table, ContentValues contentValues) {
        handler.insert(table, contentValues);
    }

    public int update(String table, ContentValues contentValues, String whereClause, String[] whereArgs) {
        return handler.update(table, contentValues, whereClause, whereArgs);
    }

    public void delete(String table, String whereClause, String[] whereArgs) {
        handler.delete(table, whereClause, whereArgs);
    }

    public Cursor executeQuery(String query) {
        return handler.executeQuery(query);
    }

    public Cursor executeRawQuery(String query, String[] selectionArgs) {
        return handler.executeRawQuery(query, selectionArgs);
    }

    public Cursor executeAdvancedQuery(String table, String[] columns, String selection, String[] selectionArgs, String groupBy,
                                       String having, String orderBy) {
        return handler.executeAdvancedQuery(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    public void beginTransaction() {
        handler.beginTransaction();
    }

    public void commit() {
        handler.commit();
    }

    public void rollback() {
        handler.rollback();
    }

    public void closeDatabase() {
        handler.closeDatabase();
    }
}
