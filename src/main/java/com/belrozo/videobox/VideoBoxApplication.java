package com.belrozo.videobox;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import us.zoom.component.blbase.blcore.IZmBusinessLine;
import us.zoom.core.helper.AppContextHelper;
import us.zoom.libtools.utils.ZmProcessUtils;

/**
 * The application as the video box's screens reach it: the context that AppContextHelper holds.
 */
public class VideoBoxApplication {

    private static final VideoBoxApplication INSTANCE = new VideoBoxApplication();

    private final List<ConfProcessListener> mConfProcessListeners = new CopyOnWriteArrayList<>();

    private VideoBoxApplication() {
    }

    /** The one instance, for the state the application keeps about its processes. */
    @NonNull
    public static VideoBoxApplication getNonNullSelfInstance() {
        return INSTANCE;
    }

    /**
     * Whether the conference process (the meeting business line's process, package name + ":conf")
     * is running now.
     */
    public boolean isConfProcessRunning() {
        Context context = AppContextHelper.getAppContext();
        return context != null && ZmProcessUtils.INSTANCE.getProcessId(context,
                context.getPackageName() + ":" + IZmBusinessLine.Meeting.getProcessExtName()) != -1;
    }

    /**
     * Adds a listener for the conference process's start and stop. The process announces itself
     * over its connection to this one, which this build does not hold: no start or stop reaches
     * the listeners.
     */
    public void addConfProcessListener(@NonNull ConfProcessListener listener) {
        if (!mConfProcessListeners.contains(listener)) {
            mConfProcessListeners.add(listener);
        }
    }

    public void removeConfProcessListener(@NonNull ConfProcessListener listener) {
        mConfProcessListeners.remove(listener);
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
