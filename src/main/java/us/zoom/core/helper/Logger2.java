package us.zoom.core.helper;

import android.util.Log;

import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * The meeting library's log: each level writes to android.util.Log under the caller's tag; a
 * message with arguments is formatted first.
 */
public class Logger2 {

    private Logger2() {
    }

    static String format(@Nullable String msg, @Nullable Object... args) {
        if (msg == null) {
            return "";
        }
        if (args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(Locale.US, msg, args);
        } catch (RuntimeException e) {
            return msg;
        }
    }

    static void write(int priority, @Nullable String tag, @Nullable Throwable t, @Nullable String msg, @Nullable Object... args) {
        String text = format(msg, args);
        if (t != null) {
            text = text + '\n' + Log.getStackTraceString(t);
        }
        Log.println(priority, tag == null ? "Logger2" : tag, text);
    }

    public static void debug(String tag, String msg, Object... args) { write(Log.DEBUG, tag, null, msg, args); }
    public static void debug(String tag, Throwable t, String msg, Object... args) { write(Log.DEBUG, tag, t, msg, args); }
    public static void d(String tag, String msg, Object... args) { write(Log.DEBUG, tag, null, msg, args); }
    public static void d(String tag, Throwable t, String msg, Object... args) { write(Log.DEBUG, tag, t, msg, args); }

    public static void info(String tag, String msg, Object... args) { write(Log.INFO, tag, null, msg, args); }
    public static void info(String tag, Throwable t, String msg, Object... args) { write(Log.INFO, tag, t, msg, args); }
    public static void i(String tag, String msg, Object... args) { write(Log.INFO, tag, null, msg, args); }
    public static void i(String tag, Throwable t, String msg, Object... args) { write(Log.INFO, tag, t, msg, args); }
    public static void log(String tag, String msg, Object... args) { write(Log.INFO, tag, null, msg, args); }
    public static void logFormat(String tag, String msg, Object... args) { write(Log.INFO, tag, null, msg, args); }

    public static void warn(String tag, String msg, Object... args) { write(Log.WARN, tag, null, msg, args); }
    public static void warn(String tag, Throwable t, String msg, Object... args) { write(Log.WARN, tag, t, msg, args); }
    public static void w(String tag, String msg, Object... args) { write(Log.WARN, tag, null, msg, args); }
    public static void w(String tag, Throwable t, String msg, Object... args) { write(Log.WARN, tag, t, msg, args); }

    public static void error(String tag, String msg, Object... args) { write(Log.ERROR, tag, null, msg, args); }
    public static void error(String tag, Throwable t, String msg, Object... args) { write(Log.ERROR, tag, t, msg, args); }
    public static void e(String tag, String msg, Object... args) { write(Log.ERROR, tag, null, msg, args); }
    public static void e(String tag, Throwable t, String msg, Object... args) { write(Log.ERROR, tag, t, msg, args); }
    public static void logE(String tag, String msg, Object... args) { write(Log.ERROR, tag, null, msg, args); }
    public static void errorWithCause(String tag, Throwable t, String msg, Object... args) { write(Log.ERROR, tag, t, msg, args); }
    public static void errorWithThrowable(String tag, Throwable t, String msg, Object... args) { write(Log.ERROR, tag, t, msg, args); }

    public static void logException(String tag, Throwable t, String msg, Object... args) { write(Log.ERROR, tag, t, msg, args); }
    public static void a(String tag, String msg, Object... args) { write(Log.ASSERT, tag, null, msg, args); }
    public static void f(String tag, String msg, Object... args) { write(Log.ASSERT, tag, null, msg, args); }
    public static void exception(String tag, Throwable t) { write(Log.ERROR, tag, t, "", (Object[]) null); }
}
