/*
 * Supplies row-scoped button content that shows a localized end-recording label in the error text
 * color.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import us.zoom.videomeetings.R

/**
 * The RowScope receiver matches a button's content slot, and the label and color come from
 * resources at each composition.
 */
internal val ZmComposeableAlertDialogLambda8: @Composable RowScope.() -> Unit = {
  Text(text = (stringResource(R.string.zm_meeting_end_recording_893176)), fontSize = 17.sp, color = colorResource(
      id = R.color.text_text_error))
}
