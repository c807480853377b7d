/*
 * Shows menu rows in a RecyclerView inside a PopupWindow. The caller sets groups and options; show
 * then inflates a fresh layout, sizes the popup against the width and height limits, and opens it
 * as a drop-down from the anchor. Calling dismiss, or show again, closes it. MenuAdapter flattens
 * the groups into rows, with null for a divider, and binds headers, plain rows and dividers as
 * three view types. Options that show reads take effect only on the next show.
 */
package us.zoom.prism.menu

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPrismMenuHeaderLayoutBinding
import us.zoom.videomeetings.databinding.ZmPrismMenuItemLayoutBinding
import us.zoom.videomeetings.databinding.ZmPrismMenuLayoutBinding

/**
 * A pop-up menu anchored to a view: groups of [PrismMenuItem] rows (a [PrismMenuHeader] heads a
 * group), set apart by a divider. A click on an enabled row goes to the click listener and, unless
 * the row says otherwise, closes the menu.
 */
class PrismMenu private constructor(private val context: Context) {

    /**
     * Called on each click of an enabled row, before the menu may close.
     */
    fun interface OnMenuItemClickListener {
        fun onMenuItemClick(item: PrismMenuItem)
    }

    /** Told each time an item's row is bound, to adjust the row's views. */
    fun interface OnBindListener {
        /**
         * Runs after the row's title, subtitle and icons are bound, and before its enabled state
         * and click handler are set.
         */
        fun onBind(holder: ItemHolder, item: PrismMenuItem, position: Int)
    }

    /** The views of a bound item row. */
    class ItemHolder(private val titleView: TextView) {
        fun getTitleView(): TextView = titleView
    }

    /**
     * Kept as given; empty groups are skipped when rows are built, not removed here.
     */
    private var groups: List<List<PrismMenuItem>> = emptyList()
    private var gravity: Int = Gravity.START
    private var horizontalOffset = 0
    private var verticalOffset = 0
    /**
     * 0 or less means the popup wraps its content width.
     */
    private var width = 0
    private var maxHeight = 0
    /**
     * Passed to PopupWindow, and read only when show builds the popup.
     */
    private var focusable = false
    private var outsideTouchable = true
    private var showDivider = true
    private var minWidth = 0
    private var showCheckMark = true
    /**
     * A menu-wide switch, combined with each row's own dismissOnClick.
     */
    private var dismissOnItemClick = true
    private var clickListener: OnMenuItemClickListener? = null
    private var bindListener: OnBindListener? = null
    private var listAccessibilityDelegate: AccessibilityDelegateCompat? = null
    private var maxWidth = 0
    /**
     * The list of the popup last shown. It stays set after dismiss, and showSubMenu finds rows
     * through it.
     */
    private var listView: RecyclerView? = null
    private var dismissListener: PopupWindow.OnDismissListener? = null
    /**
     * Null before the first show and after dismiss.
     */
    private var popup: PopupWindow? = null
    /**
     * One adapter serves every popup that show creates, so rows survive between shows.
     */
    private val adapter = MenuAdapter()

    /**
     * Rebuilding the rows notifies the adapter, so a showing menu updates in place.
     */
    fun setMenuItems(groups: List<List<PrismMenuItem>>) {
        this.groups = groups
        adapter.refresh()
    }

    /**
     * A single group, so no divider is added.
     */
    fun setItems(items: List<PrismMenuItem>) = setMenuItems(listOf(items))

    fun setMenuGroups(groups: List<List<PrismMenuItem>>) = setMenuItems(groups)

    fun setOnBindListener(listener: OnBindListener?) {
        bindListener = listener
    }

    /** What the menu's list reports to accessibility services (its row and column count). */
    fun setListAccessibilityDelegate(delegate: AccessibilityDelegateCompat?) {
        listAccessibilityDelegate = delegate
    }

    /** The widest the menu grows (px) when no width is set; 0: no limit. */
    fun setMaxWidth(maxWidth: Int) {
        this.maxWidth = maxWidth
    }

    /**
     * Shows [subMenu] anchored to [item]'s row of this showing menu; nothing when the row is not
     * on screen.
     */
    fun showSubMenu(item: PrismMenuItem, subMenu: PrismMenu) {
        // The index is looked up in the flattened rows, divider entries included, so it matches
        // the adapter position; with a duplicate item, the first row wins.
        val index = adapter.rows.indexOf(item)
        // The lookup gives null for a row that is scrolled out of view or not yet laid out, so
        // nothing is shown.
        val row = if (index >= 0) listView?.findViewHolderForAdapterPosition(index)?.itemView else null
        if (row != null) {
            // The sub-menu is a separate popup; this menu stays open.
            subMenu.show(row)
        }
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setHorizontalOffset(offset: Int) {
        horizontalOffset = offset
    }

    fun setVerticalOffset(offset: Int) {
        verticalOffset = offset
    }

    /**
     * 0 or less keeps the width of the widest row.
     */
    fun setWidth(width: Int) {
        this.width = width
    }

    /**
     * The menu is at least this wide, in pixels.
     */
    fun setMinWidth(minWidth: Int) {
        this.minWidth = minWidth
    }

    /**
     * False hides the check mark (trailing icon) of checkable rows.
     */
    fun setShowCheckMark(showCheckMark: Boolean) {
        this.showCheckMark = showCheckMark
        // Refreshing rebinds the rows, so a showing menu updates its trailing icons.
        adapter.refresh()
    }

    /**
     * False keeps the menu open after any click; true leaves it to each row.
     */
    fun setDismissOnItemClick(dismissOnItemClick: Boolean) {
        this.dismissOnItemClick = dismissOnItemClick
    }

    /**
     * 0 or less leaves the height to the rows.
     */
    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
    }

    fun setFocusable(focusable: Boolean) {
        this.focusable = focusable
    }

    fun setOutsideTouchable(outsideTouchable: Boolean) {
        this.outsideTouchable = outsideTouchable
    }

    fun setShowDivider(showDivider: Boolean) {
        this.showDivider = showDivider
        // Refreshing rebuilds the rows, adding or removing the null divider entries.
        adapter.refresh()
    }

    /** Whether a touch outside the menu closes it. */
    var isCancelable: Boolean
        get() = outsideTouchable
        set(value) {
            outsideTouchable = value
        }

    /** The menu's groups of rows. */
    var itemGroups: List<List<PrismMenuItem>>
        get() = groups
        set(value) = setMenuItems(value)

    fun setOnMenuItemClickListener(listener: OnMenuItemClickListener?) {
        clickListener = listener
    }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener?) {
        dismissListener = listener
        // Also applied to a popup that is already showing, since show passes the listener only
        // when it creates a popup.
        popup?.setOnDismissListener(listener)
    }

    /**
     * Redraws the item's row, after the caller changed its title, icons or state.
     */
    fun updateItem(item: PrismMenuItem) {
        // indexOf compares with equals; an item that is not in the menu is ignored.
        val index = adapter.rows.indexOf(item)
        if (index >= 0) {
            adapter.notifyItemChanged(index)
        }
    }

    fun updateMenuItem(item: PrismMenuItem) = updateItem(item)

    fun isShowing(): Boolean = popup?.isShowing == true

    fun show(anchor: View) {
        // Closes any earlier popup first, which also fires that popup's dismiss listener.
        dismiss()
        val binding = ZmPrismMenuLayoutBinding.inflate(LayoutInflater.from(context))
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = adapter
        // A null delegate leaves the fresh list with the default accessibility behaviour.
        ViewCompat.setAccessibilityDelegate(binding.listView, listAccessibilityDelegate)
        listView = binding.listView
        // Applies when the content is measured to wrap, making the root at least this wide.
        binding.root.minimumWidth = minWidth
        var height = ViewGroup.LayoutParams.WRAP_CONTENT
        if (maxHeight > 0) {
            // Measured unbounded to learn the full content height. For example, rows totalling 900
            // px with a maxHeight of 600 give the popup a height of 600; rows totalling 400 px
            // keep wrap content.
            binding.root.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            if (binding.root.measuredHeight > maxHeight) {
                height = maxHeight
            }
        }
        var popupWidth = if (width > 0) width else ViewGroup.LayoutParams.WRAP_CONTENT
        // The max width applies only when no explicit width is set; the content is measured
        // unbounded, as for height.
        if (width <= 0 && maxWidth > 0) {
            binding.root.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            if (binding.root.measuredWidth > maxWidth) {
                popupWidth = maxWidth
            }
        }
        popup = PopupWindow(
            binding.root,
            popupWidth,
            height,
            focusable
        ).apply {
            isOutsideTouchable = outsideTouchable
            // The popup's own white fill. Outside-touch dismissal on older platform versions
            // depends on a background being set.
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, android.R.color.white)))
            setOnDismissListener(dismissListener)
            // The offsets are in pixels from the anchor; the platform may place the popup above
            // the anchor when there is no room below.
            showAsDropDown(anchor, horizontalOffset, verticalOffset, gravity)
        }
    }

    /**
     * Does nothing when no popup exists; clearing the field makes isShowing return false.
     */
    fun dismiss() {
        popup?.dismiss()
        popup = null
    }

    private inner class MenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The groups flattened, with null for each divider between two groups.
         */
        val rows = ArrayList<PrismMenuItem?>()

        /**
         * Example: groups [[A,B],[],[C]] with dividers on give the rows A, B, null, C. The empty
         * group is dropped before the indices are counted, so it adds no divider.
         */
        fun refresh() {
            rows.clear()
            groups.filter { it.isNotEmpty() }.forEachIndexed { index, group ->
                if (index > 0 && showDivider) {
                    rows.add(null)
                }
                rows.addAll(group)
            }
            // The whole list is notified, since the rows can shift by any amount.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = rows.size

        /**
         * Null entries are dividers, and a PrismMenuHeader is matched before the plain-row case.
         */
        override fun getItemViewType(position: Int): Int = when (rows[position]) {
            null -> TYPE_DIVIDER
            is PrismMenuHeader -> TYPE_HEADER
            else -> TYPE_ITEM
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = when (viewType) {
                TYPE_HEADER -> ZmPrismMenuHeaderLayoutBinding.inflate(inflater, parent, false).root
                TYPE_ITEM -> ZmPrismMenuItemLayoutBinding.inflate(inflater, parent, false).root
                else -> View(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    setBackgroundResource(R.color.zm_line_divider)
                }
            }
            // A bare holder; each bind finds the views again from itemView through the binding's
            // bind call.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Divider rows need no binding.
            val item = rows[position] ?: return
            if (item is PrismMenuHeader) {
                ZmPrismMenuHeaderLayoutBinding.bind(holder.itemView).header.text = item.title
                return
            }
            val binding = ZmPrismMenuItemLayoutBinding.bind(holder.itemView)
            binding.title.text = item.title
            // A recycled row keeps the colour it was first inflated with in its tag.
            val defaultColors = binding.title.tag as? ColorStateList
                ?: binding.title.textColors.also { binding.title.tag = it }
            // Destructive wins over highlighted. Otherwise the remembered original colours come
            // back, undoing a colour set on an earlier bind of this recycled view.
            if (item.config.isDestructive) {
                binding.title.setTextColor(
                    ContextCompat.getColor(context, R.color.zm_prism_basic_button_primary_danger_bg_color)
                )
            } else if (item.config.isHighlighted) {
                binding.title.setTextColor(
                    ContextCompat.getColor(context, R.color.zm_prism_basic_button_primary_bg_color)
                )
            } else {
                binding.title.setTextColor(defaultColors)
            }
            (binding.title.layoutParams as LinearLayout.LayoutParams).gravity =
                if (item.config.isCenterAligned) Gravity.CENTER_HORIZONTAL else Gravity.START
            binding.subtitle.text = item.subtitle
            binding.subtitle.visibility = if (item.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The icon is loaded again on each bind; a null drawable hides its view.
            val leading = item.icon?.getDrawable(context)
            binding.leadingIcon.setImageDrawable(leading)
            binding.leadingIcon.visibility = if (leading == null) View.GONE else View.VISIBLE
            // A non-checkable row shows its trailing icon whenever it has one. A checkable row
            // shows it only when the row is checked and showCheckMark is true. For example, a row
            // that is checkable and unchecked, or checked while showCheckMark is false, shows
            // none.
            val showTrailing = !item.config.isCheckable || (item.config.isChecked && showCheckMark)
            val trailing = if (showTrailing) item.trailingIcon?.getDrawable(context) else null
            binding.trailingIcon.setImageDrawable(trailing)
            binding.trailingIcon.visibility = if (trailing == null) View.GONE else View.VISIBLE
            binding.root.bind(item, position)
            // The listener gets a holder around the title view only, so the title is the only view
            // it can reach through the holder.
            bindListener?.onBind(ItemHolder(binding.title), item, position)
            // Set after the bind listener runs, so the listener cannot leave a different enabled
            // state behind.
            binding.root.isEnabled = item.config.isEnabled
            binding.root.setOnClickListener {
                // Checked again at click time, since the config can change after binding without a
                // rebind.
                if (!item.config.isEnabled) return@setOnClickListener
                clickListener?.onMenuItemClick(item)
                // Both flags must be true. The menu-wide flag can keep the menu open for every
                // row, and a row's dismissOnClick set to false keeps it open for that row only.
                if (dismissOnItemClick && item.config.dismissOnClick) {
                    dismiss()
                }
            }
        }
    }

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_HEADER = 1
        private const val TYPE_DIVIDER = 2

        /**
         * The only way to build a menu, since the constructor is private; nothing shows until show
         * is called.
         */
        fun create(context: Context): PrismMenu = PrismMenu(context)

        /**
         * Builds a menu, lets [configure] set it up and shows it at [anchor].
         */
        fun show(context: Context, anchor: View, configure: PrismMenu.() -> Unit): PrismMenu =
            create(context).apply {
                // configure runs before show, so the options that show reads (sizes, gravity,
                // focusable) take effect on this first popup.
                configure()
                show(anchor)
            }
    }
}
