package com.brivitra.patientengagement.core.ui.buttons

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView

/**
 * LinkButton is a customized LinearLayout that behaves like a Button styled as a text link.
 */
open class LinkButton(context: Context, attrs: AttributeSet?, defStyleAttr: Int,
                      @LayoutRes layoutResource: Int) :
    LinearLayout(context, attrs, defStyleAttr), ButtonContract {

    constructor(context: Context) : this(context, null, 0, R.layout.wp_core_link_button)

    /**
     * Added as a direct child after the inflated content and shown only while loading.
     */
    private val progressBar: ProgressBar = ProgressBar(context)
    private val iconPadding: Int = resources.getDimensionPixelSize(R.dimen.wp_general_padding_half)

    var containingLinearLayout: LinearLayout
    override lateinit var buttonTextView: TextView
    override lateinit var iconView: ImageLoaderImageView

    /**
     * Gets/Sets the text currently displayed in this Button. This can be updated after creation.
     */
    override var buttonText: String
        get() = buttonTextView.text.toString()
        set(text) {
            buttonTextView.text = text
        }

    /**
     * The Text-Size assigned to this Button. This can be updated after creation.
     */
    override var buttonTextSize: Float
        get() = buttonTextView.textSize
        set(value) {
            // The passed value is used only when the theme has no Link text style; otherwise the
            // theme's font size wins and is applied in sp, not px.
            theme?.getTextStyle(FontRamp.Link)?.let {
                buttonTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.fontSize())
            } ?: buttonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }

    /**
     * Gets the size of the icon image in this Button in pixels (px). This can be updated after creation.
     */
    override var iconSize: Int
        get() = iconView.layoutParams.width
        set(value) {
            iconView.layoutParams.width = value
            iconView.layoutParams.height = value
        }

    /**
     * Link buttons have no corner radii; setting them only logs an invalid configuration.
     */
    override var cornerRadii: FloatArray
        get() = floatArrayOf()
        set(value) = ButtonLayoutHelper.logInvalidConfig(logStatementLock, "ButtonType LINK does not support setting corner radii.")


    /**
     * Gets/Sets the tone of this Button. If the tone is not custom, the link text style color of the theme is used
     * for the text and icon colors.
     */
    override var buttonTone: ButtonTone = ButtonTone.NEUTRAL

    /**
     * Always reports TERTIARY; setting it only logs.
     */
    override var buttonPriority: ButtonPriority
        get() = ButtonPriority.TERTIARY
        set(value) = ButtonLayoutHelper.logInvalidConfig(logStatementLock, "ButtonType LINK does not support changing priority.")

    /**
     * Link buttons have no corner radius; setting it only logs an invalid configuration.
     */
    override var cornerRadius: Float
        get() = 0F
        set(value) = ButtonLayoutHelper.logInvalidConfig(logStatementLock, "ButtonType LINK does not support setting corner radius.")

    /**
     * Gets/Sets the tone color of this Button. Setting it also sets the text and icon colors.
     */
    override var toneColor: Int = Color.WHITE
        set(value) {
            field = value
            textColor = toneColor
            iconColor = toneColor
        }

    /**
     * Gets the text color of this Button. The theme's link color takes precedence unless the tone is custom.
     */
    override var textColor: Int = Color.WHITE
        get() = linkThemeColor ?: field
        set(value) {
            field = value
            refreshColors()
        }
    override var iconColor: Int? = null
        get() = linkThemeColor ?: field
        set(value) {
            field = value
            refreshColors()
        }

    override var isDisabled: Boolean = false
        set(value) {
            field = value
            updateDisabledState()
        }
    override var isLoading: Boolean = false
        set(value) {
            field = value
            updateLoadingState()
        }

    /**
     * Whether to place the icon after the text. If false, the icon will be placed before the text.
     */
    override var putIconAfterText: Boolean = false
        set(value) {
            field = value
            ButtonLayoutHelper.applyIcon(iconView, containingLinearLayout, buttonOrientation, buttonTextView, putIconAfterText, iconPadding)
        }

    /**
     * Flag passed along when logging invalid configuration statements.
     */
    override var logStatementLock: Boolean = false

    /**
     * Internal theme object used to determine default theme colors and fonts.
     */
    override var theme: IPETheme? = SessionManager.getThemeForCurrentOrganization()
        set(value) {
            // A null theme is ignored, so the current theme stays in place. The link color is read
            // from the new theme because field is assigned first.
            if (value != null) {
                field = value
                toneColor = theme?.getBrandedColor(context, IPETheme.BrandedColor.LINK_COLOR) ?: Color.WHITE
            }
        }

    /**
     * Gets/Sets the orientation for the button layout.
     * Can be horizontal or vertical.
     */
    override var buttonOrientation: ButtonOrientation = ButtonOrientation.HORIZONTAL
        set(value) {
            field = value
            ButtonLayoutHelper.applyOrientation(containingLinearLayout, buttonOrientation, buttonTextView, iconView.drawable != null, putIconAfterText, iconPadding)
        }

    init {
        // Inflation must come first. The lateinit views are read by every property setter called
        // below, and iconSize needs the inflated layout params.
        inflate(context, layoutResource, this)
        containingLinearLayout = findViewById(R.id.containing_linear_layout)
        buttonTextView = findViewById(R.id.button_text_view)
        iconView = findViewById(R.id.icon_view)

        // The session may have no theme for the organization. The application default is used as a
        // fallback, and a null result leaves theme null, since the setter skips null.
        if(theme == null)
            theme = ComponentRegistry.componentAPIProvider.get(ComponentAPIKey.Application, ApplicationComponent::class.java)?.getDefaultTheme()

        ButtonLayoutHelper.initializeLoadingIndicator(progressBar)
        addView(progressBar)
        iconView.visibility = View.GONE

        iconSize = resources.getDimensionPixelSize(R.dimen.wp_link_button_image_size)
        buttonTextSize = resources.getDimension(R.dimen.wp_link_button_text_size)
        // Set last so the toneColor setter can push the color to text, icon and progress bar
        // through refreshColors once the views exist.
        toneColor = theme?.getBrandedColor(context, IPETheme.BrandedColor.LINK_COLOR) ?: Color.WHITE

        setupTouchListener()
    }

    private fun updateDisabledState() {
        isEnabled = !isDisabled
        if (isDisabled) {
            val disabledColor = ContextCompat.getColor(context, R.color.wp_DisabledButtonTextColor)
            buttonTextView.setTextColor(disabledColor)
            iconView.drawable?.let { DrawableCompat.setTint(it, disabledColor) }
            progressBar.indeterminateDrawable.setTint(disabledColor)
        } else {
            refreshColors()
        }
    }

    /**
     * While loading, the content is hidden and only the progress bar shows, so the button keeps
     * its size through layoutLoadingIndicator.
     */
    private fun updateLoadingState() {
        containingLinearLayout.visibility = if (isLoading) View.GONE else View.VISIBLE
        isEnabled = !isLoading && !isDisabled
        if (isLoading) {
            ButtonLayoutHelper.layoutLoadingIndicator(progressBar, containingLinearLayout)
            invalidate()
        }
        progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun setupTouchListener() {
        setOnTouchListener { view, event ->
            return@setOnTouchListener when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Returning false for a down event outside the bounds means this view receives
                    // no further events for that gesture.
                    if (isTouchInside(view, event)) {
                        onTouchDown()
                        invalidate()
                    }
                    isTouchInside(view, event)
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    onTouchUp()
                    // A cancelled gesture restores the colors but never clicks.
                    if (isTouchInside(view, event) && event.action != MotionEvent.ACTION_CANCEL) {
                        view.performClick()
                    }
                    invalidate()
                    isTouchInside(view, event)
                }
                else -> isTouchInside(view, event)
            }
        }
    }

    fun refreshColors() {
        // While disabled, the disabled color set in updateDisabledState must not be overwritten by
        // the tone colors.
        if (isDisabled) {
            return
        }
        // The layout preview has no session theme, so a fixed preview color is used.
        if (isInEditMode) {
            buttonTextView.setTextColor(Color.parseColor("#00a1db"))
        } else {
            buttonTextView.setTextColor(textColor)
        }
        iconView.drawable?.let { icon ->
            iconColor?.let { iconTint ->
                DrawableCompat.setTint(icon, iconTint)
            }
        }
        // The spinner follows the icon color, falling back to the text color.
        progressBar.indeterminateDrawable.setTint(iconColor ?: textColor)
    }

    fun isTouchInside(view: View, event: MotionEvent): Boolean {
        // Coordinates are relative to this view, and the edges count as inside.
        return !(event.x < 0 || event.y < 0 || event.x > view.measuredWidth || event.y > view.measuredHeight)
    }

    /**
     * Shows the icon if one is set, otherwise hides it. If shouldTintIcon is true, it will tint the icon to match
     * the button color
     */
    override fun configureIcon(shouldTintIcon: Boolean) {
        // The drawable must be set before this call; without one, the icon is hidden.
        iconView.drawable?.let {
            iconView.visibility = View.VISIBLE
            if (shouldTintIcon) {
                refreshColors()
            }
            ButtonLayoutHelper.applyInnerPadding(buttonOrientation, buttonTextView, putIconAfterText, iconPadding)
        } ?: run {
            iconView.visibility = View.GONE
        }
    }

    /**
     * Null when the tone is CUSTOM or the theme has no Link style. Only then do the stored
     * textColor and iconColor show, so setting them under any other tone has no visible effect.
     */
    val linkThemeColor: Int?
        get() {
            return if (buttonTone != ButtonTone.CUSTOM) {
                theme?.getTextStyle(FontRamp.Link)?.fontColor(false)
            } else {
                null
            }
        }

    override val textIsEllipsized: Boolean get() {
        // The layout is null before the first layout pass. Only the last line is checked for
        // ellipsis.
        return if (buttonTextView.layout == null) {
            false
        } else {
            buttonTextView.layout.getEllipsisCount(buttonTextView.lineCount - 1) > 0
        }
    }

    override val textIsMultiline: Boolean get() {
        return buttonTextView.lineCount > 1
    }


    /**
     * Interface Methods
     */
    override fun onTouchDown() {
        // Pressed state darkens by blending 20% toward black. For example, white 0xFFFFFFFF
        // becomes 0xFFCCCCCC, since 255 × 0.8 = 204. An icon with no iconColor is blended from
        // white.
        val primary = ColorUtils.blendARGB(textColor, Color.BLACK, 0.2f)
        val secondary = ColorUtils.blendARGB(iconColor ?: Color.WHITE, Color.BLACK, 0.2f)
        buttonTextView.setTextColor(primary)
        iconView.drawable?.let { DrawableCompat.setTint(it, secondary) }
        buttonTextView.paintFlags = buttonTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    override fun onTouchUp() {
        buttonTextView.setTextColor(textColor)
        iconColor?.let { iconTint ->
            iconView.drawable?.let { icon ->
                DrawableCompat.setTint(icon, iconTint)
            }
        } ?: run {
            // With no icon color, the tint is cleared so the icon shows its own colors again.
            iconView.drawable?.let { DrawableCompat.setTintList(it, null) }
        }
        // Clears only the underline bit and keeps the other paint flags.
        buttonTextView.paintFlags = buttonTextView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}
