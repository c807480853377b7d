/*
 * Lazily built holder of one Volley RequestQueue, created on the first getInstance call and reused
 * by every call after it.
 */
package org.kp.tpmg.preventivecare.alpha.service;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue (the provider photos load through it).
 */
public final class VolleySingleton {

    private static VolleySingleton instance;

    private final RequestQueue requestQueue;

    private VolleySingleton(Context context) {
        // The queue gets the application context, not the one passed in, so an Activity handed
        // here is not held past its life.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so two first calls cannot build two queues; once built, later calls ignore
     * their context.
     */
    public static synchronized VolleySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleySingleton(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
