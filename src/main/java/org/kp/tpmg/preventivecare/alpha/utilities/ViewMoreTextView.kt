/*
 * Collapses its text to minLines lines ending in a clickable see-more label, and expands it to the
 * full text followed by a see-less label. truncateToMinLines registers a one-shot layout listener
 * that saves the full text on its first pass and then cuts the laid-out lines. The two
 * ClickableSpans switch states by resetting maxLines and rebuilding the text. fullText and
 * textCaptured are shared between the listener and the see-more click, and refreshView clears the
 * flag so newly set text is saved again.
 */
package org.kp.tpmg.preventivecare.alpha.utilities

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.util.LinkifyCompat

import java.util.regex.Pattern

import org.kp.tpmg.preventivecare.alpha.R

class ViewMoreTextView(context: Context, attributeSet: AttributeSet?): AppCompatTextView(context, attributeSet) {

    private val viewContext = context
    private val viewAttributeSet = attributeSet
    private var minLines: Int = 0
    private var ellipsis: String = "..."
    private var resourceMap: Map<String, String> = Utils.initializeLocale(context)
    private var seeMoreText: String? = null
    private var seeLessText: String? = null
    private var fullText: String = ""
    /**
     * Guards fullText so later layout passes, which see truncated text, do not overwrite it.
     */
    private var textCaptured = false
    private var linkColor: Int = Color.parseColor("#006BA6")
    private companion object {
        const val DEFAULT_MAX_LINES = 8

    }

    init {
        // Without an attribute set, minLines stays 0 and both labels stay null.
        viewAttributeSet?.let {
            val attributes = context.obtainStyledAttributes(it, R.styleable.ViewMoreTextView)
            minLines = attributes.getInt(R.styleable.ViewMoreTextView_minLines, 1)
            seeMoreText = Utils.getStringOnKey(context, resourceMap, "see_more")
            seeLessText = Utils.getStringOnKey(context, resourceMap, "see_less")
            attributes.recycle()
        }
    }

    private fun applySeeMoreSpan() {
        val viewMoreSpan = SpannableString(text)
        // The span covers the last seeMoreText.length characters, where truncateToMinLines placed
        // the label; a null label gives an empty range.
        viewMoreSpan.setSpan(createSeeMoreSpan(),
                text.length - (seeMoreText?.length?:0), text.length, 0)
        viewMoreSpan.setSpan(ForegroundColorSpan(linkColor),
                text.length - (seeMoreText?.length?:0), text.length, 0)
        viewMoreSpan.setSpan(StyleSpan(Typeface.BOLD),
                text.length - (seeMoreText?.length?:0), text.length, 0)
        movementMethod = LinkMovementMethod.getInstance()
        setText(viewMoreSpan)
    }

    private fun linkifyPhoneNumbers() {
        Linkify.addLinks(this,Linkify.ALL)
         // Additionally link digit sequences that the built-in matchers may miss as phone numbers.
        LinkifyCompat.addLinks(this, Pattern.compile("\\(?\\d+\\)?[-.\\s]?\\d+[-.\\s]?\\d+[-.\\s]?\\d+"), // Digit groups with optional parentheses and dashes, spaces or dots. No leading + is matched.
                "tel://", null, null, null);
        LinkifyCompat.addLinks(this, Pattern.compile("\\b[0-9]{3,}+\\b"), // Any number of 3 or more digits.
                "tel://", null, null, null);
    }

    private fun showFullTextWithSeeLess() {
        // The see-less label goes on its own line after the full text, and all three spans cover
        // only that label.
        val fullViewMoreText = text.toString() + "\n" + seeLessText
        val viewMoreSpan = SpannableString(fullViewMoreText)
        viewMoreSpan.setSpan(createSeeLessSpan(),
                fullViewMoreText.length - (seeLessText?.length?:0), fullViewMoreText.length, 0)
        viewMoreSpan.setSpan(ForegroundColorSpan(linkColor),
                fullViewMoreText.length - (seeLessText?.length?:0), fullViewMoreText.length, 0)
        viewMoreSpan.setSpan(StyleSpan(Typeface.BOLD),
                fullViewMoreText.length - (seeLessText?.length?:0), fullViewMoreText.length, 0)
        movementMethod = LinkMovementMethod.getInstance()
        setText(viewMoreSpan)
        linkifyPhoneNumbers()
    }

    private fun truncateToMinLines() {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // fullText is captured only on the first pass after inflation or refreshView.
                // Later passes see truncated text.
                if (!textCaptured) {
                    fullText = text.toString()
                    textCaptured = true
                }
                // When the text already fits in minLines lines, nothing is cut and the listener is
                // simply removed.
                if(minLines >= lineCount) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    var subText = ""
                    var lastCharPosition = 0
                    for(i in 0 until minLines) {
                        val lineEnd = layout.getLineEnd(i)
                        subText += text.subSequence(lastCharPosition, lineEnd).toString()
                        lastCharPosition = lineEnd
                    }
                    // Makes room for the ellipsis, the label and 5 spare characters. With 120 kept
                    // characters and a 9-character label, 17 are dropped, giving 103 + "..." + the
                    // label = 115 characters.
                    var resultText = subText.substring(0, (subText.length - (ellipsis.length + (seeMoreText?.length?:0) + 5)).coerceAtLeast(0)) + ellipsis + seeMoreText
                    text = resultText
                    applySeeMoreSpan()
                    linkifyPhoneNumbers()
                    // Removing the listener makes it one-shot; each later truncation call
                    // registers a new one.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    private fun createSeeLessSpan(): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(view: View) {
                // textCaptured is still true here, so the re-truncation cuts the current text
                // without replacing the saved fullText.
                maxLines = minLines
                truncateToMinLines()
            }

            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.isUnderlineText = false
            }
        }
    }

    private fun createSeeMoreSpan(): ClickableSpan {
        return object: ClickableSpan() {
            override fun onClick(view: View) {
                // Lifting the cap lets the whole text lay out; fullText replaces the truncated
                // text before see-less is appended.
                maxLines = Integer.MAX_VALUE
                text = fullText
                showFullTextWithSeeLess()
            }

            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.isUnderlineText = false
            }
        }
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // Sets the collapsed cap before the first layout pass reaches the listener.
        maxLines = minLines
        truncateToMinLines()
    }

    public fun refreshView(){
        // Call after setting new text, so the next layout pass saves it as fullText.
        textCaptured = false
        truncateToMinLines()
    }
}
