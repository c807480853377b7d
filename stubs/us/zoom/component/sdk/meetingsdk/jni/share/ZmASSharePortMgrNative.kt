/**
 * Stand-in for the meeting engine's native ASSharePortMgr (no engine library is loaded here; no
 * meeting ever runs): no port starts, nothing is sent.
 */
package us.zoom.component.sdk.meetingsdk.jni.share

import java.nio.ByteBuffer
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.share.ASSharePortMgr

class ZmASSharePortMgrNative : ASSharePortMgr {
    override fun startSharePort(confInstInfo: ConfInstInfo, sharingId: Int): Boolean = false

    override fun updateSharePortMode(confInstInfo: ConfInstInfo, isScreen: Boolean) {}

    override fun pushFrame(
        confInstInfo: ConfInstInfo,
        width: Int,
        height: Int,
        stride: Int,
        rectX: Int,
        rectY: Int,
        rectWidth: Int,
        rectHeight: Int,
        buffer: ByteBuffer
    ) {}

    override fun stopSending(confInstInfo: ConfInstInfo, sharingId: Int) {}
}
