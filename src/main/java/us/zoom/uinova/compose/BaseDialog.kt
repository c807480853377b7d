package us.zoom.uinova.compose

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties

/**
 * A message dialog with one confirm button. onCloseRequest runs when the dialog is dismissed
 * without the button (as the properties allow: back press, a tap outside).
 */
@Composable
fun ZmDialog(
    modifier: Modifier = Modifier,
    shape: Shape,
    properties: DialogProperties = DialogProperties(),
    title: String,
    message: String,
    confirmText: String,
    titleColor: Color,
    containerColor: Color,
    textColor: Color,
    onCloseRequest: () -> Unit,
    onConfirm: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onCloseRequest,
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        modifier = modifier,
        title = { Text(title) },
        text = { Text(message) },
        shape = shape,
        containerColor = containerColor,
        titleContentColor = titleColor,
        textContentColor = textColor,
        properties = properties,
    )
}
