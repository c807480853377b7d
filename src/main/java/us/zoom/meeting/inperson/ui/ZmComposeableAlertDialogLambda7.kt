/*
 * Draws a text button whose label comes from ZmComposeableAlertDialogLambda6 and whose click does
 * nothing.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

internal val ZmComposeableAlertDialogLambda7: @Composable () -> Unit = {
  TextButton(
    onClick = ZmComposeableAlertDialogLambda7OnClick,
    content = ZmComposeableAlertDialogLambda6,
  )
}
