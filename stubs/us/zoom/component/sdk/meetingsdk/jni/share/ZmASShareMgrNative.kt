/**
 * Stand-in for the meeting engine's native ASShareMgr (no engine library is loaded here; no
 * meeting ever runs).
 */
package us.zoom.component.sdk.meetingsdk.jni.share

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.share.ASShareMgr

class ZmASShareMgrNative : ASShareMgr {
    override fun isShareReceiving(confInstInfo: ConfInstInfo): Boolean = false

    override fun isShareAllowed(confInstInfo: ConfInstInfo): Boolean = false
}
