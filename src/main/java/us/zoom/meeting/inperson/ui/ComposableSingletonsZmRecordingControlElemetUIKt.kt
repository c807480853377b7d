/*
 * Holds one composable lambda that lays out a RecordingControlBar inside a Box that fills the
 * width, wraps its content's height and anchors it top-start.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import us.zoom.meeting.inperson.data.RecordingControlActions

internal object ComposableSingletonsZmRecordingControlElemetUIKt {
    @JvmField
    var `lambda-1`: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            // The bar gets host pause disabled and the stop button shown; the four empty lambdas
            // are positional callbacks, so interacting with the bar does nothing.
            RecordingControlBar(
                modifier = Modifier, recordingControlActions = RecordingControlActions(
                    isHostPauseEnable = false,
                    isShowStopButton = true,
                    {},
                    {},
                    {},
                    {}
                )
            )
        }
    }
}
