package com.brivitra.patientengagement.core.ui.buttons

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView
import com.brivitra.patientengagement.core.utilities.DrawableUtil

/**
 * Shortcut button that displays an icon in a circle and an optional text label that is positioned adjacent to the button.
 *
 * To place the text label beside or below/above the icon, change the button orientation with [setButtonOrientation] (use VERTICAL to place it above/below).
 * To put the icon after the text label, set [putIconAfterText].
 *
 * To change the size of the button icon, use [setIconSize]. The TextView that represents the button's
 * text label will also shift based on the value passed to setIconSize.
 *
 * To change the text label size, use [setButtonTextSize].
 *
 * The button's colors come from the branded colors of the current [theme]. The tone color is
 * applied to the back circle and, for non-primary buttons, to the icon.
 *
 * To change the color of the front-facing icon, set the [iconColor]
 *
 * To set the button's foreground color to a branded color, set a value for the [ShortcutButton.buttonTone] property.
 * If you wish to use any color other than the palette options, set the button's content color directly.
 * To choose whether the circle is filled with the tone color, set the [ShortcutButton.buttonPriority] property.
 * ShortcutButton does not have a tertiary state, and will not apply its tone when setting buttonPriority to TERTIARY.
 *
 * Touching the element highlights the circle and underlines the text while the button
 * is pressed, and restores them when it is released.
 *
 * To add tapping functionality, use [setOnClickListener]
 */
class ShortcutButton : FrameLayout, ButtonContract {
    override var buttonOrientation: ButtonOrientation = ButtonOrientation.VERTICAL
        set(value) {
            field = value
            updateOrientation()
        }

    override var buttonTone: ButtonTone = ButtonTone.POSITIVE
        set(value) {
            field = value
            applyButtonTone()
        }

    override var buttonPriority: ButtonPriority = ButtonPriority.PRIMARY
        set(value) {
            field = value
            if (value == ButtonPriority.TERTIARY) {
                // The priority is still stored, but the tone is not reapplied.
                ButtonLayoutHelper.logInvalidConfig(logStatementLock, "ButtonType SHORTCUT does not support TERTIARY priority.")
                return
            }
            applyButtonTone()
        }

    override var isLoading: Boolean = false
        set(value) {
            field = value
            updateLoadingState()
        }

    override var iconColor: Int? = null
        set(value) {
            field = value
            updateColors()
        }

    override var toneColor = Color.WHITE
        set(value) {
            field = value
            updateColors()
        }

    override var textColor = Color.WHITE
        set(value) {
            field = value
            updateColors()
        }

    /**
     * The icon size is read back from the icon's layout width, which applyIconSize keeps equal to
     * its height.
     */
    override var iconSize: Int
        get() = iconView.layoutParams.width
        set(value) = applyIconSize(value)

    override var buttonTextSize: Float
        get() = buttonTextView.textSize
        set(value) {
            // The size is set in pixels, matching the pixel value the getter returns.
            buttonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }

    override var buttonText: String
        get() = buttonTextView.text.toString()
        set(value) {
            buttonTextView.text = value
        }

    override val textIsEllipsized: Boolean
        get() {
            // Before the first layout pass there is no layout, so the text is reported as not
            // ellipsized.
            if (buttonTextView.layout == null) return false
            // Only the last line is checked, since that is where ellipsizing shows.
            return (buttonTextView.layout.getEllipsisCount(buttonTextView.lineCount - 1) > 0)
        }

    override val textIsMultiline: Boolean
        get() = buttonTextView.lineCount > 1

    override var putIconAfterText = false
        set(value) {
            field = value
            updateIconPlacement()
        }

    override var theme: IPETheme? = SessionManager.getThemeForCurrentOrganization()
        set(value) {
            field = value
            applyButtonTone()
        }

    private val restingElevation = resources.getDimension(R.dimen.wp_shortcut_button_elevation)
    private val pressedElevation = 3f
    private var backgroundColor: Int = Color.WHITE
    override var isDisabled: Boolean = false
        set(value) {
            field = value
            updateEnabledState()
        }

    /**
     * These fields are initialised before the init block runs, because Kotlin runs initialisers
     * and init blocks in declaration order; the init block depends on them.
     */
    private val loadingIndicator: ProgressBar = ProgressBar(context)
    private val halfPadding = resources.getDimensionPixelSize(R.dimen.wp_general_padding_half)
    private val padding = resources.getDimensionPixelSize(R.dimen.wp_general_padding)

    override lateinit var buttonTextView: TextView
    override lateinit var iconView: ImageLoaderImageView
    lateinit var circleView: FrameLayout
    lateinit var containerLayout: LinearLayout
    var circleBackground: Drawable? = null
    override var logStatementLock = false

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    init {
        inflate(context, R.layout.wp_core_shortcut_button, this)
        circleView = findViewById(R.id.wp_shortcut_circle)
        iconView = findViewById(R.id.wp_shortcut_icon)
        buttonTextView = findViewById(R.id.wp_shortcut_text)
        containerLayout = findViewById(R.id.containing_linear_layout)

        // Set the background to a simple colorable circle
        circleBackground = ContextCompat.getDrawable(context, R.drawable.wp_core_circle_background)
        DrawableUtil.colorifyDrawable(circleBackground, backgroundColor)
        circleView.background = circleBackground

        // When the session has no theme for the current organisation, the application component's
        // default theme is used if that component is registered.
        if (theme == null) {
            val applicationComponent = ComponentRegistry.componentAPIProvider.get(
                ComponentAPIKey.MyChartRef, ApplicationComponent::class.java
            )
            if (applicationComponent != null) {
                theme = applicationComponent.getDefaultTheme()
            }
        }

        ButtonLayoutHelper.initializeLoadingIndicator(loadingIndicator)
        circleView.addView(loadingIndicator)

        // Full properties of a shortcut button
        iconSize = resources.getDimensionPixelSize(R.dimen.wp_shortcut_button_icon_size)
        buttonTextSize = resources.getDimension(R.dimen.wp_shortcut_button_text_size)

        // POSITIVE and NEUTRAL tones, and a primary NEGATIVE tone, dereference theme with !!, so a
        // theme must be available by this point.
        applyButtonTone()

        setupTouchListener()
    }

    private fun applyIconSize(iconSize: Int) {
        iconView.layoutParams.width = iconSize
        iconView.layoutParams.height = iconSize

        // The circle is one padding wider and taller than the icon, e.g. a 40 px icon with 16 px
        // padding gives a 56 px circle.
        circleView.layoutParams.width = padding + iconSize
        circleView.layoutParams.height = iconSize + padding

        updateTextViewSize()
    }

    private fun updateColors() {
        when (buttonPriority) {
            // TERTIARY keeps whatever background colour was last applied.
            ButtonPriority.PRIMARY -> backgroundColor = toneColor
            ButtonPriority.SECONDARY -> backgroundColor = Color.WHITE
            ButtonPriority.TERTIARY -> {}
        }

        DrawableUtil.colorifyDrawable(circleBackground, backgroundColor)
        buttonTextView.setTextColor(textColor)

        // The icon is tinted only when both a drawable and an iconColor are present.
        iconView.drawable?.let { drawable ->
            iconColor?.let { color ->
                DrawableCompat.setTint(drawable, color)
            }
        }

        val indeterminateDrawable = loadingIndicator.indeterminateDrawable
        // The spinner follows the icon colour and falls back to the text colour when iconColor is
        // null.
        indeterminateDrawable.setTint(iconColor ?: textColor)
    }

    private fun applyButtonTone() {
        // A disabled button keeps its disabled colours; tone changes made while disabled are not
        // applied here.
        if (isDisabled) {
            return
        }

        when (buttonTone) {
            ButtonTone.POSITIVE -> {
                // Each of these assignments runs updateColors through its setter; the final
                // updateColors call applies the complete set.
                toneColor = theme!!.getBrandedColor(context, IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR)!!
                textColor = Color.BLACK

                // A primary button fills the circle with the tone colour, so the icon takes the
                // branded text colour; otherwise the circle is white and the icon takes the tone
                // colour.
                iconColor = if (buttonPriority == ButtonPriority.PRIMARY)
                    theme!!.getBrandedColor(context, IPETheme.BrandedColor.POSITIVE_BUTTON_TEXT_COLOR)!!
                else toneColor
            }

            ButtonTone.NEGATIVE -> {
                // Falls back to white when there is no theme or no branded colour.
                toneColor = theme?.getBrandedColor(context, IPETheme.BrandedColor.NEGATIVE_BUTTON_COLOR) ?: Color.WHITE
                textColor = Color.BLACK

                iconColor = if (buttonPriority == ButtonPriority.PRIMARY)
                    theme!!.getBrandedColor(context, IPETheme.BrandedColor.NEGATIVE_BUTTON_TEXT_COLOR)!!
                else toneColor
            }

            ButtonTone.NEUTRAL -> {
                toneColor = theme!!.getBrandedColor(context, IPETheme.BrandedColor.NEUTRAL_BUTTON_COLOR)!!
                textColor = Color.BLACK

                iconColor = if (buttonPriority == ButtonPriority.PRIMARY)
                    theme!!.getBrandedColor(context, IPETheme.BrandedColor.NEUTRAL_BUTTON_TEXT_COLOR)!!
                else toneColor
            }

            ButtonTone.CUSTOM -> {
                // A custom tone leaves the icon untinted, so a colour already on the drawable is
                // cleared.
                iconColor = null
                iconView.drawable?.setTintList(null)
            }
        }
        updateColors()
    }

    private fun updateEnabledState() {
        circleView.isEnabled = !isDisabled
        isEnabled = !isDisabled && !isLoading

        if (isDisabled) {
            val disabledTextColor = ContextCompat.getColor(context, R.color.wp_DisabledButtonTextColor)
            backgroundColor = ContextCompat.getColor(context, R.color.wp_DisabledButtonColor)
            DrawableUtil.colorifyDrawable(circleBackground, backgroundColor)
            buttonTextView.setTextColor(disabledTextColor)
            iconView.drawable?.let { DrawableCompat.setTint(it, disabledTextColor) }
            loadingIndicator.indeterminateDrawable.setTint(disabledTextColor)
        } else {
            backgroundColor = when (buttonPriority) {
                ButtonPriority.PRIMARY -> toneColor
                ButtonPriority.SECONDARY -> Color.WHITE
                ButtonPriority.TERTIARY -> Color.TRANSPARENT
            }
            updateColors()
        }
    }

    //Enabling or Disabling this button based on if it is awaiting to complete a task
    private fun updateLoadingState() {
        circleView.isEnabled = !isLoading && !isDisabled
        isEnabled = !isLoading && !isDisabled
        // While loading, the spinner inside the circle takes the icon's place.
        iconView.visibility = if (isLoading) View.GONE else View.VISIBLE
        loadingIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // Touches are handled on the circle only, so the label area does not trigger the press
        // effect.
        circleView.setOnTouchListener { v, event -> handleTouch(this, v, event) }
    }

    fun updateOrientation() {
        // Whether an icon drawable exists is passed on, so the layout can account for a button
        // that has no icon.
        ButtonLayoutHelper.applyOrientation(containerLayout, buttonOrientation, buttonTextView, iconView.drawable != null, putIconAfterText, halfPadding)
        updateTextViewSize()
    }

    override fun configureIcon(shouldTintIcon: Boolean) {
        if (shouldTintIcon) {
            updateColors()
        }
    }

    fun updateIconPlacement() {
        // Both children are removed first because a view cannot be added while it still has a
        // parent; re-adding them sets their order.
        containerLayout.removeAllViews()

        if (putIconAfterText) {
            containerLayout.addView(buttonTextView)
            containerLayout.addView(circleView)
        } else {
            containerLayout.addView(circleView)
            containerLayout.addView(buttonTextView)
        }

        ButtonLayoutHelper.applyInnerPadding(buttonOrientation, buttonTextView, putIconAfterText, halfPadding)

        invalidate()
    }

    fun updateTextViewSize() {
        // The text box is 1.2 times the icon size, e.g. a 40 px icon gives 48 px. This fixes the
        // width when vertical and the height when horizontal; the other side wraps its content.
        val textViewSize = (1.2 * iconSize)

        buttonTextView.layoutParams.width = if (buttonOrientation == ButtonOrientation.VERTICAL) textViewSize.toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
        buttonTextView.layoutParams.height = if (buttonOrientation == ButtonOrientation.HORIZONTAL) textViewSize.toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
    }

    @SuppressLint("GetContentDescriptionOverride")
    override fun getContentDescription(): CharSequence = circleView.contentDescription ?: ""

    override fun setContentDescription(contentDescription: CharSequence?) {
        circleView.contentDescription = contentDescription
    }

    /**
     * Corner radius is not configurable here; the setters only log, and the getters report zero or
     * an empty array.
     */
    override var cornerRadius: Float
        get() = 0f
        set(value) {
        ButtonLayoutHelper.logInvalidConfig(logStatementLock, "ButtonType SHORTCUT does not support setting corner radius.")
    }

    override var cornerRadii: FloatArray
        get() = floatArrayOf()
        set(value) {
        ButtonLayoutHelper.logInvalidConfig(logStatementLock, "ButtonType SHORTCUT does not support setting corner radii.")
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The listener is attached to the circle, so taps on the label area do not fire it.
        circleView.setOnClickListener(listener)
    }

    companion object {
        fun handleTouch(button: ShortcutButton, v: View?, event: MotionEvent): Boolean {
            // The rectangle's initial bounds are overwritten by getHitRect.
            val hitRectangle = Rect(button.circleView.left, button.circleView.top, button.circleView.right, button.circleView.bottom)
            button.circleView.getHitRect(hitRectangle)
            // Touch coordinates are local to the circle, so the rectangle is moved to its origin.
            hitRectangle.offsetTo(0, 0)
            val touchHit = hitRectangle.contains(event.x.toInt(), event.y.toInt())
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (touchHit) {
                        // Highlights the color of the button by blending a bit of white into it
                        val colorAlpha = 0.1f
                        // Blends 10% white into the current background to show the press, e.g.
                        // pure black becomes roughly RGB 25,25,25; backgroundColor itself is left
                        // untouched so release can restore it.
                        val changeHoverColor = ColorUtils.blendARGB(button.backgroundColor, Color.WHITE, colorAlpha)
                        DrawableUtil.colorifyDrawable(button.circleBackground, changeHoverColor)
                        button.circleView.elevation = button.pressedElevation
                        // Adds an underline below the text on a touch event
                        button.buttonTextView.paintFlags = button.buttonTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        button.invalidate()
                    }
                }
                // Cancel restores the resting look too, so a gesture stolen by a scrolling parent
                // does not leave the circle highlighted and the text underlined.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Left finger from the click, restore the original color
                    if (v != null) {
                        DrawableUtil.colorifyDrawable(button.circleBackground, button.backgroundColor)
                        button.circleView.elevation = button.restingElevation
                        button.buttonTextView.paintFlags = button.buttonTextView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()

                        // If we lifted our finger above the view, fire the click
                        if (touchHit && event.action == MotionEvent.ACTION_UP) {
                            // The click fires only when the finger lifts inside the circle's hit
                            // rectangle.
                            v.performClick()
                            button.callOnClick()
                        }
                    }
                    button.invalidate()
                }
            }
            // Returning false for a touch outside the circle leaves the event to the circle's own
            // touch handling.
            return touchHit
        }
    }
}
