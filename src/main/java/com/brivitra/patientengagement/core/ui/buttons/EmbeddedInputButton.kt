/*
 * Draws an icon-only button whose rounded ShapeDrawable background, icon tint and loading spinner
 * are recoloured whenever a ButtonContract property changes. Colour flows one way: applyTone reads
 * the theme's branded colours for the current tone and priority into toneColor and iconColor,
 * whose setters call applyTint, which picks the background tint from the priority and tints the
 * icon and spinner. While isDisabled is true, both applyTone and applyTint defer to
 * updateDisabledState, which uses fixed disabled colours instead. The text, orientation and
 * text-colour members of the contract are stubs that return constants and only log when set.
 */
package com.brivitra.patientengagement.core.ui.buttons

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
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

class EmbeddedInputButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ButtonContract {
    /**
     * Setting this re-runs the disabled styling; clearing it restores tone-based colours through
     * applyTint.
     */
    override var isDisabled: Boolean = false
        set(value) {
            field = value
            updateDisabledState()
        }

    /**
     * Swaps the icon for the spinner and blocks clicks while true, without changing any colours.
     */
    override var isLoading: Boolean = false
        set(value) {
            field = value
            updateLoadingState()
        }
    /**
     * Null leaves the icon's current tint in place; applyTint then tints only the spinner, in
     * white.
     */
    override var iconColor: Int? = null
        set(value) {
            field = value
            applyTint()
        }
    override var iconSize: Int = resources.getDimensionPixelSize(R.dimen.wp_shortcut_button_icon_size)
        set(value) {
            field = value
            applyIconSize(value)
        }

    override var buttonTone: ButtonTone = ButtonTone.POSITIVE
        set(value) {
            field = value
            applyTone()
        }

    /**
     * TERTIARY is still stored but only logged, with no recolouring here; updateDisabledState
     * later maps it to a tint of 0.
     */
    override var buttonPriority: ButtonPriority = ButtonPriority.PRIMARY
        set(value) {
            field = value
            if (value == ButtonPriority.TERTIARY) {
                ButtonLayoutHelper.logInvalidConfig(logStatementLock, "ButtonType EMBEDDED_INPUT does not support TERTIARY priority.")
            } else {
                applyTone()
            }
        }

    override var toneColor: Int = Color.WHITE
        set(value) {
            field = value
            applyTint()
        }

    override var cornerRadius: Float = 0F
        set(value) {
            field = value
            // RoundRectShape takes eight values, an x and a y radius for each corner, so a radius
            // of 8f becomes eight copies of 8f.
            cornerRadii = floatArrayOf(value, value, value, value, value, value, value, value)
            invalidate()
        }
    override var cornerRadii: FloatArray = floatArrayOf()
        set(value) {
            field = value
            applyCornerRadii(value)
            invalidate()
        }
    /**
     * Read from the session at construction; the init block falls back to the application
     * component's default theme when this is null.
     */
    override var theme: IPETheme? = SessionManager.getThemeForCurrentOrganization()
        set(value) {
            field = value
            applyTone()
        }
    /**
     * Background colour currently applied, kept so setPressed can restore it after a press.
     */
    private var tintColor: Int = Color.WHITE

    private val backgroundDrawable = ShapeDrawable()

    private val buttonBackground: FrameLayout
    override var iconView: ImageLoaderImageView
    /**
     * Created in code and added to the background layer by the init block, so it sits beside the
     * inflated icon.
     */
    private val loadingIndicator: ProgressBar = ProgressBar(context)

    // N/A
    override val textIsEllipsized: Boolean = false
    override val textIsMultiline: Boolean = false
    override var logStatementLock: Boolean = false

    init {
        // Inflation must come first, since the lookups below and every setter that touches
        // iconView depend on these views.
        inflate(context, R.layout.wp_core_embedded_input_button, this)
        buttonBackground = findViewById(R.id.wp_button_background)
        iconView = findViewById(R.id.wp_button_icon)

        DrawableUtil.colorifyDrawable(backgroundDrawable, tintColor)
        buttonBackground.background = backgroundDrawable

        // Get theme from component injection, if necessary
        if (theme == null) {
            ComponentRegistry.componentAPIProvider
                .get(ComponentAPIKey.MyChartRef, ApplicationComponent::class.java)?.let {
                    // Assigning through the setter runs applyTone, which works here because
                    // iconView was already found above.
                    theme = it.defaultTheme
                }
        }

        loadingIndicator.apply {
            ButtonLayoutHelper.initializeLoadingIndicator(this)
        }.also {
            buttonBackground.addView(it)
        }

        // Re-assigned through the setter so the inflated icon's layout params receive the size;
        // the property initializer does not call the setter.
        iconSize = resources.getDimensionPixelSize(R.dimen.wp_shortcut_button_icon_size)

        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The outline follows cornerRadius, so elevation shadows and clipping match the
                // radius set through that property.
                outline.setRoundRect(0, 0, view.width, view.height, this@EmbeddedInputButton.cornerRadius)
            }
        }

        // Set default corner radius to 4dp
        val radius = DrawableUtil.convertDPtoPX(context, 4f)
        // Sets the drawable's shape directly, without going through the cornerRadii setter.
        applyCornerRadii(floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius))

        applyTone()
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
    }

    override fun setPressed(isPressed: Boolean) {
        super.setPressed(isPressed)
        if (isPressed) {
            // Blends the tint 10% toward white: black 0xFF000000 becomes about 0xFF191919 while
            // pressed, and releasing restores tintColor unchanged.
            DrawableUtil.colorifyDrawable(
                backgroundDrawable, ColorUtils.blendARGB(this.tintColor, Color.WHITE, 0.1f)
            )
            invalidate()
        } else {
            DrawableUtil.colorifyDrawable(backgroundDrawable, tintColor)
            invalidate()
        }
    }

    fun applyIconSize(size: Int) {
        iconView.layoutParams.width = size
        iconView.layoutParams.height = size
    }

    /**
     * Derives the background from priority: PRIMARY uses toneColor, SECONDARY uses white, and
     * TERTIARY keeps whatever tintColor held before.
     */
    fun applyTint() {
        if (isDisabled) {
            updateDisabledState()
            return
        }
        when (buttonPriority) {
            ButtonPriority.PRIMARY -> this.tintColor = this.toneColor
            ButtonPriority.SECONDARY -> this.tintColor = Color.WHITE
            ButtonPriority.TERTIARY -> {
                /* N/A */
            }
        }
        DrawableUtil.colorifyDrawable(backgroundDrawable, tintColor)
        // The icon is tinted only when iconColor is set, while the spinner falls back to white.
        iconView.drawable?.let { drawable ->
            if (iconColor != null) {
                DrawableCompat.setTint(drawable, iconColor!!)
            }
        }
        loadingIndicator.indeterminateDrawable.setTint(iconColor ?: Color.WHITE)
    }

    /**
     * Tinting is opt-in; with false, the icon keeps its current colours.
     */
    override fun configureIcon(shouldTintIcon: Boolean) {
        if (shouldTintIcon) {
            applyTint()
        }
    }

    fun applyTone() {
        if (isDisabled) {
            // updateDisabledState() will handle colors
            return
        }
        when (buttonTone) {
            ButtonTone.POSITIVE -> {
                // The non-null assertions require the theme to supply this colour; only NEGATIVE's
                // background colour falls back to white.
                this.toneColor = theme?.getBrandedColor(context, IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR)!!
                // Only PRIMARY takes the theme's text colour for the icon; other priorities draw
                // the icon in the tone colour on a white background.
                iconColor = when (buttonPriority) {
                    ButtonPriority.PRIMARY -> theme?.getBrandedColor(context, IPETheme.BrandedColor.POSITIVE_BUTTON_TEXT_COLOR)!!
                    else -> this.toneColor
                }
            }
            ButtonTone.NEGATIVE -> {
                this.toneColor = theme?.getBrandedColor(context, IPETheme.BrandedColor.NEGATIVE_BUTTON_COLOR) ?: Color.WHITE
                iconColor = when (buttonPriority) {
                    ButtonPriority.PRIMARY -> theme?.getBrandedColor(context, IPETheme.BrandedColor.NEGATIVE_BUTTON_TEXT_COLOR)!!
                    else -> this.toneColor
                }
            }
            ButtonTone.NEUTRAL -> {
                this.toneColor = theme?.getBrandedColor(context, IPETheme.BrandedColor.NEUTRAL_BUTTON_COLOR)!!
                iconColor = when (buttonPriority) {
                    ButtonPriority.PRIMARY -> theme?.getBrandedColor(context, IPETheme.BrandedColor.NEUTRAL_BUTTON_TEXT_COLOR)!!
                    else -> this.toneColor
                }
            }
            // CUSTOM keeps the caller's toneColor and removes any icon tint, so the drawable shows
            // its own colours.
            ButtonTone.CUSTOM -> {
                iconColor = null
                iconView.drawable?.setTintList(null)
            }
        }
        // Runs once more after the setters above, so the background, icon and spinner all reflect
        // the final toneColor and iconColor.
        applyTint()
    }

    fun applyCornerRadii(radii: FloatArray) {
        val roundRectShape = RoundRectShape(radii, null, null)
        backgroundDrawable.shape = roundRectShape
    }

    fun updateDisabledState() {
        buttonBackground.isEnabled = !isDisabled
        // Loading also blocks clicks on the view itself, but the background's enabled state here
        // follows only isDisabled.
        isEnabled = !(isDisabled || isLoading)

        if (isDisabled) {
            // The local shadows the field: it holds the disabled icon and spinner colour, while
            // the field receives the disabled background colour.
            val tintColor = ContextCompat.getColor(context, R.color.wp_DisabledButtonTextColor)
            this.tintColor = ContextCompat.getColor(context, R.color.wp_DisabledButtonColor)
            DrawableUtil.colorifyDrawable(backgroundDrawable, this.tintColor)
            iconView.drawable?.let { DrawableCompat.setTint(it, tintColor) }
            loadingIndicator.indeterminateDrawable.setTint(tintColor)
        } else {
            // TERTIARY gets 0, a fully transparent colour, which applyTint then leaves in place.
            this.tintColor = when (buttonPriority) {
                ButtonPriority.PRIMARY -> this.toneColor
                ButtonPriority.SECONDARY -> Color.WHITE
                ButtonPriority.TERTIARY -> 0
            }
            applyTint()
        }
    }

    fun updateLoadingState() {
        // Both layers are disabled while loading or disabled, so a spinning button cannot be
        // clicked.
        buttonBackground.isEnabled = !(isDisabled || isLoading)
        isEnabled = !(isDisabled || isLoading)

        iconView.visibility = if (isLoading) View.GONE else View.VISIBLE
        loadingIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE

        this.invalidate()
    }

    // N/A
    override var buttonText: String
        get() = ""
        set(_) {
            // Each stub returns a fixed value and discards the assigned one, passing
            // logStatementLock along to the logger.
            ButtonLayoutHelper.logInvalidConfig(logStatementLock, "ButtonType EMBEDDED_INPUT does not support buttonText.")
        }
    override var buttonTextSize: Float
        get() = 0F
        set(_) {
            ButtonLayoutHelper.logInvalidConfig(logStatementLock, "ButtonType EMBEDDED_INPUT does not support buttonTextSize.")
        }
    /**
     * Each read builds a new, unattached TextView, so changes made to it never appear in this
     * button.
     */
    override var buttonTextView: TextView
        get() = TextView(context)
        set(_) {
            ButtonLayoutHelper.logInvalidConfig(logStatementLock, "ButtonType EMBEDDED_INPUT does not support buttonTextView.")
        }
    override var buttonOrientation: ButtonOrientation
        get() = ButtonOrientation.VERTICAL
        set(_) {
            ButtonLayoutHelper.logInvalidConfig(logStatementLock, "ButtonType EMBEDDED_INPUT does not support ButtonOrientation")
        }
    override var putIconAfterText: Boolean
        get() = false
        set(_) {
            ButtonLayoutHelper.logInvalidConfig(logStatementLock, "ButtonType EMBEDDED_INPUT does not support putIconAfterText.")
        }
    override var textColor: Int
        get() = Color.WHITE
        set(_) {
            ButtonLayoutHelper.logInvalidConfig(logStatementLock, "ButtonType EMBEDDED_INPUT does not support textColor.")
        }
}
