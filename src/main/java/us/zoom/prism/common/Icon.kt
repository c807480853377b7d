package us.zoom.prism.common

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/**
 * An icon given either as a drawable resource or as a drawable, with what it says to a screen
 * reader. The drawable wins when both are set; an iconRes of 0 means none.
 */
class Icon(
    val iconRes: Int = 0,
    val drawable: Drawable? = null,
    var contentDescription: CharSequence? = null
) {

    constructor(drawable: Drawable) : this(0, drawable)

    fun getDrawable(context: Context): Drawable? =
        drawable ?: if (iconRes != 0) AppCompatResources.getDrawable(context, iconRes) else null
}
