/*
 * Static lookups of the context that AppContextHelper holds, read afresh on each call;
 * getAppContext and getContext return the same value, null included.
 */
package us.zoom.libtools;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import us.zoom.core.helper.AppContextHelper;

/**
 * The application as the meeting library sees it: the context that AppContextHelper holds.
 */
public class ZmBaseApplication {

    private ZmBaseApplication() {
    }

    @Nullable
    public static Context getAppContext() {
        return AppContextHelper.getAppContext();
    }

    @Nullable
    public static Context getContext() {
        return AppContextHelper.getAppContext();
    }

    @Nullable
    public static Application getInstance() {
        Context context = AppContextHelper.getAppContext();
        // A null or non-Application context gives null rather than a failed cast.
        return context instanceof Application ? (Application) context : null;
    }
}
