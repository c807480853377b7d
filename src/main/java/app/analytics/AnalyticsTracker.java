/*
 * Wraps AnalyticsLogger the same way analytics.Analytics does. The two logEvent overloads forward
 * as they are, logEventWithoutParams sends an empty Bundle, and logFailureEvent packs status_code
 * and correlation_id into a Bundle before sending. Screen views are handed on to Analytics, which
 * builds the Firebase screen_view event.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import analytics.Analytics;

/**
 * Analytics of the pharmacy and refill screens: events with or without parameters, failures with
 * their status code and correlation id, and screen views.
 */
public class AnalyticsTracker {

    public static AnalyticsTracker instance;

    /**
     * Lazily created on the first call; synchronized, so concurrent first calls still share one
     * object.
     */
    public synchronized static AnalyticsTracker getInstance() {
        if (instance == null)
            instance = new AnalyticsTracker();
        return instance;
    }

    public void logEvent(Context context, String eventName, Bundle bundle) {
        AnalyticsLogger.getInstance().logEvent(context, eventName, bundle);
    }

    public void logEvent(Context context, String eventName, String paramName, String paramValue) {
        AnalyticsLogger.getInstance().logEvent(context, eventName, paramName, paramValue);
    }

    /**
     * An empty Bundle is passed instead of null, so the logger always receives a Bundle object.
     */
    public void logEventWithoutParams(Context context, String eventName) {
        logEvent(context, eventName, new Bundle());
    }

    public void logFailureEvent(Context context, String eventName, String statusCode, String correlationId) {
        Bundle bundle = new Bundle();
        bundle.putString("status_code", statusCode);
        bundle.putString("correlation_id", correlationId);
        logEvent(context, eventName, bundle);
    }

    public void logScreenEvent(Context context, String screenName) {
        Analytics.getInstance().logScreenEvent(context, screenName);
    }
}
