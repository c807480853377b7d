/*
 * Renders a fixed string, which ZmComposeableAlertDialogLambda3 passes as its field label.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ZmComposeableAlertDialogLambda2: @Composable () -> Unit = {
  Text(text = "Default Name")
}
