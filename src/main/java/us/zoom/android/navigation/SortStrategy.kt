package us.zoom.android.navigation

/** The supervisor's reads and writes of a strategy's flags. */
object SortStrategies {
    fun setEnabled(strategy: SortStrategy, enabled: Boolean) {
        strategy.isEnabled = enabled
    }

    fun setSortGroupEnabled(strategy: SortStrategy, enabled: Boolean) {
        strategy.isSortGroupEnabled = enabled
    }

    fun isSortGroupEnabled(strategy: SortStrategy): Boolean = strategy.isSortGroupEnabled
}

/**
 * Where a navigation item sorts: items whose sort group is on come first, then higher priority,
 * then the order in which the strategies were built (registration order). A position set by the
 * user's reorder replaces the priority. [isEnabled] keeps the item's stored shown/hidden state.
 */
class SortStrategy private constructor(
    var priority: Int,
    val sequence: Int,
    val isDefault: Boolean,
) {
    var isEnabled: Boolean = true
    var isSortGroupEnabled: Boolean = false

    /** The priority set by the user's reorder; 0 when none is set. */
    var position: Int = 0

    val effectivePriority: Int
        get() = if (position != 0) position else priority

    class Builder(private val priority: Int, private val isDefault: Boolean = false) {
        fun build(): SortStrategy = SortStrategy(priority, nextSequence++, isDefault)
    }

    override fun toString(): String =
        "SortStrategy(priority=$priority, position=$position, sequence=$sequence, group=$isSortGroupEnabled)"

    companion object {
        private const val MAX_PRIORITY = 255
        private const val TOP_PRIORITY = 200
        private const val HIGH_PRIORITY = 100
        private const val DEFAULT_PRIORITY = 0

        private var nextSequence = 0

        /** Starts the registration order again (each configuration pass calls it first). */
        fun reset() {
            nextSequence = 0
        }

        fun maxPriority(): Int = MAX_PRIORITY

        fun topPriority(): Builder = Builder(TOP_PRIORITY)

        fun highPriority(): Builder = Builder(HIGH_PRIORITY)

        fun defaultStrategy(): SortStrategy = Builder(DEFAULT_PRIORITY, true).build()
    }
}
