/*
 * Stand-in for Google Play services' analytics entry point (com.google.android.gms.analytics,
 * not served by the registry): screens report their start and stop to it. Here nothing is sent to a
 * server; it keeps which activities are started, as the real one does for its automatic screen
 * tracking.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Set<Activity> startedActivities = new LinkedHashSet<>();

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** A null activity (a screen without a parent) is ignored. */
    public synchronized void reportActivityStart(Activity activity) {
        if (activity != null) {
            startedActivities.add(activity);
        }
    }

    public synchronized void reportActivityStop(Activity activity) {
        startedActivities.remove(activity);
    }
}
