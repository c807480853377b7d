// Stand-in for the native conference engine's default callback (the engine is not part of this
// build): it keeps the outer listeners registered with it; no engine runs, so none is ever told of
// an event.
package com.belrozo.videobox.conference.jni;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArrayList;

public class ZmConfDefaultCallback {

    private final CopyOnWriteArrayList<IZmConfCallback> outerListeners = new CopyOnWriteArrayList<>();

    public void registerOuterListener(@NonNull IZmConfCallback listener) {
        outerListeners.addIfAbsent(listener);
    }

    public void unregisterOuterListener(@NonNull IZmConfCallback listener) {
        outerListeners.remove(listener);
    }
}
