/*
 * Wraps material Text: it forwards style, weight, line limit and alignment unchanged and fills in
 * the colour from the theme.
 */
package us.zoom.prism.compose.widgets.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import us.zoom.prism.compose.theme.ZMPrismTheme

/** Text in one of the prism text styles, in the theme's primary text colour unless given one. */
@Composable
fun ZmBasicText(
    style: TextStyle,
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
) {
    // Color.Unspecified means no colour was given, and it is replaced with textPrimary. Because a
    // colour is therefore always passed, any colour set inside the style is overridden. Any
    // explicit colour, even Transparent, is used as it is.
    Text(
        text = text,
        modifier = modifier,
        fontWeight = fontWeight,
        maxLines = maxLines,
        textAlign = textAlign,
        style = style,
        color = if (color == Color.Unspecified) ZMPrismTheme.colors.textPrimary else color,
    )
}
