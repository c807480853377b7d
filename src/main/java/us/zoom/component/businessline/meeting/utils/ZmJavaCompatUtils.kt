/*
 * Runs a Runnable after the given delay by launching a coroutine on MeetingComponent.mainScope,
 * which suspends with delay and then calls run.
 */
package us.zoom.component.businessline.meeting.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import us.zoom.component.businessline.meeting.MeetingComponent

object ZmJavaCompatUtils {

    fun runOnMainThreadDelayed(runnable: Runnable, delayMs: Long) {
        MeetingComponent.mainScope.launch {
            delay(delayMs)
            runnable.run()
        }
    }
}
