/*
 * Row-scoped content showing a fixed confirm label for ZmComposeableAlertDialogLambda7's button.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ZmComposeableAlertDialogLambda6: @Composable RowScope.() -> Unit = {
  Text(text = "OK")
}
