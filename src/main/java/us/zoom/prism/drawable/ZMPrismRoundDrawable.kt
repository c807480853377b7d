/*
 * Builds a Material shape drawable whose fill, stroke and four corner radii come from the
 * ZMPrismRoundedDrawable styleable or from setters. The companion factory runs the attribute
 * constructor only when one of the eight relevant attributes is set. Every constructor first runs
 * the no-argument one, which wires the CornerShapeHelper callback. Radius changes go to the
 * helper, and its callback rebuilds the shape appearance and redraws. Bounds changes hand the new
 * width and height to the helper.
 */
package us.zoom.prism.drawable

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import us.zoom.prism.dynamictheme.DynamicTheme
import us.zoom.prism.shape.CornerShapeHelper
import us.zoom.videomeetings.R

@kotlin.a
class ZMPrismRoundDrawable : MaterialShapeDrawable {

    companion object {

        /**
         * Returns null when none of the eight attributes has a value. A layout that sets only
         * prismStrokeColor still gets a drawable, with defaults for everything else. The
         * attributes are read here and read again in the constructor.
         */
        fun createFromAttributes(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int,
        ): ZMPrismRoundDrawable? {
            val ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.ZMPrismRoundedDrawable,
                defStyleAttr,
                defStyleRes
            )
            val hasCornerRadius =
                ta.hasValue(R.styleable.ZMPrismRoundedDrawable_prismCornerRadius)
            val hasCornerRadiusTL =
                ta.hasValue(R.styleable.ZMPrismRoundedDrawable_prismCornerRadiusTopLeft)
            val hasCornerRadiusTR =
                ta.hasValue(R.styleable.ZMPrismRoundedDrawable_prismCornerRadiusTopRight)
            val hasCornerRadiusBL =
                ta.hasValue(R.styleable.ZMPrismRoundedDrawable_prismCornerRadiusBottomLeft)
            val hasCornerRadiusBR =
                ta.hasValue(R.styleable.ZMPrismRoundedDrawable_prismCornerRadiusBottomRight)
            val hasFillColor = ta.hasValue(R.styleable.ZMPrismRoundedDrawable_prismFillColor)
            val hasStrokeWidth = ta.hasValue(R.styleable.ZMPrismRoundedDrawable_prismStrokeWidth)
            val hasStrokeColor = ta.hasValue(R.styleable.ZMPrismRoundedDrawable_prismStrokeColor)
            ta.recycle()

            return if (hasCornerRadius ||
                hasCornerRadiusTL ||
                hasCornerRadiusTR ||
                hasCornerRadiusBL ||
                hasCornerRadiusBR ||
                hasFillColor ||
                hasStrokeWidth ||
                hasStrokeColor
            ) {
                ZMPrismRoundDrawable(context, attrs, defStyleAttr, defStyleRes)
            } else {
                null
            }
        }
    }

    private val roundedHelper = CornerShapeHelper()

    /**
     * Registers the listener before any radius can be set, so applyAttributes in the attribute
     * constructor and later setters all reach doOnCornerUpdated. The white fill holds only for
     * instances built in code.
     */
    constructor() : super() {
        roundedHelper.setOnCornerUpdatedListener {
            doOnCornerUpdated(it)
        }
        setFillColorValue(Color.WHITE)
    }

    /**
     * Fill comes from DynamicTheme when it returns non-null, else from fill_fill_default, and it
     * replaces the white fill set by this().
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : this() {
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.ZMPrismRoundedDrawable,
            defStyleAttr,
            defStyleRes
        )

        // Set fill color
        val fillColor = DynamicTheme.get().getColorStateList(
            context,
            ta,
            R.styleable.ZMPrismRoundedDrawable_prismFillColor
        ) ?: ContextCompat.getColorStateList(context, R.color.fill_fill_default)

        // Set stroke width & color
        val strokeWidth = ta.getDimension(R.styleable.ZMPrismRoundedDrawable_prismStrokeWidth, 0f)
        // Null when prismStrokeColor is absent; with the 0f default width, setStroke then receives
        // 0f and null.
        val strokeColor = ta.getColorStateList(R.styleable.ZMPrismRoundedDrawable_prismStrokeColor)
        // Every needed value is already copied out. The helper is handed the raw attrs and style
        // ids rather than this TypedArray.
        ta.recycle()

        // Set them to drawable
        setFillColor(fillColor)
        setStroke(strokeWidth, strokeColor)

        // Set corner radius
        roundedHelper.applyAttributes(context, attrs, defStyleAttr, defStyleRes)
    }


    /**
     * Sets stroke color to drawable
     *
     * @param color           Color int for stroke color
     */
    fun setStrokeColorValue(color: Int) {
        strokeColor = ColorStateList.valueOf(color)
    }

    /**
     * Sets fill color to drawable
     *
     * @param color           Color int for fill color
     */
    fun setFillColorValue(color: Int) {
        fillColor = ColorStateList.valueOf(color)
    }

    /**
     * Goes through the helper rather than the shape model, so the shape changes only when the
     * helper's callback reaches doOnCornerUpdated.
     */
    fun setCornerRadius(radius: Float) {
        roundedHelper.setCornerRadius(radius)
    }

    fun setCornerRadii(
        topLeft: Float,
        topRight: Float,
        bottomLeft: Float,
        bottomRight: Float,
    ) {
        roundedHelper.setCornerRadii(topLeft, topRight, bottomLeft, bottomRight)
    }

    /**
     * With a true flag the existing shapeAppearanceModel is kept, but invalidateSelf still runs,
     * so the drawable redraws either way. If the helper reports radii 8, 8, 0, 0 (top-left,
     * top-right, bottom-left, bottom-right) with a false flag, the model gets rounded top corners
     * and square bottom ones.
     */
    private fun doOnCornerUpdated(isAdjustCornerWhenSizeTooSmall: Boolean) {
        // Rebuild the shape from the helper's radii unless they were adjusted
        if (!isAdjustCornerWhenSizeTooSmall) {
            shapeAppearanceModel = ShapeAppearanceModel
                .builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, roundedHelper.topLeftCornerRadius)
                .setTopRightCorner(CornerFamily.ROUNDED, roundedHelper.topRightCornerRadius)
                .setBottomLeftCorner(CornerFamily.ROUNDED, roundedHelper.bottomLeftCornerRadius)
                .setBottomRightCorner(CornerFamily.ROUNDED, roundedHelper.bottomRightCornerRadius)
                .build()
        }
        invalidateSelf()
    }

    /**
     * super runs first so MaterialShapeDrawable takes the new bounds before the helper sees the
     * size; a Rect(10, 10, 50, 30) passes width 40 and height 20.
     */
    public override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        roundedHelper.updateSize(bounds.width(), bounds.height())
    }
}
