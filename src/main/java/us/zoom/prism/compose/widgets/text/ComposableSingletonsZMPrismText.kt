/*
 * Holds one composable lambda that draws a sample sheet of the Prism text styles. The sheet is a
 * column on the theme's background colour, aligned to the top and start, with one ZmBasicText row
 * per style. Each row pairs a PrismTextStyle with the text "Aa" followed by that style's name, so
 * each line on screen names the style it is drawn in. The lambda is stored as a value, not
 * declared as a function, so every reference shares one instance.
 */
package us.zoom.prism.compose.widgets.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import us.zoom.prism.compose.autogen.PrismTextStyle
import us.zoom.prism.compose.theme.ZMPrismTheme

internal object ComposableSingletonsZMPrismText {
    /**
     * Sixteen rows are drawn, in the order of the calls below. To add a style to the sheet, add
     * another style-and-label pair in the same pattern. Keep the label text matching the style
     * name exactly as it is spelled.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(ZMPrismTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val baseTextStyle = PrismTextStyle.Display
            ZmBasicText(baseTextStyle, "Aa Display")
            val baseTextStyle2 = PrismTextStyle.Headline1
            ZmBasicText(baseTextStyle2, "Aa Headline1")
            val baseTextStyle3 = PrismTextStyle.Headline2
            ZmBasicText(baseTextStyle3, "Aa Headline2")
            val baseTextStyle4 = PrismTextStyle.Title1_Emphsis
            ZmBasicText(baseTextStyle4, "Aa Title1_Emphsis")
            val baseTextStyle5 = PrismTextStyle.Title1
            ZmBasicText(baseTextStyle5, "Aa Title1")
            val baseTextStyle6 = PrismTextStyle.Title2_Emphsis
            ZmBasicText(baseTextStyle6, "Aa Title2_Emphsis")
            val baseTextStyle7 = PrismTextStyle.Title2
            ZmBasicText(baseTextStyle7, "Aa Title2")
            val baseTextStyle8 = PrismTextStyle.Title3_Emphsis
            ZmBasicText(baseTextStyle8, "Aa Title3_Emphsis")
            val baseTextStyle9 = PrismTextStyle.Title3
            ZmBasicText(baseTextStyle9, "Aa Title3")
            val baseTextStyle10 = PrismTextStyle.Body1_Emphsis
            ZmBasicText(baseTextStyle10, "Aa Body1_Emphsis")
            val baseTextStyle11 = PrismTextStyle.Body1
            ZmBasicText(baseTextStyle11, "Aa Body1")
            val baseTextStyle12 = PrismTextStyle.Body2_Emphsis
            ZmBasicText(baseTextStyle12, "Aa Body2_Emphsis")
            val baseTextStyle13 = PrismTextStyle.Body2
            ZmBasicText(baseTextStyle13, "Aa Body2")
            val baseTextStyle14 = PrismTextStyle.Caption_Emphsis
            ZmBasicText(baseTextStyle14, "Aa Caption_Emphsis")
            val baseTextStyle15 = PrismTextStyle.Caption
            ZmBasicText(baseTextStyle15, "Aa Caption")
            val baseTextStyle16 = PrismTextStyle.Label
            ZmBasicText(baseTextStyle16, "Aa Label")
        }
    }
}
