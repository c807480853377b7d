/*
 * Supplies a fresh, empty HashMap from String keys to ZMPrismTextView on each call, through the
 * shared INSTANCE.
 */
package us.zoom.zphone.zpsi.ui.mitel

import java.util.HashMap
import us.zoom.prism.text.ZMPrismTextView

internal class MitelCallForwardErrorViewMapProvider : () -> HashMap<String, ZMPrismTextView> {

    override fun invoke(): HashMap<String, ZMPrismTextView> {
        return HashMap()
    }

    companion object {
        @JvmField
        val INSTANCE = MitelCallForwardErrorViewMapProvider()
    }
}
