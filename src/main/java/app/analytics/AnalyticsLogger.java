/*
 * Sends events to Firebase Analytics through one lazily created shared logger. The
 * single-parameter overload wraps its pair in a Bundle and delegates to the Bundle overload, which
 * skips logging without a Context.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import app.common.util2.AppUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsLogger {

    public static AnalyticsLogger instance;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public synchronized static AnalyticsLogger getInstance() {
        if (instance == null)
            instance = new AnalyticsLogger();
        return instance;
    }

    public void logEvent(Context context, String eventName, Bundle bundle) {
        if (context != null) {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            mFirebaseAnalytics.logEvent(eventName, bundle);
        }
    }

    public void logEvent(Context context, String eventName, String paramName, String paramValue) {
        // An empty parameter name or value drops the whole event rather than logging it without
        // parameters.
        if (context != null && !AppUtils.isEmpty(paramName) && !AppUtils.isEmpty(paramValue)) {
            Bundle bundle = new Bundle();
            bundle.putString(paramName, paramValue);
            logEvent(context, eventName, bundle);
        }
    }
}
