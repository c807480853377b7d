/*
 * Renders an HTML string as tappable text. Newlines become line breaks, the markup is parsed in
 * legacy mode, and each URL span with a non-empty URL gets the link colour. A tap goes to the text
 * handler if one is given. Otherwise each link covering the tapped offset goes to onClickUrl or to
 * the platform URI handler. The preview only sets a light theme.
 */
package us.zoom.uinova.compose

import android.text.style.URLSpan
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.text.HtmlCompat
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme

@Composable
fun RichText(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = TextStyle(color = LocalZMPrismColors.current.textPrimary),
    linkColor: Color = LocalZMPrismColors.current.brand,
    onClickUrl: ((String) -> Unit)? = null,
    onTextClick: ((String) -> Unit)? = null
) {
    val uriHandler = LocalUriHandler.current
    // HTML parsing treats raw newlines as whitespace, so they become br tags first to keep the
    // line breaks.
    val processedHtml = text.replace("\n", "<br>")
    val annotatedHtml = HtmlCompat.fromHtml(processedHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
    val urlSpans = annotatedHtml.getSpans(0, annotatedHtml.length, URLSpan::class.java)
    val annotatedString = buildAnnotatedString {
        // Only the plain characters are copied, so other HTML styling is dropped and links keep
        // only the colour added below.
        append(annotatedHtml.toString())
        for (span in urlSpans) {
            val start = annotatedHtml.getSpanStart(span)
            val end = annotatedHtml.getSpanEnd(span)
            // An offset of -1 means the span is not attached to the text; such spans and empty
            // URLs are skipped.
            if (start != -1 && end != -1 && start <= end && span.url.isNotEmpty()) {
                addStyle(SpanStyle(color = linkColor), start, end)
            }
        }
    }
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = textStyle,
        onClick = { offset ->
            // A text tap handler takes every tap, a link's too, and no link opens.
            onTextClick?.let { it(annotatedHtml.toString()); return@ClickableText }
            urlSpans.forEach { span ->
                if (span.url.isEmpty()) return@forEach
                val start = annotatedHtml.getSpanStart(span)
                val end = annotatedHtml.getSpanEnd(span)
                // The range excludes the span end, so a tap on the character right after a link
                // does not count. Every matching span fires, including overlapping ones.
                if (start != -1 && end != -1 && start <= end && offset in start until end) {
                    if (onClickUrl != null) {
                        onClickUrl(span.url)
                    } else {
                        // Without onClickUrl, the URL is handed to the platform URI handler.
                        uriHandler.openUri(span.url)
                    }
                }
            }
        }
    )
}

@Preview
@Composable
fun PreviewRichText() {
    ZMPrismTheme(flavor = ThemeFlavor.Light) {
    }
}
