// Stand-in for the meeting client's runtime flags (the native client sets them when it starts; it is
// not part of this build): the client runs with no flag set.
package com.belrozo.videobox.utils

object RuntimeFlagUtils {

    /** Whether the client was started with the runtime flag [name]. */
    @JvmStatic
    fun hasFlag(name: String): Boolean = false

    /** Whether the client runs in the restricted (kiosk/room) mode; started with no flag, it does not. */
    @JvmStatic
    fun isRestrictedMode(): Boolean = false
}
