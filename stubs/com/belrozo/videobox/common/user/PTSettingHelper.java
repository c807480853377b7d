// Stand-in for the client engine's settings (the native engine is not part of this build): the
// settings that the screens set are kept for the life of the process, where the engine would
// store them with the account's.
package com.belrozo.videobox.common.user;

public final class PTSettingHelper {

    private static boolean hardwareAccReceiveEnabled;

    private PTSettingHelper() {
    }

    /** Whether received video is decoded in hardware. */
    public static boolean isHardwareAccReceiveEnabled() {
        return hardwareAccReceiveEnabled;
    }

    /** Whether received video is decoded in hardware. */
    public static void setHardwareAccReceiveEnabled(boolean enabled) {
        hardwareAccReceiveEnabled = enabled;
    }
}
