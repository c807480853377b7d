package com.brivitra.patientengagement.core.compose

import com.brivitra.patientengagement.core.session.theme.styles.FontRamp

/**
 * A run of text with the font ramp it is shown in and its attributes (underline, bold).
 */
data class MyChartTextStyle(
    val text: String,
    val fontRamp: FontRamp,
    val attributes: List<MyChartTextSegmentAttribute>
) {
    companion object {
        /**
         * [text] cut around the first [substring]: the substring in [substringStyle]'s ramp and
         * attributes, the text before and after it in [textStyle]'s. Without the substring the
         * whole text takes [textStyle].
         */
        fun styleSubstringInText(
            text: String,
            substring: String,
            textStyle: MyChartTextStyle,
            substringStyle: MyChartTextStyle
        ): List<MyChartTextStyle> {
            val start = text.indexOf(substring)
            if (substring.isEmpty() || start < 0) {
                return listOf(textStyle.copy(text = text))
            }
            return listOf(
                textStyle.copy(text = text.substring(0, start)),
                substringStyle.copy(text = substring),
                textStyle.copy(text = text.substring(start + substring.length))
            ).filter { it.text.isNotEmpty() }
        }
    }
}
