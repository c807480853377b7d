/**
 * Stand-in for the meeting engine's video manager (the native video session, not part of this
 * build): no meeting video runs, so starting one's video sends nothing.
 */
package us.zoom.component.businessline.meeting.utils

object VideoManager {

    val instance: VideoManager
        get() = this

    /** Starts this user's video in the meeting (after a confirmation when asked, or straight to sharing). */
    fun startVideo(needConfirm: Boolean, isDirectShare: Boolean) {}
}
