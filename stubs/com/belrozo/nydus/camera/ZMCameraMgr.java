// Stand-in for the meeting engine's camera manager (com.belrozo.nydus, the native video capture
// library): no camera runs here. It keeps what the join flow tells it, the user's camera approval.
package com.belrozo.nydus.camera;

public final class ZMCameraMgr {

    private static volatile boolean cameraPermissionApproved;

    private ZMCameraMgr() {
    }

    /**
     * The user granted the camera permission, so the capture layer may open cameras.
     */
    public static void onUserApproveCameraPermission() {
        cameraPermissionApproved = true;
    }

    /**
     * Turns the camera's flashlight on or off; with no camera here it can't, so the answer is false.
     */
    public static boolean turnOnOrOffFlashlight(boolean on) {
        return false;
    }

    /** Whether the camera has a flashlight; with no camera here, none. */
    public static boolean isSupportFlashlight() {
        return false;
    }
}
