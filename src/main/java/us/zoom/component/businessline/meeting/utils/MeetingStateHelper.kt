/*
 * Answers questions about the current meeting by asking the engine each time, so each result
 * follows the conference instance that is current at the call.
 */
package us.zoom.component.businessline.meeting.utils

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstNative

/**
 * The current meeting's state, as the engine tells it for the current conference instance.
 */
object MeetingStateHelper {

    /**
     * Both are looked up on every call rather than kept, so nothing here goes stale.
     */
    private fun native(): ConfInstNative = MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative()

    private fun confInst(): ConfInstInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()

    fun isConfConnected(): Boolean = native().isConfConnected(confInst())

    fun isConfBlocked(): Boolean = native().isConfBlocked(confInst())

    fun isWebinar(): Boolean = native().isWebinar(confInst())

    /**
     * Gives the same answer as isWebinar.
     */
    fun isWebinarMeeting(): Boolean = isWebinar()

    /**
     * A null topic from the engine gives an empty string.
     */
    fun topic(): String = native().getTopic(confInst()) ?: ""

    fun hasPasscode(): Boolean = native().hasPasscode(confInst())

    fun isInSilentMode(): Boolean = native().isInSilentMode(confInst())

    fun isUiHidden(): Boolean = native().isUiHidden(confInst())

    fun isMuteOnEntryEnabled(): Boolean = native().isMuteOnEntryEnabled(confInst())

    fun isCanShareOutContent(): Boolean = native().canShareOutContent(confInst())
}
