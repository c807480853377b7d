/*
 * Hosts one child fragment per tab in a ViewPager2 that cannot be swiped, and switches pages when
 * a chip is selected. The adapter creates each child through createTabFragment. It keeps weak
 * references to the children, keyed by tab id. Through these references, back presses, lifecycle
 * state, scroll-to-top, and filter or sort changes reach only the child currently shown.
 */
package us.zoom.zmsg.list

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import java.lang.ref.WeakReference
import us.zoom.videomeetings.R
import us.zoom.zmsg.dataflow.DataFlowItem

abstract class AbsMultiTabFragment<K, V : DataFlowItem<K>> : AbsMultiModeFragment<K, V>(), TabBackHandler {

    private var viewPager: ViewPager2? = null
    /**
     * This delegates to the current page's fragment when it implements TabBackHandler; otherwise
     * it reports DESTROYED and an unhandled back (false).
     */
    override val onBackEventListener: TabBackHandler = object : TabBackHandler {
        override fun getCurrentState(): TabLifecycle.State {
            (currentFragment() as? TabBackHandler)?.let { return it.getCurrentState() }
            return TabLifecycle.State.DESTROYED
        }

        override fun onBack(): Boolean {
            return (currentFragment() as? TabBackHandler)?.onBack() ?: false
        }
    }

    open val offscreenLimit: Int = 1

    open val tabAdapter by lazy { TabPagerAdapter(this) }

    inner class TabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * Keys are TabData ids, not positions, and the weak references do not keep fragments
         * alive.
         */
        private val fragmentRefs = mutableMapOf<Int, WeakReference<Fragment>>()

        fun getFragment(pos: Int): Fragment? {
            // The position is mapped to a tab id first; an out-of-range position, a missing entry
            // or a collected fragment yields null.
            val tabId = tabList.getOrNull(pos)?.id ?: return null
            return fragmentRefs[tabId]?.get()
        }

        fun removeClearedFragments() {
            // Removing through the iterator drops entries during the loop without a
            // ConcurrentModificationException.
            fragmentRefs.iterator().let {
                while (it.hasNext()) {
                    if (it.next().value.get() == null) it.remove()
                }
            }
        }

        override fun createFragment(position: Int): Fragment {
            val tabData = tabList[position]
            // A null result is fatal, so createTabFragment must return a fragment for every tab in
            // tabList.
            val tabFragment = createTabFragment(tabData) ?: throw IllegalArgumentException("can not create tab for: ${getString(tabData.titleResId)}")
            // Re-creating a page overwrites the earlier reference for the same tab id.
            fragmentRefs[tabData.id] = WeakReference(tabFragment)
            return tabFragment
        }

        override fun getItemCount(): Int = tabList.size

    }

    abstract fun createTabFragment(data: TabData): Fragment?

    override val contentLayout: Int
        get() = R.layout.layout_zm_multi_tab_view_pager

    override fun onInflateContent(view: View) {
        viewPager = view.findViewById<ViewPager2>(R.id.viewPager)?.apply {
            adapter = tabAdapter
            offscreenPageLimit = this@AbsMultiTabFragment.offscreenLimit
        }
        // Because swiping is disabled, pages change only through onSelectTab.
        viewPager?.isUserInputEnabled = false
    }

    override fun onSelectTab(tabId: Int) {
        val index = tabList.indexOfFirst { it.id == tabId }
        if (index >= 0) {
            // An unknown tab id leaves the page unchanged, and the jump to a known tab is not
            // animated.
            viewPager?.setCurrentItem(index, false)
        }
        // Collected fragments are pruned on every tab selection, even when the id was not found.
        tabAdapter.removeClearedFragments()
    }


    fun currentTab(): TabData? {
        return viewPager?.currentItem?.let {
            tabList.getOrNull(it)
        }
    }

    private fun currentFragment(): Fragment? {
        return viewPager?.currentItem?.let { tabAdapter.getFragment(it) }
    }

    override fun notifyScrollToTheTop() {
        (currentFragment() as? FilterSortListener<V>)?.notifyScrollToTheTop()
    }

    /**
     * The base handling runs first; then only the visible child is told, and children on other
     * pages are not notified.
     */
    override fun onSelectedFilter(filter: ListFilter<V>?) {
        super.onSelectedFilter(filter)
        (currentFragment() as? FilterSortListener<V>)?.onFilterChanged(filter)
    }

    override fun onSelectedSort(sort: ListSort<V>?) {
        super.onSelectedSort(sort)
        (currentFragment() as? FilterSortListener<V>)?.onSortChanged(sort)
    }

    /**
     * Both TabBackHandler methods of the fragment itself route through onBackEventListener, so
     * they share its delegation to the current child.
     */
    override fun getCurrentState(): TabLifecycle.State {
        return onBackEventListener.getCurrentState()
    }

    override fun onBack(): Boolean {
        return onBackEventListener.onBack()
    }
}
