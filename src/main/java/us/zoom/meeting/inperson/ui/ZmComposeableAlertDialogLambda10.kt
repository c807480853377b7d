/*
 * Supplies row-scoped button content that shows a localized delete label in the error text color.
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
 * The RowScope receiver matches a button's content slot, and the string and color are read from
 * resources each time it composes.
 */
internal val ZmComposeableAlertDialogLambda10: @Composable RowScope.() -> Unit = {
  Text(text = (stringResource(R.string.zm_meeting_voice_recording_delete_dlg_delete_864878)),
      fontSize = 17.sp, color = colorResource(id = R.color.text_text_error))
}
