package us.zoom.common.capture.camera;

import androidx.annotation.NonNull;

/**
 * Told when the camera in use changes.
 */
public interface CameraSwitchListener {
    void onCameraSwitched(@NonNull String newCameraID);
}
