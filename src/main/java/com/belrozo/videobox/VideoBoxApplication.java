package com.belrozo.videobox;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.helper.AppContextHelper;

/**
 * The application as the video box's screens reach it: the context that AppContextHelper holds.
 */
public class VideoBoxApplication {

    private VideoBoxApplication() {
    }

    @Nullable
    public static Context getGlobalContext() {
        return AppContextHelper.getAppContext();
    }

    @NonNull
    public static Context getNonNullAppContext() {
        Context context = AppContextHelper.getAppContext();
        if (context == null) {
            throw new IllegalStateException("the application context is not set yet");
        }
        return context;
    }

    @NonNull
    public static Application getNonNullInstance() {
        Context context = getNonNullAppContext();
        if (!(context instanceof Application)) {
            throw new IllegalStateException("the context set is not the application");
        }
        return (Application) context;
    }
}
