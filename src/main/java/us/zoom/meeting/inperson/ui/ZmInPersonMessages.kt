/*
 * Composables for the in-person meeting's overlays and its more menu. The ending and waiting
 * messages share one private card layout that stacks a spinner over a line of text. The menu adds
 * one item whose click goes to the page controller.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import us.zoom.meeting.inperson.controller.ZmPersonalMeetingPageController
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.widgets.menu.menuItem
import us.zoom.videomeetings.R

/** The overlay while the meeting ends and its recording is closed. */
@Composable
fun EndRecordingMessage() {
    ProgressMessage(stringResource(R.string.zm_meeting_ending_recording))
}

/** The overlay while the in-person meeting is getting ready. */
@Composable
fun WaitingMessageAlt() {
    ProgressMessage(stringResource(R.string.zm_msg_waiting))
}

/**
 * This is the card both overlays use. The rounded background is drawn before the 24dp padding, so
 * the padding sits inside the tinted card.
 */
@Composable
private fun ProgressMessage(text: String) {
    Column(
        modifier = Modifier
            .background(ZMPrismTheme.colors.bgPrimary, RoundedCornerShape(12.dp))
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // No progress value is passed, so the spinner is indeterminate.
        CircularProgressIndicator()
        Text(text = text, color = ZMPrismTheme.colors.textPrimary)
    }
}

/** The page's more menu: renaming the recording's topic. */
@Composable
fun ZmMoreMenuItems(controller: ZmPersonalMeetingPageController) {
    // The click only forwards to the controller's onRenameClick; no rename state is kept here.
    menuItem(
        text = stringResource(R.string.zm_meeting_edit_record_title_893176),
        onClick = { controller.onRenameClick() },
    )
}
