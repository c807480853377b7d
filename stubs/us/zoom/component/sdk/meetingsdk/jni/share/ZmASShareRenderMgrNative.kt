/**
 * Stand-in for the meeting engine's native ASShareRenderMgr (no engine library is loaded here; no
 * meeting ever runs).
 */
package us.zoom.component.sdk.meetingsdk.jni.share

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.share.ASShareRenderMgr

class ZmASShareRenderMgrNative : ASShareRenderMgr {
    override fun isShareRenderEnabled(confInstInfo: ConfInstInfo, renderInfo: Long): Boolean = false

    override fun subscribeShareSource(confInstInfo: ConfInstInfo, shareSourceId: Long, listen: Boolean): Boolean = false

    override fun setShareRenderInfo(confInstInfo: ConfInstInfo, renderInfo: Long): Boolean = false
}
