/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's ASShareMgr calls.
 */
package us.zoom.component.sdk.meetingsdk.api.share

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface ASShareMgr {
    fun isShareReceiving(confInstInfo: ConfInstInfo): Boolean

    fun isShareAllowed(confInstInfo: ConfInstInfo): Boolean
}
