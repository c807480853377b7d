package us.zoom.videomeetings.richtext.extension

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Replaces the first [target] in the view's text with the drawable [iconRes] drawn [width] by
 * [height] pixels; the text stays as it is when it does not hold [target] or the drawable is
 * missing.
 */
fun TextView.setTextWithIcon(target: String, @DrawableRes iconRes: Int, width: Int, height: Int) {
    val current = text ?: return
    val start = current.indexOf(target)
    if (target.isEmpty() || start < 0) return
    val drawable = ContextCompat.getDrawable(context, iconRes) ?: return
    drawable.setBounds(0, 0, width, height)
    val spannable = SpannableString(current)
    spannable.setSpan(ImageSpan(drawable), start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
}
