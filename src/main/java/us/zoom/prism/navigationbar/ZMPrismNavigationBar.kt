/*
 * A navigation bar that keeps an ordered list of NavigationItem models matched by
 * ZMPrismNavigationItemView children inside one inner linear layout. Items come from addItem or
 * from ZMPrismNavigationNode children declared in layout, which the addView overrides turn into
 * items. Each item holds a weak reference to its view and forwards property changes through its
 * setters, while the bar pushes orientation, chain style and badge styles to every view.
 * selectedIndex tracks the selection, add and remove keep it on the same item, and clicks route
 * through selectItem to the listener.
 */
package us.zoom.prism.navigationbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat
import androidx.core.view.children
import java.lang.ref.WeakReference
import us.zoom.prism.badge.NotifierBadge
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.prism.badge.TextBadgeDrawable
import us.zoom.prism.layout.ZMPrismFrameLayout
import us.zoom.prism.layout.ZMPrismLinearLayout
import us.zoom.videomeetings.R

/**
 * ZMPrismNavigationBar
 */
open class ZMPrismNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ZMPrismFrameLayout(context, attrs, defStyle, defStyleRes) {
    /**
     * Sole direct child of the bar; addItem and removeItemAt change it and `items` at the same
     * index, so child positions here match positions in the list.
     */
    private val navigationContainer: ZMPrismLinearLayout = ZMPrismLinearLayout(context)
    /**
     * Exposed through navigationItems as the same list object, so readers see later changes.
     */
    private val items = ArrayList<NavigationItem>()

    /**
     * The navigation items
     */
    val navigationItems: List<NavigationItem> = items

    /**
     * The notify style of [ZMPrismNavigationBar]
     */
    var badgeStyle: NotifierBadgeStyle = NotifierBadgeStyle.NONE
        set(style) {
            // Only a real change is propagated; item views that have been garbage-collected are
            // skipped.
            if (field != style) {
                field = style
                items.forEach { item ->
                    item.viewRef?.get()?.let {
                        it.setParentBadgeStyle(style)
                    }
                }
            }
        }

    /**
     * The selected index
     */
    var selectedIndex = -1
        /**
         * -1 means nothing is selected; only selectIndex, addItem, removeItemAt and clear change
         * it.
         */
        private set

    private var badgeColorStyle: NotifierBadge.ColorStyle = NotifierBadge.ColorStyle.Default

    /**
     * The badge color style of [ZMPrismNavigationBar]
     */
    fun setBadgeColorStyle(style: NotifierBadge.ColorStyle) {
        // The stored style is also applied by addItem, so views added later get it; existing views
        // are reached through the container's children.
        if (badgeColorStyle == style) {
            return
        }
        badgeColorStyle = style
        for (index in 0 until navigationContainer.childCount){
            val child = navigationContainer.getChildAt(index)
            if (child is ZMPrismNavigationItemView) {
                child.setBadgeColorStyle(style)
            }
        }
    }

    /**
     * Called from selectIndex; when null, selection still checks and unchecks views but notifies
     * no one.
     */
    var onNavigationItemSelectListener: OnNavigationItemSelectListener? = null

    /**
     * Api to set chain style of [ZMPrismNavigationBar]
     */
    @ChainStyle
    var chainStyle = CHAIN_SPREAD
        set(style) {
            // Every child's params are rebuilt because weight and zero size are set only when
            // params are created.
            if (field != style) {
                field = style
                updateChildLayoutParams()
            }
        }

    /**
     * Api to set orientation of NavigationBar
     */
    @Orientation
    var orientation: Int =
        context.obtainStyledAttributes(attrs, R.styleable.ZMPrismNavigationBar, defStyle, defStyleRes).run {
            // Get orientation attribute
            val value = getInt(
                R.styleable.ZMPrismNavigationBar_android_orientation, HORIZONTAL
            )
            // Recycled before the value is returned; a missing attribute yields HORIZONTAL.
            recycle()
            value
        }
        set(value) {
            if (field != value) {
                field = value
                // A horizontal container fills the width and wraps its height; a vertical one does
                // the reverse. The existing params are changed in place, and requestLayout below
                // applies them.
                if (field == HORIZONTAL) {
                    navigationContainer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    navigationContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    navigationContainer.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    navigationContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                navigationContainer.orientation = value
                // Views are reoriented before their params are rebuilt; createItemLayoutParams
                // reads the new orientation to choose which side gets zero size.
                updateItemOrientation()
                updateChildLayoutParams()
                requestLayout()
            }
        }

    /**
     * Runs after the orientation initializer above, so the container starts with the value from
     * attributes; super.addView is used because this class's own addView overrides accept only
     * ZMPrismNavigationNode.
     */
    init {
        navigationContainer.orientation = orientation
        // add navigationContainer to NavigationBar
        super.addView(
            navigationContainer, 0, if (orientation == HORIZONTAL) {
                // A horizontal bar gets a fixed height from resources; a vertical bar wraps its
                // width and fills the height.
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    context.resources.getDimensionPixelSize(R.dimen.zm_prism_navigation_bar_height)
                )
            } else {
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            }
        )
        navigationContainer.setBackgroundColor(
            ContextCompat.getColor(context, R.color.fill_fill_default)
        )

        setupAccessibility()
    }

    /**
     * @inherited
     */
    final override fun addView(child: View) {
        // All five overloads route to addNodeView and drop any size or params passed in; item
        // views get their params from createItemLayoutParams instead.
        addNodeView(child, -1)
    }

    /**
     * @inherited
     */
    final override fun addView(child: View, index: Int) {
        addNodeView(child, index)
    }

    /**
     * @inherited
     */
    final override fun addView(child: View, width: Int, height: Int) {
        addNodeView(child, -1)
    }

    /**
     * @inherited
     */
    final override fun addView(child: View, params: ViewGroup.LayoutParams?) {
        addNodeView(child, -1)
    }

    /**
     * @inherited
     */
    final override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        addNodeView(child, index)
    }

    private fun addNodeView(child: View, index: Int) {
        if (child is ZMPrismNavigationNode) {
            insertNode(child, index)
        } else {
            // Any other view type fails here, including non-node children inflated from layout
            // XML.
            throw IllegalArgumentException(
                "Only ZMPrismNavigationNode can be added to ZMPrismNavigationBar."
            )
        }
    }

    /**
     * The node view itself is never attached; only its attributes are copied into a new item with
     * a fresh item view.
     */
    private fun insertNode(child: ZMPrismNavigationNode, index: Int) {
        addItem(createItem(child), index)
    }

    /**
     * Add navigation item
     *
     * @param item inserted item
     * @param index inserted index, -1 to append
     */
    @JvmOverloads
    fun addItem(item: NavigationItem, index: Int = -1) {
        // -1 appends; any other index goes to ArrayList.add, which throws
        // IndexOutOfBoundsException above items.size before any view is added.
        val actualIndex = if (index == -1) items.size else index
        var itemView = item.viewRef?.get()
        // An item without a live view gets a new one, and bindView copies the item's current
        // properties onto it.
        if (itemView == null) {
            itemView = createItemView(context)
            item.bindView(itemView)
        }
        // Bar-wide settings are applied whether the view is new or reused.
        itemView.setBadgeColorStyle(badgeColorStyle)
        items.add(actualIndex, item)
        itemView.updateOrientation(orientation)
        // Set parent badge style
        itemView.setParentBadgeStyle(badgeStyle)
        navigationContainer.addView(itemView, actualIndex, createItemLayoutParams())
        // The listener captures the item, not its index, so a click selects the right item after
        // others shift.
        itemView.setOnClickListener {
            selectItem(item)
        }
        // Inserting at or before the selected slot pushes the selected item one place on; e.g.
        // selected 2, insert at 1, selection becomes 3. Appends (-1) never change it, nor does any
        // insert while nothing is selected.
        if (index != -1 && index <= selectedIndex) {
            selectedIndex++
        }
    }

    /**
     * Remove navigation item
     *
     * @param item item to be removed
     */
    fun removeItem(item: NavigationItem) {
        // An unknown item gives -1, which removeItemAt ignores.
        val index = items.indexOf(item)
        removeItemAt(index)
    }

    /**
     * Remove navigation item at index
     *
     * @param index index of item to be removed
     */
    fun removeItemAt(index: Int) {
        // Out-of-range indexes, including -1, are ignored.
        if (index < 0 || index >= items.size) return
        items.removeAt(index).let {
            it.viewRef?.get()?.let { itemView ->
                navigationContainer.removeView(itemView)
            }
            // The model drops its view, so later setter calls no longer reach it.
            it.unbindView()
        }

        // Removing the selected item clears the selection without calling the listener; removing
        // one before it shifts the index down, e.g. selected 3, remove 1, selection becomes 2.
        if (selectedIndex == index) {
            selectedIndex = -1
        } else if (index < selectedIndex) {
            selectedIndex--
        }
    }

    /**
     * Remove items by id
     *
     * @param id item id
     */
    fun removeItemsById(id: Int) {
        // Walks from the end so each removal leaves the indexes still to visit unchanged; every
        // item with the id is removed.
        for (i in items.indices.reversed()) {
            if (id == items[i].itemId) {
                removeItemAt(i)
            }
        }
    }

    /**
     * Remove all items
     */
    fun clear() {
        // Unchecks the selected view only; the listener is not told, and unbindView is not called
        // on the cleared items.
        items.getOrNull(selectedIndex)?.viewRef?.get()?.isChecked = false
        items.clear()
        navigationContainer.removeAllViews()
        selectedIndex = -1
    }

    /**
     * Add item list
     *
     * @param itemList items to be added
     */
    fun addItems(itemList: List<NavigationItem>) {
        // Appends in list order, each through addItem.
        itemList.forEach {
            addItem(it)
        }
    }

    /**
     * Set item list
     *
     * @param itemList items to be set
     */
    fun setItems(itemList: List<NavigationItem>) {
        // The old selection is dropped, and no new item is selected.
        clear()
        addItems(itemList)
    }

    /**
     * Select item
     *
     * @param item item to be selected
     */
    fun selectItem(item: NavigationItem) {
        // An unknown item gives -1, which selectIndex ignores.
        val index = items.indexOf(item)
        selectIndex(index)
    }

    /**
     * Select item by index
     *
     * @param index item index to be selected
     */
    fun selectIndex(index: Int) {
        if (index < 0 || index >= items.size) {
            return
        }
        // Reselecting the current index skips the unselect step but still checks the view and
        // calls onItemSelected again.
        if (selectedIndex != index) {
            items.getOrNull(selectedIndex)?.let {
                it.viewRef?.get()?.isChecked = false
                onNavigationItemSelectListener?.onItemUnselected(it, this)
            }
        }
        selectedIndex = index
        items[index].let {
            it.viewRef?.get()?.isChecked = true
            onNavigationItemSelectListener?.onItemSelected(it, this)
        }
    }

    /**
     * Select Item by id
     *
     * @param id item id
     */
    fun selectItemById(id: Int) {
        // Only the first item with the id is selected; no match gives -1, and nothing happens.
        val idx = items.indexOfFirst { it.itemId == id }
        selectIndex(idx)
    }

    /**
     * Selected tab**/
    val selectedTab: NavigationItem?
        get() = items.getOrNull(selectedIndex)

    private fun createItem(node: ZMPrismNavigationNode): NavigationItem {
        return NavigationItem().apply {
            // Tag and content description come from the node's View properties.
            this.itemId = node.itemId
            this.tag = node.tag
            this.text = node.text
            this.icon = ContextCompat.getDrawable(context, node.iconRes)
            this.contentDescription = node.contentDescription
            // bindView runs last, so the new view receives every value set above.
            this.bindView(createItemView(context))
        }
    }

    private fun createItemView(context: Context): ZMPrismNavigationItemView {
        return ZMPrismNavigationItemView(context).apply {
            // Each item reports itself as a cell in row 0 whose column is its position in the
            // container, read when the node info is built, so it stays right after inserts and
            // removals; the last argument marks the checked item as selected.
            accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfo
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    AccessibilityNodeInfoCompat.wrap(info)
                        .setCollectionItemInfo(
                            CollectionItemInfoCompat.obtain(
                                0,
                                1,
                                navigationContainer.indexOfChild(this@apply),
                                1,
                                false,
                                isChecked
                            )
                        )
                }
            }
        }
    }

    private fun createItemLayoutParams(): LinearLayout.LayoutParams {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
        )
        // CHAIN_SPREAD gives each item weight 1 and zero size along the bar, so items share its
        // length equally, e.g. four items in 400 px get 100 px each; any other style leaves plain
        // MATCH_PARENT with no weight.
        if (chainStyle == CHAIN_SPREAD) {
            if (orientation == HORIZONTAL) {
                params.width = 0
            } else {
                params.height = 0
            }
            params.weight = 1f
        }
        return params
    }

    private fun updateChildLayoutParams() {
        // Goes over the container's children, so every view in it gets fresh params.
        navigationContainer.children.forEach {
            it.layoutParams = createItemLayoutParams()
        }
    }

    private fun updateItemOrientation() {
        items.forEach {
            // Items whose views have been collected are skipped.
            it.viewRef?.get()?.updateOrientation(orientation)
        }
    }

    private fun setupAccessibility() {
        // The container gets its own accessibility node, reported as a one-row collection with a
        // column per item and single selection, matching the cells the item views report.
        navigationContainer.importantForAccessibility =
            IMPORTANT_FOR_ACCESSIBILITY_YES
        navigationContainer.accessibilityDelegate = object : AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                AccessibilityNodeInfoCompat.wrap(info).setCollectionInfo(
                    CollectionInfoCompat.obtain(
                        1, navigationItems.size, false, 1
                    )
                )
            }
        }
    }

    /**
     * Model of Navigation item
     */
    open class NavigationItem {
        /**
         * The item id，navigation item could be identified by itemId
         */
        var itemId: Int = -1

        /**
         * The item tag
         */
        var tag: Any? = null

        /**
         * The label of item
         */
        var text: CharSequence? = null
            set(value) {
                // Each setter stores the value and forwards it to the bound view if that view is
                // still alive; an unbound item keeps the value for the next bindView.
                field = value
                viewRef?.get()?.setText(value)
            }

        /**
         * The Drawable to display on navigation item
         */
        var icon: Drawable? = null
            set(value) {
                field = value
                viewRef?.get()?.setIcon(value)
            }

        /**
         * The notifyStyle of item
         */
        var badgeStyle: NotifierBadgeStyle = NotifierBadgeStyle.FOLLOW_PARENT
            set(value) {
                field = value
                viewRef?.get()?.setBadgeStyle(value)
            }

        /**
         * The badged item count
         */
        var badgeCount = 0
            set(value) {
                field = value
                viewRef?.get()?.setBadgeCount(value)
            }

        /**
         * The content description of item
         */
        var contentDescription: CharSequence? = null
            set(value) {
                field = value
                viewRef?.get()?.setContentDescription(value)
            }

        var maxBadgeCount: Int = 99
            set(value) {
                field = value
                viewRef?.get()?.setMaxBadgeCount(value)
            }

        var customBadgeDesc: NotifierBadge.BadgeConfig? = null
            set(value) {
                field = value
                viewRef?.get()?.setCustomBadgeDesc(value)
            }

        /**
         * The text of text badge
         */
        var textBadge: CharSequence? = null
            set(value) {
                field = value
                viewRef?.get()?.setTextBadge(value)
            }


        var textBadgeColorStyle: TextBadgeDrawable.TextColorStyle =
            TextBadgeDrawable.TextColorStyle.Default
            set(value) {
                field = value
                viewRef?.get()?.setTextBadgeColorStyle(value)
            }

        /**
         * Weak, so a model held elsewhere does not keep its view alive; reads give null once the
         * view is collected.
         */
        internal var viewRef: WeakReference<ZMPrismNavigationItemView>? = null
            private set

        /**
         * Public accessor for the same reference, since viewRef itself is internal to the module.
         */
        fun getViewRef(): WeakReference<ZMPrismNavigationItemView>? = viewRef

        /**
         * Associate with View
         *
         * @param view
         */
        fun bindView(view: ZMPrismNavigationItemView) {
            // Pushes every property to the view before storing the reference; a previously bound
            // view is replaced and keeps whatever values it last received.
            view.setText(text)
            view.setIcon(icon)
            view.setBadgeStyle(badgeStyle)
            view.setBadgeCount(badgeCount)
            view.setMaxBadgeCount(maxBadgeCount)
            view.setCustomBadgeDesc(customBadgeDesc)
            view.setContentDescription(contentDescription)
            view.setTextBadge(textBadge)
            view.setTextBadgeColorStyle(textBadgeColorStyle)
            this.viewRef = WeakReference(view)
        }

        /**
         * Disassociate with View
         */
        fun unbindView() {
            this.viewRef = null
        }
    }

    /**
     * onItemUnselected has an empty default, so implementers need only onItemSelected.
     */
    interface OnNavigationItemSelectListener {
        /**
         * Get invoked on item selected
         *
         * @param item
         */
        fun onItemSelected(item: NavigationItem, parent: ZMPrismNavigationBar)

        /**
         * Get invoked on item unselected
         *
         * @param item
         */
        fun onItemUnselected(item: NavigationItem, parent: ZMPrismNavigationBar) {}
    }

    /**
     * Source-only IntDef, so lint can flag orientation values other than HORIZONTAL and VERTICAL.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(HORIZONTAL, VERTICAL)
    annotation class Orientation


    @Retention(AnnotationRetention.SOURCE)
    @IntDef(CHAIN_SPREAD, CHAIN_SPREAD_INSIDE)
    annotation class ChainStyle

    companion object {
        /**
         * Only CHAIN_SPREAD is tested in createItemLayoutParams; CHAIN_SPREAD_INSIDE gets the
         * unweighted MATCH_PARENT params.
         */
        const val CHAIN_SPREAD = 0
        const val CHAIN_SPREAD_INSIDE = 1
        /**
         * These values go straight to LinearLayout.orientation, whose horizontal and vertical
         * constants are also 0 and 1.
         */
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }

}
