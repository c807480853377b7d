/**
 * Stand-in for the meeting engine's simulive (pre-recorded webinar) state, not part of this build:
 * no meeting is a simulive one, and no user hosts one.
 */
package us.zoom.component.businessline.meeting.utils

object SimuliveHelper {
    fun isSimuliveEnabled(): Boolean = false

    fun isSimuliveSupported(): Boolean = false

    fun isSimuliveHost(userId: String?): Boolean = false
}
