/*
 * Binds a ViewPager2 of team chat pages to a chip tab bar. Tab bar events for select, unselect,
 * pin, add, remove and change arrive through a TabEventListener and become page edits and
 * selections on an IMChipFragmentAdapter. setup() must run before anything else: it wires the
 * adapter, page-change callback, tab observer, fragment lifecycle callbacks and view model
 * observers. detach() removes the fragment callbacks and the two view model observers. Scroll
 * state changes fan out to registered PageObservers and badge events to BadgeListeners, while
 * memory levels choose the adapter's page recycling strategy.
 */
package us.zoom.zimmsg.teamchat.pager

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import us.zoom.core.helper.Logger2
import us.zoom.prism.chip.tab.ZMPrismChipTabLayout
import us.zoom.zimmsg.teamchat.TeamChatBodyCompose
import us.zoom.zimmsg.teamchat.checkIndexOrElse
import us.zoom.zimmsg.teamchat.checkRange
import us.zoom.zimmsg.teamchat.tab.TabEventListener
import us.zoom.zimmsg.teamchat.tab.model.TabItem2
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModel
import us.zoom.zmsg.dataflow.DataFlowOwner
import us.zoom.zmsg.dataflow.SearchBarListener
import us.zoom.zmsg.fragment.comm.MMCommMsgListFragment
import us.zoom.zmsg.list.AbsSecondaryFragment
import us.zoom.zmsg.list.TabBackHandler
import us.zoom.zmsg.view.viewpager.FragmentPagerStateAdapter
import us.zoom.zmsg.view.viewpager.PageRecyclableStrategy

class IMPagerController(
    private val context: Context,
    private val parentFragment: Fragment,
    private val teamChatBody: TeamChatBodyCompose,
) : PagerController {

    companion object {
        private const val TAG = "IMPagerController"
    }

    /**
     * Read eagerly from the binding, so the binding must already hold its views when the
     * controller is constructed.
     */
    private val viewPager: ViewPager2 = teamChatBody.binding.viewPager2

    private val pagerAdapter: IMChipFragmentAdapter by lazy {
        IMChipFragmentAdapter(parentFragment, teamChatBody)
    }

    /**
     * Plain lists with no duplicate check; observers are called in registration order, and one
     * added twice is called twice.
     */
    private val pageObservers = mutableListOf<PageObserver>()

    private val badgeListeners = mutableListOf<BadgeListener>()

    /**
     * Scoped to the activity, so the instance is shared with other fragments of that activity;
     * requireActivity throws if the parent is not attached on first access.
     */
    private val viewModel by lazy {
        ViewModelProvider(parentFragment.requireActivity())[IMTeamChatViewModel::class.java]
    }

    /**
     * The private current-item field of ViewPager2, written via reflection to shift the position without scrolling.
     */
    private val currentItemField by lazy {
        // getDeclaredField throws NoSuchFieldException at first use if ViewPager2 has no such
        // field.
        ViewPager2::class.java.getDeclaredField("mCurrentItem")
    }

    private val pageChangeListener = PageChangeListener()

    private val tabContentObserver = object : TabEventListener {
        override fun onSelect(
            chip: ZMPrismChipTabLayout.TabChip,
            tab: String,
            position: Int,
            parent: ZMPrismChipTabLayout,
        ) {
            // The name lookup only guards the call: selectTab receives the chip's position, not
            // the found index, so both must agree.
            pagerAdapter.itemPages.map { it.subpageData }.run {
                val index = indexOfFirst { tab == it.name }
                checkIndexOrElse(this, index, onStopBlock = {
                    Logger2.info(TAG, "[onSelect] out of bounds in subPages: index[$index],position[$position]")
                }) {
                    selectTab(tab, position)
                }
            }
        }

        override fun onUnselect(
            chip: ZMPrismChipTabLayout.TabChip,
            tab: String,
            position: Int,
            parent: ZMPrismChipTabLayout,
        ) {
            // Same guard as onSelect; the adapter is told the chip position once the tab name is
            // found among the pages.
            pagerAdapter.itemPages.map { it.subpageData }.run {
                val target = indexOfFirst { tab == it.name }
                checkIndexOrElse(this, target, onStopBlock = {
                    Logger2.info(TAG, "[onUnselect] out of the range of the subPages: index=$target")
                }) {
                    (pagerStateAdapter as IMChipFragmentAdapter).onPageUnselected(
                        position
                    )
                }
            }
        }

        override fun tabCount() = pagerAdapter.itemCount

        // Any change to the tab set drops every page; pages come back only through the add and pin
        // callbacks.
        override fun onTabsChanged() {
            refreshPages()
        }

        override fun onTabPinned(tabItem: TabItem2): Boolean {
            var pinned = false
            PageMapper.create(tabItem)?.apply {
                // The persistent ("All") page is never recyclable; every other page is.
                setRecyclable(!tabItem.isPersistent)
                // A pinned page is inserted at index 0, which pushes every existing page one slot
                // right. Bumping the current item first keeps the same page on screen without a
                // scroll: current 2 becomes 3, the insert happens, and the old page now sits at 3.
                val curPos = currentItem

                setCurrentItemSilently(curPos + 1)

                if (addPage(this, 0)) {
                    Logger2.info(TAG, "onTabPinned")
                    pinned = true
                } else {
                    // Undo the shift when the insert fails, so the current index again points at
                    // the page that is showing.
                    setCurrentItemSilently(curPos)
                }
            } ?: run {
                Logger2.info(TAG, "[onTabPinned] create a null value for page data.")
            }
            return pinned
        }

        override fun onTabAdded(tabItem: TabItem2, position: Int): Boolean {
            var added = false
            PageMapper.create(tabItem)?.apply {
                // Unlike pinning, the current index is not adjusted here, so an insert at or
                // before it changes which page the index refers to.
                setRecyclable(!tabItem.isPersistent)

                if (addPage(this, position)) {
                    Logger2.info(TAG, "[onTabAdded] added tab=${tabItem.tab.tabKey}, index=$position")
                    added = true
                } else Logger2.info(
                    TAG,
                    "[onTabAdded] added tab(tab=${tabItem.tab.tabKey}, index=$position) failed. "
                )

            } ?: run {
                Logger2.info(TAG, "[onTabAdded] create a null value for page data.")
            }
            return added
        }

        override fun onTabRemoved(tabItem: TabItem2?, position: Int): Boolean {
            // A null item means removal by position. Otherwise the item is mapped to an ItemPage
            // and the adapter removes the matching page.
            if (tabItem == null) {
                if (removePageAt(position)) {
                    Logger2.info(TAG, "[onTabRemoved] index = $position")
                    return true
                } else {
                    Logger2.info(TAG, "[onTabRemoved] invalid index = $position")
                    return false
                }
            }

            var removed = false
            PageMapper.create(tabItem)?.apply {
                if (removePage(this)) {
                    Logger2.info(TAG, "onTabRemoved")
                    removed = true
                } else removed = false
            } ?: run {
                Logger2.info(TAG, "[onTabAdded] create a null value for page data.")
            }

            return removed
        }

    }

    val badgeNotifier = object : EventCollector {
        // Forwards each badge update to every listener; nothing is stored, so listeners added
        // later miss earlier values.
        override fun dispatchBadge(fragName: String, curBadgeNumber: Int, hasUnread: Boolean) {
            badgeListeners.forEach {
                it.onBadgeChanged(fragName, curBadgeNumber, hasUnread)
            }
        }
    }

    /**
     * Reflects the value written by setCurrentItemSilently as well as normal selections.
     */
    val currentItem: Int
        get() = viewPager.currentItem

    val pagerStateAdapter: FragmentPagerStateAdapter
        get() = pagerAdapter

    fun onSaveInstanceState(outState: Bundle) {
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        // Only a real restore resets the adapter; a null bundle leaves the pages untouched.
        if (savedInstanceState != null) {
            pagerAdapter.reset()
        }
    }

    /**
     * Remove the page at [index].
     */
    fun removePageAt(index: Int): Boolean = pagerAdapter.removePage(index)

    /**
     * Add a page at [index], or at the end when [index] is -1.
     */
    fun addPage(pageData: ItemPage, index: Int = -1): Boolean {
        // -1 means append: with 4 pages it becomes index 4.
        return pagerAdapter.addItemPage(pageData, if (index == -1) pagerAdapter.itemCount else index)
    }

    /**
     * Remove a page.
     */
    fun removePage(pageData: ItemPage): Boolean = pagerAdapter.removeItemPage(pageData)

    @SuppressLint("UnsafeCast")
    private fun selectTab(tab: String?, position: Int) {
        if (tab == null) {
            Logger2.warn(TAG, "[onPageSelected] No any tab selected at present")
            return
        }
        // Jumps without animation, then tells the adapter the page is selected.
        viewPager.setCurrentItem(position, false)

        (pagerStateAdapter as IMChipFragmentAdapter)
            .onPageSelected(position)
    }

    @SuppressLint("UnsafeCast")
    private fun notifyObservers(position: Int, itemBlock: PageObserver.(Int, ItemPage) -> Unit) {
        (pagerStateAdapter as IMChipFragmentAdapter).itemPages.run {
            // A null entry at a checked position throws rather than notifying observers with
            // nothing.
            checkRange(position, this)
            val curPage = get(position)
                ?: throw IllegalStateException("curF is null.")

            // itemBlock runs as an extension on each observer, so the lambdas call PageObserver
            // methods directly.
            pageObservers.forEach { it.itemBlock(position, curPage) }
        }
    }

    override fun addPageObserver(observer: PageObserver) {
        pageObservers.add(observer)
    }

    override fun removePageObserver(observer: PageObserver) {
        pageObservers.remove(observer)
    }

    override fun addBadgeListener(observer: BadgeListener) {
        badgeListeners.add(observer)
    }

    override fun removeBadgeListener(observer: BadgeListener) {
        badgeListeners.remove(observer)
    }

    /**
     * Drops the current pages when the tabs change.
     */
    private fun refreshPages() {
        pagerAdapter.clearPages()
    }

    fun changeGCStrategy(level: Int) {
        Logger2.info(TAG, "[changeGCStrategy] level=$level")
        // Level 40 picks RECYCLE_INVISIBLE_PAGE, 15 picks PRIORITY_RECYCLING and 60 picks DEFAULT;
        // levels not listed return before the adapter is touched.
        val strategy = when (level) {
            5, 40 -> PageRecyclableStrategy.RECYCLE_INVISIBLE_PAGE
            10, 15, 80 -> PageRecyclableStrategy.PRIORITY_RECYCLING
            20, 60 -> PageRecyclableStrategy.DEFAULT

            // Other levels leave the strategy unchanged.
            else -> return
        }
        val oldStrategy = pagerStateAdapter.let {
            val config = it.recycleConfig
            config.pageRecyclableStrategy
        }

        // The config is replaced only when the strategy changes, so a repeated level keeps the
        // existing config object.
        if (oldStrategy != strategy) {
            pagerStateAdapter.recycleConfig =
                FragmentPagerStateAdapter.PageRecycleConfig(strategy, 3000L)
        }
    }

    /**
     * Writes the field directly instead of calling setCurrentItem, so no scroll happens, no page
     * change callback fires and the adapter is not notified. Accessibility is switched back off
     * after the write.
     */
    private fun setCurrentItemSilently(pos: Int) {
        currentItemField.apply {
            isAccessible = true
            setInt(viewPager, pos)
            isAccessible = false
        }
    }

    /**
     * Setup the view pager and listeners.
     */
    fun setup() {
        viewPager.run {
            // Swiping is disabled, so pages change only through tab selection or code.
            isUserInputEnabled = false
            registerOnPageChangeCallback(pageChangeListener)
            // 去掉条目更新动画
            (getChildAt(0) as RecyclerView).itemAnimator = null
            adapter = pagerAdapter
        }
        // From here on, tab bar events drive the pages through tabContentObserver.
        teamChatBody.tabBarController.addObserver(tabContentObserver)

        registerFragmentCallbacks()
        registerObservers()
    }

    fun detach() {
        // The page-change callback and the tab observer stay registered after this call.
        unregisterFragmentCallbacks()
        viewModel.mainTabVisible.removeObservers(parentFragment)
        viewModel.dropdownVisible.removeObservers(parentFragment)
    }

    private val fragmentCallbacks: FragmentLifecycleCallbacks by lazy {
        // Lazy, so register and unregister use the same instance, which unregistering needs.
        FragmentVisibilityCallbacks(this)
    }

    private fun registerFragmentCallbacks() {
        // Non-recursive: only fragments owned directly by the adapter's fragment manager are
        // reported.
        pagerAdapter.fragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false)
    }

    private fun unregisterFragmentCallbacks() {
        pagerAdapter.fragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
    }

    private fun registerObservers() {
        val mLifecycleStateCallback = LifecycleStateCallback()
        pagerAdapter.callbacks.register(mLifecycleStateCallback)

        // The emitted value is ignored. The current page may consume the event as a search bar
        // click; if it does not, its subpage data goes to the view model, or null when the current
        // index is out of range.
        viewModel.mainTabVisible.observe(parentFragment) { visible ->
            var clickSearch = false

            var data: SubpageData? = null
            pagerAdapter.itemPages.run {
                checkIndexOrElse(this, currentItem, onStopBlock = {
                    Logger2.info(
                        TAG,
                        "[searchClickEventEmitter] out of the range of the subPages: position=$currentItem"
                    )
                }) {
                    // Fragments are looked up by item id, not by position, so the id from
                    // getItemId must match the adapter's fragment key.
                    val fragment = pagerAdapter.fragments[pagerAdapter.getItemId(currentItem)]
                    if (fragment is SearchBarListener) {
                        clickSearch = fragment.onClickSearchBar()
                    }
                    data = get(currentItem).subpageData
                }

                if (!clickSearch) viewModel.setSubpageData(data)
            }

        }

        // Scrolls the current page to its top, but only when that fragment is a DataFlowOwner that
        // is both resumed and visible.
        viewModel.dropdownVisible.observe(parentFragment) {
            pagerAdapter.itemPages.run {
                checkIndexOrElse(this, currentItem, onStopBlock = {
                    Logger2.info(
                        TAG,
                        "[notifyPageScrollToTheTopEvent] out of the range of the subPages: position=$currentItem"
                    )
                }) {
                    val fragment = pagerAdapter.fragments[pagerAdapter.getItemId(currentItem)]
                    if (fragment is DataFlowOwner) {
                        if (fragment.isResumed && fragment.isVisible) {
                            fragment.notifyScrollToTheTop()
                        } else {
                            Logger2.info(
                                TAG,
                                "[notifyPageScrollToTheTopEvent] cur frag is invisible."
                            )
                        }
                    }
                }
            }
        }
    }

    private inner class PageChangeListener : OnPageChangeCallback() {
        /**
         * Starting below every real state means the first DRAGGING is reported as a state change
         * rather than a start, and the first IDLE is reported as an end.
         */
        private var lastState = Int.MIN_VALUE

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        @SuppressLint("UnsafeCast")
        override fun onPageSelected(position: Int) {
            // Bounds are checked against the pager view model's sub pages, not the adapter's list,
            // so the two lists must stay the same length.
            checkIndexOrElse(teamChatBody.pagerViewModel.subPages, position, onStopBlock = {
                Logger2.info(
                    TAG,
                    "[onPageSelected] out of the range of the subPages: position=$position"
                )
            }) {
                (pagerStateAdapter as IMChipFragmentAdapter).onPageSelected(position)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                // Trace: IDLE to DRAGGING calls onScrollStarted, DRAGGING to SETTLING calls
                // onScrollStateChanged, SETTLING to IDLE calls onScrollEnded, and IDLE to IDLE
                // calls nothing. Observers get the current item, not a scroll target.
                ViewPager2.SCROLL_STATE_DRAGGING, ViewPager2.SCROLL_STATE_SETTLING ->
                    notifyObservers(currentItem) { position, curPage ->
                        if (lastState == ViewPager2.SCROLL_STATE_IDLE) {
                            onScrollStarted(position, curPage)
                        } else {
                            onScrollStateChanged(position, curPage)
                        }
                    }
                ViewPager2.SCROLL_STATE_IDLE ->
                    notifyObservers(currentItem) { position, curPage ->
                        if (lastState != ViewPager2.SCROLL_STATE_IDLE) onScrollEnded(position, curPage)
                    }
            }

            // Stored after notifying, so every branch above compares against the previous state.
            lastState = state
        }
    }

    /**
     * Reports started and stopped back-handling fragments to the team chat view model.
     */
    class FragmentVisibilityCallbacks internal constructor(
        private val controller: IMPagerController,
    ) : FragmentLifecycleCallbacks() {

        /**
         * Handlers are added on start and removed on stop, so the view model holds only started
         * ones; with no view model both calls are skipped.
         */
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            if (f is TabBackHandler) {
                controller.teamChatBody.teamChatViewModel?.addTabBackHandler(f)
            }
        }

        override fun onFragmentStopped(
            fm: FragmentManager,
            f: Fragment,
        ) {
            if (f is TabBackHandler) {
                controller.teamChatBody.teamChatViewModel?.removeTabBackHandler(f)
            }
        }

    }

    /**
     * Clears the background of list pages past STARTED unless they were added with a sub top bar.
     */
    class LifecycleStateCallback : FragmentPagerStateAdapter.FragmentTransactionCallback() {
        /**
         * Only a max state above STARTED, that is RESUMED, triggers the check. Missing arguments
         * count as false, so the background is cleared unless show_sub_topbar is true. The
         * returned completion does nothing.
         */
        override fun onMaxLifecycle(
            f: Fragment,
            maxState: Lifecycle.State,
        ): FragmentPagerStateAdapter.FragmentTransactionCallback.Completion {
            when {
                f is MMCommMsgListFragment && maxState > Lifecycle.State.STARTED -> {
                    val isAddByChatBody = f.arguments?.getBoolean(
                        "show_sub_topbar", false
                    ) ?: false
                    if (!isAddByChatBody) f.clearBackground()
                }
                f is AbsSecondaryFragment<*, *> && maxState > Lifecycle.State.STARTED -> {
                    val isAddByChatBody = f.arguments?.getBoolean(
                        "show_sub_topbar", false
                    ) ?: false
                    if (!isAddByChatBody) f.clearBackground()
                }
            }
            return FragmentPagerStateAdapter.FragmentTransactionCallback.Completion {
                // No op
            }
        }

    }
}
