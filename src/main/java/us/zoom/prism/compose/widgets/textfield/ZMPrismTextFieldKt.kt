/*
 * Builds a themed text field on Compose's BasicTextField by turning a state, size and variation
 * into Material 3 decoration. Colors, text style, optional placeholder, label and supporting text,
 * and the trailing icon are all worked out from the state first. They are then passed into an
 * outlined or filled decoration box that wraps the inner editable text. Three previews render
 * provider composables inside the Default theme flavor.
 */
package us.zoom.prism.compose.widgets.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import us.zoom.prism.compose.icons.PrismIcons
import us.zoom.prism.compose.icons.filled.Clear
import us.zoom.prism.compose.icons.filled.DisabledMark
import us.zoom.prism.compose.icons.filled.FocusedMark
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.theme.ThemeFlavor

/**
 * @param readOnly controls the editable state of the text field. When true, the text field can not
 * be modified, however, a user can focus it and copy text from it. Read-only text fields are
 * usually used to display pre-filled forms that user can not edit.
 *
 * @param onValueChange The callback that is triggered when the input service updates the text. An
 * updated text comes as a parameter of the callback
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZMTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    onClickClear: () -> Unit = {},
    hintStr: String? = null,
    labelStr: String? = null,
    supportingStr: String? = null,
    size: ZMTextFieldSize = ZMTextFieldSize.Default,
    state: ZMTextFieldState = ZMTextFieldState.Normal,
    variation: ZMTextFieldVariation = ZMTextFieldVariation.Outlined,
    readOnly: Boolean = false,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Colors depend on both state and variation, and the text style depends on state and size.
    // Every later lookup reuses these two values, so the text, cursor and container all stay
    // consistent.
    val colors: TextFieldColors = textFieldColors(state, variation)
    val textStyle: TextStyle = textFieldTextStyle(state = state, size = size)

    // Only the Inactive state turns the field off through enabled = false. Disabled still passes
    // enabled = true and differs only in its colors and icon.
    val isInactive = state == ZMTextFieldState.Inactive

    val placeHolderColor = if (isInactive) ZMPrismTheme.colors.textDisabled else ZMPrismTheme.colors.textSecondary
    val labelColor = if (isInactive) ZMPrismTheme.colors.textDisabled else ZMPrismTheme.colors.textSecondary

    // The branches are checked in order, so Disabled and Focused win before the Inactive check.
    // Normal and Error fall through to textSecondary; for example, Focused gives brand-colored
    // supporting text.
    val supportingTextColor = when {
        state == ZMTextFieldState.Disabled -> ZMPrismTheme.colors.textDisabled
        state == ZMTextFieldState.Focused -> ZMPrismTheme.colors.brand
        isInactive -> ZMPrismTheme.colors.textDisabled
        else -> ZMPrismTheme.colors.textSecondary
    }

    // Each optional slot lambda is built only when its string is non-null. A null hint, label or
    // supporting string leaves that slot null, and the decoration box then lays out nothing for
    // it. TextStyle.copy with a color argument keeps the size-based style and swaps only the
    // color.
    val placeholder: (@Composable () -> Unit)? = hintStr?.let {
        @Composable {
            Text(
                text = hintStr,
                style = textStyle.copy(placeHolderColor)
            )
        }
    }
    val label: (@Composable () -> Unit)? = labelStr?.let {
        @Composable {
            Text(
                text = labelStr,
                style = textStyle.copy(labelColor)
            )
        }
    }

    val supportingText: (@Composable () -> Unit)? = supportingStr?.let {
        @Composable {
            Text(
                text = supportingStr,
                style = textStyle.copy(supportingTextColor)
            )
        }
    }

    // A trailing icon supplied by the caller always wins. Otherwise the state picks a built-in
    // icon: Error shows a Clear icon, Disabled shows DisabledMark and Focused shows FocusedMark.
    // Each icon is sized by size.iconSize().
    val realTrailingIcon: (@Composable () -> Unit)? = if (trailingIcon == null) {
        if (state == ZMTextFieldState.Error) {
            {
                Icon(
                    imageVector = PrismIcons.Filled.Clear,
                    contentDescription = "",
                    modifier = Modifier
                        .size(size.iconSize())
                        .clickable {
                            // Tapping the Clear icon calls the caller's onClickClear. The field
                            // does not empty its value itself; the caller must update value for
                            // the text to change.
                            onClickClear()
                        },
                    tint = ZMPrismTheme.colors.iconSecondary
                )
            }
        } else if (state == ZMTextFieldState.Disabled) {
            {
                // The Disabled and Focused marks both take their tint from the focused indicator
                // color in colors, and neither is clickable.
                Icon(
                    imageVector = PrismIcons.Filled.DisabledMark,
                    contentDescription = "",
                    modifier = Modifier.size(size.iconSize()),
                    tint = colors.focusedIndicatorColor
                )
            }
        } else if (state == ZMTextFieldState.Focused) {
            {
                Icon(
                    imageVector = PrismIcons.Filled.FocusedMark,
                    contentDescription = "",
                    modifier = Modifier.size(size.iconSize()),
                    tint = colors.focusedIndicatorColor
                )
            }
        } else {
            // Other states, such as Normal or Inactive, get no trailing icon unless the caller
            // supplies one.
            null
        }
    } else {
        trailingIcon
    }

    // add top padding to label
    val concatModifier = if (label != null) {
        // Merging descendant semantics makes accessibility services treat the label, text and
        // icons as one node. The padding is applied only when a label exists.
        modifier
            .semantics(mergeDescendants = true) { }
            .padding(top = 8.dp)
    } else {
        modifier
    }

    // The same interactionSource goes to both the text field and the decoration box. Focus and
    // press events from typing therefore drive the container's indicator and label animations. The
    // minimum height from size is added after the caller's modifier chain.
    BasicTextField(
        value = value,
        modifier = concatModifier.sizeIn(minHeight = size.minHeight()),
        onValueChange = onValueChange,
        enabled = !isInactive,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor),
        decorationBox = { innerTextField ->
            if (variation == ZMTextFieldVariation.Outlined
                || state == ZMTextFieldState.Disabled
                || state == ZMTextFieldState.Focused) {
                // Disabled and Focused always use the outlined decoration, whatever the variation;
                // only other states follow the variation argument. isError is always false, so
                // Material's own error styling never appears. The error look comes only from the
                // colors and the Clear icon.
                OutlinedTextFieldDefaults.DecorationBox(
                    value = value,
                    visualTransformation = visualTransformation,
                    innerTextField = innerTextField,
                    enabled = !isInactive,
                    singleLine = singleLine,
                    interactionSource = interactionSource,
                    isError = false,
                    label = label,
                    placeholder = placeholder,
                    leadingIcon = leadingIcon,
                    trailingIcon = realTrailingIcon,
                    prefix = prefix,
                    suffix = suffix,
                    supportingText = supportingText,
                    colors = colors,
                    contentPadding = size.contentPadding(),
                    container = {
                        OutlinedTextFieldDefaults.ContainerBox(
                            enabled = !isInactive,
                            isError = false,
                            interactionSource = interactionSource,
                            colors = colors,
                            shape = size.shape()
                        )
                    },
                )
            } else {
                // This filled-style decoration box takes its shape and padding from size, just as
                // the outlined path does. It draws its own container from colors, so no container
                // lambda is passed.
                TextFieldDefaults.DecorationBox(
                    value = value,
                    visualTransformation = visualTransformation,
                    innerTextField = innerTextField,
                    enabled = !isInactive,
                    singleLine = singleLine,
                    interactionSource = interactionSource,
                    isError = false,
                    label = label,
                    placeholder = placeholder,
                    leadingIcon = leadingIcon,
                    trailingIcon = realTrailingIcon,
                    prefix = prefix,
                    suffix = suffix,
                    supportingText = supportingText,
                    shape = size.shape(),
                    colors = colors,
                    contentPadding = size.contentPadding()
                )
            }
        }
    )
}

/**
 * Each preview wraps one provider in ZMPrismTheme so the theme colors read by ZMTextField resolve
 * during preview.
 */
@Composable
@Preview(name = "ZMTextField")
fun PreviewOutlinedZMTextField() {
    // The Default flavor is fixed here, so other flavors are not previewed.
    ZMPrismTheme(flavor = ThemeFlavor.Default) {
        OutlinedFieldsProvider()
    }
}

@Composable
@Preview(name = "ZMTextField")
fun PreviewGhostZMTextField() {
    // Same setup as the outlined preview, rendering GhostFieldsProvider.
    ZMPrismTheme(flavor = ThemeFlavor.Default) {
        GhostFieldsProvider()
    }
}

@Composable
@Preview(name = "ZMTextField")
fun PreviewFieldOpaqueZMTextField() {
    // Same setup, rendering FilledFieldsProvider.
    ZMPrismTheme(flavor = ThemeFlavor.Default) {
        FilledFieldsProvider()
    }
}
