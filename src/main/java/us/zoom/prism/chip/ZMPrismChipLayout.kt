/*
 * Shows a horizontally scrolling row of chips with single selection. Each data item T keeps a weak
 * reference to its view V. _chips is kept index-aligned with the children of one inner
 * LinearLayout, so every add, remove and select works on the same index in both. selectedIndex
 * tracks the selection and is shifted on inserts and removals. A click calls onChipClicked and
 * then selects the chip, which checks its view, unchecks the previous one, calls onChipSelected
 * and can center it; views added through addView go to attachChipView instead.
 */
package us.zoom.prism.chip

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import java.lang.ref.WeakReference

abstract class ZMPrismChipLayout<T : ZMPrismChipLayout.ChipData<V>, V : ChipView> :
    HorizontalScrollView {

    private val chipContainer = ChipContainer(context)

    /**
     * This is the backing list. Its order must match chipContainer's child order, since selection
     * and centering look views up by index.
     */
    internal val _chips = ArrayList<T>()
    private val chips: List<T> = _chips

    /**
     * -1 means nothing is selected.
     */
    private var selectedIndex: Int = -1

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )


    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        setClipToPadding(false)
        // Calls the inherited addView directly, because this class's own addView overrides forward
        // to attachChipView.
        super.addView(
            chipContainer,
            0,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    fun getChips(): List<T> = chips

    /**
     * Returns the same mutable list. Changes made through it don't touch chipContainer or
     * selectedIndex.
     */
    fun get_chips(): ArrayList<T> = _chips

    open fun setChips(chips: List<T>) {
        // clear() does not clear the chips' view references, so chips passed in again reuse their
        // existing views.
        clear()
        addChips(chips)
    }

    @JvmOverloads
    open fun addChip(chip: T, index: Int = -1) {
        val pos = if (index == -1) chips.size else index

        // Reuses the chip's view while its weak reference is still live. Otherwise a new view is
        // created and stored on the chip.
        val view: V = chip.getViewRef()?.get() ?: run {
            val newView = createChipView()
            chip.setView(newView)

            newView
        }

        _chips.add(pos, chip)
        val layoutParams = createChildLayoutParams()

        chipContainer.addView(view, pos, layoutParams)

        // The chip is looked up again at click time, so its current index is used even after other
        // chips were added or removed.
        view.setOnClickListener {
            onChipClicked(chip)
            selectChip(chip)
        }

        // Inserting at or before the selection shifts the selected chip right.
        if (index != -1 && pos <= selectedIndex) {
            // Example: with chip 2 selected, inserting at 1 makes it 3. Appends never shift the
            // selection, since pos then equals the old size.
            selectedIndex++
        }
    }

    open fun addChips(list: List<T>) {
        list.forEach(::addChip)
    }

    @JvmOverloads
    open fun selectChip(chip: T, autoScroll: Boolean = true) {
        selectIndex(chips.indexOf(chip), autoScroll)
    }

    fun selectById(id: Int) = selectById(id, true)

    open fun selectById(id: Int, autoScroll: Boolean) {
        selectIndex(chips.indexOfFirst { it.getId() == id }, autoScroll)
    }

    @JvmOverloads
    open fun selectByTag(tag: Any, autoScroll: Boolean = true) {
        selectIndex(chips.indexOfFirst { it.getTag() == tag }, autoScroll)
    }

    @JvmOverloads
    open fun selectIndex(index: Int, autoScroll: Boolean = true) {
        // This also covers -1 from a failed indexOf or indexOfFirst, so selecting an unknown chip,
        // id or tag does nothing.
        if (index !in chips.indices) return

        // The previous chip is unchecked only when the index changes. Reselecting the
        // current chip checks it and calls onChipSelected again.
        if (selectedIndex != index) {
            chips.getOrNull(selectedIndex)?.let { previousChip ->
                val checkable = when (val ref = previousChip.getViewRef()) {
                    null -> null
                    else -> ref.get()
                }
                // A view whose weak reference was cleared is skipped.
                checkable?.setChecked(false)
            }
        }

        selectedIndex = index

        val newChip = chips[index]
        val checkable = when (val ref = newChip.getViewRef()) {
            null -> null
            else -> ref.get()
        }
        checkable?.setChecked(true)

        onChipSelected(newChip)

        if (autoScroll) scrollToIndex(index)
    }

    open fun removeChip(chip: T) {
        removeChipAt(chips.indexOf(chip))
    }

    open fun removeChipsById(id: Int) {
        // Walks backwards so a removal doesn't shift indices not yet visited. For ids [5, 7, 5],
        // removing id 5 deletes index 2, then index 0.
        for (i in chips.indices.reversed()) {
            if (id == chips[i].getId()) {
                removeChipAt(i)
            }
        }
    }

    open fun removeChipAt(index: Int) {
        if (index !in chips.indices) return

        val chip = _chips.removeAt(index)
        chip.getViewRef()?.get()?.let(chipContainer::removeView)
        chip.clearView()
        when {
            // Removing the selected chip leaves nothing selected and does not call onChipSelected.
            // With selection 3, removing index 1 moves the selection to 2.
            selectedIndex == index -> selectedIndex = -1
            selectedIndex > index -> selectedIndex--
        }
    }

    open fun clear() {
        _chips.clear()
        chipContainer.removeAllViews()
        selectedIndex = -1
    }

    @JvmOverloads
    fun scrollToChip(chip: T, smooth: Boolean = true) {
        scrollToIndex(chips.indexOf(chip), smooth)
    }

    @JvmOverloads
    fun scrollToIndex(index: Int, smooth: Boolean = true) {
        if (index in chips.indices) {
            // Posted so centering runs later, after the current call returns, when newly added
            // chips may have been laid out and have a position and width.
            post {
                centerChip(index, smooth)
            }
        }
    }

    open fun getChipAt(index: Int): T? = chips.getOrNull(index)

    open fun findChipById(id: Int): T? = chips.firstOrNull { it.getId() == id }

    open fun findChipByTag(tag: Any?): T? = chips.firstOrNull { it.getTag() == tag }

    open fun indexOfTag(tag: Any?): Int = chips.indexOfFirst { it.getTag() == tag }

    fun getCurrentIndex() = selectedIndex
    fun setCurrentIndex(index: Int) {
        // Only stores the index. No views are checked or unchecked and onChipSelected isn't
        // called.
        selectedIndex = index
    }

    fun getSelectedIndex() = selectedIndex
    fun getSelectedChip() = chips.getOrNull(selectedIndex)

    private fun centerChip(index: Int, smooth: Boolean) {
        if (index !in chips.indices) return
        val child = chipContainer.getChildAt(index) ?: return

        if (smooth) {
            // The target scrollX puts the chip's center at the view's center. With paddingStart 0,
            // child.x 300, child width 100 and view width 400, it gives 300 + (100 - 400) / 2 =
            // 150.
            smoothScrollTo(
                (paddingStart + child.x + (child.width - width) / 2f).toInt(),
                0
            )
        } else {
            scrollTo(
                (paddingStart + child.x + (child.width - width) / 2f).toInt(),
                0
            )
        }
    }

    private fun createChildLayoutParams(): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    abstract fun createChipView(): V

    abstract fun onChipSelected(chip: T)

    abstract fun onChipClicked(chip: T)

    // Views added to this layout are handed to the subclass instead of the scroll view.
    final override fun addView(child: View) {
        attachChipView(child, -1)
    }

    final override fun addView(child: View, index: Int) {
        attachChipView(child, index)
    }

    final override fun addView(child: View, params: ViewGroup.LayoutParams?) {
        attachChipView(child, -1)
    }

    final override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        attachChipView(child, index)
    }

    final override fun addView(child: View, width: Int, height: Int) {
        attachChipView(child, -1)
    }

    abstract fun attachChipView(child: View, index: Int)

    open class ChipData<V : ChipView>() {

        private var id: Int = -1
        private var tag: Any? = null
        // Held weakly so the data object doesn't keep its view alive. It is set only through
        // setView and cleared when the chip is removed.
        internal var viewRef: WeakReference<V>? = null
            private set

        open fun getId() = id

        open fun setId(id: Int) {
            this.id = id
        }

        open fun setTag(tag: Any?) {
            this.tag = tag
        }

        open fun getTag() = tag

        fun getViewRef() = viewRef

        open fun setView(view: V) {
            viewRef = WeakReference(view)
        }

        open fun clearView() {
            viewRef = null
        }
    }

    inner class ChipContainer(context: Context) : LinearLayout(context) {

        init {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER
            isFocusable = true
        }

        public override fun generateDefaultLayoutParams(): LinearLayout.LayoutParams {
            // These defaults apply only to children added without layout params; addChip always
            // passes WRAP_CONTENT params.
            return LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
            }
        }

        override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(info)

            // Reports one row with one column per chip, not hierarchical, in single selection
            // mode.
            AccessibilityNodeInfoCompat.wrap(info).setCollectionInfo(
                AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(1, chips.size, false, 1)
            )
        }
    }
}
