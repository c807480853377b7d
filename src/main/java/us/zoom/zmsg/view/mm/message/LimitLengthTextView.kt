/*
 * Cuts text to maxLines and ends the last kept line with "... " followed by a link-colored suffix.
 * After each setText, the first onLayout runs ellipsizeToFit. It saves the raw text in fullText,
 * rebuilds a layout at the content width, and trims the last kept line until that line plus the
 * suffix fits. It then shows the result through super.setText, so the ellipsized flag stays set
 * and getText keeps returning the untruncated text.
 */
package us.zoom.zmsg.view.mm.message

import android.content.Context
import android.text.DynamicLayout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import kotlin.math.min

import us.zoom.uicommon.widget.view.ZMCommonTextView
import us.zoom.videomeetings.R

/**
 * Truncates the text to the maximum line count and ends the last shown line
 * with an ellipsis followed by a link-colored text.
 */
internal class LimitLengthTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZMCommonTextView(context, attrs, defStyleAttr) {

    private companion object {
        private const val ELLIPSIS = "..."

    }

    private var fullText: CharSequence = ""
    private var ellipsized = false
    /**
     * The color span covers the whole suffix, and setEllipsisText can replace it later.
     */
    private var ellipsisText = SpannableString(context.getString(R.string.zm_btn_view_more)).apply {
        setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.zm_template_link)),
            0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    private fun ellipsizeToFit() {
        val raw = super.getText() ?: ""
        fullText = raw
        if (raw.isEmpty()) return

        val oldLayout = layout
        // The text area width between the compound paddings, never below zero.
        val contentWidth = (measuredWidth - compoundPaddingLeft - compoundPaddingRight).coerceAtLeast(0)
        // Rebuilds a layout of the same kind at the text area width to find where lines break.
        val newLayout = if (oldLayout is StaticLayout) {
            StaticLayout.Builder.obtain(raw, 0, raw.length, paint, contentWidth)
                .setAlignment(oldLayout.alignment)
                .setBreakStrategy(breakStrategy)
                .setLineSpacing(oldLayout.spacingAdd, oldLayout.spacingMultiplier)
                .setIncludePad(true)
                .build()
        } else {
            DynamicLayout.Builder.obtain(raw, paint, contentWidth)
                .setAlignment(oldLayout.alignment)
                .setBreakStrategy(breakStrategy)
                .setLineSpacing(oldLayout.spacingAdd, oldLayout.spacingMultiplier)
                .setIncludePad(true)
                .build()
        }

        // This is the index of the last kept line. With maxLines 3 and a 5-line layout it is 2.
        // With a 2-line layout it is 1, the text's own last line, which still gets the suffix.
        val lastLineIndex = min(maxLines, newLayout.lineCount) - 1
        val lastLineStart = newLayout.getLineStart(lastLineIndex)
        val lastLineEnd = newLayout.getLineVisibleEnd(lastLineIndex)

        val ellipsisBuilder = run {
            val ellipsis = SpannableStringBuilder(ELLIPSIS).append(" ")
            ellipsis.append(ellipsisText)
            ellipsis
        }

        val lastLine = SpannableStringBuilder(raw.subSequence(lastLineStart, lastLineEnd))

        // The width left for the last line once the suffix is measured, for example 300 minus 80
        // gives 220. If the suffix alone is too wide, the text is left uncut, but fullText is
        // still updated.
        val maxWidth = contentWidth - paint.measureText(ellipsisBuilder.toString())
        if (maxWidth < 0) return

        var last = lastLine.length
        // Removes one trailing character at a time until the line fits in maxWidth or is empty.
        while (paint.measureText(lastLine.toString()) > maxWidth && last > 0) {
            lastLine.delete(last - 1, last)
            last -= 1
        }

        // Puts all text before the last line and the kept part of that line in front of "... " and
        // the suffix.
        ellipsisBuilder.insert(0, raw.subSequence(0, lastLineStart + last))
        // Calling super skips the override, so ellipsized is not cleared and onLayout does not run
        // the cut again.
        super.setText(ellipsisBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * While the text is cut, callers get the full text rather than the shown one.
     */
    override fun getText(): CharSequence {
        return if (ellipsized) {
            fullText
        } else {
            super.getText()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (ellipsized) return
        ellipsized = true
        ellipsizeToFit()
    }

    fun setEllipsisText(ellipsisText: SpannableString) {
        this.ellipsisText = ellipsisText
        // Setting the saved full text clears ellipsized, so the next layout cuts the text again
        // with the new suffix.
        if (ellipsized) setText(fullText)
        requestLayout()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Any new text must be cut again at the next layout.
        ellipsized = false
        super.setText(text, type)
    }

}
