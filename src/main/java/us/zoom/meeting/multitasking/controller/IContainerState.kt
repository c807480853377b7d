package us.zoom.meeting.multitasking.controller

import us.zoom.uicommon.model.ZmMultitaskingContainerStateEnum

/**
 * Told each state the multitasking container settles in (full screen, half screen, hidden, or NONE
 * while it moves).
 */
interface IContainerState {
    fun notifyContainerStateChanged(containerState: ZmMultitaskingContainerStateEnum)
}
