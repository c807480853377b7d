/*
 * Shows a bottom sheet where the user reorders navigation items by dragging them between a bottom
 * navigation bar and a four-column grid. The item list, sheet height and bar item count arrive as
 * fragment arguments, and onCreate sorts the list by priority. setupAdapter renumbers priorities
 * and splits the enabled items between the bar and the grid. Each drop, and each drag that no view
 * accepts, calls handleDropInBottomNavigation, which rebuilds orderedItems from the bar-then-grid
 * order. The reorder button hands orderedItems and the bar's item count to
 * ZmNavigationInternalViewModel and closes the sheet.
 */
package us.zoom.android.navigation

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import us.zoom.videomeetings.databinding.NavigationMoreSheetReorderBinding

internal class ZmNavigationMoreMenuReorderFragment : BottomSheetDialogFragment() {

    companion object {
        private const val TAG = "ZmNavigationMoreMenuReorderFragment"
        private const val ARG_DATA = "arg_data"
        private const val ARG_HEIGHT = "arg_height"
        private const val ARG_HOME_TAB_COUNT = "arg_home_tab_count"
        private const val SPAN_COUNT = 4
        private const val MAX_PRIORITY = 255

        /**
         * Passes the list, the sheet height in pixels and the number of items for the navigation
         * bar through the fragment arguments, which onCreate reads back.
         */
        fun show(fm: FragmentManager, dataList: List<NavItem>, heightPx: Int, homeTabCount: Int) {
            val fragment = ZmNavigationMoreMenuReorderFragment()
            val bundle = Bundle().apply {
                putParcelableArrayList(ARG_DATA, ArrayList(dataList))
                putInt(ARG_HEIGHT, heightPx)
                putInt(ARG_HOME_TAB_COUNT, homeTabCount)
            }
            fragment.arguments = bundle
            fragment.show(fm, ZmNavigationMoreMenuReorderFragment::class.java.simpleName)
        }
    }

    /**
     * Height in pixels that the grid, the reorder button and the navigation container share; 0
     * when the argument is absent.
     */
    private var sheetHeight: Int = 0
    /**
     * Number of enabled items placed in the navigation bar; the reorder button sets it again from
     * the bar's current size.
     */
    private var homeTabCount: Int = 0
    private var dataList: List<NavItem> = emptyList()
    private var binding: NavigationMoreSheetReorderBinding? = null
    /**
     * All items, disabled ones included, in display order; after every drop, priorities are
     * renumbered from MAX_PRIORITY downward to match this order.
     */
    private var orderedItems: MutableList<NavItem> = mutableListOf()
    private var adapter: ZmNavigationMoreMenuReorderAdapter? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Last grid position the drag preview was moved to; reset to NO_POSITION when a drag exits or
     * ends, so the next location event moves the preview again.
     */
    private var lastDragPosition = RecyclerView.NO_POSITION
    /**
     * Set on ACTION_DROP so that location events arriving after the drop no longer move the
     * preview; cleared when a new drag starts.
     */
    private var dragDropped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, both lists stay empty and homeTabCount stays 0.
        arguments?.let { args ->
            dataList = args.getParcelableList(ARG_DATA, NavItem::class.java)
            sheetHeight = args.getInt(ARG_HEIGHT, 0)
            homeTabCount = args.getInt(ARG_HOME_TAB_COUNT, 0)
            orderedItems = dataList.sortedWith(PriorityComparator()).toMutableList()
        }
    }

    /**
     * Replaces the window animation with a fade style; the dialog is otherwise the one
     * BottomSheetDialogFragment creates.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.window?.let { window ->
            window.setWindowAnimations(us.zoom.videomeetings.R.style.NavigationFadeBottomSheetDialogAnimation)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = NavigationMoreSheetReorderBinding.inflate(
            inflater, container, false
        )
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drag state in the adapter and the bar is cleared before the binding is released, since
        // the bar is reachable only through the binding.
        adapter?.clearDragFlag()
        binding?.llNavigation?.disableDrag()
        binding = null
    }

    override fun onStart() {
        // super.onStart shows the dialog, so the sheet view that configureBottomSheet looks up is
        // attached by the time the following calls run.
        super.onStart()
        configureBottomSheet()
        applyDialogSettings()
        clearWindowFlags()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            rvContent.layoutManager =
                GridLayoutManager(rvContent.context, SPAN_COUNT)
            rvContent.addItemDecoration(BottomSpacingDecoration())
            // recyclerView must be set before attachDragListener and setupAdapter, which both go
            // through it and do nothing while it is null.
            recyclerView = rvContent
            attachDragListener()

            // Items dropped onto the bar resynchronize orderedItems in the same way as drops onto
            // the grid.
            llNavigation.onItemDropped = { dragged, _ ->
                handleDropInBottomNavigation(dragged)
            }
            setupAdapter()

            pbtnReorder.setOnClickListener {
                adapter?.clearDragFlag()
                llNavigation.disableDrag()
                // Drops can move items into or out of the bar, so the count passed on is the bar's
                // current size rather than the argument.
                homeTabCount = llNavigation.getData().size
                ZmNavigationInternalViewModel.getInstance()
                    .reorderTo(homeTabCount, orderedItems)
                NavigationLog.i("reorder completed", TAG)
                orderedItems.forEach { navItem ->
                    NavigationLog.i(
                        "Name: ${AppResources.getContext().getString(navItem.nameResId)}, " +
                                "Priority: ${navItem.priority}， " +
                                "isEnabled: ${navItem.isEnabled}, " +
                                "orderChangeable: ${navItem.isOrderChangeable}",
                        TAG
                    )
                }
                NavigationLog.i("homeTabCount: $homeTabCount", TAG)
                dismiss()
            }

            val navigationContainer = flNavigationParent
            val reorderButton = pbtnReorder
            val root = this.root

            // The grid fills whatever height the sheet has left after the button and the navigation bar.
            if (root.isLaidOut() && !root.isLayoutRequested) {
                val maxHeight = sheetHeight
                val reorderHeight = (reorderButton.layoutParams as ViewGroup.MarginLayoutParams).let {
                    reorderButton.height + it.topMargin + it.bottomMargin
                }
                val navHeight = (navigationContainer.layoutParams as ViewGroup.MarginLayoutParams).let {
                    navigationContainer.height + it.topMargin + it.bottomMargin
                }
                // Example: sheetHeight 1200, a 120 px button with 16 px top and bottom margins
                // (152) and a 160 px container with an 8 px bottom margin (168) give 1200 − 152 −
                // 168 = 880; a negative result becomes 0.
                val availableHeight = (maxHeight - reorderHeight - navHeight).coerceAtLeast(0)
                recyclerView?.minimumHeight = availableHeight
            } else {
                // Before the first layout, view heights are still 0, so the same sum waits for the
                // next layout; the listener removes itself, so it runs once.
                root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v?.removeOnLayoutChangeListener(this)
                        val maxHeight = sheetHeight
                        val reorderHeight = (reorderButton.layoutParams as ViewGroup.MarginLayoutParams).let {
                            reorderButton.height + it.topMargin + it.bottomMargin
                        }
                        val navHeight = (navigationContainer.layoutParams as ViewGroup.MarginLayoutParams).let {
                            navigationContainer.height + it.topMargin + it.bottomMargin
                        }
                        val availableHeight = (maxHeight - reorderHeight - navHeight).coerceAtLeast(0)
                        recyclerView?.minimumHeight = availableHeight
                    }
                })
            }
        }
    }

    /**
     * Opens the sheet expanded with no collapsed step (skipCollapsed, peekHeight 0) and stops it
     * following touch drags; maxHeight allows the full screen height.
     */
    private fun configureBottomSheet() {
        (dialog as? BottomSheetDialog)?.let { dialog ->
            val sheet = dialog.findViewById<View>(
                R.id.design_bottom_sheet
            )
            sheet?.let {
                BottomSheetBehavior.from(it).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    isHideable = true
                    peekHeight = 0
                    maxHeight = Resources.getSystem().displayMetrics.heightPixels
                    isDraggable = false
                }
            }
        }
    }

    /**
     * With both flags set, back presses and outside taps leave the sheet open; in this class it
     * closes through the reorder button's dismiss().
     */
    private fun applyDialogSettings() {
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    private fun clearWindowFlags() {
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * Adds 24 dp below every grid cell; this gap lies outside each child's bounds, so
     * findDropPosition matches a point in it to no cell.
     */
    internal class BottomSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.bottom = AppResources.dpToPx(24)
        }
    }

    private fun setupAdapter() {
        // DisplayOrderComparator orders by the same rule as the sort in onCreate, and the sort is
        // stable, so the numbering follows orderedItems' order: priorities 10, 7, 7 become 255,
        // 254, 253. sortedWith returns a new list holding the same objects, so the new priorities
        // show up in orderedItems.
        var currentPriority = MAX_PRIORITY
        orderedItems
            .sortedWith(DisplayOrderComparator())
            .forEach { navItem ->
                navItem.priority = currentPriority
                currentPriority--
                NavigationLog.i(
                    "Name: ${AppResources.getContext().getString(navItem.nameResId)}, " +
                            "Priority: ${navItem.priority}， " +
                            "isEnabled: ${navItem.isEnabled}, " +
                            "orderChangeable: ${navItem.isOrderChangeable}",
                    TAG
                )
            }

        // The first homeTabCount enabled items go to the navigation bar, the rest to the grid.
        val enabledItems = orderedItems.filter { it.isEnabled }
        // take and drop split at the same count, so each enabled item lands in exactly one place;
        // a count above the number of enabled items puts all of them in the bar and leaves the
        // grid empty.
        val homeItems = enabledItems.take(homeTabCount)
        val moreItems = enabledItems.drop(homeTabCount)

        for (enabledItem in homeItems) {
            binding?.llNavigation?.addItem(enabledItem)
        }

        adapter = ZmNavigationMoreMenuReorderAdapter(moreItems.toMutableList(), true)
        recyclerView?.adapter = adapter
    }

    /**
     * Sorts by `priority`, highest first.
     */
    internal class PriorityComparator : Comparator<NavItem> {
        override fun compare(o1: NavItem, o2: NavItem): Int =
            compareValues(o2.priority, o1.priority)
    }

    /**
     * Same ordering as PriorityComparator; equal priorities compare as 0, leaving their relative
     * order to the stable sort.
     */
    internal class DisplayOrderComparator : Comparator<NavItem> {
        override fun compare(o1: NavItem, o2: NavItem): Int =
            compareValues(o2.priority, o1.priority)
    }

    /**
     * The listener's return value tells the framework whether the grid handled the event.
     */
    private fun attachDragListener() {
        recyclerView?.setOnDragListener { _, event ->
            var handled = false
            when (event.action) {
                DragEvent.ACTION_DRAG_STARTED -> {
                    dragDropped = false
                    NavigationLog.i("[ACTION_DRAG_STARTED]", "OnDragListener")
                    // Returning false for a drag that carries no NavItem tells the framework this
                    // view wants no further events for that drag.
                    handled = event.localState is NavItem
                }

                DragEvent.ACTION_DRAG_LOCATION -> {
                    if (dragDropped) {
                        NavigationLog.i("[ACTION_DRAG_LOCATION] dragHasDropped", "OnDragListener")
                    } else {
                        val dragged = event.localState as? NavItem
                        dragged?.let {
                            val target = findDropPosition(event.x, event.y)
                            // The preview moves only when the pointer enters a different position,
                            // not on every location event.
                            if (target != lastDragPosition) {
                                adapter?.moveItem(it, target)
                                lastDragPosition = target
                            }
                        }
                    }
                    handled = true
                }

                DragEvent.ACTION_DROP -> {
                    dragDropped = true
                    val ad = adapter ?: return@setOnDragListener false

                    val dropIndex = findDropPosition(event.x, event.y)

                    ad.resetDragPreview()

                    // An out-of-range index, including NO_POSITION from a point between cells,
                    // sends the item to the end: with 6 items, -1 becomes 6.
                    val toIndex = if (dropIndex >= 0 && dropIndex < ad.itemCount) dropIndex else ad.itemCount

                    val dragged = event.localState as? NavItem ?: return@setOnDragListener true

                    // The adapter is updated first because handleDropInBottomNavigation reads the
                    // grid's data to find the dragged item's new place.
                    ad.finishMoveToPosition(dragged, toIndex)
                    handleDropInBottomNavigation(
                        dragged
                    )
                    NavigationLog.i("[ACTION_DROP]", "OnDragListener")
                    handled = true
                }

                DragEvent.ACTION_DRAG_EXITED,
                DragEvent.ACTION_DRAG_ENDED -> {
                    // event.result has meaning only on ACTION_DRAG_ENDED, hence the action check;
                    // false means no view accepted the drop, so the item is put back and
                    // orderedItems is resynchronized.
                    if (event.action == DragEvent.ACTION_DRAG_ENDED && !event.result) {
                        (event.localState as? NavItem)?.let {
                            adapter?.restoreItem(it)
                            handleDropInBottomNavigation(it)
                        }
                    }
                    adapter?.resetDragPreview()
                    lastDragPosition = RecyclerView.NO_POSITION
                    if (event.action == DragEvent.ACTION_DRAG_ENDED) {
                        NavigationLog.i("[ACTION_DRAG_ENDED]", "OnDragListener")
                    } else {
                        NavigationLog.i("[ACTION_DRAG_EXITED]", "OnDragListener")
                    }
                    handled = true
                }
            }
            handled
        }
    }

    /**
     * Maps a point in the grid's coordinates to an adapter position. It returns 0 when there are
     * no children or the point lies above the first row, the position of the child containing the
     * point, and itemCount (the end) otherwise.
     */
    private fun findDropPosition(x: Float, y: Float): Int {
        val rv = recyclerView ?: return adapter?.itemCount ?: RecyclerView.NO_POSITION
        val lm = rv.layoutManager as GridLayoutManager
        val spanCount = lm.spanCount
        val childCount = rv.childCount
        if (childCount == 0) return 0

        // Anything above the first row drops at the start.
        val firstRowTops = (0 until spanCount)
            .mapNotNull { col -> (rv.layoutManager as GridLayoutManager).findViewByPosition(col)?.top }
        // When none of the first-row positions is attached, the value is Int.MIN_VALUE and the
        // point is matched against the attached children below.
        val minFirstRowTop = firstRowTops.minOrNull() ?: Int.MIN_VALUE
        if (y < minFirstRowTop) return 0

        for (i in 0 until childCount) {
            val child = rv.getChildAt(i)
            val rect = Rect(child.left, child.top, child.right, child.bottom)
            // Rect.contains includes the left and top edges and excludes the right and bottom
            // ones, so a point on a shared border belongs to the next cell.
            if (rect.contains(x.toInt(), y.toInt())) {
                return rv.getChildAdapterPosition(child)
            }
        }

        return adapter?.itemCount ?: RecyclerView.NO_POSITION
    }

    /**
     * On Android 13 and later this uses the typed lookup; before that, it reads the untyped list
     * and drops elements that are not instances of clazz. A missing key gives an empty list in
     * both cases.
     */
    private fun <T : Parcelable> Bundle.getParcelableList(
        key: String,
        clazz: Class<T>
    ): List<T> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayList(
            key,
            clazz
        ) ?: emptyList()
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayList<Parcelable>(key)
            ?.filterIsInstance(clazz)
            ?: emptyList()
    }

    /**
     * Moves [dragged] within the full ordered list so that its place among the enabled items
     * matches its new place in the navigation bar followed by the grid, then reassigns priorities.
     */
    private fun handleDropInBottomNavigation(dragged: NavItem) {
        // Items are matched by their resolved name string, not by identity, so the first item
        // whose name equals the dragged item's name is taken.
        val fromGlobalIndex = orderedItems.indexOfFirst {
            AppResources.getContext().getString(it.nameResId) == AppResources.getContext().getString(
                dragged.nameResId
            )
        }
        // When no item matches, orderedItems and all priorities stay unchanged.
        if (fromGlobalIndex != -1) {
            orderedItems.removeAt(fromGlobalIndex)
            // Bar items followed by grid items give the enabled order as the user now sees it.
            val toMutableList = (binding?.llNavigation?.getData() ?: emptyList()).toMutableList()
            (adapter?.getData() ?: emptyList()).let {
                toMutableList.addAll(it)
            }
            var toIndex = toMutableList.indexOfFirst {
                AppResources.getContext().getString(it.nameResId) ==
                        AppResources.getContext().getString(dragged.nameResId)
            }
            toIndex = if (toIndex >= 0) toIndex else toMutableList.size
            // Only enabled items are counted, and the dragged item is inserted before the enabled
            // item at toIndex, so disabled items keep their places. Example: [A, x (disabled), B,
            // C] with toIndex 1 gives [A, x, D, B, C]. If toIndex is never reached, globalIndex
            // stays at the size and the item is appended.
            var globalIndex = orderedItems.size
            val enabledOrderedItems = orderedItems.iterator()
            var enabledOrderedItemIndex = 0
            for (i in orderedItems.indices) {
                // The iterator advances in step with i, so item is always orderedItems[i].
                val item = enabledOrderedItems.next()
                if (!item.isEnabled) {
                    continue
                }
                if (enabledOrderedItemIndex == toIndex) {
                    globalIndex = i
                    break
                }
                enabledOrderedItemIndex++
            }
            orderedItems.add(globalIndex, dragged)
            NavigationLog.i("[handleDropInBottomNavigation()]", TAG)
            // Priorities are renumbered in list order, so the item at index 0 gets 255, the next
            // 254, and so on.
            var currentPriority = MAX_PRIORITY
            orderedItems.forEach { navItem ->
                navItem.priority = currentPriority
                currentPriority--
                NavigationLog.i(
                    "Name: ${AppResources.getContext().getString(navItem.nameResId)}, " +
                            "Priority: ${navItem.priority}， " +
                            "isEnabled: ${navItem.isEnabled}, " +
                            "orderChangeable: ${navItem.isOrderChangeable}",
                    TAG
                )
            }
        }
    }
}
