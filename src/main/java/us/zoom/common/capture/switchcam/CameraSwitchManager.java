package us.zoom.common.capture.switchcam;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArrayList;

import us.zoom.common.capture.camera.CameraSwitchListener;

/**
 * The listeners of camera switches, one list for the app.
 */
public final class CameraSwitchManager {

    private static final CameraSwitchManager INSTANCE = new CameraSwitchManager();

    private final CopyOnWriteArrayList<CameraSwitchListener> listeners = new CopyOnWriteArrayList<>();

    private CameraSwitchManager() {
    }

    @NonNull
    public static CameraSwitchManager getInstance() {
        return INSTANCE;
    }

    public void addListener(@NonNull CameraSwitchListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(@NonNull CameraSwitchListener listener) {
        listeners.remove(listener);
    }

    /** Tells every listener that the camera in use is now {@code newCameraID}. */
    public void notifyCameraSwitched(@NonNull String newCameraID) {
        for (CameraSwitchListener listener : listeners) {
            listener.onCameraSwitched(newCameraID);
        }
    }
}
