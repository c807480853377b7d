package us.zoom.docs.view.icon

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * The icons that the docs page names for its native menu's items: an icon is the name of one of
 * the app's drawables; null for a blank or unknown name.
 */
object IconDrawableLoader {
    fun loadIcon(context: Context, icon: String): Drawable? {
        if (icon.isBlank()) return null
        val resId = context.resources.getIdentifier(icon, "drawable", context.packageName)
        if (resId == 0) return null
        // A fresh copy, so that tinting one item's icon leaves the others' as they are.
        return ContextCompat.getDrawable(context, resId)?.mutate()
    }
}
