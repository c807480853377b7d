/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's ASShareRenderMgr calls.
 */
package us.zoom.component.sdk.meetingsdk.api.share

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface ASShareRenderMgr {
    fun isShareRenderEnabled(confInstInfo: ConfInstInfo, renderInfo: Long): Boolean

    fun subscribeShareSource(confInstInfo: ConfInstInfo, shareSourceId: Long, listen: Boolean): Boolean

    fun setShareRenderInfo(confInstInfo: ConfInstInfo, renderInfo: Long): Boolean
}
