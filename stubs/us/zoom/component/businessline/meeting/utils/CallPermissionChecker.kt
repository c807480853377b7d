/**
 * Stand-in for the meeting engine's check that this user may start the waiting webinar (the
 * engine's role data, not part of this build): with no meeting, no user may.
 */
package us.zoom.component.businessline.meeting.utils

object CallPermissionChecker {
    fun isPermitted(): Boolean = false
}
