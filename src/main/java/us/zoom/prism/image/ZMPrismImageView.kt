/*
 * A shapeable image view that can also act as a checkable control, with a themed background and
 * image, adjustable corner radii and accessibility state. Construction reads XML attributes in a
 * set order: the theme helpers, the state description helper, the checkable and checked flags, the
 * click role and the corner helper. Checked changes all pass through setChecked, which notifies
 * the listener, refreshes drawable state and updates the spoken state description. The checked
 * flag also survives view recreation through SavedState. Corner changes come back from the corner
 * helper through doOnCornerUpdated, which either reshapes the view or waits until it has a real
 * size.
 */
package us.zoom.prism.image

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Checkable
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.view.AbsSavedState
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import us.zoom.prism.accessibility.AccessibilityClickHelper
import us.zoom.prism.common.DrawableStates
import us.zoom.prism.common.OnCheckedChangeListener
import us.zoom.prism.common.StateDescriptionHelper
import us.zoom.prism.common.StateDescriptionStrategy
import us.zoom.prism.dynamictheme.BackgroundThemeHelper
import us.zoom.prism.dynamictheme.ImageThemeHelper
import us.zoom.prism.shape.CornerShapeHelper
import us.zoom.videomeetings.R

open class ZMPrismImageView @JvmOverloads constructor(

    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : ShapeableImageView(context, attrs, defStyleAttr), Checkable {

    private val backgroundHelper = BackgroundThemeHelper(this)

    private val imageHelper = ImageThemeHelper(this)

    /**
     * The helper reports corner changes through doOnCornerUpdated, which is registered before any
     * attributes or radii are handed to the helper.
     */
    private val roundHelper: CornerShapeHelper =
        CornerShapeHelper().apply {
            setOnCornerUpdatedListener(::doOnCornerUpdated)
        }

    private val stateDescriptionHelper: StateDescriptionHelper

    private var checkable = false

    private var checked = false

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    /**
     * Description set by a caller through setStateDescription. While it is non-null,
     * updateCheckedStateDescription does not replace it with the helper's checked or unchecked
     * text.
     */
    private var customStateDescription: CharSequence? = null

    /**
     * Read from attributes in init and can be reassigned at any time. It is read again each time
     * accessibility node info is built.
     */
    var accessibilityClickRole: String? = null

    init {
        backgroundHelper.applyAttributes(attrs, defStyleAttr)
        imageHelper.loadAttributes(attrs, defStyleAttr)
        // Must be built before the setCheckable and setChecked calls below, because both can reach
        // the state description updates that read this helper.
        stateDescriptionHelper = StateDescriptionHelper(this, attrs, defStyleAttr, 0)
        with(
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ZMPrismImageView,
                defStyleAttr,
                0
            )
        ) {
            // Checkable is applied before checked, so setChecked sees the final checkable flag
            // when it decides whether to update the state description.
            setCheckable(getBoolean(R.styleable.ZMPrismImageView_android_checkable, false))
            setChecked(getBoolean(R.styleable.ZMPrismImageView_android_checked, false))
            recycle()
        }
        accessibilityClickRole = AccessibilityClickHelper.getClickRole(context, attrs, defStyleAttr, 0)
        roundHelper.applyAttributes(context, attrs, defStyleAttr, 0)
    }

    // Either recomputes the radii for the current size or applies the helper's corner sizes to the shape.
    private fun doOnCornerUpdated(hasAdjustRadius: Boolean) {
        if (hasAdjustRadius) {
            // Before the first layout, width or height is 0, so the update is skipped;
            // onSizeChanged later passes the real size to the helper.
            if (width > 0 && height > 0) {
                roundHelper.updateSize(width, height)
            }
        } else {
            // Every corner uses the rounded family, so a radius of 0 gives a square corner.
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, roundHelper.topLeftCornerRadius)
                .setTopRightCorner(CornerFamily.ROUNDED, roundHelper.topRightCornerRadius)
                .setBottomLeftCorner(CornerFamily.ROUNDED, roundHelper.bottomLeftCornerRadius)
                .setBottomRightCorner(CornerFamily.ROUNDED, roundHelper.bottomRightCornerRadius)
                .build()
        }
    }

    fun setCornerRadii(
        topLeft: Float,
        topRight: Float,
        bottomLeft: Float,
        bottomRight: Float
    ) {
        roundHelper.setCornerRadii(topLeft, topRight, bottomLeft, bottomRight)
    }

    fun isCheckable(): Boolean {
        return checkable
    }

    private fun updateCheckedStateDescription() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Skipped while a caller-supplied description exists. Super is called directly so that
            // the override below does not store the helper's text as a custom description.
            if (customStateDescription == null) {
                super.setStateDescription(stateDescriptionHelper.getStateDescription(isChecked))
            }
        }
    }

    private fun updateCheckableStateDescription() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Checkable views clear any custom description, and through the override this falls
            // back to the helper's checked text. Other views get an empty custom description,
            // which is non-null and so keeps checked updates from replacing it.
            setStateDescription(
                if (isCheckable()) {
                    null
                } else {
                    ""
                }
            )
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Two extra slots are reserved for the checkable and checked state sets merged below, and
        // mergeDrawableStates writes into that spare room.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        if (isCheckable()) {
            View.mergeDrawableStates(drawableState, DrawableStates.checkableStateSet())
        }
        if (isChecked()) {
            View.mergeDrawableStates(drawableState, DrawableStates.checkedStateSet())
        }
        return drawableState
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        event.isChecked = isChecked
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        with(AccessibilityNodeInfoCompat.wrap(info)) {
            isCheckable = checkable
            isChecked = this@ZMPrismImageView.isChecked
            isClickable = this@ZMPrismImageView.isClickable
            // The role description is set only when a non-empty role exists and the view is both
            // clickable and has a click listener.
            if (!accessibilityClickRole.isNullOrEmpty() && this@ZMPrismImageView.isClickable && hasOnClickListeners()) {
                roleDescription = accessibilityClickRole
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state that is not a SavedState, including null, goes to the superclass unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // Restoring goes through setChecked, so the listener fires and drawable state refreshes if
        // the restored value differs from the current one.
        isChecked = state.isChecked3
    }

    override fun onSaveInstanceState(): Parcelable? {
        // When the superclass saves nothing, this view returns null too, so the checked flag is
        // not kept in that case.
        return SavedState(super.onSaveInstanceState() ?: return null).apply { isChecked3 = isChecked }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        roundHelper.updateSize(w, h)
    }

    override fun setBackgroundResource(resId: Int) {
        backgroundHelper.setBackgroundResource(resId)
    }

    fun setCheckable(checkable: Boolean) {
        // Drawable state is refreshed only on an actual change, but the state description is
        // updated on every call.
        if (this.checkable != checkable) {
            this.checkable = checkable
            refreshDrawableState()
        }
        updateCheckableStateDescription()
    }

    override fun setChecked(checked: Boolean) {
        // The listener fires only when the value changes, before the drawable state is refreshed.
        // Repeated calls with the same value still refresh the description for checkable views.
        if (this.checked != checked) {
            this.checked = checked
            onCheckedChangeListener?.onCheckedChanged(checked)
            refreshDrawableState()
        }
        if (isCheckable()) {
            updateCheckedStateDescription()
        }
    }

    fun setCornerRadius(cornerRadius: Float) {
        roundHelper.setCornerRadius(cornerRadius)
    }

    override fun setImageResource(resId: Int) {
        imageHelper.setImageResource(resId)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    override fun setStateDescription(stateDescription: CharSequence?) {
        // On API 30 and up, passing null clears the custom description and falls back to the
        // helper's checked or unchecked text; any other value is stored and shown as is.
        this.customStateDescription = stateDescription
        if (stateDescription == null) {
            updateCheckedStateDescription()
        } else {
            super.setStateDescription(stateDescription)
        }
    }

    fun setStateDescriptionStrategy(strategy: StateDescriptionStrategy) {
        stateDescriptionHelper.setStrategy(strategy)
        // Reapplying the checkable description makes the new strategy take effect; for checkable
        // views this also discards any custom description.
        updateCheckableStateDescription()
    }

    override fun toggle() {
        setChecked(!checked)
    }

    /**
     * Carries the checked flag across view state saving, on top of the superclass state.
     */
    class SavedState : AbsSavedState {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun createFromParcel(source: Parcel, loader: ClassLoader?): SavedState {
                    return SavedState(source, loader)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        private var checked = false

        var isChecked3: Boolean
            get() = checked
            set(checked) {
                this.checked = checked
            }

        constructor(source: Parcel) : this(source, null)

        constructor(superState: Parcelable) : super(superState)

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            // Read as an int to match writeToParcel: 1 means checked and any other value means
            // unchecked.
            checked = source.readInt() == 1
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (checked) 1 else 0)
        }
    }
}
