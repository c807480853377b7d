package us.zoom.prism.extension

import android.graphics.Typeface
import android.os.Build
import android.widget.TextView

/** Sets the font weight (100 to 900) of a text view, on Android 9 and later. */
object FontWeightUtils {

    fun setFontWeight(view: TextView, weight: Int) {
        if (weight <= 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        val base = view.typeface ?: Typeface.DEFAULT
        view.typeface = Typeface.create(base, weight.coerceIn(1, 1000), base.isItalic)
    }
}
