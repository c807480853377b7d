package us.zoom.zmsg.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import us.zoom.zmsg.msgapp.MessengerInstance

/**
 * Message text as the lists show it.
 */
object EmojiTextUtils {

    /**
     * [text] with the runs of [fontStyle] drawn in their styles (bold, italic, struck through,
     * underlined); runs outside the text are cut to it. Null when no run falls in the text.
     */
    @JvmStatic
    fun applyFontStyle(text: String, fontStyle: List<FontStyleItem>, inst: MessengerInstance?): CharSequence? {
        val spannable = SpannableString(text)
        var applied = false
        for (item in fontStyle) {
            val start = item.start.coerceIn(0, text.length)
            val end = item.end.coerceIn(0, text.length)
            if (start >= end) continue
            val spans = mutableListOf<Any>()
            if (item.type and FontStyleItem.BOLD != 0) spans.add(StyleSpan(Typeface.BOLD))
            if (item.type and FontStyleItem.ITALIC != 0) spans.add(StyleSpan(Typeface.ITALIC))
            if (item.type and FontStyleItem.STRIKETHROUGH != 0) spans.add(StrikethroughSpan())
            if (item.type and FontStyleItem.UNDERLINE != 0) spans.add(UnderlineSpan())
            spans.forEach { spannable.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            applied = applied || spans.isNotEmpty()
        }
        return if (applied) spannable else null
    }
}
