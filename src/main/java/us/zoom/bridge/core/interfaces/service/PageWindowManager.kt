package us.zoom.bridge.core.interfaces.service

import androidx.fragment.app.FragmentActivity
import us.zoom.bridge.template.BridgeService

/**
 * Page window management interface
 */
interface PageWindowManager : BridgeService {

    /**
     * markRecord is fixed at construction. records starts empty and is a plain mutable list with
     * no locking of its own.
     */
    class NamedRecordGroup(val name: String, val markRecord: ActivityRecord) {
        val records = mutableListOf<ActivityRecord>()
    }

    /**
     * Keeps a strong reference to the activity, so a record still held keeps that activity
     * reachable.
     */
    class ActivityRecord(val name: String, val activity: FragmentActivity)


    /**
     * Window cache strategy
     * [singleClassInstance] each class is only allowed to have one page instance in a window
     * [adjacentSingleClassInstance] adjacent pages are not allowed to be of the same class
     * [maxPageNum] the maximum number of pages kept in a window (including the current page)
     */
    data class WindowCacheStrategy(
        val singleClassInstance: Boolean = false,
        val maxPageNum: Int = 5,
        val adjacentSingleClassInstance: Boolean = false,
        val glabollyOnly : Boolean = false
    )

    fun clear()

    /**
     * Register a page window with the specified name
     */
    fun register(name: String, record: FragmentActivity)

    /**
     * Unregister a page window
     */
    fun unregister(name: String)

    /**
     * Unregister a page window instance
     */
    fun unregister(record: FragmentActivity)

    /**
     * Update the cache strategy of window instances
     */
    fun updateWindowCacheStratety(strategy: WindowCacheStrategy)

    fun record(name: String, element: FragmentActivity)

    fun erase(name: String, element: FragmentActivity)

    fun revertStrategy()
}
