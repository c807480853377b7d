package epic.mychart.android.library.timer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import epic.mychart.android.library.api.interfaces.listeners.IWPOnIdleTimeoutListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's one idle timer. It counts down while a MyChart screen is in front; any user
 * activity (reset) starts the count again. When the count runs out, the current listener (the
 * screen in front) and every added listener hear onIdleTimeout, then onIdleTimeoutComplete.
 * Pausing keeps the idle time already spent, so a later start goes on from there.
 */
public final class IdleTimeoutManager {

    /** How long the user may stay idle before the session ends. */
    static final long IDLE_TIMEOUT_MILLIS = 15 * 60 * 1000L;

    private static Handler handler;
    private static IWPOnIdleTimeoutListener listener;
    private static final List<IWPOnIdleTimeoutListener> listeners = new ArrayList<>();
    private static boolean running;
    private static boolean timedOut;
    private static long remainingMillis = IDLE_TIMEOUT_MILLIS;
    private static long startedAt;

    private static final Runnable timeout = IdleTimeoutManager::onTimeout;

    private IdleTimeoutManager() {
    }

    public static void initialize(Context context) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        stop();
    }

    public static void setListener(IWPOnIdleTimeoutListener theListener) {
        listener = theListener;
    }

    public static void addListener(IWPOnIdleTimeoutListener theListener) {
        if (theListener != null && !listeners.contains(theListener)) {
            listeners.add(theListener);
        }
    }

    public static void removeListener(IWPOnIdleTimeoutListener theListener) {
        listeners.remove(theListener);
    }

    public static boolean isRunning() {
        return running;
    }

    public static boolean isTimedOut() {
        return timedOut;
    }

    /**
     * Starts (or goes on with) the count for the given listener.
     */
    public static void start(IWPOnIdleTimeoutListener theListener) {
        setListener(theListener);
        start();
    }

    public static void start() {
        if (running) {
            return;
        }
        timedOut = false;
        running = true;
        startedAt = SystemClock.elapsedRealtime();
        handler().postDelayed(timeout, remainingMillis);
    }

    /**
     * Stops the count and keeps the idle time left.
     */
    public static void pause() {
        if (!running) {
            return;
        }
        handler().removeCallbacks(timeout);
        remainingMillis = Math.max(0, remainingMillis - (SystemClock.elapsedRealtime() - startedAt));
        running = false;
    }

    /**
     * The user did something: the count starts again from the whole timeout.
     */
    public static void reset() {
        remainingMillis = IDLE_TIMEOUT_MILLIS;
        timedOut = false;
        if (running) {
            handler().removeCallbacks(timeout);
            startedAt = SystemClock.elapsedRealtime();
            handler().postDelayed(timeout, remainingMillis);
        }
    }

    public static void stop() {
        if (handler != null) {
            handler.removeCallbacks(timeout);
        }
        running = false;
        remainingMillis = IDLE_TIMEOUT_MILLIS;
    }

    private static void onTimeout() {
        running = false;
        timedOut = true;
        remainingMillis = IDLE_TIMEOUT_MILLIS;
        List<IWPOnIdleTimeoutListener> toNotify = new ArrayList<>();
        if (listener != null) {
            toNotify.add(listener);
        }
        for (IWPOnIdleTimeoutListener l : listeners) {
            if (!toNotify.contains(l)) {
                toNotify.add(l);
            }
        }
        for (IWPOnIdleTimeoutListener l : toNotify) {
            l.onIdleTimeout();
        }
        for (IWPOnIdleTimeoutListener l : toNotify) {
            l.onIdleTimeoutComplete();
        }
    }

    private static Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
