package us.zoom.common.capture.camera;

import androidx.annotation.NonNull;

/**
 * Told when the camera in use changes, or the device's cameras do.
 */
public interface CameraSwitchListener {
    void onCameraSwitched(@NonNull String newCameraID);

    /** The device's cameras changed. */
    default void onCameraListUpdated() {
    }
}
