/*
 * Orders integer metric ids alphabetically by their display names, resolved through MetricRegistry
 * with the given context.
 */
package epic.mychart.android.library.healthlinks

import android.content.Context

class MetricOrderComparator(private val context: Context) : Comparator<Int> {
    override fun compare(metric1: Int, metric2: Int): Int =
            compareValues(MetricRegistry.displayNameFor(metric1, context), MetricRegistry.displayNameFor(metric2, context))
}
