package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Counts leftTime down by one every second until it reaches zero.
internal suspend fun showStoppingTimerCoroutine(leftTime: MutableState<Long>) {
    // The check runs before each delay, so a start of zero or less returns at once.
    while (leftTime.value > 0) {
        delay(1000L)
        leftTime.value = leftTime.value - 1
    }
}
