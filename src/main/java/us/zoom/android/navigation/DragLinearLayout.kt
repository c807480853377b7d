/*
 * Shows navigation items as a single horizontal row and lets the user reorder them by drag and
 * drop. A long press removes the item's view and starts a system drag that carries the NavItem as
 * local state. While the drag moves inside the row, an invisible placeholder view is kept at the
 * computed insertion slot. On drop, a new view is created at the placeholder's index and
 * onItemDropped is notified. Per-drag flags are reset on drag start and end. Custom measure and
 * layout passes give every non-gone child an equal share of the width.
 */
package us.zoom.android.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import us.zoom.videomeetings.R

class DragLinearLayout(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    companion object {
        private const val TAG = "DragLinearLayout"

        private const val MIN_CHILDREN_TO_DRAG = 2

        private const val MAX_ITEMS = 5
    }

    /**
     * Receives the dropped item and the child index at which its new view was inserted.
     */
    var onItemDropped: ((NavItem, Int) -> Unit)? = null

    /**
     * Invisible view that reserves the insertion slot during a drag, or null when none is shown.
     */
    private var placeholder: ZmMoreReorderItemView? = null
    private var draggedItem: NavItem? = null
    /**
     * Set on drop so that later location events no longer move the placeholder.
     */
    private var dropHandled = false
    private var dragEnabled = true
    /**
     * Set when the row already has MAX_ITEMS visible items; it stops placeholder updates and makes
     * the drop be refused.
     */
    private var dragBlocked = false

    init {
        orientation = HORIZONTAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The listener is installed only after inflation, and again on each later refresh.
        refreshDragListener()
    }

    private fun handleDragEvent(v: View, event: DragEvent): Boolean {
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                LogTags.i("ACTION_DRAG_STARTED, event.localState: ${event.localState}", TAG)
                dragBlocked = false
                dropHandled = false
                // localState is the NavItem passed to startDragAndDrop in startItemDrag; any other
                // type leaves draggedItem null, so no placeholder is shown.
                draggedItem = event.localState as? NavItem
                resetChildTranslations()
                return true
            }

            DragEvent.ACTION_DRAG_ENTERED -> {
                LogTags.i("entered, ", TAG)
                val realChild = arrayListOf<View>()
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    if (child == placeholder) continue
                    if (child.visibility == View.VISIBLE) {
                        realChild.add(child)
                    }
                }
                LogTags.i("entered, childCount: ${childCount}, realChild: ${realChild.size}", TAG)
                // The placeholder is skipped in this count, so five real visible items block the
                // drag, while four do not.
                if (realChild.size >= MAX_ITEMS) {
                    Toast.makeText(context, context.getString(R.string.navigation_bar_more_cannot_place_901219), Toast.LENGTH_SHORT).show()
                    dragBlocked = true
                }
                return true
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                if (dragBlocked) return true
                if (dropHandled) return true
                // Leaving the bounds clears the slot, so a drop outside finds no placeholder.
                if (!isInside(event.x, event.y)) {
                    removePlaceholder()
                    resetChildTranslations()
                    return true
                }
                val visible = mutableListOf<View>()
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    if (child == placeholder) continue
                    if (child.visibility == View.VISIBLE) {
                        visible.add(child)
                    }
                }

                // Pick the insertion slot by comparing the drag position with the child centers
                val targetIndex: Int
                // Example with visible centers at 50, 150 and 250: x = 40 gives 0, x = 120 gives 1
                // (50 < 120 <= 150), and x = 300 gives 4, which addPlaceholder clamps to
                // childCount.
                if (visible.isEmpty()) {
                    targetIndex = 0
                } else {
                    val first = visible.first()
                    val last = visible.last()
                    val firstCenter = first.left + (first.right - first.left) / 2
                    val lastCenter = last.left + (last.right - last.left) / 2

                    if (event.x <= firstCenter) {
                        targetIndex = 0
                    } else if (event.x > lastCenter) {
                        targetIndex = visible.size + 1
                    } else {
                        var found = -1
                        for (i in 1 until visible.size) {
                            val prev = visible[i - 1]
                            val curr = visible[i]
                            val prevCenter = prev.left + (prev.right - prev.left) / 2
                            val currCenter = curr.left + (curr.right - curr.left) / 2
                            if (event.x > prevCenter && event.x <= currCenter) {
                                found = i
                                break
                            }
                        }
                        targetIndex = if (found != -1) found else visible.size
                    }
                }

                val currentPlaceholderIndex = if (placeholder != null) indexOfChild(placeholder) else -1
                // Keeping a placeholder that is already at the target avoids removing and
                // re-adding a view on every location event.
                if (placeholder != null && currentPlaceholderIndex == targetIndex) {
                    return true
                }

                removePlaceholder()
                draggedItem?.let { addPlaceholder(targetIndex, it) }
                return true
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                LogTags.i("ACTION_DRAG_EXITED - Remove placeholder", TAG)
                removePlaceholder()
                resetChildTranslations()
                return true
            }

            // Runs at the end of every drag, whether or not it was dropped here; the child count
            // is only logged.
            DragEvent.ACTION_DRAG_ENDED -> {
                draggedItem = null
                removePlaceholder()
                dragBlocked = false

                val realChild = arrayListOf<View>()
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    if (child == placeholder) continue
                    if (child.visibility == View.VISIBLE) {
                        realChild.add(child)
                    }
                }
                LogTags.i("childCount: ${childCount}, realChild: ${realChild.size}", TAG)
                return true
            }

            DragEvent.ACTION_DROP -> {
                // Returning false tells the system this view did not accept the drop.
                if (dragBlocked) return false

                // Set before the bounds check so a drop outside the view still stops further
                // placeholder moves.
                dropHandled = true
                if (!isInside(event.x, event.y)) {
                    return true
                }

                val item = draggedItem ?: return true

                // Without a placeholder the item is appended at the end.
                val dropTargetIndex = if (placeholder != null) indexOfChild(placeholder) else childCount
                if (dropTargetIndex == -1) return true

                // Removing the placeholder first makes its index the insertion point; e.g. [A, B,
                // P, C] with P at 2 becomes [A, B, C], and inserting at 2 gives [A, B, X, C].
                removePlaceholder()

                item.let {
                    addItemAt(it, dropTargetIndex)
                    resetChildTranslations()
                    onItemDropped?.invoke(it, dropTargetIndex)
                }

                return true
            }

            else -> return false
        }
    }

    private fun createItemView(data: NavItem): ZmMoreReorderItemView {
        return ZmMoreReorderItemView(context).apply {
            setText(context.getString(data.nameResId))
            AppCompatResources.getDrawable(context, data.iconRes)?.let { setIcon(it) }
            setShakeEnabled(true)
            // The tag carries the NavItem that getData and startItemDrag read back.
            tag = data
            clipToPadding = false
        }
    }

    /**
     * Slides every child back to translationX 0 over 200 ms.
     */
    private fun resetChildTranslations() {
        for (i in 0 until childCount) {
            getChildAt(i).animate()
                .withLayer()
                .setInterpolator(LinearInterpolator())
                .translationX(0f)
                .setDuration(200)
                .start()
        }
    }

    private fun removePlaceholder() {
        placeholder?.let {
            removeView(it)
            placeholder = null
        }
    }

    private fun isInside(x: Float, y: Float): Boolean {
        // Drag event coordinates are relative to this view, so bounds run from 0 to width and from
        // 0 to height.
        return x in 0.0..width.toDouble() && y in 0.0..height.toDouble()
    }

    private fun addPlaceholder(index: Int, draggedViewData: NavItem) {
        val draggedView = ZmMoreReorderItemView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tag = draggedViewData
            // INVISIBLE still takes space in measure and layout but draws nothing; getData ignores
            // it because it is not visible.
            visibility = INVISIBLE
            clipToPadding = false
        }
        placeholder = draggedView

        // Clamps an index past the end, e.g. 4 with three children becomes 3.
        val safeIndex = if (index >= childCount) childCount else index
        addView(draggedView, safeIndex)
    }

    private fun removeDragView(draggedView: View) {
        removeView(draggedView)
    }

    fun disableDrag() {
        dragEnabled = false
        refreshDragListener()
    }

    private fun installDragListener() {
        setOnDragListener { v, event ->
            handleDragEvent(v, event)
        }
    }

    private fun refreshDragListener() {
        if (dragEnabled) {
            installDragListener()
        } else {
            setOnDragListener(null)
        }
    }

    private fun setupItemViewDraggable(itemView: View) {
        itemView.setOnLongClickListener {
            startItemDrag(it)
        }
    }

    /**
     * Needs more than MIN_CHILDREN_TO_DRAG children, so with two children a toast is shown and the
     * long press is not consumed.
     */
    private fun startItemDrag(itemView: View): Boolean {
        val parent = itemView.parent as? DragLinearLayout ?: return false
        val data = itemView.tag as? NavItem ?: return false

        val currentCount = parent.childCount
        if (currentCount <= MIN_CHILDREN_TO_DRAG) {
            Toast.makeText(context, context.getString(R.string.navigation_bar_more_cannot_drag_901219), Toast.LENGTH_SHORT).show()
            return false
        }

        val shadow = ScaledDragShadowBuilder(itemView, 1.2f)
        // The item is carried as local state, not as ClipData, so only in-process listeners such
        // as handleDragEvent can read it.
        itemView.startDragAndDrop(null, shadow, data, 0)
        // The original view is removed once the drag starts; the item is shown again only when a
        // drop creates a new view through addItemAt.
        removeDragView(itemView)

        return true
    }

    fun addItem(item: NavItem) {
        addItemAt(item, childCount)
    }

    fun addItemAt(item: NavItem, position: Int) {
        val itemView = createItemView(item)
        setupItemViewDraggable(itemView)
        addView(itemView, position)
        // Reinstalls or clears the drag listener to match dragEnabled after each insertion.
        refreshDragListener()
    }

    /**
     * Returns the NavItems of visible children in child order, so the invisible placeholder is
     * left out.
     */
    fun getData(): List<NavItem> {
        val result = mutableListOf<NavItem>()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.VISIBLE) {
                val item = child.tag as? NavItem
                item?.let { result.add(it) }
            }
        }
        return result
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val layoutWidth = r - l
        val layoutHeight = b - t
        val visibleChildren = (0 until childCount)
            .map { getChildAt(it) }
            .filter { it.visibility != View.GONE }
        val count = visibleChildren.size
        if (count == 0) return

        // Integer division can leave a remainder unused at the right; e.g. 1000 px across 3
        // children gives 333 each, leaving 1 px.
        val childWidth = layoutWidth / count
        var currentX = 0

        for (child in visibleChildren) {
            val childHeight = child.measuredHeight
            // Each child is centered vertically using the height it measured.
            val childTop = (layoutHeight - childHeight) / 2
            child.layout(
                currentX,
                childTop,
                currentX + childWidth,
                childTop + childHeight
            )
            currentX += childWidth
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val visibleChildren = (0 until childCount)
            .map { getChildAt(it) }
            .filter { it.visibility != View.GONE }
        val count = visibleChildren.size

        if (count == 0) {
            setMeasuredDimension(0, 0)
            return
        }

        // With an unspecified width each child gets the full width size, so the resolved width
        // below becomes widthSize times count.
        val childWidth = if (widthMode == MeasureSpec.UNSPECIFIED) widthSize else widthSize / count

        var maxHeight = 0
        for (child in visibleChildren) {
            val childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY)
            // Children choose their own height; the tallest one sets this view's height unless the
            // parent gives an exact height.
            val childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            child.measure(childWidthSpec, childHeightSpec)
            maxHeight = maxOf(maxHeight, child.measuredHeight)
        }

        heightSize = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> minOf(maxHeight, heightSize)
            else -> maxHeight
        }

        val resolvedWidth = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            else -> childWidth * count
        }

        setMeasuredDimension(resolvedWidth, heightSize)
    }
}
