// Stand-in for the client engine's settings (the native engine is not part of this build): the
// settings that the screens set go nowhere, as nothing here reads them.
package com.belrozo.videobox.common.user;

public final class PTSettingHelper {

    private PTSettingHelper() {
    }

    /** Whether received video is decoded in hardware. */
    public static void setHardwareAccReceiveEnabled(boolean enabled) {
    }
}
