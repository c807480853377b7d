/*
 * Sizes an aligned scrollable tab row. Every measurable except the last is a tab label measured
 * only for its width, and the last is the tab row itself. The row gets a max width equal to the
 * summed label widths, capped by the incoming max width. Only the row is placed, at the origin.
 */
package us.zoom.prism.compose.widgets.tabs

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.min

// Limits the tab row (last measurable) to the summed width of the tab labels,
// counting each label as at least 90dp wide.
internal object ZMAlignedScrollableTabsMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val minTabWidth = 90.dp.roundToPx()
        val maxWidth = constraints.maxWidth
        // At least one measurable, the tab row, must be present; the subList call leaves the row
        // out.
        val lastIndex = measurables.size - 1
        var totalWidth = 0
        val tabPlaceables = measurables
            .subList(0, lastIndex)
            .map { tabMeasure: Measurable -> tabMeasure.measure(constraints) }
        for (tab in tabPlaceables) {
            // For example, labels of 60px and 120px with a 90px floor add 90 + 120 = 210.
            totalWidth += if (tab.width < minTabWidth) minTabWidth else tab.width
        }
        // If maxWidth is 180 and the sum is 210, the row gets 180 and scrolls its tabs within that
        // width.
        val width: Int = min(maxWidth, totalWidth)
        val tabRow =
            measurables.last().measure(constraints.copy(maxWidth = width))
        return layout(width, tabRow.height) {
            tabRow.placeRelative(0, 0)
        }
    }
}
