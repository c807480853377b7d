/**
 * Stand-in for the meeting engine's native ASSharePortMgr (no engine library is loaded here; no
 * meeting ever runs): no port starts, nothing is sent.
 */
package us.zoom.component.sdk.meetingsdk.jni.share

import android.graphics.Bitmap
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

    override fun isShareControlled(confInstInfo: ConfInstInfo): Boolean = false

    override fun isShareRecordable(confInstInfo: ConfInstInfo): Boolean = false

    override fun startShare(confInstInfo: ConfInstInfo, fromPresent: Boolean) {}

    override fun getShareDuration(confInstInfo: ConfInstInfo): Long = 0L

    override fun isShareSupported(confInstInfo: ConfInstInfo): Boolean = false

    override fun isShareRecording(confInstInfo: ConfInstInfo): Boolean = false

    override fun isShareSubscribed(confInstInfo: ConfInstInfo): Boolean = false

    override fun isShareSourceMuted(confInstInfo: ConfInstInfo): Boolean = false

    override fun isShareSourceHidden(confInstInfo: ConfInstInfo): Boolean = false

    override fun setShareEnabled(confInstInfo: ConfInstInfo, enable: Boolean) {}

    override fun setShareDisabled(confInstInfo: ConfInstInfo, disable: Boolean): Boolean = false

    override fun isShareSourceInUse(confInstInfo: ConfInstInfo, isCameraShare: Boolean, isWbShare: Boolean): Boolean = false

    override fun drawShareFrame(
        confInstInfo: ConfInstInfo,
        width: Int,
        height: Int,
        stride: Int,
        rectX: Int,
        rectY: Int,
        rectWidth: Int,
        rectHeight: Int,
        pixels: ByteBuffer
    ): Boolean = false

    override fun drawShareBitmap(confInstInfo: ConfInstInfo, bitmap: Bitmap): Boolean = false

    override fun updateShareSubscriptions(confInstInfo: ConfInstInfo, userIds: LongArray) {}
}
