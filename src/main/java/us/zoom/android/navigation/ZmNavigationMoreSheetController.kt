package us.zoom.android.navigation

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Collections
import java.util.HashSet
import java.util.TreeSet
import us.zoom.prism.bottomsheet.ZMPrismStandardBottomSheet
import us.zoom.prism.navigationbar.ZMPrismNavigationItemView
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.NavigationMoreSheetBinding

/**
 * Manages the "more sheet" overlay — a bottom sheet that displays tabs beyond the main visible tabs
 * in a paginated grid. Handles tab selection, page navigation, badge changes, listener callbacks,
 * and subscription banner display.
 */
class ZmNavigationMoreSheetController(
    private val activity: FragmentActivity,
    val navigationContext: ZmNavigationContext,
    private val sheetContainer: ViewGroup,
) : ViewPager2.OnPageChangeCallback() {
    private var binding: NavigationMoreSheetBinding? = null
    private var bottomSheet: ZMPrismStandardBottomSheet? = null
    private var bottomSheetBehavior: BottomSheetBehavior<ZMPrismStandardBottomSheet>? = null
    var onMoreSheetDismissListener: OnMoreSheetDismissListener? = null
    var onMoreTabSelectListener: OnMoreTabSelectListener? = null
    private var subscriptionClickListener: View.OnClickListener? = null
    /**
     * Read once at construction. It is both the blend base for the bar color and the color
     * restored when the sheet hides.
     */
    private val backgroundColor =
        navigationContext.activity.getColor(R.color.background_bg_darker_neutral)
    private val navigationViewModel = navigationContext.internalViewModel
    /**
     * STATE_IDLE, STATE_SHOWING or STATE_HIDING.
     */
    private var state: Int = STATE_IDLE
    /**
     * Ordering and duplicate detection follow NavigationItemComparator. A tab the comparator ranks
     * equal to an existing one is not added.
     */
    val tabs: TreeSet<ZmNavigationTabItem> = TreeSet(NavigationItemComparator())
    private val listeners = HashSet<MoreSheetListener>()
    private var layoutRes = -1
    private var shouldShowSubscription: () -> Boolean = { false }

    /**
     * Created disabled. It is enabled only while the sheet is shown, so back presses reach other
     * handlers when the sheet is closed.
     */
    val backPressCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            hideMoreSheet()
        }
    }

    init {
        // Tapping the dimmed area around the sheet dismisses it.
        sheetContainer.setOnClickListener { hideMoreSheet() }
        // Registering with the activity as owner ties the callback to the activity lifecycle.
        activity.onBackPressedDispatcher.addCallback(activity, backPressCallback)
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            public override fun onDestroy(owner: LifecycleOwner) {
                // Listeners are dropped when the activity is destroyed.
                listeners.clear()
            }
        })
    }

    /** Returns true if the given tab is registered in this more sheet. */
    fun containsTab(tab: ZmNavigationTab) = tab in tabs

    /** Returns an unmodifiable view of all registered more-sheet tabs. */
    fun getUnmodifiableTabs(): Set<ZmNavigationTabItem> = Collections.unmodifiableSet(tabs)

    /** Returns true if the more sheet is currently visible. */
    fun isShowing() = state == STATE_SHOWING

    /** Returns the currently checked tab, or null if none is checked. */
    fun getCheckedTab(): ZmNavigationTab? = tabs.firstOrNull { it.isChecked }

    /** Returns the number of pages in the paginated more sheet (always 1). */
    private fun getPageCount(): Int = 1

    /** Returns the more-sheet tab with the given ID, or null if not found. */
    fun getTabById(tabId: Int): ZmNavigationTabItem? = tabs.firstOrNull { it.tabId == tabId }

    /** Adds a listener for more-sheet show events. */
    fun addListener(listener: MoreSheetListener) {
        listeners.add(listener)
    }

    /** Removes a previously registered more-sheet show listener. */
    fun removeListener(listener: MoreSheetListener) {
        listeners.remove(listener)
    }

    /** Listener notified when the more sheet is dismissed. */
    fun interface OnMoreSheetDismissListener {
        fun onDismiss()
    }

    /** Listener notified when a tab is tapped in the more sheet. */
    fun interface OnMoreTabSelectListener {
        fun onTabSelected(tab: ZmNavigationTabItem)
    }

    /**
     * RecyclerView adapter for the pages of the more sheet; each page holds a grid of tabs.
     */
    inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = getPageCount()

        override fun getItemViewType(position: Int): Int {
            // The view type equals the position, so onCreateViewHolder gets the page index as
            // viewType and hands it to that page's ItemAdapter.
            return position
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val recyclerView =
                holder.itemView.findViewById<RecyclerView>(R.id.navigation_bar_more_sheet_recyclerview)
            // Rebinding a page re-notifies its inner grid. This is how a notifyDataSetChanged on
            // the pager reaches the individual tab items.
            recyclerView?.adapter?.notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layout = FrameLayout(parent.context)
            val view = RecyclerView(parent.context)
            // This is a vertical grid with 4 columns.
            view.layoutManager = GridLayoutManager(activity, GRID_SPAN_COUNT, RecyclerView.VERTICAL, false)
            view.adapter = ItemAdapter(viewType)
            view.id = R.id.navigation_bar_more_sheet_recyclerview
            view.setPadding(
                AppResources.dpToPx(0),
                AppResources.dpToPx(PAGE_PADDING_DP),
                AppResources.dpToPx(0),
                AppResources.dpToPx(0)
            )
            view.setAccessibilityDelegateCompat(RecyclerViewAccessibilityDelegate(view))
            view.addItemDecoration(ItemSpacingDecoration())
            // The grid matches the page width and wraps its height, while the page container fills
            // the pager.
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layout.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layout.addView(view, layoutParams)
            return PageViewHolder(layout)
        }
    }

    /**
     * View holder that wraps a page container [FrameLayout] holding a RecyclerView.
     */
    private class PageViewHolder(layout: FrameLayout) : RecyclerView.ViewHolder(layout)

    /**
     * View holder wrapping a [ZMPrismNavigationItemView] item.
     */
    private class ItemViewHolder(itemView: ZMPrismNavigationItemView) : RecyclerView.ViewHolder(itemView)

    /**
     * RecyclerView item decoration that applies bottom spacing between grid items.
     */
    private class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Every item gets 24 dp below it, including the last row.
            outRect.bottom = AppResources.dpToPx(24)
        }
    }

    /**
     * RecyclerView adapter for individual more-sheet navigation bar items within a page.
     */
    inner class ItemAdapter(private val pageIndex: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemView = holder.itemView
            val navigationView = itemView as ZMPrismNavigationItemView
            // Positions follow the comparator order of the TreeSet. elementAt walks the set, so
            // each bind is linear in the number of tabs.
            val tabItem = tabs.elementAt(position)
            navigationView.setBadgeStyle(tabItem.badgeStyle)
            navigationView.setBadgeCount(tabItem.badgeCount)
            navigationView.setText(AppResources.getContext().getString(tabItem.name))
            navigationView.setIcon(ContextCompat.getDrawable(AppResources.getContext(), tabItem.icon))
            navigationView.setClipToPadding(false)
            navigationView.setTag(tabItem)
            navigationView.setChecked(tabItem.isChecked)
            val roleText = activity.getString(R.string.zm_prism_acc_role_button)
            navigationView.setAccessibilityRole(roleText)
            holder.itemView.setOnClickListener {
                // This keeps a single selection. Tapping the tab that is already checked neither
                // changes state nor notifies the select listener.
                if (!tabItem.isChecked) {
                    for (tab in tabs) {
                        tab.isChecked = false
                    }
                    tabItem.isChecked = true
                    onMoreTabSelectListener?.onTabSelected(tabItem)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val context = parent.context
            val navigationView = ZMPrismNavigationItemView(context)
            return ItemViewHolder(navigationView)
        }
    }

    /** Returns the sum of all unread badge counts across all more-sheet tabs. */
    fun getTotalBadgeCount(): Int {
        var count = 0
        for (tab in tabs) {
            // Sums navigationItem.badgeCount, not the tab item's own count. An empty set gives 0.
            count += tab.badgeCount
        }
        return count
    }

    /** Refreshes the paginated tab pages if the more sheet is currently showing. */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshPages() {
        // No refresh runs while the sheet is idle or hiding. The next show builds fresh pages from
        // the current tabs anyway.
        if (state == STATE_SHOWING) {
            binding?.moreSheetPages?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Called when a tab in the more sheet changes properties.
     * Refreshes the tab pages if the more sheet is currently visible.
     */
    fun onTabChanged(tab: ZmNavigationTabItem, oldValue: Int, value: Int) {
        if (containsTab(tab)) {
            val copy = getUnmodifiableTabs()
            if (copy.any { it == tab }) {
                refreshPages()
            }
        }
    }

    /**
     * Sends a TYPE_VIEW_FOCUSED accessibility event to the view if an accessibility
     * service is enabled.
     */
    fun onSheetContainerClick(view: View) {
        if (isAccessibilityServiceEnabled()) {
            // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED.
            view.sendAccessibilityEvent(8)
        }
    }

    /**
     * Called when the pages ViewPager changes to a new page.
     * Updates the page indicator to reflect the new page position.
     */
    override fun onPageSelected(position: Int) {
        binding?.moreSheetIndicator?.index = position
    }

    private fun isAccessibilityServiceEnabled(): Boolean {
        val accessibilityManager =
            activity.getSystemService("accessibility") as AccessibilityManager?
                ?: return false

        return if (!accessibilityManager.isEnabled) {
            false
        } else {
            // 1 is AccessibilityServiceInfo.FEEDBACK_SPOKEN, so only spoken-feedback services
            // count.
            val enabledServices = accessibilityManager.getEnabledAccessibilityServiceList(1)
            enabledServices.isNotEmpty()
        }
    }

    /**
     * Configures a subscription banner to display in the more sheet.
     * @param layoutRes The layout resource for the banner view.
     * @param shouldShow A lambda returning true if the banner should be visible.
     * @param onClickListener Click listener for the banner.
     */
    fun setSubscriptionBanner(
        layoutRes: Int,
        shouldShow: () -> Boolean,
        onClickListener: View.OnClickListener,
    ) {
        this.layoutRes = layoutRes
        this.subscriptionClickListener = onClickListener
        this.shouldShowSubscription = shouldShow
    }

    /**
     * Resets the page indicator to the first page and updates its dot count and visibility.
     */
    fun updateIndicator() {
        val indicator = binding?.moreSheetIndicator
        if (indicator != null) {
            indicator.index = FIRST_INDEX
            indicator.setDotCounts(this.getPageCount(), this.getPageCount())
            // With a single page the indicator is hidden.
            indicator.setVisibility(if (this.getPageCount() <= 1) View.GONE else View.VISIBLE)
        }
    }

    /** Toggles the more sheet between showing and hiding states. */
    fun toggleMoreSheet() {
        if (state == STATE_SHOWING) {
            hideMoreSheet()
        } else if (state != STATE_HIDING) {
            showMoreSheet()
        }
    }

    /** Hides the more sheet with an animated return to transparency. */
    fun hideMoreSheet() {
        if (state == STATE_SHOWING) {
            state = STATE_HIDING
            binding?.moreSheetPages?.unregisterOnPageChangeCallback(this)
            // The sheet callback set up in showMoreSheet does the teardown once this state is
            // reached, so this method only starts the hide and fades the scrim.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            val animator = ValueAnimator.ofInt(MAX_ALPHA, 0).setDuration(200L)
            animator.addUpdateListener {
                // The alpha runs from 100 to 0 over 200 ms. The scrim and the blended bar color
                // fade together, so the bar keeps matching the overlay behind the sheet.
                val argb = Color.argb(it.animatedValue as Int, GRAY_RGB, GRAY_RGB, GRAY_RGB)
                navigationContext
                    .navigationConfig
                    .statusBarController
                    .setNavigationBarColor(blendColors(argb, backgroundColor))

                sheetContainer.setBackground(ColorDrawable(argb))
            }
            animator.start()
        } else if (state == STATE_HIDING) {
            state = STATE_IDLE
        }
    }

    /**
     * Hides the more sheet if it is showing.
     * @return true if the more sheet was showing.
     */
    fun onBackPressed(): Boolean {
        if (state == STATE_SHOWING) {
            hideMoreSheet()
            return true
        } else {
            return false
        }
    }

    /**
     * Removes a tab from the more sheet and refreshes the pages if the more sheet is showing.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun removeTabAndRefresh(tab: ZmNavigationTabItem): Boolean {
        // Returns false without touching hiddenTabs or the pages when the tab was not registered.
        if (removeTab(tab)) {
            if (state == STATE_SHOWING) {
                binding?.moreSheetPages?.adapter?.notifyDataSetChanged()
            }
            return true
        } else {
            return false
        }
    }

    /** Adds a tab to the more-sheet tab set and its tracked set. */
    fun addTab(tab: ZmNavigationTabItem) {
        tabs.add(tab)
        // hiddenTabs mirrors tabs. Each add, and each remove that actually finds the tab, is
        // applied to both.
        navigationViewModel.hiddenTabs.add(tab)
    }

    /** Removes a tab from the more-sheet tab set and its tracked set. */
    private fun removeTab(tab: ZmNavigationTabItem): Boolean {
        if (tabs.remove(tab)) {
            navigationViewModel.hiddenTabs.remove(tab)
            return true
        } else {
            return false
        }
    }

    /** Unchecks all more-sheet tabs. */
    fun uncheckAllTabs() {
        for (tab in tabs) {
            tab.isChecked = false
        }
    }

    /** Blends two ARGB colors using alpha-weighted interpolation. */
    private fun blendColors(foreground: Int, background: Int): Int {
        val alpha1 = Color.alpha(foreground) / 255f
        val alpha2 = Color.alpha(background) / 255f

        // This is source-over compositing. With argb(100,34,34,34) over an opaque white
        // background, alpha1 is about 0.39 and outAlpha is 1, so red is 34*0.39 + 255*0.61, which
        // gives about 168. If both colors have alpha 0, outAlpha is 0, the divisions give NaN, and
        // toInt turns that into 0.
        val outAlpha = alpha1 + alpha2 * (1 - alpha1)
        val outRed = (Color.red(foreground) * alpha1 + Color.red(background) * alpha2 * (1 - alpha1)) / outAlpha
        val outGreen = (Color.green(foreground) * alpha1 + Color.green(background) * alpha2 * (1 - alpha1)) / outAlpha
        val outBlue = (Color.blue(foreground) * alpha1 + Color.blue(background) * alpha2 * (1 - alpha1)) / outAlpha

        return Color.argb(
            (outAlpha * 255).toInt(),
            outRed.toInt(),
            outGreen.toInt(),
            outBlue.toInt()
        )
    }

    /** Inflates and shows the more sheet overlay with all registered tabs. */
    private fun showMoreSheet(): ZMPrismStandardBottomSheet? {
        try {
            if (state == STATE_SHOWING) {
                return this.bottomSheet
            } else {
                val moreSheetBinding = NavigationMoreSheetBinding.inflate(
                    LayoutInflater.from(sheetContainer.context),
                    sheetContainer,
                    false,
                )
                if (getPageCount() > 1) {
                    moreSheetBinding.moreSheetIndicator.setDotCounts(
                        getPageCount(),
                        getPageCount()
                    )
                    moreSheetBinding.moreSheetIndicator.index = FIRST_INDEX
                } else {
                    moreSheetBinding.moreSheetIndicator.setVisibility(View.GONE)
                }
                // The binding is stored before the adapter and page callback are attached, so
                // onPageSelected and refreshPages act on this sheet's views.
                binding = moreSheetBinding
                moreSheetBinding.moreSheetPages.setAdapter(PageAdapter())
                moreSheetBinding.moreSheetPages.registerOnPageChangeCallback(this)
                // The banner is visible only when shouldShow returns true and a positive layout
                // resource has been set. With the initial -1, the banner stays hidden.
                if (shouldShowSubscription()) {
                    moreSheetBinding.optionSubscriptionBanner.setLayoutResource(layoutRes)
                    moreSheetBinding.optionSubscriptionBanner.setVisibility(if (layoutRes > 0) View.VISIBLE else View.GONE)
                    moreSheetBinding.optionSubscriptionBannerParent.setOnClickListener(
                        subscriptionClickListener
                    )
                }
                sheetContainer.addView(moreSheetBinding.root)
                sheetContainer.setBackground(
                    ColorDrawable(
                        Color.argb(
                            MAX_ALPHA,
                            GRAY_RGB,
                            GRAY_RGB,
                            GRAY_RGB
                        )
                    )
                )
                navigationContext
                    .navigationConfig
                    .statusBarController
                    .setNavigationBarColor(
                        blendColors(Color.argb(MAX_ALPHA, GRAY_RGB, GRAY_RGB, GRAY_RGB), backgroundColor)
                    )
                sheetContainer.setVisibility(View.VISIBLE)
                // Check marks are rebuilt on every show, so only the tab mapped from the current
                // back-stack page ends up checked. If there is no current page, every tab stays
                // unchecked.
                for (tab in tabs) {
                    tab.isChecked = false
                }
                val page = navigationContext.backController.currentPage
                val checked = if (page != null) page.item.tab else null
                checked?.isChecked = true
                // When a spoken-feedback accessibility service is running, this moves focus to the
                // reorder control as the sheet opens.
                onSheetContainerClick(moreSheetBinding.moreSheetReorder)
                moreSheetBinding.moreSheetReorder.setOnClickListener {
                    val navItems =
                        navigationContext.supervisor.getItems()
                            .map { NavigationItemMapper.toNavItem(it) }
                    val totalHeight =
                        navigationContext.binding.navigationTabs.height + moreSheetBinding.root.height
                    ZmNavigationMoreMenuReorderFragment.show(
                        activity.supportFragmentManager,
                        navItems,
                        totalHeight,
                        navigationContext.tabsController.getVisibleTabCount()
                    )
                }
                backPressCallback.isEnabled = true
                val behavior = BottomSheetBehavior.from(moreSheetBinding.moreSheet)
                behavior.isHideable = true
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    public override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // This is the only place that tears the sheet down. It restores the bar
                        // color, empties and hides the container, resets state to idle and
                        // disables back handling. It also detaches the banner click so the
                        // listener is not kept by the discarded binding.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            onMoreSheetDismissListener?.onDismiss()
                            navigationContext
                                .navigationConfig
                                .statusBarController
                                .setNavigationBarColor(backgroundColor)
                            sheetContainer.removeAllViews()
                            sheetContainer.setVisibility(View.GONE)
                            this@ZmNavigationMoreSheetController.bottomSheet = null
                            sheetContainer.setBackground(null)
                            state = STATE_IDLE
                            backPressCallback.isEnabled = false
                            moreSheetBinding.optionSubscriptionBannerParent.setOnClickListener(null)
                        }
                    }

                    public override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })
                moreSheetBinding.moreSheet.dragHandleViewVisibility = View.GONE
                moreSheetBinding.moreSheet.attachBottomSheetBehavior(behavior)
                bottomSheet = moreSheetBinding.moreSheet
                bottomSheetBehavior = behavior
                // Listeners run last, after the behavior and bottomSheet fields are set up.
                for (listener in listeners) {
                    listener.onMoreSheetShown()
                }
                return moreSheetBinding.moreSheet
            }
        } finally {
            // State becomes STATE_SHOWING on every path out of this method, including the early
            // return when the sheet is already showing.
            state = STATE_SHOWING
        }
    }


    companion object {
        private const val FIRST_INDEX = 0
        private const val GRAY_RGB = 34
        private const val STATE_IDLE = 1
        private const val STATE_SHOWING = 2
        private const val STATE_HIDING = 3
        private const val GRID_SPAN_COUNT = 4
        private const val PAGE_SPAN_COUNT = 3
        private const val PAGE_PADDING_DP = 12
        private const val MAX_ALPHA = 100
    }
}
