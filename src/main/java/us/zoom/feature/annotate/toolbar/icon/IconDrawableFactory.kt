package us.zoom.feature.annotate.toolbar.icon

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Builds the backgrounds of the annotation toolbar's shape icons: a colour swatch, or a base
 * drawable on an oval or rounded backing tinted with the icon's default background tint.
 */
internal object IconDrawableFactory {

    private const val CORNER_RADIUS_DP = 4f

    /**
     * A filled circle of [showColor].
     */
    fun create(context: Context, showColor: Int): Drawable =
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(showColor)
        }

    /**
     * With [changeBase] false the drawable is used as given. Otherwise it is drawn on a backing
     * of [isOval] shape, filled with [defaultBgTint] (0: no fill).
     */
    fun create(
        context: Context,
        baseDrawable: Drawable?,
        defaultBgTint: Int,
        isOval: Boolean,
        changeBase: Boolean
    ): Drawable? {
        if (baseDrawable == null || !changeBase) return baseDrawable
        val backing = GradientDrawable().apply {
            if (isOval) {
                shape = GradientDrawable.OVAL
            } else {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = CORNER_RADIUS_DP * context.resources.displayMetrics.density
            }
            setColor(defaultBgTint)
        }
        val base = DrawableCompat.wrap(baseDrawable.mutate())
        return LayerDrawable(arrayOf(backing, base))
    }
}
