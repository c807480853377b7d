/*
 * Supplies row-scoped button content that shows a localized cancel label in the alternative
 * primary text color.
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
 * It draws the same text at the same 17sp size and color as ZmComposeableAlertDialogLambda11, and
 * both resolve from resources at composition.
 */
internal val ZmComposeableAlertDialogLambda9: @Composable RowScope.() -> Unit = {
  Text(text = (stringResource(R.string.zm_btn_cancel)), fontSize = 17.sp, color = colorResource(id = R.color.text_text_alternative_primary))
}
