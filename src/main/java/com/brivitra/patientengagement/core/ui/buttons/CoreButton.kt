/*
 * CoreButton is a FrameLayout that holds one inner button view, the delegate, picked by type, and
 * forwards text, tone, priority, icon, sizing, loading and accessibility settings to it. Changing
 * type calls rebuildButton, which swaps in a new delegate and uses setAll to replay the stored
 * overrides and the old delegate's state onto it. Theme, corner radius, color and control-type
 * overrides live in fields here so they survive a rebuild. Color overrides reach the delegate only
 * while tone is CUSTOM. Touches, clicks and accessibility events go to the delegate, so the
 * wrapper itself stays passive.
 */
package com.brivitra.patientengagement.core.ui.buttons

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.images.DrawableImageSource
import com.brivitra.patientengagement.core.images.ImageSource
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil

@Suppress("UNUSED")
open class CoreButton @SuppressLint("ResourceType") @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The current inner button. Every property without its own backing field reads and writes
     * through it, so that state is lost on a rebuild unless setAll copies it across.
     */
    private var delegate: ButtonContract

    /**
     * A null assignment is ignored, so once set, this theme override cannot be cleared through the
     * setter. The same holds for the two corner overrides below.
     */
    var themeOverride: IPETheme? = null
        set(value) {
            if (value != null) {
                field = value
                applyTheme()
            }
        }
    var cornerRadiusOverride: Float? = null
        set(value) {
            if (value != null) {
                field = value
                applyCornerRadius()
            }
        }
    /**
     * Pushed straight to the delegate. setAll pushes it again after each rebuild.
     */
    var cornerRadiiOverride: FloatArray? = null
        set(value) {
            if (value != null) {
                field = value
                delegate.cornerRadii = value
            }
        }
    /**
     * Null is stored, but applyColorOverrides skips null values, so clearing an override leaves
     * the delegate's current color unchanged.
     */
    var toneColorOverride: Int? = null
        set(value) {
            field = value
            applyColorOverrides()
        }
    var textColorOverride: Int? = null
        set(value) {
            field = value
            applyColorOverrides()
        }
    var iconColorOverride: Int? = null
        set(value) {
            field = value
            applyColorOverrides()
        }
    /**
     * Only changes the role suffix that updateContentDescription appends.
     */
    var controlTypeOverride: ControlType? = null
        set(value) {
            field = value
            updateContentDescription()
        }

    /**
     * Every assignment rebuilds the delegate, even when the value does not change.
     */
    var type: ButtonType = ButtonType.STANDARD
        set(value) {
            field = value
            rebuildButton()
        }
    var text: String?
        get() = delegate.buttonText
        set(value) { applyText(value) }
    var tone: ButtonTone
        get() = delegate.buttonTone
        set(value) { applyTone(value) }
    var priority: ButtonPriority
        get() = delegate.buttonPriority
        set(value) { applyPriority(value) }
    /**
     * Setting a size marks it as explicit, so setAll copies it onto a rebuilt delegate. Otherwise
     * a new delegate keeps its own default size.
     */
    var iconSize: Int
        get() = delegate.iconSize
        set(value) { iconSizeSet = true; delegate.iconSize = value }
    var orientation: ButtonOrientation
        get() = delegate.buttonOrientation
        set(value) = setButtonOrientation(value)
    var putIconAfterText: Boolean
        get() = delegate.putIconAfterText
        set(value) { delegate.putIconAfterText = value }
    var textSize: Float
        get() = delegate.buttonTextSize
        set(value) { textSizeSet = true; delegate.buttonTextSize = value }
    /**
     * This and textViewVisibility act directly on the delegate's text view and are not copied by
     * setAll, so a type change resets them.
     */
    var textAlpha: Float
        get() = delegate.buttonTextView.alpha
        set(value) { delegate.buttonTextView.alpha = value }
    var textViewVisibility: Int
        get() = delegate.buttonTextView.visibility
        set(value) { delegate.buttonTextView.visibility = value }

    private var iconSizeSet = false
    private var textSizeSet = false

    init {
        // A StandardButton is created first so the setters called while reading attributes have a
        // target. Assigning type at 123 already triggers a rebuild.
        delegate = StandardButton(context)

        if (attrs != null) {
            // The two platform attributes are added after the styleable ids, and their index in
            // the typed array is their position in this list, hence the indexOf lookups for text
            // and textSize.
            val attrIds = R.styleable.CoreButton.toMutableList()
            attrIds.add(android.R.attr.textSize)
            attrIds.add(android.R.attr.text)
            val typedArray = context.obtainStyledAttributes(attrs, attrIds.toIntArray())

            // The XML enum value is used as an ordinal, for example 1 selects ButtonType.FLOATING.
            // The default -1 means the attribute is absent.
            val typeInt = typedArray.getInt(R.styleable.CoreButton_buttonType, -1)
            if (typeInt != -1) {
                type = ButtonType.values()[typeInt]
            }

            val initialTone = typedArray.getInt(R.styleable.CoreButton_buttonTone, -1)
            if (initialTone != -1) {
                tone = ButtonTone.values()[initialTone]
            }

            val priorityInt = typedArray.getInt(R.styleable.CoreButton_buttonPriority, -1)
            if (priorityInt != -1) {
                priority = ButtonPriority.values()[priorityInt]
            }

            typedArray.getString(attrIds.indexOf(android.R.attr.text))?.let {
                text = it.toString()
            }

            val orientationInt = typedArray.getInt(R.styleable.CoreButton_buttonOrientation, -1)
            if (orientationInt != -1) {
                orientation = ButtonOrientation.values()[orientationInt]
            }

            val putIconAfterText = typedArray.getBoolean(R.styleable.CoreButton_putIconAfterText, false)
            this.putIconAfterText = putIconAfterText

            // Only a direct resource reference in android:src is read here. A value of 0 means no
            // icon.
            val iconResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0)
            if (iconResId != 0) {
                setIcon(iconResId)
            }

            // Get resource ids instead of colors
            val toneColorResId = typedArray.getResourceId(R.styleable.CoreButton_toneColorOverride, 0)
            val textColorResId = typedArray.getResourceId(R.styleable.CoreButton_textColorOverride, 0)
            val iconColorResId = typedArray.getResourceId(R.styleable.CoreButton_iconColorOverride, 0)

            // Each assignment runs applyColorOverrides, which only takes effect when tone is
            // CUSTOM. Because tone was already read above, a CUSTOM tone from XML applies these
            // colors at once.
            toneColorResId.takeIf { it != 0 }?.let { toneColorOverride = ContextCompat.getColor(context, it) }
            textColorResId.takeIf { it != 0 }?.let { textColorOverride = ContextCompat.getColor(context, it) }
            iconColorResId.takeIf { it != 0 }?.let { iconColorOverride = ContextCompat.getColor(context, it) }
            // The default -1 separates an absent attribute from an explicit radius of 0, which is
            // still applied.
            val cornerRadiusSize = typedArray.getDimensionPixelSize(R.styleable.CoreButton_cornerRadiusOverride, -1)
            if (cornerRadiusSize >= 0) {
                cornerRadiusOverride = cornerRadiusSize.toFloat()
            }

            // A size of 0 or less leaves the delegate's default in place.
            val iconSizeSize = typedArray.getDimensionPixelSize(R.styleable.CoreButton_iconSize, 0)
            if (iconSizeSize > 0) {
                iconSizeSet = true
                iconSize = iconSizeSize
            }

            val textSizeSize = typedArray.getDimensionPixelSize(attrIds.indexOf(android.R.attr.textSize), 0)
            if (textSizeSize > 0) {
                textSizeSet = true
                textSize = textSizeSize.toFloat()
            }

            val controlTypeInt = typedArray.getInt(R.styleable.CoreButton_controlTypeOverride, -1)
            if(controlTypeInt != -1) {
                controlTypeOverride = ControlType.values()[controlTypeInt]
            }

            // The TypedArray must be recycled once all values are read.
            typedArray.recycle()
        }

        // The wrapper is hidden from accessibility services, and the delegate carries the spoken
        // description.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        // A final rebuild gives a fresh delegate of the chosen type and replays everything
        // collected above through setAll.
        rebuildButton()
    }

    fun setScrollView(scrollView: ScrollView) {
        // Only a FLOATING button backed by a StandardButton accepts a scroll view. Any other case
        // just logs at debug level.
        if (delegate is StandardButton && type == ButtonType.FLOATING) {
            (delegate as StandardButton).setScrollView(scrollView)
        }
        else {
            Log.d("CoreButton", "setScrollView can only be set on ButtonType FLOATING")
        }
    }

    fun setScrollView(scrollView: NestedScrollView) {
        if (delegate is StandardButton && type == ButtonType.FLOATING) {
            (delegate as StandardButton).setScrollView(scrollView)
        }
        else {
            Log.d("CoreButton", "setScrollView can only be set on ButtonType FLOATING")
        }
    }

    fun setText(resourceId: Int) {
        text = context.getString(resourceId)
    }

    /**
     * The caller's processor runs first, then the delegate's icon color, read when the image
     * loads, tints the bitmap if requested. A DrawableImageSource goes through configureIcon,
     * while other sources only make the icon view visible.
     */
    fun setIcon(imageSource: ImageSource?, shouldTintIcon: Boolean, postIconLoadProcessor: ImageLoaderImageView.BitmapProcessor?) {
        val bitmapProcessor = ImageLoaderImageView.BitmapProcessor {
            bitmapDrawable ->
            postIconLoadProcessor?.processImage(bitmapDrawable)
            if (shouldTintIcon) {
                delegate.iconColor?.let {
                    DrawableCompat.setTint(bitmapDrawable, it)
                }
            }

            return@BitmapProcessor bitmapDrawable
        }
        delegate.iconView.setImage(imageSource, null, null, null, bitmapProcessor, true)
        if (imageSource is DrawableImageSource) {
            delegate.configureIcon(shouldTintIcon)
        } else {
            delegate.iconView.visibility = View.VISIBLE
        }
        startIconAnimation()
    }

    /**
     * mutate gives this button its own drawable state, so tinting does not change other users of
     * the same resource.
     */
    fun setIcon(resourceId: Int) {
        val drawableIcon = ContextCompat.getDrawable(context, resourceId)
        delegate.iconView.setImage(drawableIcon?.mutate())
        delegate.configureIcon(true)
        startIconAnimation()
    }

    /**
     * The getter reads the delegate's drawable, which is how setAll carries the icon over to a new
     * delegate.
     */
    var icon: Drawable?
        set(value) {
            delegate.iconView.setImage(value?.mutate())
            delegate.configureIcon(true)
            startIconAnimation()
        }
        get() = delegate.iconView.drawable

    /**
     * The stored overrides are applied first, then the old delegate's values are copied in through
     * the public setters. So the same checks apply: a VERTICAL orientation or TERTIARY priority is
     * dropped when the new type is FLOATING. Assigning tone re-runs applyColorOverrides.
     */
    private fun setAll(oldButtonController: ButtonContract) {
        applyTheme()
        applyColorOverrides()
        applyCornerRadius()
        cornerRadiiOverride?.let { delegate.cornerRadii = it }
        orientation = oldButtonController.buttonOrientation
        text = oldButtonController.buttonText
        icon = oldButtonController.iconView.drawable
        tone = oldButtonController.buttonTone
        priority = oldButtonController.buttonPriority
        putIconAfterText = oldButtonController.putIconAfterText
        loading = oldButtonController.isLoading
        delegate.isDisabled = oldButtonController.isDisabled

        // Only override the default values if they have been set
        if(iconSizeSet) {
            iconSize = oldButtonController.iconSize
        }

        if(textSizeSet) {
            textSize = oldButtonController.buttonTextSize
        }
    }

    /**
     * A VERTICAL orientation is refused for FLOATING. The delegate keeps its previous orientation
     * and a debug line is logged.
     */
    private fun setButtonOrientation(orientation: ButtonOrientation) {
        if (orientation == ButtonOrientation.VERTICAL && type == ButtonType.FLOATING) {
            Log.d("CoreButton", "ButtonType FLOATING does not support VERTICAL orientation.")
        } else {
            delegate.buttonOrientation = orientation
        }
    }

    /**
     * Private, so it is changed only through startLoading, stopLoading and setAll.
     */
    private var loading: Boolean
        get() = delegate.isLoading
        set(value) {
            delegate.isLoading = value
        }

    /**
     * Example: with tone CUSTOM and only toneColorOverride set, just delegate.toneColor changes.
     * With any other tone, nothing changes.
     */
    fun applyColorOverrides() {
        if (tone == ButtonTone.CUSTOM) {
            toneColorOverride?.let { delegate.toneColor = it }
            textColorOverride?.let { delegate.textColor = it }
            iconColorOverride?.let { delegate.iconColor = it }
        }
    }

    /**
     * After a priority change the custom colors are pushed again so they stay on top of whatever
     * the delegate applied.
     */
    fun applyPriority(buttonPriority: ButtonPriority) {
        if (type == ButtonType.FLOATING && buttonPriority == ButtonPriority.TERTIARY) {
            Log.d("CoreButton", "ButtonType FLOATING does not support TERTIARY priority.")
        } else {
            delegate.buttonPriority = buttonPriority
            applyColorOverrides()
        }
    }

    /**
     * Null becomes an empty string, and the description is rebuilt from the new text.
     */
    fun applyText(text: String?) {
        delegate.buttonText = text.orEmpty()
        updateContentDescription()
    }

    fun applyTone(buttonTone: ButtonTone) {
        delegate.buttonTone = buttonTone
        applyColorOverrides()
    }

    /**
     * The old delegate is kept only as a source of values for setAll. Elevation and clipping set
     * for FLOATING, SQUARE_SHORTCUT or EMBEDDED_INPUT are not reset when switching to another
     * type.
     */
    fun rebuildButton() {
        removeAllViews()
        val oldButton = delegate

        when(type) {
            ButtonType.STANDARD -> {
                delegate = StandardButton(context)
            }
            ButtonType.FLOATING -> {
                delegate = StandardButton(context)
                elevation = context.resources.getDimension(R.dimen.wp_floating_button_elevation)
            }
            ButtonType.LINK -> {
                delegate = LinkButton(context)
            }
            ButtonType.SHORTCUT -> {
                delegate = ShortcutButton(context)
            }
            ButtonType.ACTION_STRIP -> {
                delegate = ActionStripButton(context)
            }
            ButtonType.SQUARE_SHORTCUT -> {
                delegate = SquareShortcutButton(context)
                clipChildren = false
                clipToPadding = false
            }
            ButtonType.EMBEDDED_INPUT -> {
                delegate = EmbeddedInputButton(context)
                clipChildren = false
                clipToPadding = false
            }
        }

        addView(delegate as View)

        // The flag is held true only for the duration of setAll.
        delegate.logStatementLock = true
        setAll(oldButton)
        delegate.logStatementLock = false
    }

    /**
     * The caller's own description wins over the text, and the role string is appended with no
     * separator. For example, text "Save" on a STANDARD button gives "Save" followed by the button
     * role string.
     */
    fun updateContentDescription() {
        val description = this.contentDescription?.toString() ?: text
        // With no override, LINK buttons get the link role and every other type gets the button
        // role.
        val role = when(controlTypeOverride) {
            null -> if(type == ButtonType.LINK) {
                resources.getString(R.string.wp_core_link_content_description)
            } else {
                resources.getString(R.string.wp_core_button_content_description)
            }
            ControlType.BUTTON -> resources.getString(R.string.wp_core_button_content_description)
            ControlType.LINK -> resources.getString(R.string.wp_core_link_content_description)
        }
        (delegate as View).contentDescription = description + role
    }

    fun applyCornerRadius() {
        cornerRadiusOverride?.let { delegate.cornerRadius = it }
    }

    fun applyTheme() {
        themeOverride?.let {
            delegate.theme = it
        }
    }

    /**
     * Starts only animatable drawables that are not already running. It is called after every icon
     * change.
     */
    fun startIconAnimation() {
        val drawable = delegate.iconView.drawable
        if(drawable is Animatable) {
            if(!drawable.isRunning) {
                drawable.start()
            }
        }
    }

    // --------------------------Override Methods-----------------------------
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Do not consume touch events
        return false
    }

    /**
     * Events are forwarded because the wrapper itself is marked as not important for
     * accessibility.
     */
    override fun sendAccessibilityEvent(eventType: Int) {
        (delegate as View).sendAccessibilityEvent(eventType)
    }

    /**
     * Calling super first stores the value that updateContentDescription then reads back.
     */
    override fun setContentDescription(contentDescription: CharSequence?) {
        super.setContentDescription(contentDescription)
        updateContentDescription()
    }

    // --------------------------Additional Methods--------------------------

    fun setDisabled(disabled: Boolean) {
        // setAll copies this flag onto a rebuilt delegate.
        delegate.isDisabled = disabled
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        (delegate as View).setOnClickListener(listener)
    }

    /**
     * Accepted for a FLOATING StandardButton or for any SquareShortcutButton. Every other case
     * only logs.
     */
    fun setRecyclerView(recyclerView: RecyclerView?) {
        if (delegate is StandardButton && type == ButtonType.FLOATING) {
            (delegate as StandardButton).setRecyclerView(recyclerView)
        }
        else if (delegate is SquareShortcutButton) {
            (delegate as SquareShortcutButton).setRecyclerView(recyclerView)
        }
        else {
            Log.d("CoreButton", "setRecyclerView can only be set on ButtonType FLOATING")
        }
    }

    /**
     * The message is announced only while TalkBack is on. The loading state is set either way.
     */
    fun startLoading(loadingMessage: String) {
        loading = true
        if(AccessibilityUtil.isTalkBackEnabled(context)) {
            AccessibilityUtil.announceWithTalkBack(context, loadingMessage)
        }
    }

    fun stopLoading() {
        loading = false
    }

    fun textIsEllipsized(): Boolean {
        return delegate.textIsEllipsized
    }

    fun textIsMultiline(): Boolean {
        return delegate.textIsMultiline
    }

    /**
     * XML attributes pick a type by ordinal, so reordering these constants changes which type an
     * existing layout value selects.
     */
    enum class ButtonType {
        STANDARD,
        FLOATING,
        LINK,
        SHORTCUT,
        ACTION_STRIP,
        SQUARE_SHORTCUT,
        EMBEDDED_INPUT
    }
}
