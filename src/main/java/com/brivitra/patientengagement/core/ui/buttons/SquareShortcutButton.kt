/*
 * Draws a square shortcut button: an inflated layout holds a background frame with a rounded
 * ShapeDrawable, an icon, a label and a spinner that replaces the icon while loading. Tone,
 * priority and theme choose the fill, text and icon colors, and every state setter repaints
 * through updateColors. When a RecyclerView is registered, every touch is also shifted into its
 * coordinates and dispatched to it, and a drag longer than touchSlop cancels the click. Settings
 * this type does not support (horizontal orientation, TERTIARY priority, icon after text,
 * per-corner radii) are reported through ButtonLayoutHelper.logInvalidConfig. Each constructor
 * must assign the views and the drawable before it sets theme, iconSize, buttonTextSize and
 * cornerRadius, because those setters write to them.
 */
package com.brivitra.patientengagement.core.ui.buttons

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView
import com.brivitra.patientengagement.core.utilities.DrawableUtil

import java.lang.ref.WeakReference

import kotlin.math.abs
import kotlin.math.hypot

/**
 * All three constructors repeat the same setup, so a change to initialization must be made in each
 * of them.
 */
class SquareShortcutButton : FrameLayout, ButtonContract {

    private lateinit var backgroundView: FrameLayout
    private lateinit var backgroundDrawable: ShapeDrawable
    private lateinit var containingLayout: LinearLayout

    // Support for receiving touch events used to click this button as well as forwarding touch events which have
    // intercepted up the parent view hierarchy to allow clicking via a RecyclerView parent
    private var touchSlop = 0f
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var touchMoved = false
    /**
     * Held weakly so the button does not keep its RecyclerView alive; while the reference is
     * empty, onTouchEvent neither tracks movement nor forwards events.
     */
    private var recyclerView = WeakReference<RecyclerView>(null)
    override lateinit var buttonTextView: TextView
    override lateinit var iconView: ImageLoaderImageView

    /**
     * Restored on the background when a press ends; pressedElevation stays 0, so a pressed
     * background sits flat.
     */
    private val defaultElevation: Float = resources.getDimension(R.dimen.wp_square_shortcut_button_elevation)
    private var pressedElevation: Float = 0f

    /**
     * Created with the view and attached inside backgroundView by each constructor;
     * updateLoadingState shows either it or the icon.
     */
    private var loadingIndicator =  ProgressBar(context)

    /**
     * Indicates whether a loading indicator is shown in place of the icon.
     */
    override var isLoading: Boolean = false
        set(value) {
            field = value
            updateLoadingState()
        }

    /**
     * Null leaves the icon untinted by updateColors, and the spinner then takes textColor;
     * updateToneColors sets it for every tone except CUSTOM, which resets it to null.
     */
    override var iconColor: Int? = null
        set(value) {
            field = value
            updateColors()
        }

    override var iconSize = resources.getDimensionPixelSize(R.dimen.wp_shortcut_button_icon_size)
        set(value) {
            field = value
            updateIconSize(value)
        }

    /**
     * Disabling paints fixed disabled colors; enabling rebuilds the fill from the stored
     * toneColor.
     */
    override var isDisabled: Boolean = false
        set(value) {
            field = value
            updateDisabledState()
        }

    override var putIconAfterText = false
        set(value) {
            field = value
            if (value) {
                ButtonLayoutHelper.logInvalidConfig(
                    logStatementLock, "ButtonType SQUARE_SHORTCUT does not support putIconAfterText=true."
                )
            }
            // Padding is reapplied even when true was just logged as invalid; innerPadding starts
            // at 0.
            updatePadding()
        }

    override var buttonOrientation = ButtonOrientation.VERTICAL
        /**
         * Only vertical orientation is supported; setting it to horizontal logs an invalid config.
         */
        set(value) {
            // The value is stored even when HORIZONTAL, but padding is not reapplied here, so
            // orientation only matters the next time updatePadding runs.
            field = value
            if (value == ButtonOrientation.HORIZONTAL) {
                ButtonLayoutHelper.logInvalidConfig(
                    logStatementLock, "ButtonType SQUARE_SHORTCUT does not support ButtonOrientation.HORIZONTAL."
                )
            }
        }

    override var buttonTone = ButtonTone.POSITIVE
        set(value) {
            field = value
            // Has no visible effect while isDisabled is true, because updateToneColors returns
            // early then.
            updateToneColors()
        }

    override var buttonPriority = ButtonPriority.PRIMARY
        set(value) {
            field = value
            // TERTIARY is still stored, but colors are not recomputed; updateColors would leave
            // backgroundColor untouched for it anyway.
            if (value == ButtonPriority.TERTIARY) {
                ButtonLayoutHelper.logInvalidConfig(
                    logStatementLock, "ButtonType SQUARE_SHORTCUT does not support TERTIARY priority."
                )
            } else{
                updateToneColors()
            }
        }

    /**
     * Defaults to -1, which is opaque white as an ARGB int; for non-CUSTOM tones updateToneColors
     * overwrites it from the theme.
     */
    override var toneColor: Int = -1
        set(value) {
            field = value
            updateColors()
        }

    /**
     * Also starts at -1 (opaque white); updateToneColors sets it to black for every tone except
     * CUSTOM.
     */
    override var textColor: Int = -1
        set(value) {
            field = value
            updateColors()
        }

    /**
     * The initializer skips the setter; the constructors assign the registry's defaultTheme only
     * when this is null, and that assignment does run updateToneColors.
     */
    override var theme: IPETheme? = SessionManager.getThemeForCurrentOrganization()
        set(value) {
            field = value
            updateToneColors()
        }

    /**
     * Current fill of the background drawable, kept so setPressed can restore it after the
     * lightened pressed color.
     */
    private var backgroundColor = -1

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.wp_core_square_shortcut_button, this)
        clipChildren = false
        clipToPadding = false

        // Views are found before any setter below runs, because the theme, iconSize and
        // buttonTextSize setters write to them.
        backgroundView = findViewById(R.id.wp_shortcut_background)
        iconView = findViewById(R.id.wp_shortcut_icon)
        buttonTextView = findViewById(R.id.wp_shortcut_text)
        containingLayout = findViewById(R.id.containing_linear_layout)

        backgroundDrawable = ShapeDrawable()
        backgroundDrawable.let {
            DrawableUtil.colorifyDrawable(it, backgroundColor)
            backgroundView.background = it
        }
        // If the registry also has no ApplicationComponent, theme stays null and the final
        // updateToneColors throws at the !! for the default POSITIVE tone.
        if (theme == null) {
            val themeApi = ComponentRegistry.componentAPIProvider.get(
                ComponentAPIKey.MyChartRef,
                ApplicationComponent::class.java,
            )
            themeApi?.let {
                theme = it.defaultTheme
            }
        }
        ButtonLayoutHelper.initializeLoadingIndicator(loadingIndicator)
        backgroundView.addView(loadingIndicator)
        // Assigning again runs the setter, so the icon's layout params receive the size; the
        // property initializer alone does not do that.
        iconSize = resources.getDimensionPixelSize(R.dimen.wp_shortcut_button_icon_size)
        buttonTextSize = resources.getDimension(R.dimen.wp_shortcut_button_text_size)

        // cornerRadius is read each time the outline is requested, so setting it on a later line
        // still reaches the elevation outline.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }

        // If the finger moves farther than this from the touch-down point, the gesture counts as a
        // drag and performClick is suppressed.
        touchSlop = DrawableUtil.convertDPtoPX(context, 48f)

        // The setter replaces the background shape with rounded corners of this radius and
        // invalidates.
        cornerRadius = DrawableUtil.convertDPtoPX(context, 8f)

        // Tone colors are applied last, after the drawable, views and theme are in place.
        updateToneColors()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        // Same setup as the single-argument constructor; attrs only reach the FrameLayout
        // superclass and are not read here.
        View.inflate(context, R.layout.wp_core_square_shortcut_button, this)
        clipChildren = false
        clipToPadding = false

        backgroundView = findViewById(R.id.wp_shortcut_background)
        iconView = findViewById(R.id.wp_shortcut_icon)
        buttonTextView = findViewById(R.id.wp_shortcut_text)
        containingLayout = findViewById(R.id.containing_linear_layout)

        backgroundDrawable = ShapeDrawable()
        backgroundDrawable.let {
            DrawableUtil.colorifyDrawable(it, backgroundColor)
            backgroundView.background = it
        }
        if (theme == null) {
            val themeApi = ComponentRegistry.componentAPIProvider.get(
                ComponentAPIKey.MyChartRef,
                ApplicationComponent::class.java,
            )
            themeApi?.let {
                theme = it.defaultTheme
            }
        }
        ButtonLayoutHelper.initializeLoadingIndicator(loadingIndicator)
        backgroundView.addView(loadingIndicator)
        iconSize = resources.getDimensionPixelSize(R.dimen.wp_shortcut_button_icon_size)
        buttonTextSize = resources.getDimension(R.dimen.wp_shortcut_button_text_size)

        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }

        touchSlop = DrawableUtil.convertDPtoPX(context, 48f)

        cornerRadius = DrawableUtil.convertDPtoPX(context, 8f)

        updateToneColors()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Same setup again; attrs and defStyleAttr are only passed to the superclass.
        View.inflate(context, R.layout.wp_core_square_shortcut_button, this)
        clipChildren = false
        clipToPadding = false

        backgroundView = findViewById(R.id.wp_shortcut_background)
        iconView = findViewById(R.id.wp_shortcut_icon)
        buttonTextView = findViewById(R.id.wp_shortcut_text)
        containingLayout = findViewById(R.id.containing_linear_layout)

        backgroundDrawable = ShapeDrawable()
        backgroundDrawable.let {
            DrawableUtil.colorifyDrawable(it, backgroundColor)
            backgroundView.background = it
        }
        if (theme == null) {
            val themeApi = ComponentRegistry.componentAPIProvider.get(
                ComponentAPIKey.MyChartRef,
                ApplicationComponent::class.java,
            )
            themeApi?.let {
                theme = it.defaultTheme
            }
        }
        ButtonLayoutHelper.initializeLoadingIndicator(loadingIndicator)
        backgroundView.addView(loadingIndicator)
        iconSize = resources.getDimensionPixelSize(R.dimen.wp_shortcut_button_icon_size)
        buttonTextSize = resources.getDimension(R.dimen.wp_shortcut_button_text_size)

        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }

        touchSlop = DrawableUtil.convertDPtoPX(context, 48f)

        cornerRadius = DrawableUtil.convertDPtoPX(context, 8f)

        updateToneColors()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Tracking and forwarding happen only while a RecyclerView is set, and super still handles
        // each event, so both views see the same gesture.
        val localRecyclerView = recyclerView.get()
        if (localRecyclerView != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Each new gesture clears the drag flag, so an earlier drag cannot suppress
                    // this tap.
                    touchMoved = false
                    touchDownX = event.x
                    touchDownY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    // Straight-line distance from touch-down: if touchSlop came out as 96, a move
                    // of 60 by 80 gives 100 and marks the gesture as moved.
                    val dist = hypot(abs(event.x - touchDownX), abs(event.y - touchDownY))
                    if (dist > touchSlop) {
                        touchMoved = true
                    }
                }
            }
            // Every action, including UP and CANCEL, is forwarded so the RecyclerView receives a
            // complete gesture.
            forwardTouchEvent(localRecyclerView, event)
        }
        // super.onTouchEvent drives the pressed state and calls performClick on release.
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        // A gesture flagged as a drag swallows one click and resets the flag; returning false
        // reports that no click was handled.
        if (touchMoved) {
            touchMoved = false
            return false
        }

        return super.performClick()
    }

    /**
     * Forward the touch event to the provided RecyclerView
     *
     * Allows clicking via a RecyclerView parent with touch interception override
     */
    fun forwardTouchEvent(recyclerDelegateView: RecyclerView, event: MotionEvent) {
        // We have to calculate the local position because event.x and event.y are
        // relevant to *this* view (coordinates local to this view)

        // The location of the recyclerDelegateView (e.g., the RecyclerView that would normally receive this touch)
        val location = IntArray(2)
        recyclerDelegateView.getLocationOnScreen(location)
        // The location of this view
        val viewLocation = IntArray(2)
        getLocationOnScreen(viewLocation)

        // Copy this MotionEvent and offset its location relative to the target RecyclerView's local
        // coordinate system
        val shiftedEvent = MotionEvent.obtain(event)
        // Shifts by this view's screen position minus the RecyclerView's: with this view at (100,
        // 500) and the RecyclerView at (0, 300), a touch at (10, 20) becomes (110, 220).
        shiftedEvent.offsetLocation(
            (viewLocation[0] - location[0]).toFloat(),
            (viewLocation[1] - location[1]).toFloat(),
        )

        recyclerDelegateView.dispatchTouchEvent(shiftedEvent)
        // The copy comes from MotionEvent's pool and goes back after dispatch; the original event
        // is left unshifted for super.onTouchEvent.
        shiftedEvent.recycle()
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
    }

    /**
     * Given a RecyclerView to act as a delegate, forward touch events to it, allowing clicking via a RecyclerView
     * parent when the RecyclerView's child view (e.g., this view in a layout) is intercepted
     */
    fun setRecyclerView(recyclerView: RecyclerView?) {
        // Passing null turns off forwarding and drag tracking.
        this.recyclerView = WeakReference<RecyclerView>(recyclerView)
    }

    override val textIsEllipsized: Boolean
        get() {
            // The TextView has no Layout before its first layout pass, so the result is false
            // then.
            val layout = buttonTextView.layout ?: return false
            return buttonTextView.layout.getEllipsisCount(buttonTextView.lineCount - 1) > 0
        }

    override val textIsMultiline: Boolean
        get() = buttonTextView.lineCount > 1

    override var buttonText: String
        get() = buttonTextView.text.toString()
        set(value) {
            buttonTextView.text = value
        }
    override var buttonTextSize: Float
        get() = buttonTextView.textSize
        set(value) {
            // The value is taken as raw pixels, matching the getter's textSize, so reading a size
            // and writing it back leaves it unchanged.
            buttonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }
    /**
     * The getter always returns an empty array and the setter discards its argument; corners are
     * set only through cornerRadius.
     */
    override var cornerRadii: FloatArray
        get() = FloatArray(0)
        set(_) {
            ButtonLayoutHelper.logInvalidConfig(
                logStatementLock, "ButtonType SQUARE_SHORTCUT does not support setting corner radii."
            )
        }
    override var cornerRadius = 0f
        set(value) {
            field = value
            // Only the drawable's shape is replaced; the outline provider reads the new radius the
            // next time it is asked for the outline.
            applyCornerRadius(value)
            invalidate()
        }
    /**
     * Passed unchanged to every ButtonLayoutHelper.logInvalidConfig call in this class.
     */
    override var logStatementLock = false

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        if (pressed) {
            // Lightens the fill 10% toward white: a black fill with channels (0, 0, 0) becomes
            // (25, 25, 25).
            val newColor = ColorUtils.blendARGB(backgroundColor, Color.WHITE, 0.1f)
            DrawableUtil.colorifyDrawable(backgroundDrawable, newColor)
            // While pressed, the background drops to elevation 0 and the label is underlined; the
            // release branch reverses all three changes.
            backgroundView.elevation = pressedElevation
            var flags = buttonTextView.paintFlags
            flags = flags or Paint.UNDERLINE_TEXT_FLAG
            buttonTextView.paintFlags = flags
            invalidate()
        } else {
            // Restores whatever backgroundColor holds, which is the disabled color while disabled.
            DrawableUtil.colorifyDrawable(backgroundDrawable, backgroundColor)
            backgroundView.elevation = defaultElevation
            var flags = buttonTextView.paintFlags
            flags = flags and  Paint.UNDERLINE_TEXT_FLAG.inv()
            buttonTextView.paintFlags = flags
            invalidate()
        }
    }

    private fun updateIconSize(iconSize: Int) {
        // Changes the icon's existing layout params, which the inflated layout supplies, instead
        // of assigning new ones.
        iconView.layoutParams.width = iconSize
        iconView.layoutParams.height = iconSize
    }

    private fun updateColors() {
        // For TERTIARY, backgroundColor keeps its current value, such as the TRANSPARENT set by
        // updateDisabledState.
        when (buttonPriority) {
            ButtonPriority.PRIMARY -> backgroundColor = toneColor
            ButtonPriority.SECONDARY -> backgroundColor = Color.WHITE
            ButtonPriority.TERTIARY -> Unit // Invalid configuration
        }
        backgroundDrawable.let {
            DrawableUtil.colorifyDrawable(it, backgroundColor)
        }
        buttonTextView.setTextColor(textColor)

        // A tint needs both a non-null iconColor and a drawable already on the icon; this method
        // does not tint a drawable set later until it runs again.
        iconColor?.let {
            iconView.drawable?.let { iconDrawable ->
                DrawableCompat.setTint(iconDrawable, it)
            }
        }
        // The spinner takes the icon color, or textColor when iconColor is null, as it is for
        // CUSTOM.
        loadingIndicator.indeterminateDrawable.setTint(iconColor ?: textColor)
    }

    private var innerPadding: Int = 0

    private fun updatePadding() {
        ButtonLayoutHelper.applyInnerPadding(buttonOrientation, buttonTextView, putIconAfterText, innerPadding)
        invalidate()
    }

    private fun updateToneColors() {
        // Skipped while disabled so the disabled colors stay in place.
        if (isDisabled) {
            return
        }
        when (buttonTone) {
            ButtonTone.POSITIVE -> {
                // POSITIVE and NEUTRAL need a theme: if theme is null, the !! throws
                // NullPointerException.
                toneColor = theme?.getBrandedColor(context, IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR)!!
                textColor = Color.BLACK
                // PRIMARY takes the theme's button text color for the icon; any other priority
                // reuses toneColor on a white fill.
                iconColor = if (buttonPriority == ButtonPriority.PRIMARY) {
                    theme?.getBrandedColor(context, IPETheme.BrandedColor.POSITIVE_BUTTON_TEXT_COLOR)
                } else {
                    toneColor
                }!!
            }

            ButtonTone.NEGATIVE -> {
                // Without a theme NEGATIVE falls back to white for toneColor, but the !! below
                // still throws for PRIMARY.
                toneColor = theme?.getBrandedColor(context, IPETheme.BrandedColor.NEGATIVE_BUTTON_COLOR) ?: Color.WHITE
                textColor = Color.BLACK
                iconColor = if (buttonPriority == ButtonPriority.PRIMARY) {
                    theme?.getBrandedColor(context, IPETheme.BrandedColor.NEGATIVE_BUTTON_TEXT_COLOR)
                } else {
                    toneColor
                }!!
            }

            ButtonTone.NEUTRAL -> {
                toneColor = theme?.getBrandedColor(context, IPETheme.BrandedColor.NEUTRAL_BUTTON_COLOR)!!
                textColor = Color.BLACK

                iconColor = if (buttonPriority == ButtonPriority.PRIMARY) {
                    theme?.getBrandedColor(context, IPETheme.BrandedColor.NEUTRAL_BUTTON_TEXT_COLOR)
                } else {
                    toneColor
                }!!
            }

            ButtonTone.CUSTOM -> {
                // CUSTOM leaves toneColor and textColor as the caller set them and removes any
                // tint from the icon.
                iconColor = null
                iconView.drawable?.setTintList(null)
            }
        }
        // Each color setter above has already run updateColors; this call also covers CUSTOM,
        // which assigns no tone or text color.
        updateColors()
    }

    /**
     * Configure application of tint to the icon drawable contained in this button
     *
     * @param shouldTintIcon If true, apply tint; if false, leave tint uncolored
     */
    override fun configureIcon(shouldTintIcon: Boolean) {
        // false does nothing, so a tint applied earlier stays on the drawable.
        if (shouldTintIcon) {
            updateColors()
        }
    }

    /**
     * A function to update the button's UI to comply with the disabled/enabled state
     */
    private fun updateDisabledState() {
        backgroundView.isEnabled = isDisabled.not()
        // updateLoadingState computes isEnabled from the same two flags, so the button ignores
        // taps while either flag is set.
        isEnabled = isDisabled.not() && isLoading.not()
        if (isDisabled) {
            val disabledTextColor = ContextCompat.getColor(context, R.color.wp_DisabledButtonTextColor)
            // Disabled colors are written directly rather than through updateColors, so iconColor
            // and toneColor keep their values for re-enabling.
            backgroundColor = ContextCompat.getColor(context, R.color.wp_DisabledButtonColor)
            DrawableUtil.colorifyDrawable(backgroundDrawable, backgroundColor)
            buttonTextView.setTextColor(disabledTextColor)
            iconView.drawable?.let {
                DrawableCompat.setTint(it, disabledTextColor)
            }
            loadingIndicator.indeterminateDrawable.setTint(disabledTextColor)
        } else {
            // The fill is rebuilt from the stored toneColor; the theme is not read again.
            backgroundColor = when (buttonPriority) {
                ButtonPriority.PRIMARY -> toneColor
                ButtonPriority.SECONDARY -> Color.WHITE
                ButtonPriority.TERTIARY -> Color.TRANSPARENT // Invalid configuration.
            }
            updateColors()
        }
    }

    /**
     * A function to update the button's UI to show a loading state.
     */
    private fun updateLoadingState() {
        backgroundView.isEnabled = isLoading.not() && isDisabled.not()
        isEnabled = isDisabled.not() && isLoading.not()
        // The icon and the spinner are shown one at a time, and both toggle together whenever
        // isLoading changes.
        iconView.visibility = if (isLoading) View.GONE else View.VISIBLE
        loadingIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
        invalidate()
    }

    /**
     * Applies the same corner radius to every corner of the background shape
     */
    fun applyCornerRadius(radius: Float) {
        // RoundRectShape takes an x and a y radius for each corner, so eight equal values give
        // four identical circular corners; null inset and inner radii make a solid shape.
        val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        val newShape = RoundRectShape(radii, null, null)
        backgroundDrawable.shape = newShape
    }
}
