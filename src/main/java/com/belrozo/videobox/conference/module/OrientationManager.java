/*
 * One instance held in a static field keeps the listeners in a copy-on-write list, so the list can
 * change while another thread iterates it.
 */
package com.belrozo.videobox.conference.module;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners that want to hear of the screen's orientation changes.
 */
public class OrientationManager {
    private static final OrientationManager INSTANCE = new OrientationManager();

    private final CopyOnWriteArrayList<OnOrientationChangedListener> listeners = new CopyOnWriteArrayList<>();

    public static OrientationManager getInstance() {
        return INSTANCE;
    }

    public void addListener(OnOrientationChangedListener listener) {
        // Adding a listener that is already listed does nothing, so one removeListener call undoes
        // any number of sequential adds.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnOrientationChangedListener listener) {
        listeners.remove(listener);
    }

    public interface OnOrientationChangedListener {
        void onOrientationPrepare();

        void onOrientationChanged(int orientation);
    }
}
