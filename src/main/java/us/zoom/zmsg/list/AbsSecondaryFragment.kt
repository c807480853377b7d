/*
 * Base fragment for a secondary list page. It hands its top bar, filter view model and menu
 * display to an embedded AbsSecondaryPage, and that page's filter, sort and config callbacks come
 * back to overridable methods here. Creating the view binds the top bar, then activates this tab
 * in the merged unread view model if one exists. Destroying the view deactivates the same tab key
 * and removes tab-control observers. A back press goes to the tab control first and dismisses the
 * page only when the tab control does not consume it.
 */
package us.zoom.zmsg.list

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.activityViewModels
import us.zoom.android.navigation.AppResources
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.prism.menu.PrismMenu
import us.zoom.prism.menu.PrismMenuItem
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.zmsg.dataflow.DataFlowItem
import us.zoom.zmsg.dataflow.DataFlowOwner
import us.zoom.zmsg.list.unread.MergedUnreadViewModel
import us.zoom.zmsg.util.activityViewModelsOrNull

abstract class AbsSecondaryFragment<K, V : DataFlowItem<K>> : ZMFragment(), DataFlowOwner {

    val tabControlViewModel: TabControlViewModel by activityViewModels()

    /**
     * Nullable, so tab activation and deactivation are skipped whenever it resolves to null.
     */
    val tabUnreadViewModel: MergedUnreadViewModel? by activityViewModelsOrNull<MergedUnreadViewModel>()

    abstract fun getFilterViewModel(): FilterViewModel<V>?

    open var showTopBarByArgs = true

    abstract fun getTabKey(): String?

    val secondaryPage: AbsSecondaryPage<K, V> = object : AbsSecondaryPage<K, V>() {
        // The page's three abstract callbacks are routed to this fragment, so subclasses override
        // them here rather than subclassing the page.
        override fun onSelectedFilter(filter: ListFilter<V>?) {
            this@AbsSecondaryFragment.onSelectedFilter(filter)
        }

        override fun onSelectedSort(sort: ListSort<V>?) {
            this@AbsSecondaryFragment.onSelectedSort(sort)
        }

        override fun getTopBarConfig(): TopBarConfig? {
            return this@AbsSecondaryFragment.getTopBarConfig()
        }
    }

    abstract fun getTopBar(): ZMPrismDefaultTopBar?
    abstract fun getTopBarConfig(): TopBarConfig?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding runs here because the page observes LiveData with viewLifecycleOwner, which is
        // only available once the view exists; the page's back action reuses onBackPressed.
        secondaryPage.bindTopBar(
            fragment = this,
            topBar = getTopBar(),
            filterViewModel = getFilterViewModel(),
            pageContext = object : AbsSecondaryPage.MenuCallback {
                override fun showMenu(
                    anchor: View,
                    items: List<List<PrismMenuItem>>?,
                    listener: PrismMenu.OnMenuItemClickListener?
                ) {
                    showMenuList(anchor, items, listener)
                }

                override fun onDismiss() {
                    this@AbsSecondaryFragment.onBackPressed()
                }
            }
        )

        // Paired with deactivateTab in onDestroyView under the same key, so the key must not
        // change while the view is alive.
        tabUnreadViewModel?.activateTab(getTabKey())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tabUnreadViewModel?.deactivateTab(getTabKey())
        // Drops any observers attached with this view lifecycle to the shared activity-scoped tab
        // LiveData.
        tabControlViewModel.selectedTab.removeObservers(viewLifecycleOwner)
        tabControlViewModel.tabEvent.removeObservers(viewLifecycleOwner)
    }

    /**
     * Lets the tab control consume the back press first; otherwise dismisses this page.
     */
    open fun onBackPressed() {
        val viewModel = tabControlViewModel
        // With no tab key, neither the tab control nor dismiss is reached, so the back press does
        // nothing.
        val myName = getTabKey() ?: return
        val isConsumed = viewModel.handleBackPressed(myName)
        if (isConsumed) return
        dismiss()
    }

    open fun clearBackground() {
        if (view?.background != null) {
            view?.background = null
        }
    }

    /**
     * Finish this secondary page.
     *
     * On tablet, asks the chats container to close this route via a fragment result.
     * Otherwise, simply finish current Activity.
     */
    fun dismiss() {
        if (ZmDeviceUtils.isTabletNew(activity)) {
            // Tablets post a close action as a fragment result instead of finishing the activity;
            // if no manager is returned, nothing closes.
            getFragmentManagerByType(1)?.setFragmentResult(
                "tablet_chats_fragment_route",
                Bundle().apply {
                    putString("route_action", "fragment_route_close")
                }
            )
        } else {
            activity?.finish()
        }
    }

    /**
     * Mirrors the show_sub_topbar argument read during binding, and stays false until
     * onViewCreated has run.
     */
    fun shouldShowTopBar() =
        secondaryPage.subTopBarShown

    fun isTopBarShown(): Boolean = getTopBar()?.visibility == View.VISIBLE

    open fun onSelectedFilter(filter: ListFilter<V>?) {

    }

    open fun onSelectedSort(sort: ListSort<V>?) {

    }

    override fun notifyScrollToTheTop() {

    }

    fun showMenuList(
        anchor: View,
        items: List<List<PrismMenuItem>>?,
        listener: PrismMenu.OnMenuItemClickListener?,
        dismissListener: PopupWindow.OnDismissListener? = null
    ) {
        // A null or empty list shows no menu, and so does a fragment detached from its activity.
        if (items.isNullOrEmpty()) return

        activity?.let {
            PrismMenu.show(it, anchor) {
                setMenuItems(items)
                setGravity(Gravity.END)
                setHorizontalOffset(AppResources.dpToPx(4))
                setVerticalOffset(AppResources.dpToPx(4))
                setOutsideTouchable(true)
                setFocusable(true)
                setOnMenuItemClickListener(listener)
                // The MenuCallback path never passes a dismiss listener, so the menus it opens use
                // the default dismiss behaviour.
                if (dismissListener != null) {
                    setOnDismissListener(dismissListener)
                }
            }
        }
    }
}
