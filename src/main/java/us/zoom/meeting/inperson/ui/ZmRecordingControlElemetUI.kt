/*
 * Renders a centered row of recording buttons chosen by the isStarted and isPaused flags of a
 * RecordingControlActions value. It also provides a themed preview of the three states those flags
 * produce. Each button gets icon, label and accessibility string ids, and passes the matching
 * callback from the actions object as onClick. The row only decides which callbacks are offered at
 * any moment.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import us.zoom.meeting.inperson.data.RecordingControlActions
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.videomeetings.R

/**
 * When not started, the bar shows only Start, wired to onStart. When started and not paused, it
 * shows Pause then Stop. When started and paused, it shows Resume then Stop. isPaused is read only
 * when isStarted is true, so (false, true) still shows just Start.
 */
@Composable
fun RecordingControlBar(modifier: Modifier, item: RecordingControlActions ) {
    // spacedBy with CenterHorizontally keeps the buttons 16 dp apart and centers the group, so one
    // button or two sit in the middle of the full-width row.
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(space = 16.dp, alignment = Alignment.CenterHorizontally), verticalAlignment = Alignment.Top) {
        if (item.isStarted) {
            if (item.isPaused) {
                // Resume reuses the start icon, but it has its own label and accessibility text
                // and calls onResume instead of onStart.
                ToolbarButton(
                    modifier = Modifier,
                    iconId = R.drawable.zm_ic_btn_start_vector,
                    nameId = R.string.zm_record_btn_resume,
                    accTextId = R.string.zm_meeting_ax_resume_recording_893176,
                    onClick = item.onResume,
                )
            } else {
                ToolbarButton(
                    modifier = Modifier,
                    iconId = R.drawable.zm_ic_pause_vector,
                    nameId = R.string.zm_record_btn_pause,
                    accTextId = R.string.zm_meeting_ax_pause_recording_893176,
                    onClick = item.onPause,
                )
            }

            // Stop appears in both started states, after the pause or resume button, and uses its
            // label id as its accessibility text.
            ToolbarButton(
                modifier = Modifier,
                iconId = R.drawable.zm_ic_btn_stop_vector,
                nameId = R.string.zm_record_btn_stop,
                accTextId = R.string.zm_record_btn_stop,
                onClick = item.onStop,
            )
        } else {
            ToolbarButton(
                modifier = Modifier,
                iconId = R.drawable.zm_ic_btn_start_vector,
                nameId = R.string.zm_record_btn_start_record,
                accTextId = R.string.zm_record_btn_start_record,
                onClick = item.onStart,
            )
        }
    }
}

/**
 * Draws one bar for each reachable state (idle, recording, paused) with no-op callbacks, separated
 * by 12 dp spacers.
 */
@Composable
fun PreviewRecordingControlBar() {
    ZMPrismTheme(flavor = ThemeFlavor.Default) {
        RecordingControlBar(modifier =  Modifier , item = RecordingControlActions(isStarted = false, isPaused = false, onStart = {}, onStop = {}, onPause = {}, onResume = {}))
        Spacer(modifier = Modifier.size(12.dp))
        RecordingControlBar(modifier =  Modifier , item = RecordingControlActions(isStarted = true, isPaused = false, onStart = {}, onStop = {}, onPause = {}, onResume = {}))
        Spacer(modifier = Modifier.size(12.dp))
        RecordingControlBar(modifier =  Modifier , item = RecordingControlActions(isStarted = true, isPaused = true, onStart = {}, onStop = {}, onPause = {}, onResume = {}))
    }
}
