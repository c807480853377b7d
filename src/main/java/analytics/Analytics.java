/*
 * Forwards each event unchanged to the shared AnalyticsLogger. logScreenEvent turns a screen name
 * into a Firebase screen_view event carrying it as the SCREEN_NAME parameter. Callers reach the
 * object through getInstance.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import app.analytics.AnalyticsLogger;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's analytics entry point: events and screen views go to Firebase through AnalyticsLogger.
 */
public class Analytics {

    public static Analytics instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards; because the
     * method is synchronized, two threads calling it first at once still get one object.
     */
    public synchronized static Analytics getInstance() {
        if (instance == null)
            instance = new Analytics();
        return instance;
    }

    public void logEvent(Context context, String eventName, Bundle bundle) {
        AnalyticsLogger.getInstance().logEvent(context, eventName, bundle);
    }

    public void logEvent(Context context, String eventName, String paramName, String paramValue) {
        AnalyticsLogger.getInstance().logEvent(context, eventName, paramName, paramValue);
    }

    /**
     * A screen view is sent as an ordinary event, so it takes the same AnalyticsLogger path as
     * logEvent.
     */
    public void logScreenEvent(Context context, String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        logEvent(context, FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }
}
