/*
 * Provides Compose helpers that show HTML in a TextView the caller supplies. HtmlText hosts that
 * view through AndroidView. On each update it passes the content through processHtmlText, then
 * appendLinkImageIfRequired, then Utils.formatHtmlTextWithAnchorImage. It then enables link clicks
 * and, if asked, redraws URL links without underlines.
 */
package org.kp.tpmg.preventivecare.alpha.view

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

import org.kp.tpmg.preventivecare.alpha.utilities.Utils

@Composable
fun HtmlText(modifier: Modifier = Modifier, textView: TextView, content: String, removeUnderline: Boolean = false){
    val context = LocalContext.current
    // The factory returns the passed-in view rather than building one, so the caller owns it.
    AndroidView(
        factory = {
            textView

        },
        modifier = modifier,
        update = {
            it.text = Utils.formatHtmlTextWithAnchorImage(it, content.processHtmlText().appendLinkImageIfRequired(), context)
            it.movementMethod = LinkMovementMethod.getInstance()

            if (removeUnderline) {
                it.removeLinksUnderline()
            }
        }
    )
}

fun String.appendLinkImageIfRequired(): String {
    val linkTag = "</a>"
    var updatedContent = this
    var indexOfLinkTag = updatedContent.indexOf(linkTag)
    // Only the first "</a>" gets the image. It goes just before the closing tag, so "<a
    // href='x'>Go</a>" becomes "<a href='x'>Go <img src='ic_link_out'/></a>".
    if (indexOfLinkTag != -1) {
        updatedContent = updatedContent.substring(0, indexOfLinkTag) + linkTag.replace(
            linkTag,
            " <img src='ic_link_out'/>"
        ) + updatedContent.substring(indexOfLinkTag)
    }
    return updatedContent
}

fun String.processHtmlText(): String{
    var updatedContent = this
    // Adjacent paragraphs must become breaks before the single tags are stripped, or the pair
    // would already be gone: "<p>A</p><p>B</p>" becomes "A<br><br>B".
    updatedContent = updatedContent.replace("</p><p>", "<br><br>")
    updatedContent = updatedContent.replace("<p>", "")
    updatedContent = updatedContent.replace("</p>", "")
    return updatedContent
}

fun TextView.removeLinksUnderline() {
    val spannable: Spannable = SpannableString(this.text)
    for (span in spannable.getSpans<URLSpan>(0, spannable.length, URLSpan::class.java)) {
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        val url = span.url
        // The new span keeps the same url and range, but its draw state turns underlining off.
        spannable.setSpan(object : URLSpan(url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, start, end, 0)
    }
    // The spans were changed on a copy, so the copy must be set back on the view.
    this.text = spannable
}
