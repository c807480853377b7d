/*
 * Draws the menu icon for the stored id through showPListIcon, skipping the group when the
 * composer permits it, and brackets the call with trace events while tracing is on.
 */
package us.zoom.component.features.plist.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class PListActionMenuIcon4(
    private val iconId: Int
) : Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Changed 3 masks with 0xB to 3, so it is never skipped; only a masked result of 2 with a
        // skipping composer returns early.
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1729106099, changed, -1, "us.zoom.component.features.plist.ui.PListActionMenu.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ZmPListElementUI.kt:728)")
            }
            showPListIcon(iconId, composer = composer, changed = 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
