/*
 * Stand-in for SQLCipher's exception for a damaged database file (see SQLiteDatabase).
 */
package net.sqlcipher.database;

public class SQLiteDatabaseCorruptException extends android.database.SQLException {

    public SQLiteDatabaseCorruptException(String message) {
        super(message);
    }
}
