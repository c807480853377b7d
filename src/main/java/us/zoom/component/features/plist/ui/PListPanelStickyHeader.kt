/*
 * Draws the sticky label at the head of one group. The label text is built, with the group's item
 * count added when allowed, and is passed with the label's selected and expanded flags and a
 * toggle callback to showPListLabel. The callback is kept in the composer's remembered slot and
 * rebuilt only when the group or the label data changes.
 */
package us.zoom.component.features.plist.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import us.zoom.component.features.plist.data.PListItemDataGroup
import us.zoom.component.features.plist.data.PListLabelData

internal class PListPanelStickyHeader(
    private val labelData: PListLabelData,
    private val group: PListItemDataGroup
) : Function3<LazyItemScope, Composer, Int, kotlin.Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(stickyHeader: LazyItemScope, composer: Composer, changed: Int) {
        // Changed 0x10 masks with 0x51 to 0x10 and can skip, but changed 0x11 gives 0x11, so the
        // label is drawn.
        if (((changed and 0x51) == 0x10) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1764926661,
                    changed,
                    -1,
                    "us.zoom.component.features.plist.ui.PListPanel.<anonymous>.<anonymous>.<anonymous> (ZmPListElementUI.kt:250)"
                )
            }
            val label = buildString {
                append(labelData.text)
                // For example, text Hosts with 3 items and showCountOnLabel on becomes Hosts (3);
                // an empty group leaves just Hosts.
                val count = group.items.value.size
                if (group.showCountOnLabel && count > 0) {
                    append(" (")
                    append(count)
                    append(")")
                }
            }
            val isSelected = labelData.isSelected
            val updateKey = labelData.isExpanded
            // The toggle callback is remembered until the group or the label data changes.
            composer.startReplaceableGroup(-637982881)
            val invalid = composer.changed(group) or composer.changed(labelData)
            var callback = composer.rememberedValue()
            // Composer.Empty means the slot was never written, so the first composition always
            // builds the callback.
            if (invalid || callback === Composer.Empty) {
                callback = object : Function0<kotlin.Unit> {
                    override fun invoke() {
                        // labelData.isExpanded is read at click time, not when the callback is
                        // built, and is passed to the group's toggleCallback.
                        group.toggleCallback.invoke(labelData.isExpanded)
                    }
                }
                composer.updateRememberedValue(callback)
            }
            composer.endReplaceableGroup()
            showPListLabel(
                label = label,
                isSelected = isSelected,
                updateKey = updateKey,
                callback = callback as Function0<kotlin.Unit>,
                composer = composer,
                changed = 0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
