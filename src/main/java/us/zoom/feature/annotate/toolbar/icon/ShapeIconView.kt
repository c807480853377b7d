/*
 * A custom View that draws its icon entirely through its background, which IconDrawableFactory
 * builds from either a base drawable with a tint or a solid show color. XML attributes read in
 * init choose the first look, and a nonzero show color takes priority over a base drawable
 * resource. Every public setter ends in applyBackground or setShowColor, and both replace the
 * whole background. The isOval flag, read at construction, shapes each base drawable built by the
 * factory. isOval survives state saving through a Bundle that wraps the superclass state.
 */
package us.zoom.feature.annotate.toolbar.icon

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import androidx.appcompat.content.res.AppCompatResources
import us.zoom.videomeetings.R

internal class ShapeIconView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs) {

    companion object {
        private const val SAVE_IS_OVAL_KEY = "SAVE_IS_OVAL"
    }

    /**
     * Read from XML in init before any background is applied, and restored from saved state. It is
     * passed to the factory on every base drawable update, so it must be set before
     * applyBackground runs.
     */
    private var isOval = false

    init {
        var showColor = 0
        // -1 means no resource was given, because getResourceId returns this default when the
        // attribute is absent.
        var baseDrawable = -1
        var defaultBgTint = 0

        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.ShapeIconView, 0, 0).apply {
                isOval = getBoolean(R.styleable.ShapeIconView_iconIsOval, false)
                baseDrawable = getResourceId(R.styleable.ShapeIconView_iconBaseDrawable, -1)
                showColor = getColor(R.styleable.ShapeIconView_iconShowColor, 0)
                defaultBgTint = getColor(R.styleable.ShapeIconView_iconDefaultBgTint, 0)
                // The TypedArray must be recycled after reading and not touched afterwards.
                recycle()
            }
        }

        when {
            // A nonzero show color wins, and the base drawable applies only when the show color is
            // 0. For example, color 0 with a drawable resource gives the base tinted by
            // defaultBgTint.
            showColor != 0 -> setShowColor(showColor)
            baseDrawable != -1 -> setBaseDrawableResWithTint(baseDrawable, defaultBgTint)
        }
    }

    /**
     * update base drawable in different state
     * background tint may be changed
     * @see IconDrawableFactory.create
     */
    fun setBaseDrawableWithTint(baseDrawable: Drawable?, defaultBgTint: Int) {
        setBaseDrawableWithOptions(baseDrawable, defaultBgTint)
    }

    /**
     * update base drawable in different state
     * @see IconDrawableFactory.create
     * @param changeBase change drawable base or provide a ready-to-use one
     */
    fun setBaseDrawableWithOptions(baseDrawable: Drawable?, defaultBgTint: Int, changeBase: Boolean = true) {
        applyBackground(baseDrawable, defaultBgTint, changeBase)
    }

    /**
     * update base drawable in different state
     * background tint maybe changed
     * @see IconDrawableFactory.create
     */
    fun setBaseDrawableResWithTint(drawResId: Int, color: Int = 0) {
        applyBackground(context?.drawable(drawResId), color, true)
    }

    /**
     * Skips quietly when there is no context. Otherwise it rebuilds the background from the
     * factory, where changeBase false hands over the drawable as ready to use rather than as a
     * base to change.
     */
    private fun applyBackground(baseDrawable: Drawable?, defaultBgTint: Int, changeBase: Boolean) {
        val context = context ?: return
        background = IconDrawableFactory.create(context, baseDrawable, defaultBgTint, isOval, changeBase)
    }

    private fun Context.drawable(drawResId: Int): Drawable? = AppCompatResources.getDrawable(this, drawResId)

    /**
     * Reports itself as a Button so accessibility services announce it as a clickable control.
     */
    override fun getAccessibilityClassName(): CharSequence = Button::class.java.name

    override fun onRestoreInstanceState(state: Parcelable) {
        // The cast expects the Bundle produced by onSaveInstanceState below. The wrapped
        // superclass state is unwrapped and passed on after isOval is restored.
        state as Bundle
        val subState = state.getParcelable<Parcelable?>("super_data")
        isOval = state.getBoolean(SAVE_IS_OVAL_KEY)
        super.onRestoreInstanceState(subState)
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().also { b ->
            b.putParcelable("super_data", super.onSaveInstanceState())
            b.putBoolean(SAVE_IS_OVAL_KEY, isOval)
        }
    }

    fun setBaseDrawableResId(drawResId: Int) {
        setBaseDrawableResWithTint(drawResId)
    }

    fun setBaseDrawableWithDefault(normalDrawable: Drawable?) {
        // Uses tint 0 and changeBase false, so the drawable is taken as ready to use.
        applyBackground(normalDrawable, 0, false)
    }

    fun setBaseDrawableWithDefaultResId(drawResId: Int) {
        applyBackground(context?.drawable(drawResId), 0, false)
    }

    fun setShowColor(showColor: Int) {
        val context = context ?: return
        background = when {
            // A color of 0 removes the background entirely instead of building a colored drawable.
            showColor == 0 -> null
            else -> IconDrawableFactory.create(context, showColor)
        }
    }
}
