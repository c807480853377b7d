/*
 * Row-scoped content showing a fixed cancel label, which is the content slot of
 * ZmComposeableAlertDialogLambda5's button.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ZmComposeableAlertDialogLambda4: @Composable RowScope.() -> Unit = {
  Text(text = "CANCEL")
}
