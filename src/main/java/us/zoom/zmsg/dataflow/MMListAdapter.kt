/*
 * Keeps a keyed set of beans in step with a stream of raw-data events, and pushes the resulting
 * changes into the bean list shown by the view. Events arrive through the listener and pass
 * tryBlockDataEvent. They are either applied at once, or queued while a block window or cooldown
 * is active; queued events are compressed and replayed when those windows end. Applying an event
 * syncs the primary bean map and, when a subclass supplies one, the secondary map, then posts list
 * changes to the view owner. Cooldown length can grow across back-to-back busy periods through a
 * pluggable CooldownCalculator.
 */
package us.zoom.zmsg.dataflow

import android.content.Context
import com.belrozo.videobox.ptapp.ZoomPerfTelemetryHelper
import us.zoom.core.helper.Logger2
import us.zoom.uicommon.widget.recyclerview.BaseRecyclerAdapter
import us.zoom.uicommon.widget.recyclerview.BeanListAdapter
import us.zoom.zmsg.list.ListFilter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Maintain a collection of data. Attached with beans to bridge the raw data and the view layer, so the view and the
 * data can be maintained separately. A core adapter for the list.
 *
 * @param <Key>: The identify type. Must NOT be null, must implement #hashCode and #equals
 * @param <Raw>: a wrapper class of the raw data, with more information like a hash key and a notification mark
 * @param <Bean>: a wrapper class of raw data view format bean
 */
abstract class MMListAdapter<Key, Raw : DataItem<Key>, Bean: DataBean<Key, Raw>>(
    context: Context,
    private val viewOwner: MMViewOwner,
) : BeanListAdapter<Bean>(context) {

    /**
     * Primary bean store keyed by raw key. Full refreshes rebuild it from the whole list, while
     * single events add, update or remove one entry.
     */
    private val beanMap: MutableMap<Key, Bean> = HashMap()

    private var filter: ListFilter<Raw>? = null

    private var viewPaused = false
    /**
     * Running total of events discarded while the view was paused with buffering on; nothing here
     * resets it, and it is only logged on resume.
     */
    private var blockedUpdateCount = 0
    /**
     * When null, enterCooldown returns without doing anything, so events are delayed only by an
     * active block.
     */
    private var cooldownCalculator: CooldownCalculator? = null

    /**
     * Entry point for data sources. Every callback is first offered to tryBlockDataEvent and is
     * applied directly only if that returns false.
     */
    private val listener: DataListener<Key, Raw> = object : DataListener<Key, Raw> {
        override fun onItemAdded(value: Raw) {
            if (tryBlockDataEvent(TYPE_ADD, value)) return
            this@MMListAdapter.onItemAdded(value)
        }

        override fun onItemRemoved(value: Raw) {
            if (tryBlockDataEvent(TYPE_REMOVE, value)) return
            this@MMListAdapter.onItemRemoved(value)
        }

        override fun onItemUpdated(value: Raw, resort: Boolean) {
            if (tryBlockDataEvent(TYPE_UPDATE, value, resort)) return
            this@MMListAdapter.onItemUpdated(value, resort)
        }

        override fun onDataListChanged(dataList: List<Raw>) {
            if (tryBlockDataEvent(TYPE_REFRESH, dataList)) return
            this@MMListAdapter.onDataListChanged(dataList)
        }

        override fun onClear() {
            if (tryBlockDataEvent(TYPE_CLEAR)) return
            onClearAll()
        }
    }

    /**
     * inBlock covers an explicit sync window, inCooldown covers a running throttle timer, and
     * cooldownPending records that an event arrived during that timer so another cooldown should
     * follow.
     */
    private val inBlock = AtomicBoolean(false)
    private val inCooldown = AtomicBoolean(false)
    private val cooldownPending = AtomicBoolean(false)
    /**
     * Held events in arrival order; compressEvents relies on this order to find the last snapshot
     * and the latest change per key.
     */
    private val delayedEvents = ArrayList<DataEvent>()
    private val blockEndTask = Runnable { onBlockEnd() }
    private val cooldownEndTask = Runnable { onCooldownEnd() }

    /**
     * Evaluated once during construction, before subclass initializers run, so an override must
     * not depend on subclass fields; the same holds for createBeanFactory and getLogTag below.
     */
    private val bufferWhenPaused = shouldBufferWhenPaused()

    private val beanFactory: BeanFactory<Key, Raw, Bean> = createBeanFactory()

    private val TAG: String = getLogTag() + "@" + hashCode()

    init {
        setAutoNotify(true)
    }

    abstract fun getLogTag(): String

    /**
     * use the external bean storage
     */
    open fun getSecondaryBeanMap(): MutableMap<Key, Bean>? = null

    /**
     * Supplies a bean to show when the filter leaves no items; returning null shows nothing. Used
     * after refreshes and after removals that empty the list.
     */
    open fun createFilterBean(filter: ListFilter<Raw>): Bean? = null

    abstract fun createBeanFactory(): BeanFactory<Key, Raw, Bean>

    /**
     * Maps a raw item to the form stored in the secondary map. Returning null means the item does
     * not belong there, and onItemUpdated then removes its key from that map.
     */
    open fun transformRaw(origin: Raw): Raw? = origin

    /**
     * Applied only to the list fed into the secondary map on a full refresh; with no filter, the
     * same list instance comes back unchanged.
     */
    open fun filterList(originList: List<Raw>): List<Raw> {
        val filter = filter
        if (filter == null) return originList
        val filtered = ArrayList<Raw>()
        for (raw in originList) {
            if (filter.accept(raw)) filtered.add(raw)
        }
        return filtered
    }

    /**
     * Gives the raw data behind a bound row, or null when the row's item is not a DataBean, such
     * as a placeholder of another type.
     */
    fun getRawForHolder(holder: BaseRecyclerAdapter.BaseViewHolder): Raw? {
        val item = getItem(holder)
        if (item is DataBean<*, *>) {
            @Suppress("UNCHECKED_CAST")
            return item.data as Raw?
        }
        return null
    }

    /**
     * Full bind: the bean is prepared before subclass binding, so bindItem can rely on prepared
     * state.
     */
    override fun onBindItem(holder: BaseRecyclerAdapter.BaseViewHolder, position: Int, item: Bean) {
        item.prepare()
        bindItem(holder, position, item)
    }

    /**
     * An empty payload list or a first payload of 0L leads to a full bind with prepare. Any other
     * Long binds without re-preparing. A first payload that is not a Long fails the cast.
     */
    override fun onBindItem(holder: BaseRecyclerAdapter.BaseViewHolder, position: Int, item: Bean, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindItem(holder, position, item)
        } else if (payloads[0] as Long == 0L) {
            onBindItem(holder, position, item)
        } else {
            bindItem(holder, position, item)
        }
    }

    open fun bindItem(holder: BaseRecyclerAdapter.BaseViewHolder, position: Int, item: Bean) {}

    /**
     * Does not replay anything dropped while paused. It only clears the flag and resets the
     * cooldown level, so the next burst starts from the shortest cooldown.
     */
    open fun onViewResumed() {
        viewPaused = false
        Logger2.log(TAG, "onViewResumed, $blockedUpdateCount updates blocked when view in background")
        cooldownCalculator?.resetLevel()
    }

    /**
     * Also lifts any active block at once. With buffering on, queued events are counted into
     * blockedUpdateCount and dropped rather than replayed.
     */
    fun onViewPaused() {
        viewPaused = true
        inBlock.set(false)
        if (bufferWhenPaused) {
            blockedUpdateCount += delayedEvents.size
            Logger2.log(TAG, "onViewPaused, clear $blockedUpdateCount pending updates")
            delayedEvents.clear()
        }
    }

    open fun shouldBufferWhenPaused(): Boolean = false

    open fun getRawPlaceholder(): Bean? {
        return null
    }

    fun getListener(): DataListener<Key, Raw> = listener

    fun getFilter(): ListFilter<Raw>? = filter

    open fun setFilter(filter: ListFilter<Raw>?) {
        this.filter = filter
    }

    fun getViewOwner(): MMViewOwner = viewOwner

    val isInBlock: Boolean
        get() = inBlock.get()

    fun setCooldownCalculator(cooldownCalculator: CooldownCalculator) {
        this.cooldownCalculator = cooldownCalculator
    }

    /**
     * Looks in the secondary map first, so a key present in both maps yields the secondary bean.
     */
    fun getBean(key: Key): Bean? {
        val externalMap = getSecondaryBeanMap()
        if (externalMap != null) {
            val bean = externalMap[key]
            if (bean != null) return bean
        }
        return beanMap[key]
    }

    /**
     * Rebuild the beans from the raw data of all current beans.
     */
    fun refreshAll() {
        // Calls onDataListChanged directly, bypassing block and cooldown. The list order follows
        // HashMap iteration, so any display order must come from the beans or the adapter rather
        // than from this list.
        val dataList = ArrayList<Raw>()
        for (bean in beanMap.values) {
            dataList.add(bean.data)
        }
        onDataListChanged(dataList)
    }

    /**
     * call this before the sync operation to block the dispatch of date
     *
     * @param durationMills an provide timer to unbock the sync
     */
    fun onBlockStart(durationMills: Long) {
        // Non-positive durations are ignored, leaving no block. The end task is scheduled through
        // the view owner and clears the block when it runs.
        if (durationMills <= 0) return
        Logger2.log(TAG, "[UserEvent] onBlockStart: $durationMills")
        inBlock.set(true)
        viewOwner.schedule(blockEndTask, durationMills)
    }

    /**
     * Call this to remove the block of dispatching and process the saved updates
     */
    private fun onBlockEnd() {
        Logger2.log(TAG, "[UserEvent] onBlockEnd")
        // Held events replay here only if no cooldown is running; otherwise onCooldownEnd replays
        // them later.
        inBlock.set(false)
        processDelayedUpdates()
    }

    private fun onClearAll() {
        if (DEBUG) Logger2.log(TAG, "[DataProcess] onClear")
        // The bean maps are cleared at once on the calling thread, but the view list is only
        // cleared later, on the view owner.
        beanMap.clear()
        getSecondaryBeanMap()?.clear()
        viewOwner.post { onClearAll2() }
    }

    private fun onClearAll2() {
        clear()
    }

    private fun onCooldownEnd() {
        if (DEBUG) Logger2.log(TAG, "[DataEvent] onCooldownEnd")
        // The flag is cleared before replay, or processDelayedUpdates would return without doing
        // anything.
        inCooldown.set(false)

        processDelayedUpdates()
        // If events kept arriving during this cooldown, another cooldown starts at a higher level;
        // a quiet period resets the level to zero.
        if (cooldownPending.getAndSet(false)) {
            enterCooldown()
        } else {
            exitCooldown()
        }
    }

    private fun enterCooldown() {
        // With no calculator, no cooldown starts and inCooldown stays false.
        val cd = cooldownCalculator ?: return
        inCooldown.set(true)

        cd.increaseLevel()

        if (DEBUG) Logger2.log(TAG, "[DataEvent] enterCooldown, level: ${cd.level}")
        // The level is raised before the delay is computed. After a reset the first cooldown
        // therefore uses level 1; with the exponential defaults that is 500 * 2 = 1000 ms.
        viewOwner.postDelayed(cooldownEndTask, cd.getCooldown())
    }

    private fun exitCooldown() {
        if (DEBUG) Logger2.log(TAG, "[DataEvent] exitCooldown")
        cooldownCalculator?.resetLevel()
    }

    private fun processDelayedUpdates() {
        // Replays only when neither window is active, so whichever of block end or cooldown end
        // comes last does the work.
        if (inCooldown.get() || inBlock.get()) return
        val delayedSize = delayedEvents.size
        if (delayedSize == 0) return
        val updates = compressEvents(delayedEvents)
        if (DEBUG) {
            Logger2.log(TAG, "[DataEvent] processDelayedUpdates, compress $delayedSize updates to ${updates.size}")
        }
        for (event in updates) {
            when (event.type) {
                TYPE_REFRESH -> @Suppress("UNCHECKED_CAST") onDataListChanged(event.data as List<Raw>)
                TYPE_CLEAR -> onClearAll()
                TYPE_ADD -> @Suppress("UNCHECKED_CAST") onItemAdded(event.data as? Raw)
                TYPE_REMOVE -> @Suppress("UNCHECKED_CAST") onItemRemoved(event.data as? Raw)
                TYPE_UPDATE -> @Suppress("UNCHECKED_CAST") onItemUpdated(event.data as? Raw, event.resort)
            }
        }
        // Recycling happens only after dispatch, because the compressed list shares these pooled
        // objects and their data is read during dispatch.
        for (event in delayedEvents) {
            event.recycle()
        }
        delayedEvents.clear()
    }

    private fun tryBlockDataEvent(type: Int, data: Any? = null, bData: Boolean = false): Boolean {
        // While paused with buffering on, events are counted and swallowed, neither queued nor
        // applied.
        if (viewPaused && bufferWhenPaused) {
            blockedUpdateCount++
            return true
        }

        // Both flags are read before enterCooldown runs. The first event of a burst therefore
        // passes straight through unless a block is active, and only later events in the cooldown
        // are queued.
        val inCooldown = inCooldown.get()
        val inBlock = inBlock.get()

        if (DEBUG) {
            Logger2.log(TAG, "[DataEvent] Incoming: [${typeName(type)}], inCooldown: $inCooldown, inBlock: $inBlock")
        }

        if (inCooldown) cooldownPending.set(true) else enterCooldown()

        // An event that started a cooldown but arrived during a block is still queued, because
        // inBlock alone is enough.
        if (inCooldown || inBlock) {
            delayedEvents.add(DataEvent.obtain(type, data, bData))
            return true
        }
        return false
    }

    private fun typeName(type: Int): String {
        return when (type) {
            TYPE_REFRESH -> "Refresh"
            TYPE_CLEAR -> "Clear"
            TYPE_ADD -> "Add"
            TYPE_REMOVE -> "Remove"
            TYPE_UPDATE -> "Update"
            else -> "Unknown"
        }
    }

    /**
     * Collapses a queue into at most one snapshot plus one change per key. Example: [Add A,
     * Refresh L, Update B, Remove C] drops the Add, since the Refresh supersedes it, and merges
     * the Update of B and the Remove of C into L.
     */
    private fun compressEvents(delayedEvents: List<DataEvent>): List<DataEvent> {
        if (delayedEvents.isEmpty()) return delayedEvents
        val dataEvents = ArrayList(delayedEvents)

        // index of the latest refresh or clear event, -1 if there is none
        var unit = -1
        var index = dataEvents.size - 1

        while (index >= 0) {
            val data = dataEvents[index]
            if (data.type == TYPE_REFRESH || data.type == TYPE_CLEAR) {
                unit = index
                break
            }
            index--
        }

        // Only events after the last snapshot are collected; everything before it is superseded.
        val updates = collectLatestUpdates(dataEvents, unit)

        // With no snapshot, the surviving per-key events are replayed in order of the position of
        // the last event that touched each key.
        if (unit < 0) {
            val r = ArrayList(updates.values)
            r.sortWith { o1: DataEvent, o2: DataEvent -> o1.position - o2.position }
            return r
        }

        val snaps = dataEvents[unit]
        return mergeSnapshot(snaps, updates)
    }

    /**
     * Builds key -> latest effective event for the events after offs. It also stamps each event's
     * position with its queue index, which the sort in compressEvents uses.
     */
    private fun collectLatestUpdates(updates: List<DataEvent>, offs: Int): MutableMap<Key, DataEvent> {
        val result: MutableMap<Key, DataEvent> = HashMap()

        // Nothing follows the snapshot, so there are no per-key changes.
        if (offs == updates.size - 1) return result

        val len = updates.size
        for (index in offs + 1..<len) {
            val event = updates[index]
            event.position = index
            val type = event.type
            if (type == TYPE_REFRESH || type == TYPE_CLEAR) throw IllegalStateException("Refresh or clear event should not be handled here")

            var subData: DataItem<Key>? = null
            // Add and Remove simply overwrite any earlier event for the key. Example: Add A then
            // Remove A leaves only Remove A.
            if ((type == TYPE_ADD || type == TYPE_REMOVE)) {
                val data = event.data
                @Suppress("UNCHECKED_CAST")
                if (data is DataItem<*>) subData = data as DataItem<Key>

                if (subData != null) {
                    result[subData.key] = event
                }

            } else if (type == TYPE_UPDATE) {
                val data = event.data
                @Suppress("UNCHECKED_CAST")
                if (data is DataItem<*>) subData = data as DataItem<Key>
                if (subData == null) continue

                val pre = result[subData.key]
                if (pre != null) {
                    // An update after a removal is dropped, so the removal stands.
                    if (pre.type == TYPE_REMOVE) continue // nothing need to do

                    // An update folded into an earlier Add or Update keeps that event's type but
                    // takes the newer data and position. Example: Add(A1) at 0 and Update(A2) at 2
                    // become Add(A2) at position 2.
                    pre.position = index
                    pre.data = subData
                } else {
                    result[subData.key] = event
                }
            }
        }

        return result
    }

    /**
     * Applies per-key changes onto the snapshot and returns it as a single Refresh. Example:
     * snapshot [A, B] with Remove A and Add C becomes Refresh [B, C].
     */
    private fun mergeSnapshot(
        snapsEvent: DataEvent,
        updates: Map<Key, DataEvent>
    ): List<DataEvent> {
        if (updates.isEmpty()) return listOf(snapsEvent)

        val needData: MutableList<Raw>
        val processSet: MutableMap<Key, DataItem<Key>> = HashMap()

        // The snapshot's own list is edited in place, so the refresh event passed in carries the
        // merged result.
        if (snapsEvent.type == TYPE_REFRESH) {
            @Suppress("UNCHECKED_CAST")
            needData = snapsEvent.data as MutableList<Raw>
            for (item in needData) {
                processSet[item.key] = item
            }
        } else {
            // A Clear is rewritten into a Refresh of an empty list, so later Adds can be appended
            // to it.
            needData = ArrayList()
            snapsEvent.type = TYPE_REFRESH
            snapsEvent.data = needData
        }

        for ((key, value) in updates) {
            // For keys not in the snapshot, only Adds are kept; updates and removals of unknown
            // items are dropped.
            if (!processSet.containsKey(key)) {
                if (value.type == TYPE_ADD) {
                    @Suppress("UNCHECKED_CAST")
                    needData.add(value.data as Raw)
                }
                continue
            }

            if (value.type == TYPE_REMOVE) {
                needData.remove(processSet[key])
            } else {
                val old = processSet[key]
                // The same instance is already in the list, so there is nothing to replace.
                if (old === value.data) {
                    continue
                }
                val index = needData.indexOf(old)
                if (index >= 0) {
                    @Suppress("UNCHECKED_CAST")
                    needData[index] = value.data as Raw
                }
            }
        }

        return listOf(snapsEvent)
    }

    /**
     * Syncs the primary map with the new list and, if present, the secondary map with the filtered
     * list; the secondary result becomes the display list. Each raw is released once its sync
     * action finishes.
     */
    private fun onDataListChanged(dataList: List<Raw>) {
        ZoomPerfTelemetryHelper.addSortLeftBarHandlerStart()
        var displayList: List<Bean>? = null
        runListAction(dataList) {
            displayList = syncBeans(beanMap, dataList)
            getSecondaryBeanMap()?.run {
                val subDataList = filterList(dataList)
                runListAction(subDataList) {
                    displayList = syncBeans(this, subDataList)
                }
            }
        }

        // The filter is applied to the beans after syncing. An empty result is replaced by the
        // optional filter bean.
        val curFilter = filter
        if (curFilter != null) {
            val filterBeans = displayList?.filter { curFilter.accept(it.data) }?.toMutableList() ?: ArrayList()

            if (filterBeans.isEmpty()) {
                val term = createFilterBean(curFilter)
                if (term != null) {
                    term.prepare()
                    filterBeans.add(term)
                }
            }

            displayList = filterBeans
        }

        val display = displayList
        // A non-empty result is set directly on the calling thread, while an empty one posts a
        // clear to the view owner.
        if (display != null && display.isNotEmpty()) {
            setData(display, null)
        } else {
            viewOwner.post { onDataListChanged2() }
        }
    }

    private fun onDataListChanged2() {
        clear()
    }

    /**
     * Runs the action first and releases every raw afterwards, so callers must not keep using the
     * raws once this returns.
     */
    private fun runListAction(list: List<Raw>?, action: () -> Unit) {
        action.invoke()
        if (list == null) return

        for (raw in list) {
            raw.release()
        }
    }

    /**
     * Same contract for a single item; a null item is simply not released.
     */
    private fun runItemAction(data: Raw?, action: () -> Unit) {
        action.invoke()
        data?.release()
    }

    // ================== data updates
    private fun syncBeans(beanMap: MutableMap<Key, Bean>, dataList: List<Raw>?): List<Bean>? {
        // A null or empty list clears the map and returns null, which the caller treats as an
        // empty display.
        if (dataList.isNullOrEmpty()) {
            beanMap.clear()
            return null
        }

        val dataKeys: MutableSet<Key> = HashSet()
        for (data in dataList) {
            dataKeys.add(data.key)
        }

        val beforeSize = beanMap.size
        // Beans whose keys are gone are dropped from the map without release being called on them.
        val iter = beanMap.entries.iterator();
        var removed = 0;
        while (iter.hasNext()) {
            val entry = iter.next();
            if (!dataKeys.contains(entry.key)) {
                iter.remove();
                removed++
            }
        }

        // put keys
        val newBeans: MutableList<Bean> = ArrayList()
        var added = 0
        var updated = 0
        var updatedNew = 0
        for (rawData in dataList) {
            // Beans come back in dataList order. A key repeated in the list makes the same bean
            // appear more than once in the result.
            val bean = beanMap[rawData.key]
            if (bean == null) {
                // A null from the factory skips the item, so it is neither stored nor shown.
                val created = beanFactory.create(rawData)
                if (created != null) {
                    added++
                    beanMap[rawData.key] = created
                    newBeans.add(created)
                }
                continue
            }

            // Data is swapped only when the instance differs, but updateBean runs for every
            // surviving bean.
            if (bean.data !== rawData) {
                updatedNew++
                bean.updateData(rawData)
            }
            beanFactory.updateBean(bean)
            newBeans.add(bean)
            // Counts dirty beans for the debug log only.
            updated += if(bean.isDirty()) 1 else 0
        }

        if (DEBUG) {
            Logger2.log(
                TAG, "[DataProcess] onDataSetChanged@" + beanMap.hashCode() + ":(" + beforeSize + "-"
                        + newBeans.size
                        + ") added: " + added
                        + ", updated: " + updated + "(new#" + updatedNew + ")"
                        + ", removed: " + removed
            )
        }

        return newBeans
    }

    /**
     * Creates the bean in the primary map and, when one exists, in the secondary map, where the
     * secondary bean is the one shown. The view insertion is posted to the view owner.
     */
    private fun onItemAdded(value: Raw?) {
        value ?: return
        if (DEBUG) Logger2.log(TAG, "[DataProcess] onItemAdded size: " + value.key)

        var bean: Bean? = null
        runItemAction(value) {
            // If the key already exists, syncSingle routes the item to onItemUpdated with
            // resort=true and returns null, so nothing is submitted here.
            bean = syncSingle(beanMap, value)
            getSecondaryBeanMap()?.run {
                val subData = transformRaw(value)
                runItemAction(subData) {
                    bean = if (subData != null) syncSingle(this, subData) else null
                }
            }
        }

        val addedBean = bean
        if (addedBean != null) {
            viewOwner.post { submitBean(addedBean) }
        }
    }

    /**
     * Adds a new bean for an unseen key; a known key becomes an update instead. Returns null when
     * nothing new was stored.
     */
    private fun syncSingle(beanMap: MutableMap<Key, Bean>, value: Raw): Bean? {
        val key = value.key
        if (beanMap.containsKey(key)) {
            onItemUpdated(value, true)
            return null
        }

        val bean = beanFactory.create(value)
        if (bean != null) {
            beanMap[key] = bean
        }
        return bean
    }

    /**
     * Releases the removed beans and posts their removal from the view list.
     */
    private fun onItemRemoved(value: Raw?) {
        value ?: return
        if (DEBUG) Logger2.log(TAG, "[DataProcess] onItemRemoved: " + value.key)

        var oldBean = beanMap.remove(value.key)
        oldBean?.release()

        // With a secondary map, the secondary bean is the one removed from the view; if the key
        // was not in that map, no view removal is posted.
        val secondary = getSecondaryBeanMap()
        if (secondary != null) {
            val secondaryBean = secondary.remove(value.key)
            secondaryBean?.release()
            oldBean = secondaryBean
        }

        if (oldBean != null) {
            val removedBean: Bean = oldBean
            viewOwner.post { onBeanChanged(removedBean) }
        }
    }

    /**
     * Runs on the view owner. If the list becomes empty and a filter is set, the filter bean is
     * shown in its place.
     */
    private fun onBeanChanged(oldBean: Bean) {
        removeItem(oldBean)

        val f = filter
        if (getDataCount() <= 0 && f != null) {
            val term = createFilterBean(f)
            if (term != null) submitBean(term)
        }
    }

    /**
     * Applies an update to both maps. In the secondary map, an update can turn into an add or a
     * removal depending on transformRaw and the keys already present.
     */
    private fun onItemUpdated(value: Raw?, resort: Boolean) {
        value ?: return
        // Unlike most logs here, this one is not gated by DEBUG.
        Logger2.log(TAG, "[DataProcess] onItemUpdated: " + value.key + ", dirty: " + value.dirty)

        var event: UpdateEvent? = null
        runItemAction(value) {
            event = updateSingle(beanMap, value)
            getSecondaryBeanMap()?.run {
                val subData = transformRaw(value)
                runItemAction(subData) {
                    // A transformed item new to the secondary map is added; a null transform
                    // removes the original key from that map.
                    event = if (subData != null) {
                        if (containsKey(subData.key)) {
                            updateSingle(this, subData)
                        } else {
                            UpdateEvent(TYPE_ADD, syncSingle(this, subData))
                        }
                    } else {
                        val removed = remove(value.key)
                        removed?.release()
                        UpdateEvent(TYPE_REMOVE, removed)
                    }
                }
            }
        }

        val e = event ?: return
        val bean = e.bean
        // No bean means the key was unknown, or the secondary add or remove found nothing, so no
        // view work is posted.
        if (bean == null) return
        Logger2.log(getLogTag(), "[DataProcess] onItemUpdated submit data event: $e ")

        when (e.type) {
            TYPE_ADD -> viewOwner.post { submitBean(bean) }

            TYPE_REMOVE -> viewOwner.post { onBeanChanged(bean) }

            TYPE_UPDATE -> {
                // A resort happens only if it was requested and the bean's hash changed. Example:
                // resort=true with oldHash 10 and new hash 10 just refreshes the row in place when
                // the bean is dirty.
                val resort = resort && (e.oldHash != bean.hash)
                viewOwner.post { updateView(bean, resort) }
            }
        }
    }

    /**
     * For an unknown key, the returned event holds a null bean and oldHash 0L; onItemUpdated
     * ignores such an event.
     */
    private fun updateSingle(beanMap: MutableMap<Key, Bean>, value: Raw): UpdateEvent {
        val bean = beanMap[value.key]
        val oldHash: Long
        if (bean != null) {
            oldHash = bean.hash
            if (bean.data !== value) {
                bean.updateData(value)
            }
            beanFactory.updateBean(bean)
        } else {
            oldHash = 0L
        }
        return UpdateEvent(TYPE_UPDATE, bean, oldHash)
    }

    /**
     * Removes the optional placeholder before adding, so the placeholder and real items are not
     * shown together.
     */
    private fun submitBean(bean: Bean) {
        val rawPlaceholder = getRawPlaceholder()
        if (rawPlaceholder != null) removeItem(rawPlaceholder)
        addItem(bean)
    }

    /**
     * A sort change re-prepares the bean and removes then re-adds it. Otherwise only a dirty bean
     * is refreshed, with its dirty bits as the payload.
     */
    private fun updateView(bean: Bean, sortChanged: Boolean) {
        if (DEBUG) Logger2.log(TAG, "[ViewUpdate] Update view bean " + bean.hashCode() + " dirty: " + java.lang.Long.toHexString(bean.dirtyBits) + ", sort changed: " + sortChanged)
        if (sortChanged) {
            bean.prepare()
            removeItem(bean)
            submitBean(bean)
        } else if (bean.isDirty()) {
            updateItem(bean, bean.dirtyBits)
        }
    }

    companion object {
        /**
         * All DEBUG-gated logging is compiled out while this is false.
         */
        private const val DEBUG = false
        /**
         * Type codes stored in DataEvent.type; 0 marks a recycled event.
         */
        private const val TYPE_REFRESH = 1
        private const val TYPE_CLEAR = 2
        private const val TYPE_ADD = 3
        private const val TYPE_REMOVE = 4
        private const val TYPE_UPDATE = 5
    }

    /**
     * Maps the current level to a cooldown in milliseconds. The adapter raises the level on each
     * back-to-back cooldown and resets it on a quiet period or on view resume.
     */
    abstract class CooldownCalculator {
        var level = 0
            private set

        fun getCooldown(): Long = calculateCooldown(level)

        abstract fun calculateCooldown(level: Int): Long

        open fun increaseLevel() {
            level++
        }

        fun resetLevel() {
            level = 0
        }
    }

    /**
     * A pooled delayed data event.
     */
    class DataEvent private constructor(
        var type: Int,
        var data: Any?,
        var resort: Boolean,
    ) {
        /**
         * Link in the shared free list of recycled events.
         */
        var next: DataEvent? = null
        var position = 0

        /**
         * Clears the payload and pushes the event onto the pool. Once the pool holds 50 events,
         * extra ones are left for garbage collection.
         */
        fun recycle() {
            type = 0
            data = null
            resort = false
            if (poolSize < MAX_POOL_SIZE) {
                next = pool
                pool = this
                poolSize++
            }
        }

        override fun toString(): String {
            return "DataEvent{type=$type, data=$data}"
        }

        companion object {
            private const val MAX_POOL_SIZE = 50
            private var pool: DataEvent? = null
            private var poolSize = 0

            /**
             * Pops a pooled event when one is available, otherwise allocates a new one; position
             * is not reset here, so collectLatestUpdates sets it before use.
             */
            fun obtain(type: Int, data: Any?, resort: Boolean): DataEvent {
                if (pool != null) {
                    val event = pool!!
                    pool = event.next
                    event.next = null
                    event.type = type
                    event.data = data
                    event.resort = resort
                    poolSize--
                    return event
                }
                return DataEvent(type, data, resort)
            }
        }
    }

    /**
     * Returns the same interval at every level.
     */
    class FixedCooldownCalculator(private val interval: Long) : CooldownCalculator() {
        override fun calculateCooldown(level: Int): Long {
            return interval
        }
    }

    /**
     * Doubles the cooldown up to [linearIncLevel], then grows it linearly by [linearIncStep], capped by [maxCooldown].
     */
    class ExponentialCooldownCalculator @JvmOverloads constructor(
        private val rootCooldown: Long = DEFAULT_ROOT_COOLDOWN,
        private val maxCooldown: Long = DEFAULT_MAX_COOLDOWN,
        private val linearIncStep: Long = DEFAULT_LINEAR_INC_STEP,
        private val linearIncLevel: Int = DEFAULT_LINEAR_INC_LEVEL,
        private val promoteThreshold: Int = 0,
    ) : CooldownCalculator() {
        private var promoteCount = 0

        /**
         * With the defaults, levels 1-3 give 1000, 2000 and 4000 ms. Level 4 gives 4000 + 2000 =
         * 6000, level 5 gives 8000, and level 6 is capped at 8000. Level 0 or below gives 0, and
         * the cap applies only past linearIncLevel.
         */
        override fun calculateCooldown(level: Int): Long {
            if (level <= 0) return 0L
            if (level <= linearIncLevel) {
                return rootCooldown * com.google.common.math.IntMath.pow(2, level)
            }
            return Math.min(
                maxCooldown.toDouble(),
                (rootCooldown * com.google.common.math.IntMath.pow(2, linearIncLevel) + linearIncStep * (level - linearIncLevel)).toDouble()
            ).toLong()
        }

        override fun increaseLevel() {
            // With a positive threshold, the level rises only on every threshold-th call. Example:
            // threshold 3 leaves the level unchanged on calls 1 and 2 and raises it on call 3. In
            // the meantime a level of 0 yields a 0 ms cooldown.
            if (promoteThreshold <= 0 || ++promoteCount >= promoteThreshold) {
                promoteCount = 0
                super.increaseLevel()
            }
        }

        companion object {
            private const val DEFAULT_ROOT_COOLDOWN = 500L
            private const val DEFAULT_MAX_COOLDOWN = 8000L
            private const val DEFAULT_LINEAR_INC_STEP = 2000L
            private const val DEFAULT_LINEAR_INC_LEVEL = 3
        }
    }

    /**
     * Result of a single-item update: the bean to post, what kind of view change it needs, and for
     * updates the bean's hash from before the change.
     */
    inner class UpdateEvent(val type: Int, val bean: Bean?, val oldHash: Long = 0L) {
        override fun toString(): String {
            return "UpdateEvent(type=$type, bean=$bean, oldHash=$oldHash)"
        }
    }

}
