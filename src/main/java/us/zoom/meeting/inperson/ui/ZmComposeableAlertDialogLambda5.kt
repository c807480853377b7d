/*
 * Draws a text button whose label comes from ZmComposeableAlertDialogLambda4 and whose click does
 * nothing.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

internal val ZmComposeableAlertDialogLambda5: @Composable () -> Unit = {
  TextButton(
    onClick = ZmComposeableAlertDialogLambda5OnClick,
    content = ZmComposeableAlertDialogLambda4,
  )
}
