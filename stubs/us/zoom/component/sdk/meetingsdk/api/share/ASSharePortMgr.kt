/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's ASSharePortMgr calls.
 */
package us.zoom.component.sdk.meetingsdk.api.share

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
}
