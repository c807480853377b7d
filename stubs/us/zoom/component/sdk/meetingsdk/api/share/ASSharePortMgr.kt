/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's ASSharePortMgr calls.
 */
package us.zoom.component.sdk.meetingsdk.api.share

import android.graphics.Bitmap
import java.nio.ByteBuffer
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface ASSharePortMgr {
    /** Starts the port that sends this sharing's content; false when it can't. */
    fun startSharePort(confInstInfo: ConfInstInfo, sharingId: Int): Boolean

    /** The port sends the screen itself (true), or the frames pushed to it. */
    fun updateSharePortMode(confInstInfo: ConfInstInfo, isScreen: Boolean)

    fun pushFrame(
        confInstInfo: ConfInstInfo,
        width: Int,
        height: Int,
        stride: Int,
        rectX: Int,
        rectY: Int,
        rectWidth: Int,
        rectHeight: Int,
        buffer: ByteBuffer
    )

    fun stopSending(confInstInfo: ConfInstInfo, sharingId: Int)

    fun isShareControlled(confInstInfo: ConfInstInfo): Boolean

    fun isShareRecordable(confInstInfo: ConfInstInfo): Boolean

    fun startShare(confInstInfo: ConfInstInfo, fromPresent: Boolean)

    fun getShareDuration(confInstInfo: ConfInstInfo): Long

    fun isShareSupported(confInstInfo: ConfInstInfo): Boolean

    fun isShareRecording(confInstInfo: ConfInstInfo): Boolean

    fun isShareSubscribed(confInstInfo: ConfInstInfo): Boolean

    fun isShareSourceMuted(confInstInfo: ConfInstInfo): Boolean

    fun isShareSourceHidden(confInstInfo: ConfInstInfo): Boolean

    fun setShareEnabled(confInstInfo: ConfInstInfo, enable: Boolean)

    fun setShareDisabled(confInstInfo: ConfInstInfo, disable: Boolean): Boolean

    fun isShareSourceInUse(confInstInfo: ConfInstInfo, isCameraShare: Boolean, isWbShare: Boolean): Boolean

    fun drawShareFrame(
        confInstInfo: ConfInstInfo,
        width: Int,
        height: Int,
        stride: Int,
        rectX: Int,
        rectY: Int,
        rectWidth: Int,
        rectHeight: Int,
        pixels: ByteBuffer
    ): Boolean

    fun drawShareBitmap(confInstInfo: ConfInstInfo, bitmap: Bitmap): Boolean

    fun updateShareSubscriptions(confInstInfo: ConfInstInfo, userIds: LongArray)
}
