/*
 * Hosts one Fragment per ViewPager2 page, keyed by an item id equal to the page position, and
 * moves each fragment's view into the FrameLayout of whichever RecyclerView holder is bound to
 * that item. Binding creates or reuses the fragment and adds it through the FragmentManager capped
 * at STARTED. The inner PagerAttachment then raises only the current page to RESUMED whenever the
 * page, the data set or the host lifecycle changes. Removed fragments of valid items leave a
 * Fragment.SavedState behind so a recreated page gets its state back, and saveState/restoreState
 * carry both maps across recreation. Optional recycling strategies queue delayed removals of pages
 * that lost selection on a main-thread handler and cancel them when the user swipes back.
 */
package us.zoom.zmsg.view.viewpager

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.collection.ArraySet
import androidx.collection.LongSparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.StatefulAdapter
import androidx.viewpager2.widget.ViewPager2
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import us.zoom.core.helper.Logger2
import us.zoom.libtools.fragmentmanager.startSafeTransaction

/**
 * Subclasses supply createFragment and getFragmentTag; attaching to a RecyclerView whose parent is
 * not a ViewPager2 throws in PagerAttachment.attach.
 */
abstract class FragmentPagerStateAdapter(
    mFragmentManager: FragmentManager,
    mLifecycle: Lifecycle
) :
    RecyclerView.Adapter<PageViewHolder>(),
    StatefulAdapter {

    /**
     * Manager that owns every page fragment; all add, remove and max-lifecycle transactions go
     * through it.
     */
    val fragmentManager: FragmentManager = mFragmentManager

    /**
     * Listeners notified around adds, removals and lifecycle caps; see CallbackRegistry.
     */
    var callbacks: CallbackRegistry = CallbackRegistry()

    /**
     * Main-looper handler shared by the PRIORITY_RECYCLING pass, the grace-period task, gcTask and
     * the per-item removal messages.
     */
    private val mUIHandler by lazy {
        UiHandler()
    }

    /**
     * Item id to page fragment. An entry can exist before its fragment is added, between
     * ensureFragment and the add transaction.
     */
    val fragments = LongSparseArray<Fragment?>()
    /**
     * Item id to the state captured when the fragment of a still-valid item was removed;
     * ensureFragment seeds the next fragment for that id with it.
     */
    private val savedStates = LongSparseArray<Fragment.SavedState?>()
    private var recyclerView: RecyclerView? = null
    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView.
     */
    private var attachment: PagerAttachment? = null
    /**
     * Item id to the id of the container view it is bound to; findItemIdByHolderId throws if one
     * container id appears under two items.
     */
    private val holderIds = LongSparseArray<Int>()

    var lifecycle: Lifecycle = mLifecycle

    /**
     * With the DEFAULT strategy tryFreePageMemory and tryCancelGc only log, so no per-page
     * recycling happens until another config is set.
     */
    var recycleConfig: PageRecycleConfig = PageRecycleConfig(PageRecyclableStrategy.DEFAULT, GC_DELAY)

    /**
     * Page selected before currentPosition; used to detect a swipe back and to pick the page to
     * free.
     */
    private var previousPosition: Int = NO_POSITION

    /**
     * Last page reported by onPageSelected; updateFragments falls back to the ViewPager2's current
     * item when this is out of range.
     */
    var currentPosition: Int = NO_POSITION

    /**
     * Set after a restore or when removeFragment had to defer because state was saved;
     * cleanUpUnusedFragments does nothing while it is false.
     */
    private var pendingGc: Boolean = false
    /**
     * While true, cleanup removes only fragments of invalid ids and keeps unplaced ones, so
     * restored fragments survive until their pages rebind.
     */
    private var gracePeriodActive = false

    constructor(fragmentActivity: FragmentActivity) : this(
        fragmentActivity.supportFragmentManager,
        fragmentActivity.lifecycle
    )

    /**
     * Nested use: pages live in the host fragment's child manager and follow its lifecycle.
     */
    constructor(fragment: Fragment) : this(fragment.childFragmentManager, fragment.lifecycle)

    init {
        // Calls the superclass directly because this class's setHasStableIds override always
        // throws; stable ids let holder.itemId identify the page.
        super.setHasStableIds(true)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Only one RecyclerView at a time; a second attach without a detach fails here.
        check(this.attachment == null)
        this.attachment = PagerAttachment()
        attachment!!.attach(recyclerView)
        this.recyclerView = recyclerView
        // Flushes any queued per-page removals after destroyedDelayedPeriod.
        scheduleGc()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        attachment!!.detach(recyclerView)
        attachment = null
        this.recyclerView = null
        // Only the not-yet-run flush is cancelled; removal messages already queued stay, and
        // RemoveWindowTask.run checks its RecyclerView reference when they fire.
        cancelGcTask()
    }

    /**
     * Because getItemId returns the position, an id is valid exactly when it lies in 0 until
     * itemCount; with 4 items ids 0 to 3 are valid and 4 is not.
     */
    open fun isValidItemId(itemId: Long): Boolean {
        return 0 <= itemId && itemId < itemCount
    }

    /**
     * Picks one of four cases from whether the fragment is added and has a view: added without a
     * view waits for view creation, added with a view elsewhere moves it, added with a parentless
     * view inserts it, and not added starts an add transaction or waits until state is no longer
     * saved. Requires ensureFragment to have run for the holder's item id.
     */
    @Suppress("FunctionName")
    @SuppressLint("SafeTransaction")
    fun placeFragmentInViewHolder(holder: PageViewHolder) {
        val fragment = fragments.get(holder.itemId)
        checkNotNull(fragment) { "Design assumption violated." }

        val container = holder.containerView

        val view: View? = fragment.view

        // A fragment that is not added cannot have a view, so the final branch can rely on view
        // being null.
        check(fragment.isAdded || view == null) { "Design assumption violated." }

        if (fragment.isAdded && view == null) {
            // The view appears later; ViewCreatedCallback moves it into the container then.
            attachViewWhenCreated(fragment, container)
        } else if (fragment.isAdded && view!!.parent != null) {
            // Already in this holder's container, so nothing to do.
            if (view.parent != container) {
                placeViewInContainer(view, container)
            }
        } else if (fragment.isAdded) {
            placeViewInContainer(view!!, container)
        } else {
            if (!isStateSaved()) {
                // Registered before the add so the view creation caused by this transaction is
                // caught.
                attachViewWhenCreated(fragment, container)
                val callbackCompletions = callbacks.dispatchPreAdd(fragment)

                try {
                    // The menu stays hidden until updateFragments marks this page current.
                    fragment.setMenuVisibility(false)
                    fragmentManager.startSafeTransaction {
                        add(fragment, getFragmentTag(holder.bindingAdapterPosition))
                        // A new page is capped at STARTED; only updateFragments raises the current
                        // page to RESUMED.
                        setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                        setAllowingStateLoss(false)
                        setCommitNow(false)
                    }
                    // Re-evaluates which fragment should be resumed now that one more page exists.
                    attachment!!.updateFragments(false)
                } catch (ex: Exception) {
                    Logger2.logException(TAG, ex, "[placeFragmentInViewHolder]")
                } finally {
                    // The onPreAdd completions run even when the transaction throws.
                    callbacks.runCompletions(callbackCompletions)
                }
            } else {
                // A destroyed manager never leaves the saved state, so no retry is registered.
                if (fragmentManager.isDestroyed) {
                    return
                }
                // Retries once, on the first lifecycle event after state is no longer saved; the
                // retry is dropped if the container left the window meanwhile.
                lifecycle.addObserver(
                    object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (isStateSaved()) {
                                return
                            }
                            source.lifecycle.removeObserver(this)
                            if (holder.containerView.isAttachedToWindow) {
                                placeFragmentInViewHolder(holder)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Called by ensureFragment only when the item id has no fragment yet; any saved state for that
     * id is applied to the returned fragment.
     */
    abstract fun createFragment(position: Int): Fragment

    /**
     * Tag for the add transaction, computed from the holder's binding position at add time.
     */
    abstract fun getFragmentTag(position: Int): String

    /**
     * True once the host saved its instance state; every transaction path in the adapter returns
     * or defers while this holds.
     */
    fun isStateSaved(): Boolean {
        return fragmentManager.isStateSaved
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        return PageViewHolder.create(parent)
    }

    /**
     * If this holder's container was serving another item, that item's fragment is removed first
     * (when canRecycleItem allows) so one container never hosts two pages. Example: a holder whose
     * container id is 7, bound to item 2 and now bound to item 5, removes fragment 2 and then maps
     * 5 to 7.
     */
    final override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val itemId = holder.itemId
        val viewHolderId = holder.containerView.id
        val boundItemId = findItemIdByHolderId(viewHolderId)

        if (boundItemId != null && boundItemId != itemId && canRecycleItem(boundItemId, holder)) {
            this.removeFragment(boundItemId)
            holderIds.remove(boundItemId)
        }

        holderIds.put(itemId, viewHolderId)
        // position and item id coincide here, because getItemId returns the position.
        ensureFragment(position)

        // A holder not yet in a window is placed later from onViewAttachedToWindow.
        if (holder.containerView.isAttachedToWindow) {
            placeFragmentInViewHolder(holder)
        }

        cleanUpUnusedFragments()
    }

    override fun onFailedToRecycleView(holder: PageViewHolder): Boolean {
        // Tells RecyclerView to recycle the holder even when its views are in a transient state.
        return true
    }

    override fun onViewAttachedToWindow(holder: PageViewHolder) {
        // Binding can happen before the container is in a window; this is the second chance to
        // place the fragment.
        placeFragmentInViewHolder(holder)
        cleanUpUnusedFragments()
    }

    override fun onViewRecycled(holder: PageViewHolder) {
        // Unbinds the recycled holder's item and removes its fragment; removeFragment keeps a
        // saved state for valid ids.
        val boundItemId = findItemIdByHolderId(holder.containerView.id)
        if (boundItemId != null && canRecycleItem(boundItemId, holder)) {
            removeFragment(boundItemId)
            holderIds.remove(boundItemId)
        }
    }

    /**
     * Writes each added fragment under key "f#<id>" through FragmentManager.putFragment and each
     * saved state of a valid id under "s#<id>"; item 3 yields "f#3". Fragments not yet added are
     * skipped.
     */
    override fun saveState(): Parcelable {
        val savedState = Bundle(fragments.size() + savedStates.size())
        val fragmentsSize = fragments.size()
        for (i in 0 until fragmentsSize) {
            val itemId = fragments.keyAt(i)
            val fragment = fragments.get(itemId)
            if (fragment == null || !fragment.isAdded) {
                continue
            }
            val key = buildKey(FRAGMENT_PREFIX, itemId)
            fragmentManager.putFragment(savedState, key, fragment)
        }
        val stateSize = savedStates.size()
        for (i in 0 until stateSize) {
            val itemId = savedStates.keyAt(i)
            if (!isValidItemId(itemId)) {
                continue
            }
            val key = buildKey(STATE_PREFIX, itemId)
            savedState.putParcelable(key, savedStates[itemId])
        }
        return savedState
    }

    override fun restoreState(savedState: Parcelable) {
        // Restoring only works before any page has been bound or created.
        check(savedStates.isEmpty() && fragments.isEmpty()) { "Expected the adapter to be 'fresh' while restoring state." }
        val bundle = savedState as Bundle
        if (bundle.classLoader == null) {
            // Lets the Fragment.SavedState parcelables unmarshal with this class's loader.
            bundle.classLoader = javaClass.classLoader
        }
        for (key in bundle.keySet()) {
            if (matchesPrefix(key, FRAGMENT_PREFIX)) {
                // Throws NumberFormatException if the text after the prefix is not a Long.
                val itemId = parseId(key, FRAGMENT_PREFIX)
                // Returns the fragment instance the FragmentManager recreated for that key.
                val fragment = fragmentManager.getFragment(
                    bundle,
                    key
                )
                fragments.put(itemId, fragment)
            } else if (matchesPrefix(key, STATE_PREFIX)) {
                val itemId = parseId(key, STATE_PREFIX)
                val state = bundle.getParcelable<Fragment.SavedState>(
                    key
                )
                // States of ids outside the current itemCount are dropped.
                if (isValidItemId(itemId)) {
                    savedStates.put(itemId, state)
                }
            } else {
                // A key without one of the two prefixes followed by at least one character aborts
                // the restore.
                throw IllegalArgumentException("Unexpected key in savedState: $key")
            }
        }
        // Restored fragments are not bound to holders yet; the grace period keeps them for
        // GRACE_DELAY so rebinding can reuse them, and this first cleanup drops only those with
        // invalid ids.
        if (!fragments.isEmpty()) {
            pendingGc = true
            gracePeriodActive = true
            cleanUpUnusedFragments()
            scheduleGracePeriodEnd()
        }
    }

    fun addCallback(callback: FragmentTransactionCallback) {
        callbacks.register(callback)
    }

    /**
     * Detaches the view, keeps or drops the saved state, then removes the fragment in a
     * transaction with callbacks around it. The state is captured before the remove transaction,
     * while the fragment is still added.
     */
    private fun removeFragment(itemId: Long) {
        val fragment = fragments[itemId]
        if (fragment == null) {
            return
        }
        // The container holds only this page, so clearing it detaches the view; the parent is
        // taken to be a FrameLayout container.
        if (fragment.view?.parent != null) {
            (fragment.view?.parent as FrameLayout).removeAllViews()
        }

        // An out-of-range item will not be recreated, so its state is dropped.
        if (!isValidItemId(itemId)) {
            savedStates.remove(itemId)
        }

        // Never added, so no transaction is needed.
        if (!fragment.isAdded) {
            fragments.remove(itemId)
            return
        }

        if (isStateSaved()) {

            // The fragment stays in the map; a later cleanUpUnusedFragments picks it up once
            // pendingGc is set and state is no longer saved.
            pendingGc = true
            return
        }

        // Saved state is kept only for ids that can come back into view.
        if (fragment.isAdded && isValidItemId(itemId)) {
            val callbackCompletions = callbacks.dispatchPostRemove(fragment)
            val savedState = fragmentManager.saveFragmentInstanceState(fragment)

            callbacks.runCompletions(callbackCompletions)
            savedStates.put(itemId, savedState)
        }

        val completions = callbacks.dispatchPreRemove(fragment)

        try {
            fragmentManager.startSafeTransaction {
                remove(fragment)
                setAllowingStateLoss(false)
                setCommitNow(false)
            }
            // The entry is dropped only when the transaction call did not throw, so a failed
            // removal keeps the fragment tracked.
            fragments.remove(itemId)
        } catch (ex: Exception) {
            Logger2.logException(TAG, ex, "[placeFragmentInViewHolder]")
        } finally {
            callbacks.runCompletions(completions)
        }
    }


    /**
     * Keeps at most one child in the container: returns early if the view is already there,
     * otherwise clears the container, detaches the view from any other parent, then adds it.
     */
    fun placeViewInContainer(view: View, container: FrameLayout) {
        check(container.childCount <= 1) { "Design assumption violated." }
        if (view.parent === container) {
            return
        }
        if (container.childCount > 0) {
            container.removeAllViews()
        }
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        container.addView(view)
    }

    fun removeCallback(callback: FragmentTransactionCallback) {
        callbacks.unregister(callback)
    }

    /**
     * One-shot listener registered by attachViewWhenCreated for a single fragment and container.
     */
    private class ViewCreatedCallback(
        private val fragment: Fragment,
        private val adapter: FragmentPagerStateAdapter,
        private val container: FrameLayout
    ) : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(
            fm: FragmentManager,
            f: Fragment,
            v: View,
            savedInstanceState: Bundle?
        ) {
            // The manager reports every fragment's view creation; only the awaited fragment is
            // handled, and the callback unregisters itself so it fires once.
            if (f === fragment) {
                fm.unregisterFragmentLifecycleCallbacks(this)
                adapter.placeViewInContainer(v, container)
            }
        }
    }

    companion object {
        private const val TAG = "FragmentPagerStateAdapter"
        private const val FRAGMENT_PREFIX = "f#"
        private const val STATE_PREFIX = "s#"

        private const val NO_POSITION = RecyclerView.NO_POSITION

        /**
         * 10 000 ms; also the grace period after a restore.
         */
        private const val GC_DELAY = 1000L * 10
        private const val GRACE_DELAY = GC_DELAY // ms

        private fun matchesPrefix(key: String, prefix: String): Boolean {
            // Requires at least one character after the prefix, so a bare "f#" does not match and
            // reaches the unexpected-key error.
            return key.startsWith(prefix) && key.length > prefix.length
        }

        private fun parseId(key: String, prefix: String): Long {
            return key.substring(prefix.length).toLong()
        }

        private fun buildKey(prefix: String, id: Long): String {
            return prefix + id
        }
    }

    /**
     * Runs only messages whose obj is a RemoveWindowTask; gcTask sends them with the item id as
     * what.
     */
    class UiHandler : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            val task = msg.obj
            if (task is RemoveWindowTask) {
                task.run()
            }
        }
    }

    /**
     * Creates each item's fragment at most once while it stays in fragments; a removed item later
     * gets a fresh fragment seeded with its saved state.
     */
    private fun ensureFragment(position: Int) {
        val itemId = getItemId(position)
        if (!fragments.containsKey(itemId)) {
            val fragment: Fragment = createFragment(position)
            val savedState = savedStates.get(itemId)
            fragment.setInitialSavedState(savedState)
            fragments.put(itemId, fragment)
        }
    }

    /**
     * Removal tasks waiting for the next gcTask run; equality by itemId keeps at most one task per
     * item.
     */
    private val pendingRemovals: MutableSet<RemoveWindowTask> = LinkedHashSet()
    /**
     * Pass used by PRIORITY_RECYCLING; it only removes anything when pendingGc is set.
     */
    private val mGCRunnable by lazy {
        Runnable {
            cleanUpUnusedFragments()
        }
    }

    /**
     * Cancels a pending PRIORITY_RECYCLING pass when the host is destroyed and then detaches
     * itself.
     */
    private val gcPeriodObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                mUIHandler.removeCallbacks(mGCRunnable)
                source.lifecycle.removeObserver(this)
            }
        }
    }

    // Hands the pending removal tasks to the UI handler, delayed by the destroyed period
    private val gcTask = Runnable {
        // The set is cleared after scheduling, so each queued task is sent once; a page queued
        // again later is sent again.
        pendingRemovals.forEach {
            mUIHandler.sendMessageDelayed(
                Message.obtain(
                    mUIHandler,
                    it.what,
                    it
                ), recycleConfig.destroyedDelayedPeriod
            )
        }
        pendingRemovals.clear()
    }

    /**
     * Veto hook for every removal path; the holder is null when asked from RemoveWindowTask.
     */
    open fun canRecycleItem(
        itemId: Long,
        itemHolder: PageViewHolder?
    ): Boolean {
        return true
    }

    private fun scheduleGc() {
        mUIHandler.postDelayed(gcTask, recycleConfig.destroyedDelayedPeriod)
    }

    private fun cancelGcTask() {
        mUIHandler.removeCallbacks(gcTask)
    }

    /**
     * Linear scan over all bindings; returns null when the container is unbound and throws if two
     * items claim it.
     */
    private fun findItemIdByHolderId(viewHolderId: Int): Long? {
        var item: Long? = null
        val stateSize = holderIds.size()
        for (i in 0 until stateSize) {
            if (holderIds.valueAt(i) == viewHolderId) {
                if (item != null) {
                    throw IllegalStateException("Design assumption violated: a ViewHolder can only be bound to one item at a time.")
                }
                item = holderIds.keyAt(i)
            }
        }
        return item
    }

    private fun attachViewWhenCreated(fragment: Fragment, container: FrameLayout) {
        // false registers with this manager only, not with its child managers.
        fragmentManager.registerFragmentLifecycleCallbacks(
            ViewCreatedCallback(
                fragment,
                this,
                container
            ), false
        )
    }

    /**
     * Returning false means RemoveWindowTask never skips a page as selected.
     */
    open fun isPositionSelected(position: Int): Boolean {
        return false
    }

    /**
     * Inverse of getItemId, which maps position p to id p.
     */
    open fun itemIdToPosition(itemId: Long): Int {
        // TODO 可能存在转换错误的隐患
        return itemId.toInt()
    }

    /**
     * Called when the user returns to the previous page: PRIORITY_RECYCLING cancels the whole
     * pending pass, RECYCLE_INVISIBLE_PAGE only that item's removal.
     */
    private fun tryCancelGc(itemId: Long) {
        when (recycleConfig.pageRecyclableStrategy) {
            PageRecyclableStrategy.PRIORITY_RECYCLING -> this.cancelGcPeriod()
            PageRecyclableStrategy.RECYCLE_INVISIBLE_PAGE -> this.cancelGcForItems(itemId)
            else -> Logger2.debug(TAG, "[tryFreePageMemory] No Canceling any gc period.")
        }
    }

    private fun cancelGcPeriod() {
        mUIHandler.removeCallbacks(mGCRunnable)
    }

    private fun cancelGcForItems(vararg itemId: Long) {
        // The missing RecyclerView reference does not matter here, because task equality compares
        // only itemId.
        val tasks = itemId.map {
            RemoveWindowTask(
                it,
                it.toInt()
            )
        }.toSet()

        synchronized(pendingRemovals) {
            pendingRemovals.removeAll(tasks)
        }

        tasks.forEach {
            // Also withdraws messages gcTask already sent, since those use the item id as what.
            mUIHandler.removeMessages(it.what)
        }
    }

    /**
     * Called for the page that just lost selection.
     */
    private fun tryFreePageMemory(itemId: Long) {
        when (recycleConfig.pageRecyclableStrategy) {
            PageRecyclableStrategy.PRIORITY_RECYCLING -> this.scheduleGCPeriodEnd()
            PageRecyclableStrategy.RECYCLE_INVISIBLE_PAGE -> this.scheduleGcForItems(itemId)
            else -> Logger2.debug(TAG, "[tryFreePageMemory] No freeing memory.")
        }
    }

    /**
     * 定时回收
     */
    private fun scheduleGCPeriodEnd() {
        val config = recycleConfig
        if (config.pageRecyclableStrategy != PageRecyclableStrategy.PRIORITY_RECYCLING) {
            Logger2.warn(TAG, "[scheduleGCSpecifiedFragmentPeriod] strategy is not PRIORITY_RECYCLING")
            return
        }
        val handler = mUIHandler
        val task = mGCRunnable
        lifecycle.addObserver(gcPeriodObserver)
        // Each call posts another pass after gcDelayedPeriod; earlier posts are not cancelled.
        handler.postDelayed(task, config.gcDelayedPeriod)
    }

    /**
     * 延迟时间到后，回收指定的fragment，除非重新唤起它。
     */
    inner class RemoveWindowTask(
        val itemId: Long,
        val what: Int = 0,
        val weakView: WeakReference<RecyclerView?> = WeakReference(null)
    ) {
        /**
         * Checks in order that the RecyclerView is still alive with an adapter, the item may be
         * recycled, its position is in range and it is not selected; any failed check ends the
         * task without removing.
         */
        fun run() {
            val recyclerView = weakView.get()
            if (recyclerView == null || recyclerView.adapter == null) {
                Logger2.error(
                    TAG,
                    "[RemoveWindowTask\$run] The current adapter hasn't been attached to RecyclerView."
                )
                return
            }

            val adapter = this@FragmentPagerStateAdapter
            if (!adapter.canRecycleItem(itemId, null)) {
                Logger2.error(
                    TAG,
                    "[RemoveWindowTask\$run] $itemId cannot be recyclable."
                )
                return
            }

            // Example: with 5 pages, item 7 maps to position 7, which is out of range, so the task
            // ends here.
            val itemPosition = adapter.itemIdToPosition(itemId)
            if (itemPosition < 0 || itemPosition >= adapter.itemCount) {
                Logger2.debug(
                    TAG,
                    "[RemoveWindowTask\$run] itemId[$itemId]'s itemPosition is valid."
                )
                return
            }

            if (adapter.isPositionSelected(itemPosition)) {
                Logger2.error(
                    TAG,
                    "[RemoveWindowTask\$run] itemPosition[$itemPosition] is selected at present, so cannot be graced."
                )
                return
            }
            // Unbinding and notifying the item makes RecyclerView rebind that position, and the
            // rebinding creates a fresh fragment seeded with the state removeFragment saved.
            adapter.removeFragment(itemId)
            adapter.holderIds.remove(itemId)
            recyclerView.adapter?.notifyItemChanged(itemPosition)
        }

        override fun equals(other: Any?): Boolean {
            // Tasks for the same item are equal whatever their what or RecyclerView reference.
            return other is RemoveWindowTask && itemId == other.itemId
        }

        override fun hashCode(): Int {
            return itemId.toInt() * 31
        }
    }

    /**
     * Queues removals only under RECYCLE_INVISIBLE_PAGE; other strategies log and return.
     */
    private fun scheduleGcForItems(vararg itemId: Long) {
        val config = recycleConfig
        if (config.pageRecyclableStrategy != PageRecyclableStrategy.RECYCLE_INVISIBLE_PAGE) {
            Logger2.warn(
                TAG,
                "[scheduleGCSpecifiedFragmentPeriod] strategy is not RECYCLE_INVISIBLE_PAGE"
            )
            return
        }
        // Each task holds only a weak reference to the current RecyclerView, so a late message
        // does not keep it alive.
        val tasks = itemId.map {
            RemoveWindowTask(
                it,
                it.toInt(),
                WeakReference(recyclerView)
            )
        }

        synchronized(pendingRemovals) {
            pendingRemovals.addAll(tasks)
        }

        val handler = mUIHandler
        // Re-posting gcTask without delay turns the queued tasks into delayed messages on the next
        // loop, each waiting destroyedDelayedPeriod.
        handler.removeCallbacks(gcTask)
        handler.post(gcTask)
    }

    /**
     * After GRACE_DELAY ends the grace period and runs a full cleanup, unless the host is
     * destroyed first.
     */
    private fun scheduleGracePeriodEnd() {
        val handler = mUIHandler
        val task = Runnable {
            gracePeriodActive = false
            cleanUpUnusedFragments()
        }

        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        handler.removeCallbacks(task)
                        source.lifecycle.removeObserver(this)
                    }
                }
            }
        )

        handler.postDelayed(task, GRACE_DELAY)
    }

    /**
     * Runs only when pendingGc is set and state is not saved. Ids are collected first and removed
     * afterwards because removeFragment changes fragments. Example: itemCount drops from 5 to 3,
     * so ids 3 and 4 are removed even during grace; after grace, any fragment neither bound nor
     * showing its view is removed too.
     */
    fun cleanUpUnusedFragments() {
        if (!pendingGc || isStateSaved()) {
            return
        }

        val toRemove: MutableSet<Long> = ArraySet()

        val fragmentsSize = fragments.size()
        for (index in 0 until fragmentsSize) {
            val key = fragments.keyAt(index)
            if (!isValidItemId(key)) {
                toRemove.add(key)
                holderIds.remove(key)
            }
        }

        if (!gracePeriodActive) {
            // Cleared before the removals of this pass.
            pendingGc = false
            val fragmentsSize2 = fragments.size()
            for (index in 0 until fragmentsSize2) {
                val key = fragments.keyAt(index)

                if (isFragmentPlaced(key)) {
                    continue
                }

                toRemove.add(key)
            }
        }

        toRemove.forEach {
            removeFragment(it)
        }
    }

    /**
     * A fragment counts as placed if its item is bound to a holder or its view still has a parent.
     */
    private fun isFragmentPlaced(itemId: Long): Boolean {
        val isBounded: Boolean = holderIds.containsKey(itemId)
        if (isBounded) {
            return true
        }

        val fragment = fragments.get(itemId)
        if (fragment == null) {
            return false
        }

        val view: View? = fragment.view
        if (view == null) {
            return false
        }

        return view.parent != null
    }

    /**
     * Stable ids stay on, set once from init.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        throw UnsupportedOperationException("Stable Ids are required for the adapter to function properly, and the adapter takes care of setting the flag.")
    }

    /**
     * Position and id coincide, so a page's id changes when items are inserted or removed before
     * it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * gcDelayedPeriod delays the PRIORITY_RECYCLING pass; destroyedDelayedPeriod, 5000 ms by
     * default, delays per-item removals and the first flush after attach.
     */
    data class PageRecycleConfig(
        val pageRecyclableStrategy: PageRecyclableStrategy,

        val gcDelayedPeriod: Long,

        val destroyedDelayedPeriod: Long = 5000L
    )

    /**
     * Connects the adapter to its ViewPager2: page changes, data changes and host lifecycle events
     * all feed updateFragments, and page changes also drive the recycling strategy.
     */
    inner class PagerAttachment {
        private var pageChangeListener: PageChangeListener? = null
        private var viewPager: ViewPager2? = null
        private var dataObserver: AdapterDataChangedObserver? = null
        private var lifecycleObserver: LifecycleEventObserver? = null
        /**
         * Item id last resumed; lets updateFragments skip repeated work.
         */
        private var lastItemId: Long = NO_POSITION.toLong()

        fun attach(recyclerView: RecyclerView) {
            viewPager = findViewPager(recyclerView)
            val adapter = this@FragmentPagerStateAdapter
            pageChangeListener = object : PageChangeListener() {
                // Hands the page that lost selection to the recycling strategy; errors are logged
                // so they do not escape the page callback.
                override fun onPageSettled(position: Int) {
                    try {
                        val itemId = adapter.getItemId(position)
                        adapter.tryFreePageMemory(itemId)
                    } catch (e: Exception) {
                        Logger2.logException(TAG, e, "[crash]")

                    }

                }
                override fun onPageScrollStateChanged(state: Int) {
                    updateFragments(false)
                }

                // Example: on page 2 after coming from 1, selecting 3 sets previous to 2 and
                // current to 3 and frees item 2; swiping back to 2 matches previous 2, cancels its
                // removal, then frees item 3.
                override fun onPageSelected(position: Int) {
                    if (adapter.previousPosition == position) {
                        adapter.tryCancelGc(adapter.getItemId(adapter.previousPosition))
                    }

                    adapter.previousPosition = adapter.currentPosition
                    adapter.currentPosition = position

                    if (adapter.previousPosition != NO_POSITION &&
                        adapter.previousPosition != adapter.currentPosition) {
                        onPageSettled(adapter.previousPosition)
                    }

                    updateFragments(false)
                }
            }
            viewPager!!.registerOnPageChangeCallback(pageChangeListener!!)
            dataObserver = object : AdapterDataChangedObserver() {
                // A data change forces a recheck even when the current id is unchanged.
                override fun onChanged() {
                    updateFragments(true)
                }
            }
            adapter.registerAdapterDataObserver(dataObserver!!)
            // Every host lifecycle event rechecks, so caps skipped while state was saved get
            // applied later.
            lifecycleObserver = LifecycleEventObserver { _, _ ->
                updateFragments(false)
            }
            lifecycle.addObserver(lifecycleObserver!!)
        }

        fun detach(recyclerView: RecyclerView) {
            // Looked up again from the RecyclerView passed in.
            val viewPager = findViewPager(recyclerView)
            viewPager.unregisterOnPageChangeCallback(pageChangeListener!!)
            unregisterAdapterDataObserver(dataObserver!!)
            lifecycle.removeObserver(lifecycleObserver!!)
            this.viewPager = null
        }

        /**
         * Caps every added fragment at STARTED and raises only the current one to RESUMED, with
         * menu visibility following. Skips while state is saved, during scrolling, when empty, or
         * when the current item is unchanged and data did not change.
         */
        @Suppress("FunctionName")
        @SuppressLint("SafeTransaction")
        fun updateFragments(dataSetChanged: Boolean) {
            if (isStateSaved()) {
                return
            }

            if (viewPager!!.scrollState != ViewPager2.SCROLL_STATE_IDLE) {
                return
            }

            if (fragments.isEmpty() || itemCount == 0) {
                return
            }

            var currentItem = currentPosition
            // currentPosition may be NO_POSITION or stale after removals.
            if (currentItem <= NO_POSITION || currentItem >= itemCount) {
                currentItem = viewPager!!.currentItem
                currentPosition = currentItem
            }

            if (currentItem >= itemCount) {
                return
            }

            val currentItemId = getItemId(currentItem)
            if (currentItemId == lastItemId && !dataSetChanged) {
                return
            }

            val fragment = fragments.get(currentItemId)
            // Returns without updating lastItemId, so the next call tries the same item again.
            if (fragment == null || !fragment.isAdded) {
                return
            }

            lastItemId = currentItemId
            val transaction = fragmentManager.beginTransaction()
            var toResume: Fragment? = null
            val toPause: MutableList<List<FragmentTransactionCallback.Completion>> = ArrayList()
            val fragmentsSize = fragments.size()
            for (i in 0 until fragmentsSize) {
                val key = fragments.keyAt(i)
                val f = fragments.valueAt(i)!!
                if (!f.isAdded) {
                    continue
                }
                if (key != lastItemId) {
                    transaction.setMaxLifecycle(f, Lifecycle.State.STARTED)
                    toPause.add(
                        callbacks.dispatchMaxLifecycle(
                            f,
                            Lifecycle.State.STARTED
                        )
                    )
                } else {
                    toResume = f
                }
                f.setMenuVisibility(key == lastItemId)
            }
            if (toResume != null) {
                transaction.setMaxLifecycle(toResume, Lifecycle.State.RESUMED)
                toPause.add(
                    callbacks.dispatchMaxLifecycle(
                        toResume,
                        Lifecycle.State.RESUMED
                    )
                )
            }
            if (transaction.isEmpty) { // Nothing changed
                return
            }
            // Applies the caps synchronously before the completions run.
            transaction.commitNow()

            // Completions run in reverse dispatch order, so the resumed fragment's completion runs
            // first.
            toPause.reverse()
            for (completions in toPause) {
                callbacks.runCompletions(completions)
            }
        }

        /**
         * ViewPager2 holds its RecyclerView as a direct child.
         */
        private fun findViewPager(recyclerView: RecyclerView): ViewPager2 {
            val parent = recyclerView.parent
            if (parent is ViewPager2) {
                return parent
            }
            throw IllegalStateException("Expected ViewPager2 instance. Got: $parent")
        }
    }

    /**
     * Marker on onPostRemove, retained at runtime.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @SuppressLint("ExperimentalAnnotationRetention", "WrongRequiresOptIn")
    annotation class ExperimentalFragmentStateAdapterApi

    class CallbackRegistry {
        /**
         * Copy-on-write lets callbacks register or unregister during a dispatch without disturbing
         * the loop.
         */
        private val callbacks = CopyOnWriteArrayList<FragmentTransactionCallback>()

        fun register(callback: FragmentTransactionCallback) {
            callbacks.add(callback)
        }

        fun unregister(callback: FragmentTransactionCallback) {
            callbacks.remove(callback)
        }

        /**
         * Each dispatch collects one completion per callback in registration order; callers run
         * them after the transaction through runCompletions.
         */
        fun dispatchMaxLifecycle(
            fragment: Fragment,
            maxState: Lifecycle.State
        ): List<FragmentTransactionCallback.Completion> {
            val completions: MutableList<FragmentTransactionCallback.Completion> =
                ArrayList()
            for (callback in this@CallbackRegistry.callbacks) {
                val completion = callback.onMaxLifecycle(fragment, maxState)
                completions.add(completion);
            }
            return completions
        }

        fun dispatchPreRemove(fragment: Fragment): List<FragmentTransactionCallback.Completion> {
            val completions: MutableList<FragmentTransactionCallback.Completion> =
                ArrayList()
            for (callback in this@CallbackRegistry.callbacks) {
                val completion = callback.onPreRemove(fragment)
                completions.add(completion);
            }
            return completions
        }

        fun runCompletions(completions: List<FragmentTransactionCallback.Completion>) {
            for (completion in completions) {
                completion.run()
            }
        }

        fun dispatchPreAdd(fragment: Fragment): List<FragmentTransactionCallback.Completion> {
            val completions: MutableList<FragmentTransactionCallback.Completion> = ArrayList()
            for (i in 0 until this@CallbackRegistry.callbacks.size) {

                val completion = callbacks[i].onPreAdd(fragment)
                completions.add(completion)
            }
            return completions
        }

        fun dispatchPostRemove(fragment: Fragment): List<FragmentTransactionCallback.Completion> {
            val completions: MutableList<FragmentTransactionCallback.Completion> =
                ArrayList()
            for (callback in this@CallbackRegistry.callbacks) {
                val completion = callback.onPostRemove(fragment)
                completions.add(completion)
            }
            return completions
        }
    }

    /**
     * Only onMaxLifecycle is open; the other hooks are final and always return the shared no-op
     * completion.
     */
    abstract class FragmentTransactionCallback {
        fun onPreAdd(fragment: Fragment): Completion {
            return Companion.NO_OP
        }

        open fun onMaxLifecycle(
            fragment: Fragment,
            maxLifecycleState: Lifecycle.State
        ): Completion {
            return Companion.NO_OP
        }

        fun onPreRemove(fragment: Fragment): Completion {
            return Companion.NO_OP
        }

        @ExperimentalFragmentStateAdapterApi
        fun onPostRemove(fragment: Fragment): Completion {
            return Companion.NO_OP
        }

        /**
         * fun interface lets a Kotlin lambda serve as a completion.
         */
        fun interface Completion {
            fun run()
        }

        companion object {
            private val NO_OP: Completion = object : Completion {
                override fun run() {

                }
            }
        }
    }

    /**
     * Funnels every range change into onChanged, so any insert, remove, move or change triggers
     * the same update.
     */
    abstract class AdapterDataChangedObserver : RecyclerView.AdapterDataObserver() {
        abstract override fun onChanged()

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            onChanged()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            onChanged()
        }
    }

    /**
     * onPageSettled is not a ViewPager2 event; here it is invoked from onPageSelected for the page
     * that lost selection.
     */
    abstract class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        open fun onPageSettled(position: Int) {
        }
    }

}
