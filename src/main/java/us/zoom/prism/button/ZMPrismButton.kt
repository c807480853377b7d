/*
 * A button that draws a rounded background, shows an optional icon and a decoration drawable
 * beside its text, and can act as a checkable toggle. Property setters and the constructor go
 * through updateIcon, which tints the drawables, builds compoundIcon in updateIconBounds and puts
 * it in a compound-drawable slot chosen by iconGravity. layoutIcon runs on layout, text change and
 * alignment change. It computes iconOffsetX and iconOffsetY so that text-relative and centred
 * gravities follow the laid-out text, and the offsets reach the drawable bounds through another
 * updateIcon call. Checked state drives the drawable states, accessibility info, the state
 * description and the saved instance state.
 */
package us.zoom.prism.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.Layout
import android.util.AttributeSet
import android.view.View
import android.view.Gravity
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Checkable
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.appcompat.widget.AppCompatButton
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.GravityCompat
import androidx.core.widget.TextViewCompat
import androidx.customview.view.AbsSavedState
import kotlin.math.ceil
import us.zoom.prism.common.DrawableStates
import us.zoom.prism.common.OnCheckedChangeListener
import us.zoom.prism.common.StateDescriptionHelper
import us.zoom.prism.common.StateDescriptionStrategy
import us.zoom.prism.drawable.ZMPrismRoundedDrawable
import us.zoom.prism.dynamictheme.DynamicTextHelper
import us.zoom.prism.dynamictheme.DynamicTheme
import us.zoom.prism.extension.attachBackground
import us.zoom.prism.extension.FontWeightUtils
import us.zoom.prism.text.PrismTextStyler
import us.zoom.prism.utils.PorterDuffModeUtils
import us.zoom.videomeetings.R

open class ZMPrismButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismButtonStyle
) : AppCompatButton(context, attrs, defStyleAttr), Checkable {

    companion object {
        /**
         * Values for iconGravity. START and END pin the icon to a padding edge, TEXT_START and
         * TEXT_END keep it beside the text, TOP and BOTTOM use the top slot, and CENTER places it
         * in the start slot shifted to the middle.
         */
        const val ICON_GRAVITY_START = 0
        const val ICON_GRAVITY_TEXT_START = 1
        const val ICON_GRAVITY_END = 2
        const val ICON_GRAVITY_TEXT_END = 3
        const val ICON_GRAVITY_TOP = 4
        const val ICON_GRAVITY_BOTTOM = 5
        const val ICON_GRAVITY_CENTER = 6
    }

    /**
     * Applies dynamic-theme text attributes. It is run first in init and again from
     * setTextAppearance.
     */
    private val themeHelper = DynamicTextHelper(this)

    /**
     * Background that owns the fill colour and the corner radii. The colour and corner setters
     * change this drawable rather than replacing the view background, so the rounded shape is
     * kept.
     */
    private val roundedBackground: ZMPrismRoundedDrawable

    private val stateDescriptionHelper: StateDescriptionHelper

    /**
     * Changing the icon rebuilds compoundIcon and puts it in its slot again, then reflows it.
     * layoutIcon returns at once while there is no text layout, as during construction.
     */
    var icon: Drawable? = null
        set(value) {
            if (field != value) {
                field = value
                updateIcon(true)
                layoutIcon(measuredWidth, measuredHeight)
            }
        }

    /**
     * Drawn behind the icon when both are set, both centred in one LayerDrawable. When the
     * decoration is set alone, it is used on its own.
     */
    var iconDecoration: Drawable? = null
        set(value) {
            if (field != value) {
                field = value
                updateIcon(true)
                layoutIcon(measuredWidth, measuredHeight)
            }
        }

    /**
     * Zero means the decoration keeps its intrinsic size.
     */
    var iconDecorationSize: Int = 0
        set(value) {
            if (field != value) {
                field = value
                updateIcon(true)
            }
        }

    /**
     * Tint changes only retint and refresh bounds. The slot is reapplied only if it no longer
     * holds compoundIcon.
     */
    var iconDecorationTint: ColorStateList? = null
        set(value) {
            if (field != value) {
                field = value
                updateIcon(false)
            }
        }

    var iconDecorationTintMode: PorterDuff.Mode? = null
        set(value) {
            if (field != value) {
                field = value
                updateIcon(false)
            }
        }

    /**
     * Reflows only. layoutIcon ends in updateIcon(false), which moves the drawable to the new slot
     * because the slot check fails there.
     */
    @IconGravity
    var iconGravity: Int = 0
        set(value) {
            if (field != value) {
                field = value
                layoutIcon(measuredWidth, measuredHeight)
            }
        }

    /**
     * Mirrored into compoundDrawablePadding and also subtracted in the layoutIcon offset math.
     */
    var iconPadding: Int = 0
        set(value) {
            if (field != value) {
                field = value
                compoundDrawablePadding = value
            }
        }

    /**
     * Zero means the icon keeps its intrinsic size.
     */
    var iconSize: Int = 0
        set(value) {
            if (field != value) {
                field = value
                updateIcon(true)
            }
        }

    var iconTint: ColorStateList? = null
        set(value) {
            if (field != value) {
                field = value
                updateIcon(false)
            }
        }

    var iconTintMode: PorterDuff.Mode? = null
        set(value) {
            if (field != value) {
                field = value
                updateIcon(false)
            }
        }

    /**
     * The drawable currently meant for the compound slot: the icon, the decoration, a
     * LayerDrawable of both, or null.
     */
    private var compoundIcon: Drawable? = null
    /**
     * Offsets added to the origin of compoundIcon's bounds. The compound slot draws the drawable
     * using those bounds, so a shift needs no relayout.
     */
    private var iconOffsetX: Int = 0
    private var iconOffsetY: Int = 0

    private var checkable: Boolean = false
    private var checked = false
    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    /**
     * A state description set by the caller. While it is non-null, it replaces the
     * helper-generated description.
     */
    private var stateDescriptionOverride: CharSequence? = null

    /**
     * Order matters. Checkable is set before checked, and each icon setter runs updateIcon during
     * construction; layoutIcon is a no-op then because no layout exists yet.
     */
    init {
        themeHelper.applyAttributes(attrs, defStyleAttr)
        roundedBackground = ZMPrismRoundedDrawable(context, attrs, defStyleAttr, 0)
        stateDescriptionHelper = StateDescriptionHelper(this, attrs, defStyleAttr, 0)
        attachBackground(roundedBackground)

        // Any attribute left unset falls back to null or 0. The matching setter then returns
        // without doing anything, because the value is unchanged.
        context.obtainStyledAttributes(attrs, R.styleable.ZMPrismButton, defStyleAttr, 0).apply {

            setCheckable(getBoolean(R.styleable.ZMPrismButton_android_checkable, false))
            isChecked = getBoolean(R.styleable.ZMPrismButton_android_checked, false)

            icon = getDrawable(R.styleable.ZMPrismButton_prismIcon)
            iconSize = getDimensionPixelSize(R.styleable.ZMPrismButton_prismIconSize, 0)
            iconTint = getColorStateList(R.styleable.ZMPrismButton_prismIconTint)
            if (hasValue(R.styleable.ZMPrismButton_prismIconTintMode)) {
                // The style's enum value is parsed here, with SRC_IN used when it cannot be
                // mapped.
                iconTintMode = PorterDuffModeUtils.parseTintMode(
                    getInt(R.styleable.ZMPrismButton_prismIconTintMode, -1),
                    PorterDuff.Mode.SRC_IN
                )
            }
            iconDecoration = getDrawable(R.styleable.ZMPrismButton_prismIconDecoration)
            iconDecorationSize = getDimensionPixelSize(R.styleable.ZMPrismButton_prismIconDecorationSize, 0)
            iconDecorationTint = getColorStateList(R.styleable.ZMPrismButton_prismIconDecorationTint)
            if (hasValue(R.styleable.ZMPrismButton_prismIconDecorationTintMode)) {
                iconDecorationTintMode = PorterDuffModeUtils.parseTintMode(
                    getInt(R.styleable.ZMPrismButton_prismIconDecorationTintMode, -1),
                    PorterDuff.Mode.SRC_IN
                )
            }
            iconGravity = getInt(R.styleable.ZMPrismButton_prismIconGravity, ICON_GRAVITY_START)
            iconPadding = getDimensionPixelSize(R.styleable.ZMPrismButton_prismIconPadding, 0)

            if (hasValue(R.styleable.ZMPrismButton_prismFontWeight)) {
                // 400 is only the fallback. It is read only when the attribute is present.
                FontWeightUtils.setFontWeight(
                    this@ZMPrismButton,
                    getInt(
                        R.styleable.ZMPrismButton_prismFontWeight,
                        400
                    )
                )
            }

            recycle()
        }

        // Applied after the styled attributes so that text styling works on the configured view.
        PrismTextStyler.applyStyle(this, attrs, defStyleAttr)

        // Set again here because the iconPadding setter skips the default 0. Without this line, a
        // padding of 0 would leave any compoundDrawablePadding that came from the style.
        compoundDrawablePadding = iconPadding

        // The slot is reset only when there is a drawable to show.
        updateIcon(icon != null || iconDecoration != null)
    }

    @Suppress("DEPRECATION")
    private fun layoutIcon(buttonWidth: Int, buttonHeight: Int) {
        if (layout == null) {
            return
        }

        val drawable = compoundIcon ?: return

        val iconWidth: Int
        val iconHeight: Int

        // A LayerDrawable already has its layer sizes set, so its intrinsic size is the laid-out
        // size. A single drawable uses the configured size when it is positive.
        if (drawable is LayerDrawable) {
            iconWidth = drawable.intrinsicWidth
            iconHeight = drawable.intrinsicHeight
        } else if (drawable == icon) {
            iconWidth = if (iconSize > 0) iconSize else drawable.intrinsicWidth
            iconHeight = if (iconSize > 0) iconSize else drawable.intrinsicHeight
        } else if (drawable == iconDecoration) {
            iconWidth = if (iconDecorationSize > 0) iconDecorationSize else drawable.intrinsicWidth
            iconHeight = if (iconDecorationSize > 0) iconDecorationSize else drawable.intrinsicHeight
        } else {
            iconWidth = 0
            iconHeight = 0
        }

        if (isIconStartGravity || isIconEndGravity) {
            iconOffsetY = 0

            val textAlignment = actualTextAlignment

            // In these cases the slot itself already puts the icon where it should be: at a
            // padding edge, or next to text that starts or ends on the same side. The offset is
            // therefore zero.
            if (iconGravity == ICON_GRAVITY_START || iconGravity == ICON_GRAVITY_END ||
                (iconGravity == ICON_GRAVITY_TEXT_START && textAlignment == Layout.Alignment.ALIGN_NORMAL) ||
                (iconGravity == ICON_GRAVITY_TEXT_END && textAlignment == Layout.Alignment.ALIGN_OPPOSITE)
            ) {
                iconOffsetX = 0
                updateIcon(false)
                return
            }

            // Empty space left over after the text, the icon, the gap and the padding. Example:
            // width 300, text 100, icon 24, gap 8, padding 16 and 16 gives 136. Centred text
            // halves it to 68, which moves the icon up against the text.
            var offsetX = buttonWidth - textLayoutWidth - iconWidth - iconPadding - paddingStart - paddingEnd
            if (textAlignment == Layout.Alignment.ALIGN_CENTER) {
                offsetX /= 2
            }
            // The shift is positive toward the end for a start slot in LTR. It flips for RTL or
            // for the end slot, but not for both. Example: TEXT_END in LTR turns 68 into -68.
            if ((layoutDirection == View.LAYOUT_DIRECTION_RTL) != (iconGravity == ICON_GRAVITY_TEXT_END)) {
                offsetX = -offsetX
            }

            // Drawables are refreshed only when the offset really changes, which avoids repeated
            // work on every layout pass.
            if (iconOffsetX != offsetX) {
                iconOffsetX = offsetX
                updateIcon(false)
            }

        } else if (isIconVerticalGravity) {
            iconOffsetX = 0

            if (iconGravity == ICON_GRAVITY_TOP) {
                iconOffsetY = 0
                updateIcon(false)
                return
            }

            // Half of the vertical slack, never negative. Example: height 120, text 20, icon 24,
            // gap 8, padding 12 and 12 gives 44 / 2 = 22. BOTTOM takes this path while TOP stays
            // at 0.
            val offsetY = maxOf(
                0,
                (buttonHeight - textHeight - iconHeight - iconPadding - paddingTop - paddingBottom) / 2
            )
            if (iconOffsetY != offsetY) {
                iconOffsetY = offsetY
                updateIcon(false)
            }

        } else if (isIconCenterGravity) {
            // The start slot begins at paddingStart, so that amount is taken off. Example: width
            // 200, icon 24, paddingStart 16 gives 88 - 16 = 72.
            iconOffsetX = (buttonWidth - iconWidth) / 2 - paddingStart
            if ((layoutDirection == View.LAYOUT_DIRECTION_RTL)) {
                iconOffsetX = -iconOffsetX
            }
            updateIcon(false)
        }
    }

    /**
     * The colour goes into the rounded background's fill, so the corner shape survives the change.
     */
    override fun setBackgroundColor(color: Int) {
        roundedBackground.setFillColor(ColorStateList.valueOf(color))
    }

    fun setBackgroundColor(color: ColorStateList?) {
        roundedBackground.setFillColor(color)
    }

    /**
     * Retints both drawables and rebuilds compoundIcon with its bounds. resetIcon forces the slots
     * to be reapplied, which is needed when the drawable identity may have changed; otherwise they
     * are reapplied only if the expected slot holds something else.
     */
    private fun updateIcon(resetIcon: Boolean) {
        icon?.let {
            @Suppress("DEPRECATION")
            icon = DrawableCompat.wrap(it).mutate().apply {
                DrawableCompat.setTintList(this, iconTint)
                DrawableCompat.setTintMode(this, iconTintMode)
            }
        }

        iconDecoration?.let {
            @Suppress("DEPRECATION")
            iconDecoration = DrawableCompat.wrap(it).mutate().apply {
                DrawableCompat.setTintList(this, iconDecorationTint)
                DrawableCompat.setTintMode(this, iconDecorationTintMode)
            }
        }

        updateIconBounds()

        if (resetIcon) {
            applyCompoundDrawables()
        } else {
            // Avoid resetting icon if already in place
            val (left, top, right, _) = TextViewCompat.getCompoundDrawablesRelative(this)
            // Each gravity group is checked against the slot applyCompoundDrawables would use;
            // CENTER shares the start slot.
            if ((isIconStartGravity && left != compoundIcon) ||
                (isIconEndGravity && right != compoundIcon) ||
                (isIconVerticalGravity && top != compoundIcon) ||
                (isIconCenterGravity && left != compoundIcon)
            ) {
                applyCompoundDrawables()
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun updateIconBounds() {
        iconDecoration?.let { decoration ->
            if (icon == null) {
                val width = if (iconDecorationSize > 0) iconDecorationSize else decoration.intrinsicWidth
                val height = if (iconDecorationSize > 0) iconDecorationSize else decoration.intrinsicHeight
                decoration.setBounds(iconOffsetX, iconOffsetY, iconOffsetX + width, iconOffsetY + height)
                compoundIcon = decoration
                return
            }
        }

        icon?.let { icon ->
            if (iconDecoration == null) {
                val width = if (iconSize > 0) iconSize else icon.intrinsicWidth
                val height = if (iconSize > 0) iconSize else icon.intrinsicHeight
                icon.setBounds(iconOffsetX, iconOffsetY, iconOffsetX + width, iconOffsetY + height)
                compoundIcon = icon
                return
            }
        }

        // Neither icon nor decoration is set
        if (icon == null) {
            compoundIcon = null
            return
        }

        // Reusing the existing layers when they hold the same decoration and icon in the same
        // order keeps the drawable identity, so the slot check in updateIcon can match.
        val existingIconLayers = compoundIcon
        val iconLayers = if (existingIconLayers is LayerDrawable &&
            existingIconLayers.numberOfLayers == 2 &&
            existingIconLayers.getDrawable(0) == iconDecoration &&
            existingIconLayers.getDrawable(1) == icon
        ) existingIconLayers else LayerDrawable(arrayOf(iconDecoration, icon))
        // A size of 0 keeps that layer's intrinsic size (-1).
        val decorationLayerSize = if (iconDecorationSize != 0) iconDecorationSize else -1
        val iconLayerSize = if (iconSize != 0) iconSize else -1
        iconLayers.setLayerSize(0, decorationLayerSize, decorationLayerSize)
        iconLayers.setLayerSize(1, iconLayerSize, iconLayerSize)
        // Centring both layers puts the decoration behind the icon, with a shared centre.
        iconLayers.setLayerGravity(0, Gravity.CENTER)
        iconLayers.setLayerGravity(1, Gravity.CENTER)
        // The LayerDrawable's intrinsic size is the larger of the two layer sizes, so its bounds
        // cover both layers.
        iconLayers.setBounds(
            iconOffsetX,
            iconOffsetY,
            iconOffsetX + iconLayers.intrinsicWidth,
            iconOffsetY + iconLayers.intrinsicHeight
        )

        compoundIcon = iconLayers
    }

    /**
     * Forwards each corner to the rounded background.
     */
    fun setCornerRadii(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) {
        roundedBackground.setCornerRadii(topLeft, topRight, bottomLeft, bottomRight)
    }

    /**
     * Gravity groups used to choose both the slot and the offset math.
     */
    private val isIconCenterGravity: Boolean
        get() = iconGravity == ICON_GRAVITY_CENTER

    private val isIconEndGravity: Boolean
        get() = iconGravity == ICON_GRAVITY_END || iconGravity == ICON_GRAVITY_TEXT_END

    private val isIconStartGravity: Boolean
        get() = iconGravity == ICON_GRAVITY_START || iconGravity == ICON_GRAVITY_TEXT_START

    private val isIconVerticalGravity: Boolean
        get() = iconGravity == ICON_GRAVITY_TOP || iconGravity == ICON_GRAVITY_BOTTOM

    /**
     * Converts the view's textAlignment into a Layout.Alignment for layoutIcon. INHERIT and
     * unknown values count as normal, and GRAVITY defers to the horizontal gravity.
     */
    @Suppress("DEPRECATION")
    private val actualTextAlignment: Layout.Alignment
        get() {
            return when (textAlignment) {
                TEXT_ALIGNMENT_CENTER -> Layout.Alignment.ALIGN_CENTER
                TEXT_ALIGNMENT_TEXT_START, TEXT_ALIGNMENT_VIEW_START, TEXT_ALIGNMENT_INHERIT -> Layout.Alignment.ALIGN_NORMAL
                TEXT_ALIGNMENT_TEXT_END, TEXT_ALIGNMENT_VIEW_END -> Layout.Alignment.ALIGN_OPPOSITE
                TEXT_ALIGNMENT_GRAVITY -> gravityTextAlignment
                else -> Layout.Alignment.ALIGN_NORMAL
            }
        }

    private val gravityTextAlignment: Layout.Alignment
        get() {
            // Masks out only the horizontal part of the gravity, keeping the relative START and
            // END bits. Vertical gravity therefore does not affect the result.
            return when (gravity and GravityCompat.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
                Gravity.LEFT, Gravity.START, GravityCompat.START -> Layout.Alignment.ALIGN_NORMAL
                Gravity.CENTER_HORIZONTAL -> Layout.Alignment.ALIGN_CENTER
                Gravity.RIGHT, Gravity.END, GravityCompat.END -> Layout.Alignment.ALIGN_OPPOSITE
                else -> Layout.Alignment.ALIGN_NORMAL
            }
        }

    /**
     * Height of the text used for vertical centring. Several lines use the full layout height. A
     * single line uses the tight glyph bounds of the displayed text, after any transformation
     * method such as all-caps, capped at the layout height.
     */
    private val textHeight: Int
        get() {
            if (lineCount > 1) {
                return layout.height
            }

            val paint = paint
            var text = text.toString()
            if (transformationMethod != null) {
                text = transformationMethod.getTransformation(text, this).toString()
            }

            val textBounds = Rect()
            paint.getTextBounds(text, 0, text.length, textBounds)
            val height = textBounds.height()

            return height.coerceAtMost(layout.height)
        }

    /**
     * Width of the widest laid-out line, rounded up. For example, 99.2 becomes 100. This keeps the
     * icon from overlapping the text by a fractional pixel.
     */
    private val textLayoutWidth: Int
        get() {
            var maxWidth = 0f
            for (i in 0 until lineCount) {
                maxWidth = maxWidth.coerceAtLeast(layout.getLineWidth(i))
            }
            return ceil(maxWidth.toDouble()).toInt()
        }

    /**
     * Puts compoundIcon in one relative slot and clears the other three. The gravity groups do not
     * overlap, so exactly one branch matches.
     */
    private fun applyCompoundDrawables() {
        when {
            isIconStartGravity -> {
                TextViewCompat.setCompoundDrawablesRelative(this@ZMPrismButton, compoundIcon, null, null, null)
            }

            isIconEndGravity -> {
                TextViewCompat.setCompoundDrawablesRelative(this@ZMPrismButton, null, null, compoundIcon, null)
            }

            isIconVerticalGravity -> {
                TextViewCompat.setCompoundDrawablesRelative(this@ZMPrismButton, null, compoundIcon, null, null)
            }

            isIconCenterGravity -> {
                TextViewCompat.setCompoundDrawablesRelative(this@ZMPrismButton, compoundIcon, null, null, null)
            }
        }
    }

    /**
     * Runs only on API 30 and later, and only while no override is set. The helper describes the
     * current checked state.
     */
    private fun updateStateDescription() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && stateDescriptionOverride == null) {
            // This calls super directly so that the generated text is not stored as an override.
            @Suppress("DEPRECATION")
            super.setStateDescription(stateDescriptionHelper.getStateDescription(isChecked))
        }
    }

    private fun updateCheckableStateDescription() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // This assignment goes through setStateDescription below. Null clears any override and
            // regenerates the text from the helper. An empty string becomes the override, which
            // hides the checked wording on a button that is not checkable.
            stateDescription = if (isCheckable()) null else ""
        }
    }

    /**
     * Public hook that rebuilds the icon drawables and reflows them, for changes the setters do
     * not observe.
     */
    fun refreshIconLayout() {
        updateIcon(true)
        layoutIcon(measuredWidth, measuredHeight)
    }

    fun isCheckable(): Boolean {
        return checkable
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for two extra slots so that both the checkable and the checked state can be merged
        // into the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        if (isCheckable()) {
            mergeDrawableStates(drawableState, DrawableStates.checkableStateSet())
        }
        if (isChecked) {
            mergeDrawableStates(drawableState, DrawableStates.checkedStateSet())
        }
        return drawableState
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        event.isChecked = isChecked
    }

    /**
     * Reports checkability so that accessibility services can announce a toggle.
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.isCheckable = checkable
        info.isChecked = isChecked
        info.isClickable = isClickable
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after super so that the text layout reflects the new width before the offsets are
        // measured.
        layoutIcon(measuredWidth, measuredHeight)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // States that are not SavedState come from elsewhere and are passed through unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // Goes through setChecked, so the listener fires if the restored value differs.
        isChecked = state.isChecked
    }

    override fun onSaveInstanceState(): Parcelable? {
        // No state is saved when super has none.
        val superState = super.onSaveInstanceState() ?: return null
        val state = SavedState(superState)
        state.isChecked = isChecked
        return state
    }

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Update icon bounds based on text bounds
        layoutIcon(measuredWidth, measuredHeight)
    }

    /**
     * Refreshes drawable states only on a change, but always resets the state description. A
     * button that is not checkable gets an empty description.
     */
    fun setCheckable(checkable: Boolean) {
        if (this.checkable != checkable) {
            this.checkable = checkable
            refreshDrawableState()
        }
        updateCheckableStateDescription()
    }

    /**
     * The listener fires only on a real change. The description is refreshed whenever the button
     * is checkable, even if the value stayed the same.
     */
    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            onCheckedChangeListener?.onCheckedChanged(checked)
            refreshDrawableState()
        }
        if (isCheckable()) {
            updateStateDescription()
        }
    }

    fun setCornerRadius(radius: Float) {
        roundedBackground.setCornerRadius(radius)
    }

    /**
     * Resolved through the dynamic theme, then passed through the icon setter.
     */
    fun setIconResource(@DrawableRes resId: Int) {
        icon = DynamicTheme.get().getDrawable(context, resId)
    }

    override fun setLineHeight(lineHeight: Int) {
        // Delegates to the compat helper so that the line height also applies below the platform
        // level that added this setter.
        TextViewCompat.setLineHeight(this, lineHeight)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    /**
     * A non-null value is kept as an override. Null removes the override and falls back to the
     * generated description.
     */
    override fun setStateDescription(stateDescription: CharSequence?) {
        stateDescriptionOverride = stateDescription
        if (stateDescription == null) {
            updateStateDescription()
        } else {
            super.setStateDescription(stateDescription)
        }
    }

    /**
     * Changing the strategy resets the description through updateCheckableStateDescription.
     */
    fun setStateDescriptionStrategy(strategy: StateDescriptionStrategy) {
        stateDescriptionHelper.setStrategy(strategy)
        updateCheckableStateDescription()
    }

    override fun setTextAlignment(textAlignment: Int) {
        super.setTextAlignment(textAlignment)
        // Update icon bounds based on text bounds
        layoutIcon(measuredWidth, measuredHeight)
    }

    override fun setTextAppearance(resId: Int) {
        // The appearance is applied first, then the styler and the theme helper reapply their
        // settings on top of it.
        super.setTextAppearance(resId)
        PrismTextStyler.applyStyle(this, resId)
        themeHelper.applyTextAppearance(resId)
    }

    override fun toggle() {
        // Goes through setChecked so the listener, drawable states and description all update.
        isChecked = !checked
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        ICON_GRAVITY_START,
        ICON_GRAVITY_TEXT_START,
        ICON_GRAVITY_END,
        ICON_GRAVITY_TEXT_END,
        ICON_GRAVITY_TOP,
        ICON_GRAVITY_BOTTOM,
        ICON_GRAVITY_CENTER,
    )
    annotation class IconGravity

    /**
     * Holds the checked flag on top of the parent's saved state.
     */
    class SavedState : AbsSavedState {

        var isChecked: Boolean = false

        constructor(source: Parcel) : this(source, null)

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            // Read after super has consumed its part; this order must match writeToParcel. 1 means
            // checked.
            isChecked = source.readInt() == 1
        }

        constructor(superState: Parcelable) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (isChecked) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.ClassLoaderCreator<SavedState> {

                    override fun createFromParcel(
                        source: Parcel,
                        loader: ClassLoader?
                    ): SavedState {
                        return SavedState(source, loader)
                    }

                    override fun createFromParcel(source: Parcel): SavedState {
                        return SavedState(source)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
