/*
 * Draws one action-menu icon by passing the icon id fixed at construction to showPListIcon, unless
 * the composer may skip this group, with trace events around the call while tracing is on.
 */
package us.zoom.component.features.plist.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class PListActionMenuIcon1(
    private val iconId: Int
) : Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skipping needs both tests: changed 2 masks with 0xB to 2 and may skip, while changed 3
        // masks to 3, so the icon is drawn again.
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(62083322, changed, -1, "us.zoom.component.features.plist.ui.PListActionMenu.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ZmPListElementUI.kt:680)")
            }
            showPListIcon(iconId, composer = composer, changed = 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
