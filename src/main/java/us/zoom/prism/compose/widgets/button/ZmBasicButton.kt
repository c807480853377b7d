package us.zoom.prism.compose.widgets.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import us.zoom.prism.compose.autogen.ZMPrismColors
import us.zoom.prism.compose.theme.ZMPrismTheme

/** How a prism button is drawn: filled, outlined, or as text alone. */
enum class ZMPrismButtonVariation { Filled, Outlined, Text }

/** How much room a prism button takes around its label: Medium keeps the material padding. */
enum class ZMPrismButtonSize(val contentPadding: PaddingValues?) {
    Small(PaddingValues(horizontal = 12.dp, vertical = 4.dp)), Medium(null), Large(PaddingValues(horizontal = 32.dp, vertical = 12.dp))
}

/** The colour role of a prism button; the Alt styles are for use on a coloured background. */
enum class ButtonStyle {
    Primary, Secondary, Tertiary, PrimaryAlt, SecondaryAlt, TertiaryAlt,

    /** An action that ends or removes something (leave the meeting). */
    Destructive;

    /** The button's main colour: the fill of a filled button, the text of the others. */
    fun accent(colors: ZMPrismColors): Color = when (this) {
        Primary -> colors.brand
        Secondary -> colors.textPrimary
        Tertiary -> colors.textSecondary
        PrimaryAlt, SecondaryAlt, TertiaryAlt -> colors.onBrand
        Destructive -> colors.destructive
    }

    /** The colours of a filled button of this style. */
    @Composable
    fun colors(): ButtonColors = ZMPrismTheme.colors.let {
        ButtonDefaults.buttonColors(
            containerColor = accent(it),
            contentColor = onAccent(it),
            disabledContainerColor = it.disabledBackground,
            disabledContentColor = it.textDisabled,
        )
    }

    /** The colour drawn on the accent (a filled button's text). */
    fun onAccent(colors: ZMPrismColors): Color = when (this) {
        Primary, Destructive -> colors.onBrand
        Secondary, Tertiary -> colors.background
        PrimaryAlt, SecondaryAlt, TertiaryAlt -> colors.brand
    }
}

@Composable
fun ZmBasicButton(
    modifier: Modifier = Modifier,
    variation: ZMPrismButtonVariation = ZMPrismButtonVariation.Filled,
    buttonStyle: ButtonStyle = ButtonStyle.Primary,
    size: ZMPrismButtonSize = ZMPrismButtonSize.Medium,
    enabled: Boolean = true,
    text: String,
    fontWeightStyle: FontWeight = FontWeight.W500,
    colors: ButtonColors? = null,
    onClick: () -> Unit,
) {
    val theme = ZMPrismTheme.colors
    val accent = buttonStyle.accent(theme)
    val label: @Composable () -> Unit = { Text(text = text, fontWeight = fontWeightStyle) }
    when (variation) {
        ZMPrismButtonVariation.Filled -> Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = colors ?: buttonStyle.colors(),
            contentPadding = size.contentPadding ?: ButtonDefaults.ContentPadding,
        ) { label() }

        ZMPrismButtonVariation.Outlined -> OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            border = BorderStroke(1.dp, if (enabled) theme.border else theme.disabledBackground),
            colors = colors ?: ButtonDefaults.outlinedButtonColors(contentColor = accent, disabledContentColor = theme.textDisabled),
            contentPadding = size.contentPadding ?: ButtonDefaults.ContentPadding,
        ) { label() }

        ZMPrismButtonVariation.Text -> TextButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = colors ?: ButtonDefaults.textButtonColors(contentColor = accent, disabledContentColor = theme.textDisabled),
            contentPadding = size.contentPadding ?: ButtonDefaults.TextButtonContentPadding,
        ) { label() }
    }
}
