/*
 * Supplies a composable title slot for an alert dialog that draws a fixed string in bold at 17sp.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal val ZmComposeableAlertDialogLambda1: @Composable () -> Unit = {
  Text(text = "This is Title", fontWeight = FontWeight.Bold, fontSize = 17.sp)
}
