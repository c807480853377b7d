/*
 * Routes every public method into write; the methods differ only in the priority they pass and
 * whether a Throwable comes along, and many names are aliases at the same level. write builds the
 * text, prints it to android.util.Log under a fallback tag when none is given, then hands the same
 * priority, tag and text to the receiver held in a static field. LogHelper and Logger forward
 * their calls here.
 */
package us.zoom.core.helper;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The meeting library's logger: each call takes a tag and a message, formatted with String.format
 * when arguments follow, and writes it to the Android log at the call's level. A native logger
 * handed to setLogger (debug builds) gets the same lines.
 */
public final class Logger2 {

    /** Receives the log lines besides the Android log. */
    public interface ILogger {
        /**
         * Called after the Android log line with the finished text; write replaces a null tag or
         * message first, so neither is ever null here.
         */
        void log(int priority, @NonNull String tag, @NonNull String message);
    }

    /**
     * Volatile so that a receiver set on one thread is seen by writes on other threads.
     */
    @Nullable
    private static volatile ILogger sLogger;

    private Logger2() {
    }

    /**
     * Passing null stops the forwarding, and lines then go only to the Android log.
     */
    public static void setLogger(@Nullable ILogger logger) {
        sLogger = logger;
    }

    /**
     * Tagless form: the tag falls back to "Logger2" and no formatting happens because no arguments
     * are passed.
     */
    public static void log(@Nullable String msg) { write(Log.DEBUG, null, null, msg, null); }
    /**
     * Writes at debug level, the same as d.
     */
    public static void a(@Nullable String tag, @Nullable String msg, Object... args) { write(Log.DEBUG, tag, null, msg, args); }
    public static void d(@Nullable String tag, @Nullable String msg, Object... args) { write(Log.DEBUG, tag, null, msg, args); }
    public static void debug(@Nullable String tag, @Nullable String msg, Object... args) { write(Log.DEBUG, tag, null, msg, args); }
    public static void log(@Nullable String tag, @Nullable String msg, Object... args) { write(Log.DEBUG, tag, null, msg, args); }
    public static void i(@Nullable String tag, @Nullable String msg, Object... args) { write(Log.INFO, tag, null, msg, args); }
    public static void info(@Nullable String tag, @Nullable String msg, Object... args) { write(Log.INFO, tag, null, msg, args); }
    public static void w(@Nullable String tag, @Nullable String msg, Object... args) { write(Log.WARN, tag, null, msg, args); }
    public static void warn(@Nullable String tag, @Nullable String msg, Object... args) { write(Log.WARN, tag, null, msg, args); }
    /**
     * Writes at error level, the same as e.
     */
    public static void b(@Nullable String tag, @Nullable String msg, Object... args) { write(Log.ERROR, tag, null, msg, args); }
    public static void e(@Nullable String tag, @Nullable String msg, Object... args) { write(Log.ERROR, tag, null, msg, args); }
    public static void error(@Nullable String tag, @Nullable String msg, Object... args) { write(Log.ERROR, tag, null, msg, args); }
    /**
     * Writes at Log.ASSERT, the highest Android log priority.
     */
    public static void f(@Nullable String tag, @Nullable String msg, Object... args) { write(Log.ASSERT, tag, null, msg, args); }

    public static void log(@Nullable String tag, @Nullable Throwable t, @Nullable String msg, Object... args) { write(Log.DEBUG, tag, t, msg, args); }
    public static void i(@Nullable String tag, @Nullable Throwable t, @Nullable String msg, Object... args) { write(Log.INFO, tag, t, msg, args); }
    public static void info(@Nullable String tag, @Nullable Throwable t, @Nullable String msg, Object... args) { write(Log.INFO, tag, t, msg, args); }
    public static void w(@Nullable String tag, @Nullable Throwable t, @Nullable String msg, Object... args) { write(Log.WARN, tag, t, msg, args); }
    public static void warn(@Nullable String tag, @Nullable Throwable t, @Nullable String msg, Object... args) { write(Log.WARN, tag, t, msg, args); }
    public static void e(@Nullable String tag, @Nullable Throwable t, @Nullable String msg, Object... args) { write(Log.ERROR, tag, t, msg, args); }
    public static void error(@Nullable String tag, @Nullable Throwable t, @Nullable String msg, Object... args) { write(Log.ERROR, tag, t, msg, args); }
    public static void exception(@Nullable String tag, @Nullable Throwable t, @Nullable String msg, Object... args) { write(Log.ERROR, tag, t, msg, args); }

    public static void d(@Nullable String tag, @Nullable Throwable t, @Nullable String msg, Object... args) { write(Log.DEBUG, tag, t, msg, args); }
    public static void debug(@Nullable String tag, @Nullable Throwable t, @Nullable String msg, Object... args) { write(Log.DEBUG, tag, t, msg, args); }
    /**
     * Writes at info level, as info does.
     */
    public static void logFormat(@Nullable String tag, @Nullable String msg, Object... args) { write(Log.INFO, tag, null, msg, args); }
    public static void logE(@Nullable String tag, @Nullable String msg, Object... args) { write(Log.ERROR, tag, null, msg, args); }
    public static void errorWithCause(@Nullable String tag, @Nullable Throwable t, @Nullable String msg, Object... args) { write(Log.ERROR, tag, t, msg, args); }
    public static void errorWithThrowable(@Nullable String tag, @Nullable Throwable t, @Nullable String msg, Object... args) { write(Log.ERROR, tag, t, msg, args); }
    public static void logException(@Nullable String tag, @Nullable Throwable t, @Nullable String msg, Object... args) { write(Log.ERROR, tag, t, msg, args); }
    public static void logError(@Nullable String tag, @Nullable Throwable t, @Nullable String msg, Object... args) { write(Log.ERROR, tag, t, msg, args); }
    /**
     * Writes only the stack trace; the message is empty, so the text starts with a newline
     * followed by the trace.
     */
    public static void exception(@Nullable String tag, @Nullable Throwable t) { write(Log.ERROR, tag, t, "", null); }

    private static void write(int priority, @Nullable String tag, @Nullable Throwable t, @Nullable String msg, Object[] args) {
        // A null message becomes empty, so a null message with arguments formats to empty text.
        String text = msg == null ? "" : msg;
        // With no arguments the message is written as it is, so Logger2.d(tag, "50%") prints 50%
        // without a format error.
        if (args != null && args.length > 0) {
            try {
                // For example, "user %d joined" with {42} gives "user 42 joined"; with {"x"}, %d
                // throws IllegalFormatConversionException, which is caught, and the pattern text
                // is kept.
                text = String.format(text, args);
            } catch (RuntimeException badFormat) {
                // The message keeps its pattern when the arguments don't fit it.
            }
        }
        if (t != null) {
            // The trace follows a newline, so the message and its trace go out as one log entry.
            text = text + '\n' + Log.getStackTraceString(t);
        }
        // A null tag is replaced so that both Log.println and the receiver, whose tag is @NonNull,
        // get a real tag.
        String safeTag = tag == null ? "Logger2" : tag;
        Log.println(priority, safeTag, text);
        // The field is read once into a local, so a setLogger(null) on another thread between the
        // check and the call cannot make this call hit null.
        ILogger logger = sLogger;
        if (logger != null) {
            logger.log(priority, safeTag, text);
        }
    }
}
