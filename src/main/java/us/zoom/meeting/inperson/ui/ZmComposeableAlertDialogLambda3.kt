/*
 * Draws an outlined text field with a fixed value and ZmComposeableAlertDialogLambda2 as its
 * label.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable

internal val ZmComposeableAlertDialogLambda3: @Composable () -> Unit = {
  OutlinedTextField(
    value = "default",
    onValueChange = ZmComposeableAlertDialogLambda3OnValueChange,
    label = ZmComposeableAlertDialogLambda2,
  )
}
