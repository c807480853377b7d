/*
 * Renders themed text in Compose. The string and string-resource overloads wrap their text as one
 * segment with no attributes and pass it to the segment overload. That overload builds one
 * annotated string in which each run carries its own span style. The style comes from the current
 * organization's theme for the run's font ramp.
 */
package com.brivitra.patientengagement.core.compose

import androidx.annotation.StringRes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.session.theme.styles.ThemeFontWeight

/**
 * Text in the organization's theme: each run in its font ramp's colour, size and weight.
 */
object MyChartTextViews {

    @Composable
    fun MyChartText(segments: List<MyChartTextStyle>, modifier: Modifier, textAlign: TextAlign) {
        Text(
            text = buildAnnotatedString {
                // Segments are appended in order with nothing between them, so their texts join
                // directly. An empty list shows empty text.
                segments.forEach { segment ->
                    withStyle(spanStyle(segment)) { append(segment.text) }
                }
            },
            modifier = modifier,
            textAlign = textAlign
        )
    }

    @Composable
    fun MyChartText(text: String, modifier: Modifier, fontRamp: FontRamp, textAlign: TextAlign) {
        MyChartText(listOf(MyChartTextStyle(text, fontRamp, emptyList())), modifier, textAlign)
    }

    @Composable
    fun MyChartText(@StringRes textId: Int, modifier: Modifier, fontRamp: FontRamp, textAlign: TextAlign) {
        MyChartText(stringResource(textId), modifier, fontRamp, textAlign)
    }

    private fun spanStyle(segment: MyChartTextStyle): SpanStyle {
        // With no theme for the current organization, the ramp's default style is used instead.
        val font = SessionManager.getThemeForCurrentOrganization()?.getTextStyle(segment.fontRamp)
            ?: segment.fontRamp.getDefaultStyle(null)
        // A bold attribute overrides the ramp's own weight. Otherwise the theme weight is mapped
        // one to one onto Compose's weights. For example, Semibold becomes SemiBold, and Regular
        // becomes Normal.
        val bold = segment.attributes.contains(MyChartTextSegmentAttribute.BOLD)
        return SpanStyle(
            color = Color(font.fontColor(true)),
            fontSize = font.fontSize().sp,
            fontWeight = if (bold) FontWeight.Bold else when (font.fontWeight()) {
                ThemeFontWeight.Regular -> FontWeight.Normal
                ThemeFontWeight.Medium -> FontWeight.Medium
                ThemeFontWeight.Semibold -> FontWeight.SemiBold
                ThemeFontWeight.Bold -> FontWeight.Bold
            },
            textDecoration = if (segment.attributes.contains(MyChartTextSegmentAttribute.UNDERLINE)) TextDecoration.Underline else null
        )
    }
}
