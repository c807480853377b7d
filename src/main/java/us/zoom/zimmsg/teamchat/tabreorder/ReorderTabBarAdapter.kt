/*
 * Backs a RecyclerView where the user reorders tabs and moves them between a pinned section and an
 * unpinned section, which are split by a "more bar" row. setTabs loads the live list and keeps the
 * first non-empty list as the baseline that hasOrderChanged compares keys against. Tapping a row's
 * hide button moves the row across the more bar and toggles its pin type. A long press hands the
 * holder to the ItemTouchHelper, and onItemMove and onDragFinished are the public entry points for
 * each drag step and for the drop. Backgrounds and accessibility positions are recomputed from the
 * mutable tabs list on every bind, so changes to the order are followed by notify calls.
 */
package us.zoom.zimmsg.teamchat.tabreorder

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.ZmDeviceUtils2
import us.zoom.prism.image.ZMPrismImageButton
import us.zoom.prism.layout.ZMPrismFrameLayout
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.tab.CustomizeTabBackgroundHelper
import us.zoom.zimmsg.teamchat.tabreorder.model.CustomizeTabItem
import us.zoom.zimmsg.teamchat.tabreorder.model.TabItem2
import us.zoom.zimmsg.teamchat.tabreorder.model.TabItemKind

/**
 * mUIHandler defaults to a main-looper handler, so the refresh and announcement it posts run on
 * the UI thread.
 */
class ReorderTabBarAdapter(
    private val mContext: Context,
    private val itemTouchHelper: ItemTouchHelper,
    private val mUIHandler: Handler = Handler(Looper.getMainLooper())
) : RecyclerView.Adapter<ReorderTabBarAdapter.TabViewHolder<TabItem2>>() {

	/**
	 * Live order shown and edited; every move or pin change works on this list in place.
	 */
	private val tabs = ArrayList<TabItem2>()
	/**
	 * Baseline holding the same item objects as first given, so only keys and size can show a
	 * change; pin toggles mutate shared items.
	 */
	private val originalTabs = ArrayList<TabItem2>()
	/**
	 * Set by the long-click listeners: true when the drag began from the drag button; read in
	 * announceAfterDrop.
	 */
	private var isDragging = false
	private var isDragBlocked = false

	private var actionOpListener: OnTabActionListener? = null

    override fun onBindViewHolder(holder: TabViewHolder<TabItem2>, position: Int) {
        // Since && binds tighter than ||, position 0 always counts as first. Otherwise the row
        // counts only when visible and it is the first visible row after a separator or after the
        // more bar. Example: [H, A, More, C] with C visible gives findFirstVisibleAfterMore() ==
        // 3.
        val isFirstTabAtVisualLevel = position == 0 || tabs[position].isVisible() &&
                (findFirstVisibleAfterSeparator() == position
                        || findFirstVisibleAfterMore() == position)
        // The last row always counts as last. An earlier row counts only when visible and it is
        // the last visible row before the more bar or after it. Each bind rescans the list through
        // these helpers.
        val isLastTabAtVisualLevel = position < itemCount - 1 && tabs[position].isVisible() &&
                (findLastVisibleBeforeMore() == position || findLastVisibleAfterMore() == position)
                || itemCount - 1 == position
        holder.bind(tabs[position], isFirstTabAtVisualLevel, isLastTabAtVisualLevel)
    }

    override fun getItemViewType(position: Int): Int {
        return tabs[position].getViewType()
    }

    /**
     * The cast is unchecked because of type erasure, so each holder receives whatever item sits at
     * its position; the view type comes from that item's getViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder<TabItem2> {
        return when (viewType) {
            // customizable tab row
            1002 -> createCustomizeTabViewHolder(parent)
            // invisible placeholder row
            1003 -> HiddenTabViewHolder(View(mContext))
            else -> TextTabViewHolder(ZMPrismFrameLayout(mContext))
        } as TabViewHolder<TabItem2>
    }

    private fun createCustomizeTabViewHolder(parent: ViewGroup): TabViewHolder<CustomizeTabItem> {
        val holder = CustomizeTabViewHolder(
            LayoutInflater.from(mContext)
                .inflate(R.layout.itemview_customize_tab_bar, parent, false)
        )
        holder.bindListeners({ _: View ->
            val clickingPosition = holder.bindingAdapterPosition
            if (clickingPosition == RecyclerView.NO_POSITION) return@bindListeners
            clickTabAtPosition(clickingPosition)
            // A full rebind is used because a move changes the backgrounds and index descriptions
            // of many rows.
            notifyDataSetChanged()
        }, { v: View? ->
            startDragOnLongPress(holder, v)
        })
        return holder
    }

	private fun clickTabAtPosition(clickingPosition: Int) {
        if (tabs[clickingPosition] is CustomizeTabItem) {
		val tab = tabs[clickingPosition] as CustomizeTabItem
		if (tab.getPinType().isPinned()) {
			// itemCount - 1 is evaluated before removeAt, so with n rows the index is n-1 in a
			// list of n-1, and the tab is appended at the end.
			tabs.add(itemCount - 1, tabs.removeAt(clickingPosition))
		} else {
			// Example: [H, A, B, More, C]; clicking C finds 2, removes index 4, and inserts at 3,
			// giving [H, A, B, C, More]. If nothing visible precedes the bar, the tab goes to
			// index 1.
			val indexAfterLastPinnedBar = findLastVisibleBeforeMore()
                if (indexAfterLastPinnedBar < 0) {
                    tabs.add(1, tabs.removeAt(clickingPosition))
                } else {
                    tabs.add(indexAfterLastPinnedBar + 1, tabs.removeAt(clickingPosition))
                }
			}
			// The pin is toggled after the move, and the listener is told only for
			// CustomizeTabItem rows.
			tab.getPinType().togglePin()
			actionOpListener?.onTabPinToggled()
		}
	}

    /**
     * Scans back from the first row equal to the more bar. If no visible row precedes it, later
     * more-bar rows are tried; -1 when none is found.
     */
    private fun findLastVisibleBeforeMore(): Int {
        for (i in tabs.indices) {
            if (tabs[i] == TabItemKind.special.moreBar()) {
                for (j in i - 1 downTo 0) {
                    if (tabs[j].isVisible()) {
                        return j
                    }
                }
            }
        }
        return -1
    }

    private fun findLastVisibleAfterMore(): Int {
        for (i in tabs.indices) {
            // A more bar at index 0 is skipped. The inner loop scans from the end down to just
            // after the bar.
            if (i > 0 && tabs[i] == TabItemKind.special.moreBar()) {
                for (j in itemCount - 1 downTo i + 1) {
                    if (tabs[j].isVisible()) {
                        return j
                    }
                }
            }
        }
        return -1
    }

    private fun findFirstVisibleAfterSeparator(): Int {
        for (i in tabs.indices) {
            if (tabs[i] == TabItemKind.special.separator()) {
                for (j in i + 1 until tabs.size) {
                    if (tabs[j].isVisible()) {
                        return j
                    }
                }
            }
        }
        return -1
    }

    private fun findFirstVisibleAfterMore(): Int {
        for (i in tabs.indices) {
            if (i > 0 && tabs[i] == TabItemKind.special.moreBar()) {
                for (j in i + 1 until tabs.size) {
                    if (tabs[j].isVisible()) {
                        return j
                    }
                }
            }
        }
        return -1
    }

    fun setTabs(list: List<TabItem2>) {
		// The baseline is captured only once, since later calls find it non-empty. An empty first
		// list leaves it empty for the next call to fill.
		if (originalTabs.isEmpty()) {
			originalTabs.addAll(list)
		}
		tabs.clear()
        tabs.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * v is unused; returning true consumes the long click.
     */
    private fun startDragOnLongPress(holder: CustomizeTabViewHolder, v: View?): Boolean {
        itemTouchHelper.startDrag(holder)
        return true
    }

    fun onItemMove(from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
        val fromPosition = from.bindingAdapterPosition
        val toPosition = to.bindingAdapterPosition
        // A refused move returns false, and nothing changes.
        if (!canMoveBetween(fromPosition, toPosition)) {
            return false
        }
        val fromTabItem = getTabAtPosition(fromPosition)
        val toTabItem = getTabAtPosition(toPosition)
        tabs.add(toPosition, tabs.removeAt(fromPosition))
        // Crossing into a neighbour with a different pin type means the item changed section, so
        // its pin flips. Dropping onto the more bar row flips it too. Example: pinned A at 2
        // dragged onto More at 3 swaps them, so A lands below the bar, unpinned.
        if (fromTabItem is CustomizeTabItem && toTabItem is CustomizeTabItem && fromTabItem.getPinType() != toTabItem.getPinType()) {
            fromTabItem.getPinType().togglePin()
        } else if (toTabItem.key == "MoreBar" && fromTabItem is CustomizeTabItem) {
            fromTabItem.getPinType().togglePin()
        }
        // Only a move is notified, to keep the drag animation going; the full rebind waits for
        // onDragFinished.
        notifyItemMoved(fromPosition, toPosition)
        Logger2.log(TAG, "onItemMove() called with: fromPosition = $fromPosition, toPosition = $toPosition")
        Logger2.log(TAG, "onItemMove() called with: fromPosition = ${fromTabItem.key}, toPosition = ${toTabItem.key}")
        announceItemMove(from.itemView, fromTabItem, toTabItem, fromPosition, toPosition)
        return true
    }

    private fun canMoveBetween(fromPosition: Int, toPosition: Int): Boolean {
        // && binds tighter than ||: the move is allowed between two visible rows, or onto the more
        // bar whatever its visibility.
        return getTabAtPosition(fromPosition).isVisible() && getTabAtPosition(toPosition).isVisible() ||
               getTabAtPosition(toPosition).key == "MoreBar"
    }

    private fun announceItemMove(itemView: View, from: TabItem2, to: TabItem2, fromIndex: Int, toIndex: Int) {
        if (ZmDeviceUtils2.isAccessibilityEnabled(mContext)) {
            // The direction comes from the index comparison, and the target row's name is spoken.
            val description = if (fromIndex < toIndex) {
                mContext.getString(R.string.zm_cl_tab_move_down_description_ax_868475, to.name())
            } else {
                mContext.getString(R.string.zm_cl_tab_move_up_description_ax_868475, to.name())
            }
            ZmDeviceUtils2.announceForAccessibility(itemView, description)
        }
    }

    fun onDragFinished(recyclerView: RecyclerView, opViewHolder: RecyclerView.ViewHolder) {
        // Posted so the full rebind runs after the current call returns, not inside the drag
        // callback. The listener is told at once, before that rebind.
        val runnable = Runnable { this.refreshAfterDrop(opViewHolder, recyclerView) }
        mUIHandler.post(runnable)
        actionOpListener?.onItemDragFinished()
    }

    private fun refreshAfterDrop(opViewHolder: RecyclerView.ViewHolder, recyclerView: RecyclerView) {
        notifyDataSetChanged()
        if (ZmDeviceUtils2.isAccessibilityEnabled(mContext)) {
            // The one-second delay gives the rebind time to lay out before focus is moved.
            mUIHandler.postDelayed({ this.announceAfterDrop(opViewHolder, recyclerView) }, 1000)
        }
    }

    private fun announceAfterDrop(opViewHolder: RecyclerView.ViewHolder, recyclerView: RecyclerView) {
        // Looks up the row by the moved holder's current position. The event goes to the drag
        // button if the drag began there, else to the row view, or null when the row is not laid
        // out.
        val item = recyclerView.findViewHolderForAdapterPosition(opViewHolder.bindingAdapterPosition)
        ZmDeviceUtils2.sendAccessibilityEvent(if (item is CustomizeTabViewHolder && isDragging) item.dragButton else if (item != null) item.itemView else null, 8)
    }

	private fun getTabAtPosition(position: Int): TabItem2 {
        return tabs[position]
	}

    /**
     * Counting starts when the more bar is reached, with the bar itself at 0, and then counts each
     * visible, non-hidden row after it. Example: [H, A, More, C, D] gives D the value 2. A tab
     * before the bar gets -1.
     */
    private fun getTabIndex(tab: TabItem2): Int {
        var index = -1
        for (item in tabs) {
            if (index > -1) {
                if (item.isVisible() && !item.hide()) {
                    index++
                }
                if (item == tab) {
                    return index
                }
            }
            if (item == TabItemKind.special.moreBar()) {
                index++
            }
        }
        return -1
    }

    /**
     * Total of visible, non-hidden rows after the more bar, or 0 if there is no bar. For the
     * example above this is 2, the total in "x of y".
     */
    private fun getMoreBarIndex(): Int {
        var index = -1
        for (item in tabs) {
            if (index > -1 && item.isVisible() && !item.hide()) {
                index++
            }
            if (item == TabItemKind.special.moreBar()) {
                index++
            }
        }
        return index.coerceAtLeast(0)
    }

    /**
     * 1-based rank among visible, non-hidden rows before the bar. If the tab is itself not
     * counted, it gets the count so far; it gets -1 if it is at or after the bar.
     */
    private fun visibleIndexOf(tab: TabItem2): Int {
        var index = 0
        for (item in tabs) {
            if (item == TabItemKind.special.moreBar()) {
                break
            }
            if (item.isVisible() && !item.hide()) {
                index++
            }
            if (item == tab) {
                return index
            }
        }
        return -1
    }

    /**
     * Counts up to the first more bar, or the whole list if there is none.
     */
    private fun countVisibleBeforeMore(): Int {
        var index = 0
        for (item in tabs) {
            if (item == TabItemKind.special.moreBar()) {
                break
            }
            if (item.isVisible() && !item.hide()) {
                index++
            }
        }
        return index
    }

    val onActionOpListener: OnTabActionListener?
        get() = this.actionOpListener

    fun setOnActionOpListener(listener: OnTabActionListener?) {
        this.actionOpListener = listener
    }

    val currentTabs: List<TabItem2>
        get() = tabs.toList()

    /**
     * Any size difference or key mismatch at the same index counts as changed; the pin state alone
     * is not compared.
     */
    fun hasOrderChanged(): Boolean {
        if (originalTabs.size != tabs.size) {
            return true
        }
        for (i in originalTabs.indices) {
            if (originalTabs[i].key != tabs[i].key) {
                return true
            }
        }
        return false
    }

	override fun getItemCount(): Int {
		return tabs.size
	}

    companion object {
		private const val TAG = "ReorderTabBarAdapter"
	}

    /**
     * Common base so onBindViewHolder can pass the same position flags to every row type.
     */
    abstract class TabViewHolder<Data : TabItem2>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(tabItem: Data, isFirstPositionAtCurrentLevel: Boolean, isLastPositionAtCurrentLevel: Boolean)
    }

	/**
	 * The view is built in code: a bottom-aligned title with a 16dp start margin and 8dp bottom
	 * margin, in a 50dp-tall row. The position flags are ignored.
	 */
	class TextTabViewHolder(rootView: FrameLayout) : TabViewHolder<TabItem2>(rootView) {
		private val titleText: ZMPrismTextView

		init {
            val context = rootView.context
			titleText = ZMPrismTextView(context)

			val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
			lp.setMargins(DensityUtils.dpToPx(16f), 0, 0, DensityUtils.dpToPx(8f))
			lp.gravity = Gravity.BOTTOM
			rootView.addView(titleText, lp)

			val height = DensityUtils.dpToPx(50f)
			rootView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            titleText.setTextAppearance(R.style.Body2_Emphsis)
            titleText.setTextColor(context.getColor(R.color.text_text_neutral))
		}

		override fun bind(tabItem: TabItem2, isFirstPositionAtCurrentLevel: Boolean, isLastPositionAtCurrentLevel: Boolean) {
			titleText.text = tabItem.name()
		}
	}

	/**
	 * Inner so its listeners and accessibility text can reach the adapter's drag flags and index
	 * helpers.
	 */
	inner class CustomizeTabViewHolder(itemView: View) : TabViewHolder<CustomizeTabItem>(itemView) {
		private val hideButton: ZMPrismImageButton = itemView.findViewById(R.id.hide_ib)
		private val tabNameText: ZMPrismTextView = itemView.findViewById(R.id.tab_name_tv)
		val dragButton: ZMPrismImageButton = itemView.findViewById(R.id.drag_item_ib)

		override fun bind(tabItem: CustomizeTabItem, isFirstPositionAtCurrentLevel: Boolean, isLastPositionAtCurrentLevel: Boolean) {
            // A hidden item collapses with GONE but keeps its slot in tabs and in position counts.
            if (tabItem.hide()) {
                itemView.visibility = View.GONE
            } else {
                itemView.visibility = View.VISIBLE
                if (tabItem.getPinType().isPinned()) {
                    hideButton.setImageResource(R.drawable.zm_ic_tab_op_minus)
                } else {
                    hideButton.setImageResource(R.drawable.zm_ic_tab_op_plus)
                }
                tabNameText.text = tabItem.name()
                itemView.background = CustomizeTabBackgroundHelper.getTabBackgroundAtPosition(isFirstPositionAtCurrentLevel, isLastPositionAtCurrentLevel)
                itemView.tag = tabItem.name()
                bindAccessibilityText(tabItem)
            }
		}

		/**
		 * A click on the hide button calls opListener. A long press on the drag button sets
		 * isDragging, while one on the row clears it. Both then start the drag.
		 */
		fun bindListeners(opListener: (View) -> Unit, draggingBlock: View.OnLongClickListener) {
			hideButton.setOnClickListener { v: View -> opListener(v) }
			dragButton.setOnLongClickListener { v: View? ->
                isDragBlocked = false
                isDragging = true
				draggingBlock.onLongClick(v)
			}
			itemView.setOnLongClickListener { v: View? ->
                isDragging = false
                isDragBlocked = true
                draggingBlock.onLongClick(v)
            }
		}

		private fun bindAccessibilityText(tabItem: CustomizeTabItem) {
            val context = itemView.context
            val position: Pair<Int, Int>
            // Pinned tabs are numbered within the pinned section and the others within the section
            // below the bar, as (index, total).
            if (tabItem.getPinType().isPinned()) {
                position = Pair(visibleIndexOf(tabItem), countVisibleBeforeMore())
            } else {
                position = Pair(getTabIndex(tabItem), getMoreBarIndex())
            }

			val contentDescript = tabItem.name() + context.getString(R.string.zm_mm_group_names_list_comma) + context.getString(R.string.zm_msg_button_292937) +
					context.getString(R.string.zm_mm_group_names_list_comma) + context.getString(R.string.zm_cl_tab_index_with_total_num_ax_868475, position.first, position.second)
			itemView.contentDescription = contentDescript
			if (tabItem.getPinType().isPinned()) {
				hideButton.contentDescription = context.getString(R.string.zm_cl_tab_remove_from_tab_bar_ax_868475, tabItem.name())
			} else {
				hideButton.contentDescription = context.getString(R.string.zm_cl_tab_add_to_tab_bar_ax_868475, tabItem.name())
			}
			dragButton.contentDescription = context.getString(R.string.zm_cl_tab_reorder_description_ax_868475, tabItem.name(), position.first, position.second)
		}
	}

	/**
	 * A zero-content GONE view; bind does nothing, so the row takes no space.
	 */
	class HiddenTabViewHolder(itemView: View) : TabViewHolder<CustomizeTabItem>(itemView) {
        override fun bind(tabItem: CustomizeTabItem, isFirstPositionAtCurrentLevel: Boolean, isLastPositionAtCurrentLevel: Boolean) {
		}

        init {
            itemView.visibility = View.GONE
        }
    }
}
