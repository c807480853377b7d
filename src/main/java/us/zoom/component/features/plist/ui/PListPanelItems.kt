/*
 * Draws one lazy-list row: the row index selects a user from the captured list, and
 * showPListItemWrapper draws it with the three string callbacks passed through unchanged. Before
 * drawing, the index's change state is folded into the changed bits so that an unchanged row can
 * be skipped.
 */
package us.zoom.component.features.plist.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.r1
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import us.zoom.component.features.plist.data.PListElementState

internal class PListPanelItems(
    private val users: List<r1<PListElementState>>,
    private val loadData: (String) -> kotlin.Unit,
    private val onItemClick: (String) -> kotlin.Unit,
    private val onDismissMenu: (String) -> kotlin.Unit
) : Function4<LazyItemScope, Int, Composer, Int, kotlin.Unit> {
    override fun invoke(
        items: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // The composer is asked about the index only when bits 0x70 of changed are clear; a
        // changed index adds 0x20, an unchanged index adds 0x10.
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }
        // Dirty 0x90 masks with 0x2d1 to 0x90 and may skip, but dirty 0x10 masks to 0x10, so the
        // row is drawn.
        if (((dirty and 0x2d1) == 0x90) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    741704094,
                    dirty,
                    -1,
                    "us.zoom.component.features.plist.ui.PListPanel.<anonymous>.<anonymous>.<anonymous> (ZmPListElementUI.kt:277)"
                )
            }
            // The index must lie within users, or the lookup throws.
            showPListItemWrapper(
                data = users[index],
                loadData = loadData,
                onItemClick = onItemClick,
                onDismissMenu = onDismissMenu,
                composer = composer,
                changed = 0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
