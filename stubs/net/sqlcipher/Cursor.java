/*
 * Stand-in for SQLCipher's Cursor type (see database/SQLiteDatabase): a platform cursor.
 */
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
