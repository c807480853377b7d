package com.brivitra.patientengagement.core.utilities.serverdebug;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * The server debug settings of the library. MyChartManager.init hands it the application context
 * once; nothing else of the library reads a setting from it, so it only keeps that context.
 */
public final class ServerDebugSettings {

    @Nullable
    private static Context sContext;

    private ServerDebugSettings() {
    }

    public static void initialize(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }
}
