/*
 * Stand-in for SQLCipher's encrypted SQLiteDatabase (a native engine loaded with
 * System.loadLibrary, which has no build for this machine): the same calls on the platform's
 * android.database.sqlite database, without encryption. The passphrase is accepted and not used;
 * an ATTACH DATABASE ... KEY '...' statement attaches the file without its key.
 * SQLCipher keeps one connection that every thread shares, so a transaction begun with
 * execSQL("BEGIN TRANSACTION") on one thread also holds the writes of other threads until COMMIT;
 * the platform binds such a transaction to the thread that began it and makes other threads wait for
 * it. The stand-in therefore runs each call of an opened database on one connection thread.
 */
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.CursorWrapper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SQLiteDatabase {

    private static final Pattern ATTACH_WITH_KEY =
            Pattern.compile("(?is)^(\\s*ATTACH\\s+DATABASE\\s+.+?\\s+AS\\s+\\S+?)\\s+KEY\\s+'[^']*'\\s*;?\\s*$");

    /** Creates the cursors of a query; the stand-in makes the platform's own. */
    public interface CursorFactory {
    }

    final android.database.sqlite.SQLiteDatabase db;
    /** The one connection thread; null while the open helper creates or upgrades the database. */
    private final ExecutorService connection;
    private volatile Thread connectionThread;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this(db, false);
    }

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db, boolean shared) {
        this.db = db;
        this.connection = shared ? Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "sqlcipher-connection");
            thread.setDaemon(true);
            connectionThread = thread;
            return thread;
        }) : null;
    }

    private <T> T onConnection(Callable<T> call) {
        try {
            if (connection == null || Thread.currentThread() == connectionThread) {
                return call.call();
            }
            return connection.submit(call).get();
        } catch (ExecutionException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** SQLCipher loads its native library here; the platform's SQLite needs nothing. */
    public static void loadLibs(Context context) {
    }

    public void execSQL(String sql) {
        Matcher attach = ATTACH_WITH_KEY.matcher(sql);
        onConnection(() -> {
            db.execSQL(attach.matches() ? attach.group(1) : sql);
            return null;
        });
    }

    public net.sqlcipher.Cursor rawQuery(String sql, String[] selectionArgs) {
        return onConnection(() -> filled(db.rawQuery(sql, selectionArgs)));
    }

    public net.sqlcipher.Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy) {
        return onConnection(() -> filled(db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy)));
    }

    /** Reads the rows on the connection thread, so the caller's thread needs no connection of its own. */
    private static QueryCursor filled(android.database.Cursor cursor) {
        cursor.getCount();
        return new QueryCursor(cursor);
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return onConnection(() -> db.insert(table, nullColumnHack, values));
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return onConnection(() -> db.update(table, values, whereClause, whereArgs));
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return onConnection(() -> db.delete(table, whereClause, whereArgs));
    }

    public int getVersion() {
        return onConnection(db::getVersion);
    }

    public boolean isOpen() {
        return db.isOpen();
    }

    public void close() {
        onConnection(() -> {
            db.close();
            return null;
        });
        if (connection != null) {
            connection.shutdown();
        }
    }

    /** The platform's cursor under SQLCipher's cursor type. */
    static final class QueryCursor extends CursorWrapper implements net.sqlcipher.Cursor {
        QueryCursor(android.database.Cursor cursor) {
            super(cursor);
        }
    }
}
