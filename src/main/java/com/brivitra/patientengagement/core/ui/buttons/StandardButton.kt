/*
 * Draws a themed, pressable button that can shrink to an icon-only pill while a linked list or
 * scroll view scrolls down, and grow back at the top. Tone, priority and theme setters feed
 * applyTone, which resolves the tone and text colors and hands them to updateColors. Disabling
 * overrides those colors and defers tone changes until the button is enabled again. The drawn area
 * is the shared bounds rectangle: it is recomputed from animationProgress on every measure and
 * animation frame, and read by onDraw, the clip outline and the touch listener. Scroll callbacks
 * call collapse or expand, which run an ObjectAnimator that moves animationProgress between 1 and
 * 0.
 */
package com.brivitra.patientengagement.core.ui.buttons

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil
import com.brivitra.patientengagement.core.utilities.DrawableUtil

/**
 * A "standard" button. It implements [ButtonContract], but does not support setting [cornerRadii].
 */
internal class StandardButton : LinearLayout, ButtonContract {
    /**
     * Raw pixels, not converted from dp, that the whole button shifts down while an expanded
     * primary button is held.
     */
    private val pressOffset = 2f
    /**
     * Outline width for secondary buttons; the touch listener swaps in pressedStrokeWidth while a
     * secondary button is held and restores this on release.
     */
    private val strokeWidth: Float = DrawableUtil.convertDPtoPX(context, 2f)
    private val pressedStrokeWidth: Float = DrawableUtil.convertDPtoPX(context, 3f)
    /**
     * Milliseconds for each collapse or expand animation in animateTo; animationDelay is its start
     * delay.
     */
    private val animationDuration = 300L
    private val animationDelay = 50L
    /**
     * Rectangle actually drawn, in view coordinates. updateBounds writes it; onDraw, the outline
     * provider and the touch listener read it. It stays empty until the first measure, because
     * measured sizes are zero before then.
     */
    private val bounds = Rect()

    /**
     * True while expanded, with text shown and the accent drawn. collapse clears it and expand
     * sets it before animating, so repeated scroll callbacks don't restart the animation.
     */
    private var showAccent = true
    /**
     * The one scroll-view listener this button registers, kept so a later setScrollView call can
     * unregister it.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null
    /**
     * Added as a direct child in the constructor, outside containingLayout, so it stays visible
     * when applyLoading hides the content.
     */
    private val loadingIndicator = ProgressBar(context)
    private val iconPadding =
        this.resources.getDimensionPixelSize(R.dimen.wp_general_padding_half)
    private val padding =
        this.resources.getDimensionPixelSize(R.dimen.wp_general_padding_double)
    private val fillPaint: Paint = Paint()
    private val strokePaint: Paint = Paint()
    private val containingLayout: LinearLayout
    /**
     * Color filled over the clipped area in onDraw; updateColors, applyDisabled and the touch
     * listener each overwrite it.
     */
    private var backgroundColor = Color.WHITE
    /**
     * When true, the shrinking shape is anchored to the left edge instead of the right.
     */
    private var rightToLeft = false
    /**
     * Backing value for iconColor; null makes updateColors leave the icon drawable's tint alone.
     */
    private var iconColorValue: Int? = null


    override val buttonTextView: TextView
    override val iconView: ImageLoaderImageView
    /**
     * Goes through applyDisabled, which also flips isEnabled. Android calls a touch listener only
     * for enabled views, so a disabled button gets no press feedback or clicks.
     */
    override var isDisabled = false
        set(newValue) {
            field = newValue
            applyDisabled()
        }

    /**
     * The getter reports only the width; the setter writes the same size to width and height,
     * keeping the icon square.
     */
    override var iconSize: Int
        get() = iconView.layoutParams.width
        set(size) {
            iconView.layoutParams.width = size
            iconView.layoutParams.height = size
        }


    override var buttonText: String
        get() = buttonTextView.text.toString()
        set(text) {
            buttonTextView.text = text
        }

    /**
     * Starts from the organization theme; if that is null, the constructor falls back to the
     * application component's default theme. Each assignment re-runs applyTone.
     */
    override var theme: IPETheme? = SessionManager.getThemeForCurrentOrganization()
        set(newValue) {
            field = newValue
            applyTone()
        }

    /**
     * Changing tone or priority recomputes colors through applyTone. While the button is disabled,
     * the change is only recorded as pending.
     */
    override var buttonTone = ButtonTone.POSITIVE
        set(newValue) {
            field = newValue
            applyTone()
        }
    /**
     * Chooses the fill, stroke and accent style used in updateColors, onDraw and the touch
     * listener.
     */
    override var buttonPriority = ButtonPriority.PRIMARY
        set(newValue) {
            field = newValue
            applyTone()
        }

    /**
     * Re-lays out text and icon through ButtonLayoutHelper, passing whether an icon drawable is
     * currently set.
     */
    override var buttonOrientation = ButtonOrientation.HORIZONTAL
        set(newValue) {
            field = newValue
            ButtonLayoutHelper.applyOrientation(
                containingLayout, buttonOrientation, buttonTextView, iconView.drawable != null, putIconAfterText, iconPadding)
        }

    override var putIconAfterText = false
        set(newValue) {
            field = newValue
            ButtonLayoutHelper.applyIcon(
                iconView, containingLayout, buttonOrientation, buttonTextView, putIconAfterText, iconPadding)
        }

    override var isLoading = false
        set(newValue) {
            field = newValue
            applyLoading()
        }
    /**
     * The setters of toneColor, textColor and iconColor each call updateColors, so applyTone
     * repaints several times. The last call sees all three values, so the final colors don't
     * depend on the order of assignment.
     */
    override var toneColor = Color.WHITE
        set(newValue) {
            field = newValue
            updateColors()
        }
    override var textColor = Color.WHITE
        set(newValue) {
            field = newValue
            updateColors()
        }
    /**
     * Used as the outline radius only once animationProgress reaches 0.95. Setting it recomputes
     * bounds and refreshes both the drawing and the clip outline.
     */
    override var cornerRadius = this.resources.getDimension(R.dimen.wp_general_button_corner_radius)
        set(newValue) {
            field = newValue
            updateBounds()
            invalidate()
            invalidateOutline()
        }
    /**
     * The getter returns pixels and the setter takes pixels, so reading the size and writing it
     * back leaves it unchanged.
     */
    override var buttonTextSize: Float
        get() = buttonTextView.textSize
        set(size) {
            buttonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }

    /**
     * The getter always returns an empty array. The setter stores nothing and only passes a
     * message and logStatementLock to ButtonLayoutHelper.logInvalidConfig.
     */
    override var cornerRadii: FloatArray
        get() = floatArrayOf()
        set(radii) = ButtonLayoutHelper.logInvalidConfig(
            logStatementLock, "ButtonType STANDARD does not support setting corner radii.")

    /**
     * lineCount.compareTo(1) is positive only above one line, and compareTo(0) of a positive value
     * is 1. Two lines give 1, then 1, so true; one line gives 0, then 0, so false; with no layout
     * yet the result is null, so false.
     */
    override val textIsMultiline: Boolean
        get() = buttonTextView.layout?.lineCount?.compareTo(1)?.compareTo(0) == 1

    /**
     * Checks the ellipsis count of the last line only; with no layout yet the count is taken as 0,
     * so the result is false.
     */
    override val textIsEllipsized: Boolean
        get() = (buttonTextView.layout?.getEllipsisCount(buttonTextView.lineCount - 1) ?: 0) > 0

    override var iconColor: Int?
        get() = iconColorValue
        set(value) {
            this.iconColorValue = value
            updateColors()
        }

    override var logStatementLock: Boolean = false

    /**
     * Corner radius for both the clip outline and the stroked rounded rectangle; updateBounds
     * derives it from animationProgress.
     */
    private var outlineRadius = 0f

    /**
     * Set when applyTone is skipped because the button is disabled, so enabling it again reapplies
     * the latest tone instead of only restoring the old colors.
     */
    private var tonePending = false

    /**
     * Last started animator, kept so animateTo can cancel it before starting another.
     */
    private var animator: ObjectAnimator? = null

    /**
     * 1 is full width (expanded) and 0 is a square as wide as the height.
     * AccelerateDecelerateInterpolator keeps animated values between the two endpoints.
     */
    private var animationProgress = 0f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {

        View.inflate(this.context, R.layout.wp_core_standard_button, this)
        // These three lookups must come before the theme assignment below, because the theme
        // setter runs applyTone and updateColors, which touch these views.
        containingLayout = findViewById(R.id.containing_linear_layout)
        buttonTextView = findViewById(R.id.button_text_view)
        iconView = findViewById(R.id.icon_view)

        // Full horizontal padding with half vertical padding; onDraw reapplies this when expanded
        // and halves the horizontal padding when collapsed.
        setPadding(padding, padding / 2, padding, padding / 2)

        if (theme == null) {
            val applicationComponent =
                ComponentRegistry.componentAPIProvider.get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            if (applicationComponent != null) {
                theme = applicationComponent.defaultTheme
            }
        }

        ButtonLayoutHelper.initializeLoadingIndicator(loadingIndicator)
        addView(loadingIndicator)
        // Stays hidden until configureIcon finds a drawable.
        iconView.visibility = GONE

        iconSize = this.resources.getDimensionPixelSize(R.dimen.wp_standard_button_image_size)
        buttonTextSize = this.resources.getDimension(R.dimen.wp_standard_button_text_size)

        // Applies colors even when no fallback theme was assigned above, so the hard-coded
        // defaults are in place from the start.
        applyTone()
        setupTouchListener()

        // A non-null background makes Android call this layout's onDraw, where the fill, accent
        // and stroke are painted; the drawable itself has no color.
        val background = GradientDrawable()
        setBackground(background)


        rightToLeft = getContext().resources.getBoolean(R.bool.wp_is_right_to_left)

        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth

        // Clip the view to the rounded bounds.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(
                    bounds.left, bounds.top,
                    bounds.right, bounds.bottom,
                    outlineRadius
                )
            }
        }
        // Children are clipped too, so as bounds shrink, the text side disappears under the clip.
        clipToOutline = true

        showAccent = true
        // Starts expanded without invalidating; with the measured size still zero, bounds stay
        // empty until onMeasure calls updateBounds.
        setAnimationProgress(1f, false)
    }

    /**
     * Does nothing while TalkBack is on or when given null, so the button then never collapses
     * from scrolling. Any earlier listener is removed from this scroll view's observer before the
     * new one is added.
     */
    fun setScrollView(scrollView: ScrollView?) {
        if (!AccessibilityUtil.isTalkBackEnabled(context) && scrollView != null) {
            if (scrollListener != null) {
                scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            }
            scrollListener = ViewTreeObserver.OnScrollChangedListener {
                // Both arguments receive scrollY, so any nonzero offset also counts as scrolling
                // down. scrollY 0 expands; scrollY above the threshold collapses; values in
                // between keep the current state.
                onScrolled(scrollView.scrollY, scrollView.scrollY)
            }

            scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        }
    }

    /**
     * Same registration for NestedScrollView; both overloads share scrollListener.
     */
    fun setScrollView(scrollView: NestedScrollView?) {
        if (!AccessibilityUtil.isTalkBackEnabled(context) && scrollView != null) {
            if (scrollListener != null) {
                scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            }
            scrollListener = ViewTreeObserver.OnScrollChangedListener {
                onScrolled(scrollView.scrollY, scrollView.scrollY)
            }

            scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        }
    }

    /*
     * Responds to scrolling of the attached RecyclerView or scroll view.
     *
     * The dy parameter is passed to this method in order to track whether the user is scrolling up or down.
     * The verticalScrollOffset parameter is used to track whether or not the view is at the top.
     */
    fun onScrolled(dy: Int, verticalScrollOffset: Int) {
        // Offset 0 always expands. Collapsing needs a downward step and an offset past the
        // threshold; other scrolling leaves the state as it is.
        if (verticalScrollOffset == 0) {
            expand()
        } else if (dy > 0 && verticalScrollOffset >
            resources.getDimensionPixelSize(R.dimen.wp_general_bottom_button_offset_threshold)) {
            collapse()
        }
    }

    /**
     * setAnimation calls this on each animation frame with invalidation; the constructor calls it
     * without, since nothing is drawn yet.
     */
    fun setAnimationProgress(progress: Float, shouldInvalidate: Boolean) {
        animationProgress = progress
        updateBounds()
        if (shouldInvalidate) {
            invalidate()
            invalidateOutline()
        }
    }

    /**
     * Primary buttons fill with toneColor and paint the bottom accent 20% toward black. Secondary
     * buttons are white with a tone-colored stroke; tertiary buttons have a transparent fill and
     * stroke.
     */
    private fun updateColors() {
        when (buttonPriority) {
            ButtonPriority.PRIMARY -> {
                backgroundColor = toneColor
                fillPaint.color = ColorUtils.blendARGB(toneColor, Color.BLACK, 0.2f)
            }
            ButtonPriority.SECONDARY -> {
                backgroundColor = Color.WHITE
                strokePaint.color = toneColor
            }
            ButtonPriority.TERTIARY -> {
                backgroundColor = Color.TRANSPARENT
                strokePaint.color = Color.TRANSPARENT
            }
        }

        buttonTextView.setTextColor(textColor)


        val iColor: Int? = iconColor

        // The icon is tinted only when both a drawable and iconColor exist; the spinner falls back
        // to textColor.
        if (iconView.drawable != null && iColor != null) {
            val drawable = iconView.drawable
            DrawableCompat.setTint(drawable, iColor)
        }

        val loadingIndicatorDrawable = loadingIndicator.indeterminateDrawable
        loadingIndicatorDrawable.setTint(iColor ?: textColor)

        invalidate()

    }

    /**
     * For each tone, reads the theme's branded color, using a hard-coded fallback when there is no
     * theme or no color. Non-primary buttons reuse the tone color for text, since their fill is
     * white or transparent.
     */
    private fun applyTone() {
        // Keeps tone changes from overwriting the disabled colors. On re-enabling, applyDisabled
        // reapplies the tone.
        if (isDisabled) {
            tonePending = true
            return
        }

        when (buttonTone) {
            ButtonTone.POSITIVE -> {
                toneColor = theme?.getBrandedColor(
                    context,
                    IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR
                )
                    ?: Color.parseColor("#09aa71")
                textColor = if (buttonPriority == ButtonPriority.PRIMARY) {
                    theme?.getBrandedColor(
                        context,
                        IPETheme.BrandedColor.POSITIVE_BUTTON_TEXT_COLOR
                    )
                        ?: Color.parseColor("#ffffff")
                } else {
                    toneColor
                }
                iconColor = textColor
            }
            ButtonTone.NEGATIVE -> {
                toneColor = theme?.getBrandedColor(
                    context,
                    IPETheme.BrandedColor.NEGATIVE_BUTTON_COLOR
                )
                    ?: Color.parseColor("#d75e56")
                textColor = if (buttonPriority == ButtonPriority.PRIMARY) {
                    theme?.getBrandedColor(
                        context,
                        IPETheme.BrandedColor.NEGATIVE_BUTTON_TEXT_COLOR
                    )
                        ?: Color.parseColor("#ffffff")
                } else {
                    toneColor
                }
                iconColor = textColor
            }
            ButtonTone.NEUTRAL -> {
                toneColor = theme?.getBrandedColor(
                    context,
                    IPETheme.BrandedColor.NEUTRAL_BUTTON_COLOR
                )
                    ?: Color.parseColor("#0091ea")
                textColor = if (buttonPriority == ButtonPriority.PRIMARY) {
                    theme?.getBrandedColor(
                        context,
                        IPETheme.BrandedColor.NEUTRAL_BUTTON_TEXT_COLOR
                    )
                        ?: Color.parseColor("#ffffff")
                } else {
                    toneColor
                }
                iconColor = textColor
            }
            // Keeps whatever toneColor and textColor callers set, and clears the icon tint instead
            // of deriving one.
            ButtonTone.CUSTOM -> {
                iconColor = null
                iconView.drawable?.setTintList(null)
            }
        }

        updateColors()
    }

    /**
     * Disabled colors come from resources and are written straight to the paints and views.
     * toneColor and textColor stay untouched, so enabling the button again can restore them.
     * fillPaint is not changed; onDraw skips the accent bar while disabled.
     */
    private fun applyDisabled() {
        this.isEnabled = !isDisabled
        if (isDisabled) {
            val textColor = ContextCompat.getColor(context, R.color.wp_DisabledButtonTextColor)
            backgroundColor = ContextCompat.getColor(context, R.color.wp_DisabledButtonColor)
            strokePaint.color = backgroundColor
            buttonTextView.setTextColor(textColor)
            val drawable = iconView.drawable
            if (drawable != null) {
                DrawableCompat.setTint(drawable, textColor)
            }

            loadingIndicator.indeterminateDrawable.setTint(textColor)

            invalidate()
        } else if (tonePending) {
            tonePending = false
            applyTone()
        } else {
            updateColors()
        }
    }

    /**
     * isEnabled combines both flags, so finishing loading doesn't enable a disabled button.
     */
    private fun applyLoading() {
        containingLayout.visibility = if (isLoading) GONE else VISIBLE
        this.isEnabled = !isLoading && !isDisabled
        if (isLoading) {
            ButtonLayoutHelper.layoutLoadingIndicator(loadingIndicator, containingLayout)
            invalidate()
        }
        loadingIndicator.visibility = if (isLoading) VISIBLE else GONE

    }

    // Target of the "animation" property animated by ObjectAnimator.
    @SuppressLint("Unused")
    private fun setAnimation(progress: Float) {
        setAnimationProgress(progress, true)
    }

    /**
     * Width grows linearly from the height to the full width. For width 300, height 60 and
     * progress 0.5, currentWidth is 60 + 0.5 × 240 = 180, giving left 120 and right 300, or 0 to
     * 180 when right-to-left.
     */
    fun updateBounds() {
        val height = measuredHeight
        val width = measuredWidth
        val radius = height.toFloat()

        // Calculate the drawn bounds based on the current animation progress.
        val currentWidth = (radius + (animationProgress * (width - radius))).toInt()
        var left = width - currentWidth
        var right = width
        if (rightToLeft) {
            left = 0
            right = currentWidth
        }

        bounds[left, 0, right] = height
        // At progress 0 the radius is half the height, a round-ended square; height 60 at progress
        // 0.5 gives 15. From 0.95 upward the configured cornerRadius takes over.
        outlineRadius =
            if (animationProgress < 0.95f) radius / 2f * (1 - animationProgress) else cornerRadius
    }

    /**
     * Shows the icon only when it has a drawable; tinting is optional because callers may want the
     * drawable's own colors.
     */
    override fun configureIcon(shouldTintIcon: Boolean) {
        if (iconView.drawable == null) {
            iconView.visibility = GONE
            return
        } else {
            iconView.visibility = VISIBLE
        }
        if (shouldTintIcon) {
            updateColors()
        }

        ButtonLayoutHelper.applyInnerPadding(buttonOrientation, buttonTextView, putIconAfterText, iconPadding)
    }

    public override fun onDraw(canvas: Canvas) {
        val outlineWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 2f,
            resources.displayMetrics
        )
        // drawColor covers the whole canvas, but clipToOutline limits the visible fill to bounds.
        canvas.drawColor(backgroundColor)
        // Draws a strip outlineWidth tall along the bottom of bounds. A collapsed or disabled
        // primary button gets only the plain fill.
        if (showAccent && buttonPriority == ButtonPriority.PRIMARY && !isDisabled) {
            canvas.drawRect(
                bounds.left.toFloat(),
                bounds.top + bounds.height() - outlineWidth,
                bounds.right.toFloat(),
                bounds.bottom.toFloat(),
                fillPaint
            )
        } else if (buttonPriority == ButtonPriority.SECONDARY || buttonPriority == ButtonPriority.TERTIARY) {
            canvas.drawRoundRect(
                bounds.left.toFloat(),
                bounds.top.toFloat(),
                bounds.right.toFloat(),
                bounds.bottom.toFloat(),
                outlineRadius,
                outlineRadius,
                strokePaint
            )
        }
        // Padding and visibility change with the collapse state on each draw; while loading, the
        // spinner is stretched across bounds.
        if (showAccent) {
            setPadding(padding, padding / 2, padding, padding / 2)
            buttonTextView.visibility = VISIBLE
            if (isLoading) {
                loadingIndicator.left = bounds.left
                loadingIndicator.right = bounds.right
            }
        } else {
            // hide textView and only show iconView
            setPadding(padding / 2, padding / 2, padding / 2, padding / 2)
            // The text is hidden only once a bounds edge reaches the icon's edge. For example,
            // bounds 120–300, iconSize 48 and padding 32 give icon.left = 120 + 90 − 24 − 16 =
            // 170.
            if (bounds.left >= iconView.left || bounds.right <= iconView.right) {
                buttonTextView.visibility = INVISIBLE
                iconView.left =
                    bounds.left + (bounds.right - bounds.left) / 2 - iconSize / 2 - padding / 2
                iconView.right = bounds.right
                loadingIndicator.left = bounds.left
                loadingIndicator.right = bounds.right
            }
        }
        // Children are drawn after the fill, so text and icon sit on top of it.
        super.onDraw(canvas)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // bounds depend on measured size, so they are refreshed after every measure.
        updateBounds()
    }

    /**
     * Each call adds another listener. dy is the delta of this scroll step, while
     * computeVerticalScrollOffset gives the total offset.
     */
    fun setRecyclerView(recyclerView: RecyclerView?) {
        if (!AccessibilityUtil.isTalkBackEnabled(context) && recyclerView != null) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    this@StandardButton.onScrolled(dy, recyclerView.computeVerticalScrollOffset())
                }
            })
        }
    }

    /**
     * All touch handling lives here, because onTouchEvent returns false.
     */
    private fun setupTouchListener() {
        setOnTouchListener(View.OnTouchListener { v: View?, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Press feedback starts only when the touch lands inside the drawn bounds.
                    if (bounds.contains(event.x.toInt(), event.y.toInt())) {
                        when (buttonPriority) {
                            ButtonPriority.PRIMARY -> {
                                backgroundColor =
                                    ColorUtils.blendARGB(toneColor, Color.BLACK, 0.2f)
                                if (showAccent) {
                                    this@StandardButton.translationY =
                                        this@StandardButton.translationY + pressOffset
                                }
                            }
                            ButtonPriority.SECONDARY -> {
                                backgroundColor =
                                    ColorUtils.blendARGB(toneColor, Color.WHITE, 0.9f)
                                strokePaint.strokeWidth = pressedStrokeWidth
                            }
                            ButtonPriority.TERTIARY -> {
                                strokePaint.color = toneColor
                                backgroundColor =
                                    ColorUtils.blendARGB(toneColor, Color.WHITE, 0.9f)
                                buttonTextView.paintFlags =
                                    buttonTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            }
                        }
                        invalidate()
                    }
                }
                // Release restores the resting colors for the priority, whether or not the press
                // began inside bounds.
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    when (buttonPriority) {
                        ButtonPriority.PRIMARY -> {
                            if (showAccent) {
                                this@StandardButton.translationY =
                                    this@StandardButton.translationY - pressOffset
                            }
                            backgroundColor = toneColor
                        }
                        ButtonPriority.SECONDARY -> {
                            backgroundColor = Color.WHITE
                            strokePaint.strokeWidth = strokeWidth
                        }
                        ButtonPriority.TERTIARY -> {
                            backgroundColor = Color.TRANSPARENT
                            strokePaint.color = Color.TRANSPARENT
                            buttonTextView.paintFlags =
                                buttonTextView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                        }
                    }
                    invalidate()
                    // Clicks only on UP inside bounds; a cancelled gesture never clicks.
                    if (v != null && bounds
                            .contains(event.x.toInt(), event.y.toInt())
                        && event.action != MotionEvent.ACTION_CANCEL
                    ) {
                        v.performClick()
                    }
                }
            }
            // Consumed only inside bounds. A DOWN outside returns false, and onTouchEvent also
            // returns false, so this view gets no further events of that gesture.
            bounds.contains(event.x.toInt(), event.y.toInt())
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false means View's default press and click handling never runs.
        return false
    }

    /**
     * Equal endpoints are a no-op. A running animator is cancelled first; callers pass the current
     * animationProgress as from, so the new animation starts where the old one stopped.
     */
    fun animateTo(from: Float, to: Float) {
        if (from == to) {
            return
        }
        if (animator != null && animator!!.isRunning) {
            animator!!.cancel()
        }
        // The property name resolves to the private setAnimation, which updates bounds and redraws
        // on each frame.
        animator = ObjectAnimator.ofFloat(this, "animation", from, to)
        animator?.apply {
            duration = animationDuration
            interpolator = AccelerateDecelerateInterpolator()
            startDelay = animationDelay
            start()
        }
    }

    fun collapse() {
        // An icon is required because the collapsed state shows only the icon.
        if (!showAccent || iconView.drawable == null) {
            return
        }
        showAccent = false
        animateTo(animationProgress, 0f)
    }

    fun expand() {
        // Returns early when already expanded, so repeated calls at the top don't restart the
        // animation.
        if (showAccent) {
            return
        }
        showAccent = true
        animateTo(animationProgress, 1f)
    }
}
