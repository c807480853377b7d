package us.zoom.prism.compose.widgets.dialog

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.widgets.button.ButtonStyle
import us.zoom.prism.compose.widgets.button.ZMPrismButtonVariation
import us.zoom.prism.compose.widgets.button.ZmBasicButton
import us.zoom.prism.compose.widgets.divider.divider
import us.zoom.prism.compose.widgets.radiobutton.ZMRadioButton

/*
 * A single select dialog.
 *
 * @param modifier The Modifier to be applied to this dialog.
 * @param variation The variation control the style of the dialog.
 * @param confirmText The confirm text content of the dialog.
 * @param dismissText The dismiss text content of the dialog, the button wont show if it is null.
 * @param confirmBtnEnabled The bool value indicating whether the confirm button is enabled.
 * @param dismissBtnEnabled The bool value indicating whether the dismiss button is enabled.
 * @param onConfirmBtnClicked The callback when the confirm button on a dialog is clicked.
 * @param onDismissBtnClicked The callback when the dismiss button on a dialog is clicked.
 * @param title Optional title content of the dialog.
 * @param text Optional text content of the dialog.
 * @param items The string list of the dialog items
 * @param defaultSelectedIndex The default select index of the items, -1 means not selected
 * @param onListItemClicked The callback when a list item is clicked
 */
@Composable
fun ZMSingleSelectAlertDialog(
    modifier: Modifier = Modifier,
    variation: DialogStyle = DialogStyle.Default,
    confirmText: String,
    dismissText: String? = null,
    confirmBtnEnabled: Boolean = true,
    dismissBtnEnabled: Boolean = true,
    onConfirmBtnClicked: () -> Unit,
    onDismissBtnClicked: (() -> Unit)? = null,
    title: String? = null,
    text: String? = null,
    items: List<String>,
    defaultSelectedIndex: Int,
    onListItemClicked: ((Int) -> Unit)? = null
) {
    // The state is remembered without a key, so a later change to defaultSelectedIndex is ignored
    // while this dialog stays composed. -1, or any index outside items, matches no row, so nothing
    // starts selected.
    val selectedIndex = remember { mutableIntStateOf(defaultSelectedIndex) }
    ZMAlertDialog(
        modifier = modifier,
        variation = variation,
        confirmText = confirmText,
        dismissText = dismissText,
        confirmBtnEnabled = confirmBtnEnabled,
        dismissBtnEnabled = dismissBtnEnabled,
        onConfirmBtnClicked = onConfirmBtnClicked,
        onDismissBtnClicked = onDismissBtnClicked,
        title = title,
        text = text,
        content = when (items.isNotEmpty()) {
            // An empty list passes null content. ZMAlertDialog then shows only the text, or no
            // text slot at all when text is null too.
            true -> {
                {
                    LazyColumn(modifier = Modifier.fillMaxWidth()) {
                        // Selection is stored by position, not by value. If items changes while
                        // the dialog is open, the same index marks whatever string now sits there.
                        items(items.size) { index ->
                            DialogListItem(
                                selected = index == selectedIndex.intValue,
                                showDivider = index != items.lastIndex,
                                text = items[index],
                            ) {
                                selectedIndex.intValue = index
                                // The confirm callback gets no index, so a caller that needs the
                                // final choice must track it from here. Local state is set first,
                                // so the radio updates even when no callback is given.
                                onListItemClicked?.invoke(index)
                            }
                        }
                    }
                }
            }

            else -> null
        }
    )
}

@Composable
@Preview
fun PreviewSingleSelectAlertDialog() {
    // This builds "List Item 1" to "List Item 3". defaultSelectedIndex = 1 below therefore
    // preselects "List Item 2".
    val lists = ArrayList<String>()
    for (i in 1..3) {
        lists.add("List Item $i")
    }

    // The preview starts with the dialog open, and the button reopens it after either action
    // closes it.
    val showCustomDialog = remember { mutableStateOf(true) }

    ZMPrismTheme(flavor = ThemeFlavor.Light) {
        ZmBasicButton(
            variation = ZMPrismButtonVariation.Filled,
            buttonStyle = ButtonStyle.Primary,
            text = "Show Dialog",
            onClick = { showCustomDialog.value = true }
        )

        // Closing removes the dialog from composition. Reopening starts again from
        // defaultSelectedIndex rather than the last tapped item.
        if (showCustomDialog.value) {
            ZMSingleSelectAlertDialog(
                confirmText = "Confirm",
                dismissText = "Dismiss",
                onConfirmBtnClicked = { showCustomDialog.value = false },
                onDismissBtnClicked = { showCustomDialog.value = false },
                title = "Dialog Title",
                text = "A dialog is a type of modal window that appears in front of app content to provide critical information, or prompt for a decision to be made. ",
                items = lists,
                defaultSelectedIndex = 1
            ) {
                Log.i("ZMPrismDialog", "onclick item $it")
            }
        }
    }
}

@Preview
@Composable
fun PreviewFullScreenDialog() {
    val showCustomDialog = remember { mutableStateOf(true) }
    ZMPrismTheme(flavor = ThemeFlavor.Light) {
        ZmBasicButton(
            variation = ZMPrismButtonVariation.Filled,
            buttonStyle = ButtonStyle.Primary,
            text = "Show Dialog",
            onClick = { showCustomDialog.value = true }
        )

        if (showCustomDialog.value) {
            // Both callbacks are given, so the header shows the close control and the "Save"
            // button. The empty content leaves the body blank.
            ZMFullScreenDialog(
                title = "Dialog Title",
                onDismissIconClicked = { showCustomDialog.value = false },
                onConfirmBtnClicked = { showCustomDialog.value = false },
                dismissIconDes = "close",
                confirmText = "Save",
                content = { })
        }
    }
}

@Preview
@Composable
fun PreviewAlertDialog() {
    val showCustomDialog = remember { mutableStateOf(true) }
    ZMPrismTheme(flavor = ThemeFlavor.Light) {
        ZmBasicButton(
            variation = ZMPrismButtonVariation.Filled,
            buttonStyle = ButtonStyle.Primary,
            text = "Show Dialog",
            onClick = { showCustomDialog.value = true }
        )

        if (showCustomDialog.value) {
            ZMAlertDialog(
                confirmText = "Confirm",
                dismissText = "Dismiss",
                onConfirmBtnClicked = { showCustomDialog.value = false },
                onDismissBtnClicked = { showCustomDialog.value = false },
                title = "Dialog Title",
                text = "A dialog is a type of modal window that appears in front of app content to provide critical information, or prompt for a decision to be made. ",
            )
        }
    }
}

/*
 * An easy-to-use Dialog List Item.
 *
 * @param selected The bool value to indicate as an item is selected or not
 * @param showDivider Whether to draw divider line at the bottom of the list item
 * @param text The text of the list item.
 * @param onClick The callback when the list item is clicked.
 */
@Composable
private fun DialogListItem(
    selected: Boolean = false,
    showDivider: Boolean = false,
    text: String,
    onClick: (() -> Unit)
) {
    // The whole row is clickable, so a tap on the text selects the item as well as a tap on the
    // radio.
    Column(modifier = Modifier.clickable(onClick = onClick)) {
        Row(
            modifier = Modifier.heightIn(min = 56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets long text wrap while the radio button keeps its place at the end.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Start,
                lineHeight = 24.sp,
            )
            Spacer(modifier = Modifier.width(16.dp))
            // The radio runs the same callback as the row, so both paths select the same index.
            ZMRadioButton(selected = selected, onClick = onClick)
        }

        // The caller passes false for the last item, so dividers appear only between rows.
        if (showDivider) {
            divider(modifier = Modifier.fillMaxWidth())
        }
    }
}

/*
 * An easy-to-use FullScreen Dialog.
 *
 * @param variation The variation control the style of the dialog.
 * @param confirmText The confirm text content of the dialog.
 * @param onConfirmBtnClicked The callback when the confirm button on a dialog is clicked.
 * @param onDismissIconClicked The callback when the dismiss icon on a dialog is clicked.
 * @param title Optional text content of the dialog.
 * @param dismissIconDes Optional dismiss icon content of the dialog.
 * @param content The content of the dialog.
 */
@Composable
fun ZMFullScreenDialog(
    variation: FullScreenStyle = FullScreenStyle.Default,
    confirmText: String = "",
    onConfirmBtnClicked: (() -> Unit)? = null,
    onDismissIconClicked: (() -> Unit)? = null,
    title: String = "",
    dismissIconDes: String = "",
    content: @Composable BoxScope.() -> Unit
) {
    // As in ZMAlertDialog, system dismissal is switched off. With both callbacks null, the header
    // offers no way to close the dialog. usePlatformDefaultWidth = false lets fillMaxSize cover
    // the whole window width instead of the platform dialog width.
    Dialog(
        onDismissRequest = {
        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = variation.colors().backgroundColor,
                )
        ) {
            Row(
                modifier = Modifier
                    .height(56.dp)
                    .background(
                        color = variation.colors().headerColor
                    )
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (onDismissIconClicked != null) {
                    // dismissIconDes is drawn as the button's text content inside a fixed 24dp
                    // box, so long strings are clipped.
                    FilledIconButton(
                        onClick = onDismissIconClicked,
                        modifier = Modifier.size(24.dp),
                        colors = IconButtonDefaults.filledIconButtonColors(
                            containerColor = Color.Transparent,
                            contentColor = variation.colors().iconColor
                        )
                    ) {
                        Text(text = dismissIconDes)
                    }
                }
                // This spacer is kept even when the dismiss button is absent, so the title always
                // starts 10dp in from the padding.
                Spacer(modifier = Modifier.width(10.dp))
                // weight(1f) takes all leftover width, which pushes the confirm button to the end
                // edge of the header.
                Text(
                    modifier = Modifier.weight(1f),
                    text = title,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Start,
                    lineHeight = 28.sp,
                    color = variation.colors().titleColor,
                )
                Spacer(modifier = Modifier.width(10.dp))
                if (onConfirmBtnClicked != null) {
                    ZmBasicButton(
                        modifier = Modifier,
                        variation = ZMPrismButtonVariation.Text,
                        buttonStyle = ButtonStyle.Secondary,
                        text = confirmText,
                        fontWeightStyle = FontWeight.W400,
                        onClick = onConfirmBtnClicked
                    )
                }
            }
            // The body fills everything below the 56dp header. Its 16dp side padding matches the
            // header's.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                content()
            }
        }
    }
}

/*
 * An easy-to-use Alert Dialog.
 *
 * @param modifier The Modifier to be applied to this dialog.
 * @param variation The variation control the style of the dialog.
 * @param confirmText The confirm text content of the dialog.
 * @param dismissText The dismiss text content of the dialog, the button wont show if it is null.
 * @param confirmBtnEnabled The bool value indicating whether the confirm button is enabled.
 * @param dismissBtnEnabled The bool value indicating whether the dismiss button is enabled.
 * @param onConfirmBtnClicked The callback when the confirm button on a dialog is clicked.
 * @param onDismissBtnClicked The callback when the dismiss button on a dialog is clicked.
 * @param title Optional title content of the dialog.
 * @param text Optional text content of the dialog.
 * @param content Optional content shown below the text.
 */
@Composable
fun ZMAlertDialog(
    modifier: Modifier = Modifier,
    variation: DialogStyle = DialogStyle.Default,
    confirmText: String,
    dismissText: String? = null,
    confirmBtnEnabled: Boolean = true,
    dismissBtnEnabled: Boolean = true,
    onConfirmBtnClicked: () -> Unit,
    onDismissBtnClicked: (() -> Unit)? = null,
    title: String? = null,
    text: String? = null,
    content: (@Composable () -> Unit)? = null
) {
    // onDismissRequest does nothing and back press and outside taps are disabled. The dialog
    // leaves only when the caller stops composing it, normally from a button callback. The confirm
    // button is always shown.
    AlertDialog(
        onDismissRequest = {
        },
        confirmButton = {
            ZmBasicButton(
                enabled = confirmBtnEnabled,
                variation = ZMPrismButtonVariation.Outlined,
                buttonStyle = ButtonStyle.Secondary,
                text = confirmText,
                fontWeightStyle = FontWeight.W500,
                onClick = onConfirmBtnClicked
            )
        },
        modifier = modifier,
        dismissButton = when {
            // The dismiss button depends on dismissText alone. Passing onDismissBtnClicked without
            // text shows no button.
            dismissText != null -> {
                {
                    // With a null onDismissBtnClicked the button still shows but a tap does
                    // nothing.
                    ZmBasicButton(
                        enabled = dismissBtnEnabled,
                        variation = ZMPrismButtonVariation.Outlined,
                        buttonStyle = ButtonStyle.Secondary,
                        text = dismissText,
                        fontWeightStyle = FontWeight.W500,
                        onClick = onDismissBtnClicked ?: {}
                    )
                }
            }

            else -> null
        },
        title = when {
            // A null title leaves the slot null, so AlertDialog reserves no space for a title.
            title != null -> {
                {
                    Text(
                        title,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.W400,
                        textAlign = TextAlign.Start,
                        lineHeight = 32.sp,
                    )
                }
            }

            else -> null
        },
        text = when {
            // The text slot exists if either text or content is given. When both are present,
            // content is drawn below the text in the same column.
            text != null || content != null -> {
                {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        if (text != null) {
                            Text(
                                text = text,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W400,
                                textAlign = TextAlign.Start,
                                lineHeight = 20.sp,
                            )
                        }
                        content?.invoke()
                    }
                }
            }

            else -> null
        },
        shape = RoundedCornerShape(28.dp),
        containerColor = variation.colors().containerColor,
        titleContentColor = variation.colors().titleColor,
        textContentColor = variation.colors().textColor,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    )
}
