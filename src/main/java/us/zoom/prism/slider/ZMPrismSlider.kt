/*
 * Material Slider subclass that formats its value label with an optional two-decimal mode and,
 * unless dynamic theming is turned off, recolors itself from the dynamic theme provider.
 * Construction first reads the showDecimals flag, then installs a label formatter, then applies
 * theme tints. The formatter reads showDecimals each time it formats, so later changes to the flag
 * take effect on the next redraw. Label colors are pushed through reflection into the slider's
 * first value label. setValueRange rejects empty or reversed ranges and clamps the current value
 * into the new range.
 */
package us.zoom.prism.slider

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import com.google.android.material.resources.TextAppearance
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider
import com.google.android.material.tooltip.TooltipDrawable

import kotlin.math.roundToInt

import us.zoom.prism.dynamictheme.DynamicTheme
import us.zoom.prism.log.PrismLogger as PrismLog
import us.zoom.prism.manager.PrismManager
import us.zoom.videomeetings.R

/**
 * This is Slider that extends from [Slider], which is Material Slider. It adds dynamic theme colors
 * and an option to show decimals in the value label.
 */
class ZMPrismSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismSliderStyle
) : Slider(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "ZMPrismSlider"
        const val MODE_ZERO = 0
        const val MODE_ONE = 1
        const val MODE_TWO = 2
        const val MODE_THREE = 3
    }

    /**
     * The setter invalidates only when the value actually changes, so the label is redrawn with
     * the new format.
     */
    var showDecimals: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    inner class ValueLabelFormatter : LabelFormatter {
        override fun getFormattedValue(value: Float): String {
            return if (showDecimals) {
                // Whole numbers drop the fraction, so 3.0 gives "3" and 2.5 gives "2.50".
                // String.format uses the default locale, so the decimal separator may be a comma.
                val format = if (value.toInt().toFloat() == value) "%.0f" else "%.2f"
                String.format(format, value)
            } else {
                // With decimals off the value is rounded, so 2.4 shows "2".
                value.roundToInt().toString()
            }
        }
    }


    init {
        context.obtainStyledAttributes(attrs, R.styleable.ZMPrismSlider, defStyleAttr, 0)
          .apply {
              showDecimals = getBoolean(R.styleable.ZMPrismSlider_prismShowDecimals, false)
              recycle()
          }
        setLabelFormatter(ValueLabelFormatter())

        // Runs after the base Slider constructor has applied its style, so colors set here replace
        // the styled ones.
        applyThemeTints(attrs, defStyleAttr)
    }

    /**
     * Sets the value range for the slider.
     *
     * @param from The starting value of the slider.
     * @param to The maximum value of the slider.
     */
    fun setValueRange(from: Float, to: Float) {
        // Equal bounds are rejected as well; the slider keeps its old range and value.
        if (from >= to) {
            PrismLog.e(
                TAG,
                "to value must bigger than from value"
            )
            return
        }
        valueFrom = from
        valueTo = to
        value = value.coerceIn(from, to)
    }

    private fun applyThemeTints(attrs: AttributeSet?, defStyleAttr: Int) {
        // When dynamic theming is disabled, every color from the Material style is left as it is.
        if (!PrismManager.getInstance().isDynamicThemeDisabled()) {
            context.obtainStyledAttributes(
                attrs,
                R.styleable.ZMPrismSlider,
                defStyleAttr,
                0
            ).apply {
                // Each tint is set only when the provider returns a list, so an unset attribute
                // keeps the existing color.
                DynamicTheme.getThemeProvider().getColorStateList(context, this, R.styleable.ZMPrismSlider_haloColor)?.let(::setHaloTintList)
                DynamicTheme.getThemeProvider().getColorStateList(context, this, R.styleable.ZMPrismSlider_thumbColor)?.let(::setThumbTintList)
                DynamicTheme.getThemeProvider().getColorStateList(context, this, R.styleable.ZMPrismSlider_thumbStrokeColor)?.let(::setThumbStrokeColor)
                DynamicTheme.getThemeProvider().getColorStateList(context, this, R.styleable.ZMPrismSlider_trackColorActive)?.let(::setTrackActiveTintList)
                DynamicTheme.getThemeProvider().getColorStateList(context, this, R.styleable.ZMPrismSlider_trackColorInactive)?.let(::setTrackInactiveTintList)
                DynamicTheme.getThemeProvider().getColorStateList(context, this, R.styleable.ZMPrismSlider_tickColorActive)?.let(::setTickActiveTintList)
                DynamicTheme.getThemeProvider().getColorStateList(context, this, R.styleable.ZMPrismSlider_tickColorInactive)?.let(::setTickInactiveTintList)
                // Read before recycle because the typed array cannot be used afterwards.
                val labelStyleRes = getResourceId(R.styleable.ZMPrismSlider_labelStyle, 0)
                recycle()

                if (labelStyleRes != 0) {
                    applyLabelStyle(labelStyleRes)
                }
            }
        }
    }

    @SuppressLint("ResourceType")
    private fun applyLabelStyle(labelStyleRes: Int) {
        // The text color comes first from the label style's text appearance, then is replaced by
        // the label style's own textColor if that attribute is present.
        var textRes = 0
        var textColorRes = 0
        var backgroundColorRes = 0
        context.obtainStyledAttributes(labelStyleRes, intArrayOf(android.R.attr.textAppearance)).apply {
            textRes = getResourceId(0, 0)
            recycle()
        }
        context.obtainStyledAttributes(textRes, intArrayOf(android.R.attr.textColor)).apply {
            textColorRes = getResourceId(0, 0)
            recycle()
        }
        context.obtainStyledAttributes(labelStyleRes,
                intArrayOf(android.R.attr.textColor, com.google.android.material.R.attr.backgroundTint)).apply {
            if (hasValue(0)) {
                textColorRes = getResourceId(0, 0)
            }
            backgroundColorRes = getResourceId(1, 0)
            recycle()
        }

        // When neither color is set there is nothing to apply, so the reflection below is skipped.
        if (textColorRes == 0 && backgroundColorRes == 0) return

        try {
            // The value labels are private to the Material slider, so they are reached by reflection.
            val labelsField = Class.forName("com.google.android.material.slider.BaseSlider")
                .getDeclaredField("labels")
            labelsField.isAccessible = true
            val labelsList = labelsField.get(this) as List<*>
            // If the slider has not created any labels yet, the label colors are not applied.
            if (labelsList.isEmpty()) return
            // Only the first label is recolored.
            val tooltipDrawable = labelsList[0]
            if (backgroundColorRes != 0) {
                DynamicTheme.getThemeProvider().getColorStateList(context, backgroundColorRes)?.let {
                    (tooltipDrawable as MaterialShapeDrawable).fillColor = it
                }
            }
            if (textColorRes != 0) {
                // The text appearance is fetched by reflection and then recolored in place.
                val textAppearance = TooltipDrawable::class.java.getMethod("getTextAppearance").invoke(tooltipDrawable)
                val setTextColor = TextAppearance::class.java.getMethod("setTextColor", ColorStateList::class.java)
                DynamicTheme.getThemeProvider().getColorStateList(context, textColorRes)?.let {
                    setTextColor.invoke(textAppearance, it)
                }
            }
        } catch (e: Exception) {
            // Any reflection or cast failure is logged, and the label keeps its default colors.
            PrismLog.e(TAG, "apply theme failed, exception: ${e.stackTraceToString()}")
        }
    }
}
