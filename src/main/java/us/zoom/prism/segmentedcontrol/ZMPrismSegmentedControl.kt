package us.zoom.prism.segmentedcontrol

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import java.lang.ref.WeakReference

import us.zoom.prism.dynamictheme.DynamicTheme
import us.zoom.prism.utils.PorterDuffModeUtils
import us.zoom.videomeetings.R

/**
 * ZMPrismSegmentedControl is a view that allows the user to select one or more options from a set of options.
 *
 * Segments can be added or removed dynamically and also can be added via xml.
 *
 * <pre>
 *      <us.zoom.prism.segmentedcontrol.ZMPrismSegmentedControl
 *          android:id="@+id/segmentedControl"
 *          android:layout_width="match_parent"
 *          android:layout_height="wrap_content"
 *          app:prismMultiSelection="false">
 *          <us.zoom.prism.segmentedcontrol.ZMPrismSegmentNode
 *              android:id="@+id/segment1"
 *              android:layout_width="0dp"
 *              android:layout_height="wrap_content"
 *              android:layout_weight="1"
 *              android:text="Segment 1" />
 *          <us.zoom.prism.segmentedcontrol.ZMPrismSegmentNode
 *              android:id="@+id/segment2"
 *              android:layout_width="0dp"
 *              android:layout_height="wrap_content"
 *              android:layout_weight="1"
 *              android:text="Segment 2" />
 *      </us.zoom.prism.segmentedcontrol.ZMPrismSegmentedControl>
 * </pre>
 *
 */
class ZMPrismSegmentedControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismSegmentedControlStyle,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The main container for the segments.
     */
    private val segmentContainer = SegmentContainer(context)

    /**
     * The backing list of segments for the segmented control.
     */
    private val _segments = mutableListOf<Segment>()

    /**
     * The list of segments for the segmented control.
     */
    val segments: List<Segment>
        get() = _segments

    /**
     * The segments that are currently checked.
     */
    val checkedSegments: List<Segment>
        get() = _segments.filter { it.isChecked }

    /**
     * The index of the selected segment.
     */
    private var selectedIndex = -1

    /**
     * If the segmented control supports multi-selection.
     *
     * Changing it unchecks all segments.
     */
    var isMultiSelection = false
        set(value) {
            // All segments are unchecked without listener callbacks. Existing buttons are switched
            // to the new mode, and the single-mode index is reset because it means nothing in
            // multi mode.
            if (field == value) return
            field = value
            _segments.forEach {
                it.isChecked = false
                it.viewRef?.get()?.setIsMultiSelection(value)
            }
            selectedIndex = -1
        }

    /**
     * The text appearance for the segmented control.
     */
    @StyleRes
    private var textAppearance: Int

    /**
     * The text color for the segmented control.
     */
    private var textColor: ColorStateList?

    fun getTextColor(): ColorStateList? = textColor

    /**
     * The padding for the text of the segments.
     */
    private var paddingStart = 0
    private var paddingTop = 0
    private var paddingEnd = 0
    private var paddingBottom = 0

    /**
     * The color of the stroke for the segmented control.
     */
    private var strokeColor: ColorStateList?

    /**
     * The drawable resource for the checked icon.
     *
     * @see Drawable
     */
    @DrawableRes
    private var checkedIconRes: Int = 0

    /**
     * The size of the checked icon.
     */
    private var checkedIconSize: Int = 0

    fun getCheckIconSize(): Int = checkedIconSize

    /**
     * The padding for the checked icon.
     */
    private var checkedIconPadding: Int = 0

    fun getCheckedIconPadding(): Int = checkedIconPadding

    /**
     * The color state list for the checked icon.
     *
     * @see ColorStateList
     */
    private var checkedIconTintList: ColorStateList? = null

    fun getCheckedIconTintList(): ColorStateList? = checkedIconTintList

    /**
     * The tint mode for the checked icon.
     *
     * @see PorterDuff.Mode
     */
    private var checkedIconTintMode: PorterDuff.Mode? = null

    fun getCheckedIconTintMode(): PorterDuff.Mode? = checkedIconTintMode

    /**
     * The background color state list for the segments.
     *
     * @see ColorStateList
     */
    private var itemBackgroundColor: ColorStateList? = null

    fun getItemBackgroundColor(): ColorStateList? = itemBackgroundColor

    /**
     * The listener for segment selection.
     *
     * @see OnSegmentSelectListener
     */
    var onSegmentSelectListener: OnSegmentSelectListener? = null

    /**
     * The container is added through super.addView because this class's own addView overrides
     * accept only ZMPrismSegmentNode.
     */
    init {
        // Read attributes.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ZMPrismSegmentedControl,
            defStyleAttr,
            defStyleRes
        )
        textAppearance =
            typedArray.getResourceId(R.styleable.ZMPrismSegmentedControl_android_textAppearance, R.style.Body2)
        textColor = DynamicTheme.get().resolveColorStateList(
            context,
            typedArray,
            R.styleable.ZMPrismSegmentedControl_android_textColor
        ) ?: DynamicTheme.get().defaultColorStateList(context, R.color.text_text_stronger_neutral)
        paddingStart = typedArray.getDimensionPixelSize(
            R.styleable.ZMPrismSegmentedControl_prismTextPaddingStart,
            0
        )
        paddingTop = typedArray.getDimensionPixelSize(
            R.styleable.ZMPrismSegmentedControl_prismTextPaddingTop,
            0
        )
        paddingEnd = typedArray.getDimensionPixelSize(
            R.styleable.ZMPrismSegmentedControl_prismTextPaddingEnd,
            0
        )
        paddingBottom = typedArray.getDimensionPixelSize(
            R.styleable.ZMPrismSegmentedControl_prismTextPaddingBottom,
            0
        )
        strokeColor = DynamicTheme.get().resolveColorStateList(
            context,
            typedArray,
            R.styleable.ZMPrismSegmentedControl_prismStrokeColor
        ) ?: DynamicTheme.get().defaultColorStateList(context, R.color.border_border_subtle_neutral)
        checkedIconRes = typedArray.getResourceId(R.styleable.ZMPrismSegmentedControl_prismCheckedIconRes, 0)
        checkedIconSize =
            typedArray.getDimensionPixelSize(R.styleable.ZMPrismSegmentedControl_prismCheckedIconSize, 0)
        checkedIconPadding =
            typedArray.getDimensionPixelSize(R.styleable.ZMPrismSegmentedControl_prismCheckedIconPadding, 0)
        checkedIconTintList =
            typedArray.getColorStateList(R.styleable.ZMPrismSegmentedControl_prismCheckedIconTint)
        if (typedArray.hasValue(R.styleable.ZMPrismSegmentedControl_prismCheckedIconTintMode)) {
            // Read only when the attribute is present, so without it the mode stays null.
            checkedIconTintMode = typedArray.getInt(
                R.styleable.ZMPrismSegmentedControl_prismCheckedIconTintMode,
                -1
            ).let { PorterDuffModeUtils.safeCreate(it, PorterDuff.Mode.SRC_IN) }
        }
        itemBackgroundColor =
            typedArray.getColorStateList(R.styleable.ZMPrismSegmentedControl_prismItemBackgroundColor)
        // During init no segments exist yet, so this only stores the flag unless it turns
        // multi-selection on.
        isMultiSelection =
            typedArray.getBoolean(R.styleable.ZMPrismSegmentedControl_prismMultiSelection, false)
        typedArray.recycle()

        // Add the segment container.
        super.addView(
            segmentContainer, 0, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
        refreshSegments()
    }

    /**
     * Every addView overload, including the one the inflater uses for XML children, lands in
     * addChildView. Width, height and layout params are dropped, because the node is turned into a
     * segment whose button always gets weight 1.
     */
    override fun addView(child: View?) {
        addChildView(child, -1)
    }

    override fun addView(child: View?, index: Int) {
        addChildView(child, index)
    }

    override fun addView(child: View?, width: Int, height: Int) {
        addChildView(child, -1)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        addChildView(child, -1)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        addChildView(child, index)
    }

    fun setItemBackgroundColor(color: Int) {
        setItemBackgroundColor(ColorStateList.valueOf(color))
    }

    fun setItemBackgroundColor(color: ColorStateList?) {
        // Equal values are skipped so buttons are not reapplied for no change.
        if (itemBackgroundColor == color) return
        itemBackgroundColor = color
        _segments.forEach {
            it.viewRef?.get()?.setBackgroundColor(color)
        }
    }

    fun setTextColor(color: Int) {
        val colorStateList = ColorStateList.valueOf(color)
        setTextColor(colorStateList)
    }

    fun setTextColor(color: ColorStateList) {
        if (textColor == color) return
        textColor = color
        _segments.forEach {
            val view = it.viewRef?.get()
            view?.setTextColor(color)
        }
    }

    private fun addChildView(child: View?, index: Int = -1) {
        // Any other child, including null, throws IllegalArgumentException. The node itself never
        // enters the view tree; only its text, id, tag and checked state are copied into a new
        // Segment.
        require(child is ZMPrismSegmentNode) { "Only ZMPrismSegmentNode can be added to ZMPrismSegmentedControl." }
        addNodeAt(child, index)
    }

    /**
     * Removes all segments with the specified ID.
     *
     * If there are no segments with the specified ID, no segments are removed.
     *
     * @param segmentId The ID of the segments to remove.
     */
    fun removeSegmentsById(@IdRes segmentId: Int) {
        // Walking backwards keeps the remaining indices valid while items are removed.
        for (i in _segments.indices.reversed()) {
            if (segmentId == _segments[i].segmentId) {
                removeSegmentAt(i)
            }
        }
    }

    /**
     * Removes the specified segment from the segmented control.
     *
     * If the segment cannot be found, nothing happens.
     *
     * @param segment The segment to remove.
     */
    fun removeSegment(segment: Segment) {
        // indexOf gives -1 for an unknown segment, which removeSegmentAt ignores as out of range.
        removeSegmentAt(_segments.indexOf(segment))
    }

    /**
     * Removes the segment at the specified index from the segmented control.
     *
     * If the index is out of bounds, nothing happens.
     *
     * @param index The index of the segment to remove.
     */
    fun removeSegmentAt(index: Int) {
        if (index in _segments.indices) {
            // Computed before removal because lastIndex shrinks afterwards. Removing index 2 of 3
            // makes index 1 the new last segment, which then needs end corners. A middle removal
            // leaves both ends unchanged.
            val shouldUpdateCornerRadii = index == 0 || index == _segments.lastIndex
            val segment = _segments.removeAt(index)
            segment.viewRef?.get()?.let {
                segmentContainer.removeView(it)
            }
            // Detaching the reference stops later isChecked or text changes from reaching the
            // removed button. If the segment is added again, insertSegment finds no view and
            // creates a fresh button.
            segment.clearViewRef()

            // Update selected index.
            if (!isMultiSelection) {
                // selectedIndex is only tracked in single mode. For example, with 3 selected,
                // removing 1 makes it 2. Removing the selected segment leaves nothing selected.
                when {
                    selectedIndex == index -> selectedIndex = -1
                    index < selectedIndex -> selectedIndex--
                }
            }

            // Update corner radii only for first and last segments.
            if (shouldUpdateCornerRadii) updateCornerRadii()
        }
    }

    /**
     * Selects the segment with the specified ID.
     *
     * If there are no segments with the specified ID, no segments are selected.
     *
     * @param id The ID of the segment to select.
     */
    fun selectSegmentById(id: Int) {
        // An unknown id gives -1, which both selection paths ignore.
        val index = _segments.indexOfFirst { it.segmentId == id }
        selectSegment(index)
    }

    private fun createSegment(node: ZMPrismSegmentNode): Segment {
        val segment = Segment()
        segment.segmentId = node.segmentId
        segment.tag = node.tag
        segment.text = node.text
        segment.isChecked = node.checked
        segment.bindView(createButton())
        return segment
    }

    private fun addNodeAt(node: ZMPrismSegmentNode, index: Int) {
        addSegment(createSegment(node), index)
    }

    fun selectSegment(segment: Segment) {
        selectSegment(_segments.indexOf(segment))
    }

    fun addSegment(segment: Segment) {
        addSegment(segment, -1)
    }

    fun addSegment(segment: Segment, index: Int = -1) {
        insertSegment(segment, index, true)
    }

    fun selectSegment(index: Int) {
        if (isMultiSelection) {
            toggleSegment(index)
        } else {
            selectSingleSegment(index)
        }
    }

    private fun insertSegment(segment: Segment, index: Int, updateCornerRadii: Boolean) {
        // -1 means append. Any other index must lie in 0..size, otherwise the list insertion
        // throws before the container is touched.
        val finalIndex = if (index == -1) _segments.size else index

        // Create, bind view and add to container
        var button = segment.viewRef?.get()
        if (button == null) {
            button = createButton()
            segment.bindView(button)
        }
        // _segments and the container's children are kept in the same order, so segment i is child
        // i. Divider drawing and index-based removal rely on this.
        _segments.add(finalIndex, segment)
        segmentContainer.addView(button, finalIndex, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            weight = 1f
        })
        // The listener captures the segment, not its position, so it resolves the current index at
        // click time even after earlier inserts or removals shift it.
        button.setOnClickListener { selectSegment(segment) }

        // Bind segment.
        bindSegment(segment)

        // Update selected index if necessary.
        if (!isMultiSelection && index != -1 && index <= selectedIndex) selectedIndex++
        if (!isMultiSelection && segment.isChecked) {
            _segments.getOrNull(selectedIndex)?.isChecked = false
            selectedIndex = finalIndex
        }

        // Update corner radii if requested.
        if (updateCornerRadii) updateCornerRadii()
    }

    private fun createButton(): SegmentButton = SegmentButton(context).apply {
        setIsMultiSelection(this@ZMPrismSegmentedControl.isMultiSelection)
    }

    private fun updateCornerRadii() {
        val size = _segments.size
        // A single segment is both first and last, so it gets the -1 value on every corner.
        // Otherwise only the outer corners get it and inner edges, which meet dividers, stay 0.
        // With no segments nothing is done.
        if (size == 1) {
            _segments[0].viewRef?.get()?.setCornerRadius(-1f)
        } else {
            _segments.forEachIndexed { index, segment ->
                val button = segment.viewRef?.get() ?: return@forEachIndexed
                if (index == 0) {
                    button.setCornerRadii(-1f, 0f, -1f, 0f)
                } else if (index == _segments.lastIndex) {
                    button.setCornerRadii(0f, -1f, 0f, -1f)
                } else {
                    button.setCornerRadii(0f, 0f, 0f, 0f)
                }
            }
        }
    }

    /**
     * Toggles the state of the segment at the specified index.
     *
     * @param index The index of the segment to toggle.
     */
    private fun toggleSegment(index: Int) {
        // In multi mode each segment flips on its own, and the listener hears about the new state
        // either way. selectedIndex is not used here.
        if (index in _segments.indices) {
            val segment = _segments[index]
            segment.isChecked = !segment.isChecked
            if (segment.isChecked) {
                onSegmentSelectListener?.onSegmentSelected(segment, this)
            } else {
                onSegmentSelectListener?.onSegmentUnselected(segment, this)
            }
        }
    }

    fun clearSegments() {
        _segments.clear()
        segmentContainer.removeAllViews()
        selectedIndex = -1
    }

    /**
     * Sets the padding for the text of the segments.
     *
     * @param start The padding for the start of the text.
     * @param top The padding for the top of the text.
     * @param end The padding for the end of the text.
     * @param bottom The padding for the bottom of the text.
     */
    fun setSegmentPadding(start: Int, top: Int, end: Int, bottom: Int) {
        // Stored so that segments added later get the same padding through bindSegment.
        paddingStart = start
        paddingTop = top
        paddingEnd = end
        paddingBottom = bottom
        for (segment in _segments) {
            segment.viewRef?.get()?.setPaddingRelative(start, top, end, bottom)
        }
    }

    /**
     * Adds a list of segments to the segmented control.
     */
    fun addSegments(segmentList: List<Segment>) {
        // Corner radii are computed once after the whole batch instead of after every insert.
        segmentList.forEach { insertSegment(it, -1, false) }
        updateCornerRadii()
    }

    /**
     * Selects the segment at the specified index for single-selection mode.
     *
     * Deselects any previously selected segment and notifies the listener.
     *
     * @param index The index of the segment to select.
     */
    private fun selectSingleSegment(index: Int) {
        // If index is within a valid range.
        if (index in _segments.indices) {
            // Deselect the previous segment if it exists.
            if (selectedIndex != index) {
                _segments.getOrNull(selectedIndex)?.let {
                    it.isChecked = false
                    onSegmentSelectListener?.onSegmentUnselected(it, this)
                }
            }
            // Mark the new segment as selected.
            selectedIndex = index
            val segment = _segments[index]
            segment.isChecked = true
            onSegmentSelectListener?.onSegmentSelected(segment, this)
        }
    }

    private fun refreshSegments() {
        _segments.forEach { bindSegment(it) }
    }

    private fun bindSegment(segment: Segment) {
        val item = segment.viewRef?.get() ?: return
        item.text = segment.text
        item.isChecked = segment.isChecked
        // Text appearance is applied before the explicit color so the stored textColor is not
        // overridden by the appearance's color.
        item.setTextAppearance(textAppearance)
        textColor?.let { item.setTextColor(it) }
        item.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
        // A zero resource leaves the button's existing icon untouched here.
        if (checkedIconRes != 0) item.setCheckedIcon(AppCompatResources.getDrawable(item.context, checkedIconRes))
        item.iconSize = checkedIconSize
        item.iconPadding = checkedIconPadding
        item.iconTint = checkedIconTintList
        item.iconTintMode = checkedIconTintMode
        item.setBackgroundColor(itemBackgroundColor)
    }

    fun setCheckedIconPadding(padding: Int) {
        if (checkedIconPadding == padding) return
        checkedIconPadding = padding
        _segments.forEach {
            it.viewRef?.get()?.iconPadding = padding
        }
    }

    fun setCheckedIconRes(@DrawableRes res: Int) {
        if (checkedIconRes == res) return
        checkedIconRes = res
        _segments.forEach {
            val button = it.viewRef?.get() ?: return@forEach
            button.setCheckedIcon(if (res != 0) DynamicTheme.get().getDrawable(context, res) else null)
        }
    }

    fun setCheckedIconSize(size: Int) {
        if (checkedIconSize == size) return
        checkedIconSize = size
        _segments.forEach {
            it.viewRef?.get()?.iconSize = size
        }
    }

    fun setCheckedIconTintList(colorStateList: ColorStateList?) {
        if (checkedIconTintList == colorStateList) return
        checkedIconTintList = colorStateList
        _segments.forEach {
            it.viewRef?.get()?.iconTint = colorStateList
        }
    }

    fun setCheckedIconTintMode(mode: PorterDuff.Mode?) {
        if (checkedIconTintMode == mode) return
        checkedIconTintMode = mode
        _segments.forEach {
            it.viewRef?.get()?.iconTintMode = mode
        }
    }

    /**
     * Sets the text appearance for the segmented control.
     *
     * @param resId The resource ID of the text appearance.
     */
    fun setTextAppearance(@StyleRes resId: Int) {
        textAppearance = resId
        for (segment in _segments) {
            val view = segment.viewRef?.get() ?: continue
            view.setTextAppearance(resId)
            textColor?.let { view.setTextColor(it) }
        }
    }

    /**
     * Represents a segment in the [ZMPrismSegmentedControl].
     *
     * @property segmentId The identifier for the segment.
     * @property tag The tag for the segment, can be null.
     * @property text The text for the segment, can be null.
     * @property isChecked The checked state for the segment.
     * @property viewRef The weak reference to the view of the segment, can be null.
     */
    open class Segment {

        var segmentId: Int = -1
            set(value) {
                field = value
            }

        var tag: Any? = null
            set(value) {
                field = value
            }

        /**
         * Mirrors the state onto the bound button while it is still reachable.
         */
        var isChecked: Boolean = false
            set(value) {
                field = value
                viewRef?.get()?.isChecked = value
            }

        var text: CharSequence? = null
            set(value) {
                field = value
                viewRef?.get()?.text = value
            }

        /**
         * Weak, so a segment does not keep its button alive. Once the button is collected, setters
         * only update the segment's own fields.
         */
        var viewRef: WeakReference<SegmentButton>? = null
            private set

        fun bindView(view: SegmentButton) {
            view.text = view.text
            view.isChecked = isChecked
            viewRef = WeakReference(view)
        }

        fun clearViewRef() {
            viewRef = null
        }
    }

    /**
     * Contains the divider for the segmented control. This allows it to be drawn on top of children views while be part of it.
     */
    inner class SegmentContainer(context: Context) : LinearLayout(context) {

        private val divider = SegmentDividerDrawable()

        init {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER
            isFocusable = true
        }

        /**
         * Children added without params share the row equally.
         */
        public override fun generateDefaultLayoutParams(): LayoutParams =
            LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
            }

        /**
         * The divider lives in the overlay so it is drawn above the buttons. It is added on attach
         * and removed on detach, so repeated attaches do not stack it.
         */
        public override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            overlay.add(divider)
        }

        public override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            overlay.remove(divider)
        }

        override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(info)
            // Exposed as one row with one column per segment, non-hierarchical, with the selection
            // mode following isMultiSelection.
            AccessibilityNodeInfoCompat.wrap(info).setCollectionInfo(
                AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
                    1,
                    segments.size,
                    false,
                    if (isMultiSelection) {
                        AccessibilityNodeInfoCompat.CollectionInfoCompat.SELECTION_MODE_MULTIPLE
                    } else {
                        AccessibilityNodeInfoCompat.CollectionInfoCompat.SELECTION_MODE_SINGLE
                    }
                )
            )
        }

        public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            super.onSizeChanged(w, h, oldw, oldh)
            // Overlay drawables are not sized by layout, so the bounds must track the container.
            divider.updateBounds()
        }

    }

    /**
     * A drawable for the outline and the dividers of the segmented control.
     */
    inner class SegmentDividerDrawable : Drawable() {

        /**
         * The paint for the divider.
         */
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(R.dimen.dimension_control_stroke_md)
        }

        /**
         * Updates the bounds of the drawable.
         */
        fun updateBounds() {
            setBounds(0, 0, segmentContainer.width, segmentContainer.height)
        }

        override fun draw(canvas: Canvas) {
            // With no children not even the outline is drawn.
            if (segmentContainer.childCount == 0) return

            // Update the paint color from the state list.
            strokeColor?.let {
                paint.color = it.getColorForState(drawableState, it.defaultColor)
            }

            // Get the width of a segment.
            val width: Float = segmentContainer.getChildAt(0)?.width?.toFloat() ?: 0f
            if (width <= 0f || bounds.height() <= 0) return

            // Calculate rounded corner parameters.
            val radius = bounds.height() / 2f
            // A stroke is centered on its path, so insetting by half its width keeps it inside the
            // bounds. With a 2px stroke and 40px height, the rect spans 1..39 with radius 20,
            // giving round ends.
            val strokeOffset = paint.strokeWidth / 2f

            // Draw the view outline.
            canvas.drawRoundRect(
                strokeOffset,
                strokeOffset,
                (bounds.width() - strokeOffset),
                (bounds.height() - strokeOffset),
                radius,
                radius,
                paint
            )

            // Draw the dividers.
            for (i in 1 until segmentContainer.childCount) {
                val left = width * i
                // Dividers span the full height and the outline stroke covers their ends.
                canvas.drawLine(left, 0f, left, bounds.height().toFloat(), paint)
            }
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun getAlpha(): Int = paint.alpha

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        override fun getColorFilter(): ColorFilter? = paint.colorFilter

        /**
         * Only the stroke is painted, so the rest stays see-through.
         */
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    }

    /**
     * Interface for receiving segment selection events.
     */
    interface OnSegmentSelectListener {
        fun onSegmentSelected(segment: Segment, parent: ZMPrismSegmentedControl)

        /**
         * Empty by default, so listeners may handle selection only.
         */
        fun onSegmentUnselected(segment: Segment, parent: ZMPrismSegmentedControl) {}
    }
}
