package app.common.util;

/**
 * Centralized logging utility. All logging is currently disabled.
 */
public class Logger {

    /**
     * Every level check returns false, and every log method below discards its input. Failures
     * reported only through Logger therefore leave no trace.
     */
    public static boolean isLoggingError() {
        return false;
    }

    public static boolean isLoggingInfo() {
        return false;
    }

    public static boolean isLoggingWarning() {
        return false;
    }

    public static boolean isLoggingException() {
        return false;
    }

    /**
     * Log error message (currently does nothing)
     *
     * @param message error message to display
     */
    public static void error(String message) {
    }

    /**
     * Log information (currently does nothing)
     *
     * @param message information message to display
     */
    public static void info(String message) {
    }

    /**
     * Log exception message (currently does nothing)
     *
     * @param exceptionMessage exception message to display
     */
    public static void exception(String exceptionMessage) {
    }

    /**
     * Log warning message (currently does nothing)
     *
     * @param message warning message to display
     */
    public static void warning(String message) {
    }
}
