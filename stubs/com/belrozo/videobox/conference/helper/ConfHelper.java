// Stand-in for the native conference engine's meeting checks (the engine is not part of this
// build): no meeting runs, so no data loss prevention policy is on.
package com.belrozo.videobox.conference.helper;

public final class ConfHelper {

    private ConfHelper() {
    }

    public static boolean isDlpEnabled() {
        return false;
    }
}
