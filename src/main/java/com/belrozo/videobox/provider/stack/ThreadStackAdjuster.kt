package com.belrozo.videobox.provider.stack

import androidx.fragment.app.FragmentActivity
import java.util.LinkedList
import us.zoom.bridge.core.interfaces.service.PageWindowManager.ActivityRecord

/**
 * Keeps the thread pages within the window's cache strategy. Before a new thread page is pushed,
 * [adjust] takes off the stack the pages that the strategy does not allow beside it; "the same
 * page" is a page of the same activity class.
 */
object ThreadStackAdjuster {

    private var strategy = ThreadDestroyStrategy.Duplicates

    fun applyStrategy(strategy: ThreadDestroyStrategy) {
        this.strategy = strategy
    }

    /**
     * @param threadStack the thread pages, the current one last; the pages taken off are removed
     * from it here.
     * @param unregister finishes a taken-off page's group, by the name it was registered under.
     */
    fun adjust(
        name: String,
        activity: FragmentActivity,
        threadStack: LinkedList<ActivityRecord>,
        unregister: (String) -> Unit
    ) {
        val samePage = { record: ActivityRecord -> record.activity.javaClass == activity.javaClass }
        val takenOff: List<ActivityRecord> = when (strategy) {
            // Only one thread page may stand at a time.
            ThreadDestroyStrategy.SingleInstance -> threadStack.toList()
            // The same page may not stand right under the new one.
            ThreadDestroyStrategy.SingleTop ->
                if (threadStack.isNotEmpty() && samePage(threadStack.last)) listOf(threadStack.last) else emptyList()
            // The same page may not stand anywhere in the stack.
            ThreadDestroyStrategy.UniqueInstance -> threadStack.filter(samePage)
            // The same page goes, and with it every page opened above it.
            ThreadDestroyStrategy.UniqueInstanceAndViolentClearMiddleInstances -> {
                val first = threadStack.indexOfFirst(samePage)
                if (first < 0) emptyList() else threadStack.subList(first, threadStack.size).toList()
            }
            ThreadDestroyStrategy.Duplicates, ThreadDestroyStrategy.UniqueInstanceAndBack -> emptyList()
        }
        takenOff.forEach { record ->
            unregister(record.name)
            threadStack.remove(record)
        }
    }
}
