/*
 * Holds the fixed metrics of the prism text field and derives its material colours and text style
 * from the nearest theme. textFieldColors works out an indicator colour from the state and a
 * container colour from the variation. It then hands both to the outlined or the filled material
 * colour builder, chosen by the variation. The private provider and its three wrappers render one
 * field per state for a given variation, for previews.
 */
package us.zoom.prism.compose.widgets.textfield

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import us.zoom.prism.compose.autogen.PrismTextStyle
import us.zoom.prism.compose.theme.ZMPrismTheme

/** Size of a prism text field: its height, icon size, padding and corners. */
enum class ZMTextFieldSize {
    /**
     * Default is the only size. Every accessor returns a constant, so the size does not vary by
     * constant.
     */
    Default;

    fun minHeight(): Dp = 48.dp

    fun iconSize(): Dp = 20.dp

    /**
     * This is 12 dp on every side; within the 48 dp minimum height, that leaves 24 dp for the text
     * line (48 − 12 − 12).
     */
    fun contentPadding(): PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 12.dp)

    fun shape(): Shape = RoundedCornerShape(8.dp)
}

/** The state a prism text field shows. Inactive fields take no input. */
enum class ZMTextFieldState { Normal, Focused, Disabled, Error, Inactive }

/** How a prism text field is drawn: with an outline, filled, or bare (ghost). */
enum class ZMTextFieldVariation { Outlined, Filled, Ghost }

/** The field's colours: the indicator follows the state, the container the variation. */
@Composable
internal fun textFieldColors(state: ZMTextFieldState, variation: ZMTextFieldVariation): TextFieldColors {
    val colors = ZMPrismTheme.colors
    // The state takes precedence over the variation; only Normal checks the variation. A Ghost
    // field therefore shows no line until it is focused, in error, disabled or inactive. Example:
    // Ghost with Focused gives brand, and Ghost with Normal gives Transparent.
    val indicator = when (state) {
        ZMTextFieldState.Error -> colors.destructive
        ZMTextFieldState.Focused -> colors.brand
        ZMTextFieldState.Disabled, ZMTextFieldState.Inactive -> colors.textDisabled
        ZMTextFieldState.Normal -> if (variation == ZMTextFieldVariation.Ghost) Color.Transparent else colors.border
    }
    // Only Filled gets a background; Outlined and Ghost stay Transparent. The outlined builder
    // below is never given this value.
    val container = if (variation == ZMTextFieldVariation.Filled) colors.bgSecondary else Color.Transparent
    // Outlined goes to the outlined builder, where the indicator becomes the border. Filled and
    // Ghost share the filled builder, where the indicator becomes the bottom line.
    return if (variation == ZMTextFieldVariation.Outlined) {
        // The same indicator colour is passed for the focused, unfocused and disabled roles. The
        // drawn border therefore follows the state argument and not material's own focus tracking.
        OutlinedTextFieldDefaults.colors(
            focusedTextColor = colors.textPrimary,
            unfocusedTextColor = colors.textPrimary,
            disabledTextColor = colors.textDisabled,
            focusedBorderColor = indicator,
            unfocusedBorderColor = indicator,
            disabledBorderColor = indicator,
            cursorColor = colors.brand,
        )
    } else {
        // Container and indicator are likewise set alike for all three roles, so only the caller's
        // state and variation decide them.
        TextFieldDefaults.colors(
            focusedTextColor = colors.textPrimary,
            unfocusedTextColor = colors.textPrimary,
            disabledTextColor = colors.textDisabled,
            focusedContainerColor = container,
            unfocusedContainerColor = container,
            disabledContainerColor = container,
            focusedIndicatorColor = indicator,
            unfocusedIndicatorColor = indicator,
            disabledIndicatorColor = indicator,
            cursorColor = colors.brand,
        )
    }
}

/** The field's text style: body text, dimmed when the field is inactive. */
@Composable
internal fun textFieldTextStyle(state: ZMTextFieldState, size: ZMTextFieldSize): TextStyle =
    PrismTextStyle.Body1.copy(
        color = if (state == ZMTextFieldState.Inactive) ZMPrismTheme.colors.textDisabled else ZMPrismTheme.colors.textPrimary
    )

/** One field of each state in the given variation, for the previews. */
@Composable
private fun FieldsProvider(variation: ZMTextFieldVariation) {
    // Stacks one field per state, each followed by an 8 dp gap.
    Column {
        // values() yields the states in declaration order: Normal, Focused, Disabled, Error,
        // Inactive. Each loop pass remembers its own text, so typing in one field leaves the
        // others unchanged.
        ZMTextFieldState.values().forEach { state ->
            var value by remember { mutableStateOf("") }
            // The state's name is the label, so each preview field is titled with the state it
            // shows. Clear empties only that field's own value.
            ZMTextField(
                value = value,
                onValueChange = { value = it },
                onClickClear = { value = "" },
                hintStr = "Hint",
                labelStr = state.name,
                supportingStr = "Supporting text",
                state = state,
                variation = variation,
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Preview entry points, one per variation, each delegating to FieldsProvider with that variation.
 */
@Composable
internal fun OutlinedFieldsProvider() = FieldsProvider(ZMTextFieldVariation.Outlined)

@Composable
internal fun GhostFieldsProvider() = FieldsProvider(ZMTextFieldVariation.Ghost)

@Composable
internal fun FilledFieldsProvider() = FieldsProvider(ZMTextFieldVariation.Filled)
