/*
 * Supplies a fresh, empty HashMap from String keys to sets of Strings on each call, through the
 * shared INSTANCE.
 */
package us.zoom.zphone.zpsi.ui.mitel

import java.util.HashMap
import java.util.HashSet

internal class MitelCallForwardOverrideTargetMapProvider : () -> HashMap<String, HashSet<String>> {

    override fun invoke(): HashMap<String, HashSet<String>> {
        return HashMap()
    }

    companion object {
        @JvmField
        val INSTANCE = MitelCallForwardOverrideTargetMapProvider()
    }
}
