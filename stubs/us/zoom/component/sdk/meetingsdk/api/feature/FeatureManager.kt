/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's feature managers, of
 * which the meeting screen calls the proctoring (full screen) mode's.
 */
package us.zoom.component.sdk.meetingsdk.api.feature

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface FeatureManager {
    fun getProctoringMgr(): ProctoringMgr
}

interface ProctoringMgr {
    /** Starts this user's share in the conference's proctoring mode, private (to the host) or public. */
    fun startShare(confInstInfo: ConfInstInfo, isPrivateShare: Boolean)
}
