/*
 * Supplies a fresh, empty HashMap on each call, mapping a String key to a CallerItem paired with
 * its list of Views.
 */
package us.zoom.zphone.zpsi.ui.mitel

import android.view.View
import java.util.HashMap
import us.zoom.zphone.zpsi.server.mitel.CallerItem

internal class MitelCallForwardUIListMapProvider : () -> HashMap<String, Pair<CallerItem, List<View>>> {

    override fun invoke(): HashMap<String, Pair<CallerItem, List<View>>> {
        return HashMap()
    }

    companion object {
        @JvmField
        val INSTANCE = MitelCallForwardUIListMapProvider()
    }
}
