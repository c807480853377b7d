package us.zoom.prism.compose.autogen

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The prism type scale: size, line height and weight of each text role. */
object PrismTextStyle {
    private fun style(size: Int, line: Int, weight: FontWeight = FontWeight.W400) =
        TextStyle(fontSize = size.sp, lineHeight = line.sp, fontWeight = weight)

    val Display = style(34, 40, FontWeight.W600)
    val Headline1 = style(28, 34, FontWeight.W600)
    val Headline2 = style(24, 30, FontWeight.W600)
    val Title1_Emphsis = style(22, 28, FontWeight.W600)
    val Title1 = style(22, 28)
    val Title2_Emphsis = style(20, 26, FontWeight.W600)
    val Title2 = style(20, 26)
    val Title3_Emphsis = style(18, 24, FontWeight.W600)
    val Title3 = style(18, 24)
    val Body1_Emphsis = style(16, 22, FontWeight.W600)
    val Body1 = style(16, 22)
    val Body2_Emphsis = style(14, 20, FontWeight.W600)
    val Body2 = style(14, 20)
    val Caption_Emphsis = style(12, 16, FontWeight.W600)
    val Caption = style(12, 16)
    val Label = style(11, 14, FontWeight.W500)
}
