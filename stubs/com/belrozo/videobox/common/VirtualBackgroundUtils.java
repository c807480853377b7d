// Stand-in for the meeting engine's virtual background check (no engine library is loaded here, as
// with ZmVirtualBackgroundNative): the effect is not offered, so its settings stay hidden.
package com.belrozo.videobox.common;

public final class VirtualBackgroundUtils {

    private VirtualBackgroundUtils() {
    }

    /** Whether the virtual background can be used on this device and account. */
    public static boolean isEnabled() {
        return false;
    }
}
