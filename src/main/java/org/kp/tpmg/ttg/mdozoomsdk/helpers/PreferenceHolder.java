package org.kp.tpmg.ttg.mdozoomsdk.helpers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Values the video visit screens share with the rest of the app: the running-late note that the
 * appointment screens store for the meeting screen.
 */
public class PreferenceHolder {

    private static final PreferenceHolder instance = new PreferenceHolder();

    private String runningLateMessage = "";

    private PreferenceHolder() {
    }

    public static PreferenceHolder getInstance() {
        return instance;
    }

    public String getRunningLateMessage() {
        return runningLateMessage;
    }

    /**
     * A null message clears the note.
     */
    public void setRunningLateMessage(String runningLateMessage) {
        this.runningLateMessage = runningLateMessage == null ? "" : runningLateMessage;
    }

    /**
     * Whether the app is in the foreground, from the process lifecycle.
     */
    public static class AppVisibility {

        private static final AppVisibility instance = new AppVisibility();

        private AppVisibility() {
        }

        public static AppVisibility getInstance() {
            return instance;
        }

        public boolean getAppVisibility() {
            return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }
    }
}
