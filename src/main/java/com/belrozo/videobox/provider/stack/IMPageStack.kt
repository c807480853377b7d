/*
 * Keeps a stack of named host activities, each with a group of child activities opened on top of
 * it, so that a whole group can be finished together. registerRecordGroup appends a host to
 * threadStack and files it in recordGroups and groupStacks. recordElement and unrecordElement then
 * add or drop children of whichever host is last in threadStack. Unregistering a group finishes
 * its children before its host, and clearAll finishes every tracked activity and empties all three
 * collections. A host must be registered before children are recorded; otherwise those calls only
 * log an error.
 */
package com.belrozo.videobox.provider.stack

import androidx.fragment.app.FragmentActivity
import java.util.HashMap
import java.util.LinkedList
import us.zoom.bridge.core.interfaces.service.PageWindowManager.ActivityRecord
import us.zoom.bridge.core.interfaces.service.PageWindowManager.NamedRecordGroup
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.ZmDeviceUtils

object IMPageStack {

    private const val TAG = "IMPageStack"

    /**
     * Hosts in registration order; the last entry is the current host that child records attach
     * to. It holds the same ActivityRecord instances as recordGroups.
     */
    private val threadStack = LinkedList<ActivityRecord>()

    /**
     * Host record per registered name; a name counts as registered when it has an entry here.
     */
    private val recordGroups = HashMap<String, ActivityRecord>()

    /**
     * Child group per host name, built around the host record at registration.
     */
    private val groupStacks = HashMap<String, NamedRecordGroup>()

    /**
     * Read anew on each access. recordElement and registerRecordGroup return at once when it is
     * false, so on tablets nothing is registered.
     */
    private val isNotTablet: Boolean
        get() = !ZmDeviceUtils.isTabletNew()

    fun recordElement(name: String, element: FragmentActivity) {
        if (!isNotTablet) return
        if (name.isEmpty()) {
            Logger2.error(TAG, "[recordElement] name cannot be empty!")
            return
        }
        if (threadStack.isEmpty()) {
            Logger2.error(TAG, "[recordElement] there is no any thread page entered by you at present.")
            return
        }
        // Children always go to the most recently pushed host; for example, with threadStack [A,
        // B] the child is filed under B.
        val hostName = threadStack.last.name
        if (recordGroups[hostName] == null) {
            Logger2.error(
                TAG,
                "[recordElement] please call the method \"registerRecord\" before the cur method invokes."
            )
            return
        }

        if (groupStacks[hostName] == null) {
            Logger2.error(
                TAG,
                "[recordElement] please call the method \"registerRecord\" before the cur method invokes[group]."
            )
            return
        }

        // Non-null here because the check above returns otherwise.
        val hostRecordGroup = groupStacks[hostName]!!
        val needPushRecord = hostRecordGroup.records

        needPushRecord.add(ActivityRecord(name, element))
    }

    /**
     * Unlike recordElement, this has no tablet check. On tablets nothing is registered, so it
     * stops at the empty threadStack check and only logs an error.
     */
    fun unrecordElement(name: String, element: FragmentActivity) {
        if (name.isEmpty()) {
            Logger2.error(TAG, "[unrecordElement] name cannot be empty!")
            return
        }
        if (this.threadStack.isEmpty()) {
            Logger2.error(TAG, "[unrecordElement] there is no any thread page entered by you at present.")
            return
        }
        val hostName = this.threadStack.last.name
        if (recordGroups[hostName] == null) {
            Logger2.error(
                TAG,
                "[unrecordElement] please call the method \"registerRecord\" before the cur method invokes."
            )
            return
        }

        if (groupStacks[hostName] == null) {
            Logger2.error(
                TAG,
                "[unrecordElement] please call the method \"registerRecord\" before the cur method invokes[group]."
            )
            return
        }

        val hostRecordGroup = groupStacks[hostName]!!
        val needPopRecord = hostRecordGroup.records

        // Passes the name to removeByName on the current host's child records; no activity is
        // finished here.
        needPopRecord.removeByName(name)
    }

    fun registerRecordGroup(name: String, activity: FragmentActivity) {
        if (!isNotTablet) return
        if (name.isEmpty()) {
            Logger2.error(TAG, "[registerRecordGroup] name cannot be empty!")
            return
        }
        // A repeat registration adds no second entry. It moves the existing entry for this
        // activity to the end of threadStack, so that entry becomes the current host.
        if (this.recordGroups[name] != null) {
            Logger2.error(
                TAG,
                "[registerRecordGroup] $name has been registered. Don't register it again!"
            )
            bringToFront(activity)
            return
        }

        if (threadStack.isNotEmpty()) {
            Logger2.info(TAG, "[registerRecordGroup] starts to adjust the thread warehouse.")
            // The adjuster gets threadStack directly and unregisters pages through the callback.
            // Passing false keeps the callback from also removing the page's thread stack entry.
            ThreadStackAdjuster.adjust(
                name,
                activity,
                threadStack,
                {
                    unregisterRecordGroupAndUpdate(it, false)
                })
            Logger2.info(TAG, "[registerRecordGroup] ends adjusting.")
        }

        // Created after adjusting, so the adjuster sees only earlier hosts. The same record
        // instance goes into groupStacks, threadStack and recordGroups.
        val newInstance = ActivityRecord(name, activity)

        groupStacks[name] = NamedRecordGroup(name, newInstance)
        this.threadStack.add(newInstance)

        this.recordGroups[name] = newInstance
    }

    /**
     * Delegates to the UniqueInstance strategy in ThreadStackAdjuster.
     */
    fun resetStack() {
        applyDestroyStrategy(ThreadDestroyStrategy.UniqueInstance)
    }

    /**
     * @param name，注册portal页面使用的名称
     * @param needUpdateThreadsList 是否同时移除线程栈中该名称对应的项
     *
     */
    private fun unregisterRecordGroupAndUpdate(name: String, needUpdateThreadsList: Boolean) {
        if (name.isEmpty()) {
            Logger2.error(TAG, "[unregisterRecordGroup] name cannot be empty!")
            return
        }
        // With no host pages entered, clearAll finishes and empties whatever the maps still hold
        // before returning.
        if (this.threadStack.isEmpty()) {
            clearAll()
            Logger2.error(
                TAG,
                "[unregisterRecordGroup] there is no any thread page entered by you at present."
            )
            return
        }
        if (this.recordGroups[name] == null) {
            Logger2.error(TAG, "[unregisterRecordGroup] $name has not been registered.")
            return
        }

        if (this.groupStacks[name] == null) {
            Logger2.error(TAG, "[unregisterRecordGroup] $name has not been registered[group].")
            return
        }

        val hostRecordGroup = this.groupStacks[name]!!
        val poolOfRecord = hostRecordGroup.records

        // 先关闭记录的页面
        poolOfRecord.forEach {
            if (!it.activity.isFinishing && !it.activity.isDestroyed) {
                it.activity.finish()
            }
        }
        // 清空栈记录
        poolOfRecord.clear()

        if (needUpdateThreadsList) {
            // Removes the entry registered under this name, wherever it sits.
            this.threadStack.removeAll { it.name == name }
        }
        this.groupStacks.remove(name)

        // The host is finished last, after its children, and only if it was still registered.
        val mark = this.recordGroups.remove(name)
        // 销毁主页面
        mark?.activity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                it.finish()
            }
        }
    }

    fun unregisterRecordGroup(name: String) {
        unregisterRecordGroupAndUpdate(name, true)
    }

    /**
     * Finishes children first, then hosts, then thread stack entries. Because threadStack and
     * recordGroups share records, a host may be visited twice, and the isFinishing check skips it
     * the second time.
     */
    fun clearAll() {
        this.groupStacks.values.forEach { group ->
            val poolOfRecord = group.records

            // 先关闭记录的页面
            poolOfRecord.forEach {
                if (!it.activity.isFinishing && !it.activity.isDestroyed) {
                    it.activity.finish()
                }
            }
            // 清空栈记录
            poolOfRecord.clear()
        }
        this.groupStacks.clear()
        this.recordGroups.values.forEach { group ->
            if (!group.activity.isFinishing && !group.activity.isDestroyed) {
                group.activity.finish()
            }
        }
        this.recordGroups.clear()
        this.threadStack.forEach {
            if (!it.activity.isFinishing && !it.activity.isDestroyed) {
                it.activity.finish()
            }
        }
        this.threadStack.clear()
    }

    /**
     * Moves the first threadStack entry that matches by getName() or by identity to the end. For
     * example, [A, B, C] with B's activity becomes [A, C, B]; with no match the stack is
     * unchanged.
     */
    private fun bringToFront(beToppedActivity: FragmentActivity) {
        val id = beToppedActivity.getName()
        var indexOfCurrentIndex = -1
        var i = 0
        for (item in this.threadStack) {
            if (item.activity.getName() == id || item.activity == beToppedActivity) {
                indexOfCurrentIndex = i
                break
            }
            i++
        }
        if (indexOfCurrentIndex > -1) {
            // removeAt returns the removed record, and add appends it again at the tail.
            this.threadStack.add(this.threadStack.removeAt(indexOfCurrentIndex))
        }
    }

    /**
     * Finishes a group's children and host and drops the group from both maps, but leaves its
     * threadStack entry in place. Names not in recordGroups are ignored.
     */
    private fun removeRecord(name: String) {
        if (name.isEmpty()) {
            Logger2.error(TAG, "[registerRecordGroup] name cannot be empty!")
            return
        }
        if (this.recordGroups[name] == null) {
            return
        }
        Logger2.info(TAG, "[removeRecord] start to remove record.")
        val hostGroup = this.groupStacks[name]
        if (hostGroup != null) {
            // takeIf yields null when the group's own name differs from its key. In that case no
            // activity is finished, but the map entries below are still removed.
            val currentGroup = hostGroup.takeIf { it.name == name }
            if (currentGroup != null) {
                val records = currentGroup.records
                records.forEach {
                    if (!it.activity.isDestroyed && !it.activity.isFinishing) {
                        Logger2.info(TAG, "[removeRecord] removed record[name=${it.name},activity=${it.activity}]")
                        it.activity.finish()
                    }
                }
                records.clear()
                if (!currentGroup.markRecord.activity.isDestroyed && !currentGroup.markRecord.activity.isFinishing) {
                    Logger2.info(TAG, "[removeRecord] removed host record[name=${currentGroup.markRecord.name},activity=${currentGroup.markRecord.activity}]")
                    currentGroup.markRecord.activity.finish()
                }
            }
        }
        this.groupStacks.remove(name)
        this.recordGroups.remove(name)
    }

    /**
     * Passes the strategy to ThreadStackAdjuster.applyStrategy; this method does not touch
     * IMPageStack's maps itself.
     */
    fun applyDestroyStrategy(strategy: ThreadDestroyStrategy) {
        ThreadStackAdjuster.applyStrategy(strategy)
    }
}
