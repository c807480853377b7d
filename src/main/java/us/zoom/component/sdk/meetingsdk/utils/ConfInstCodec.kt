package us.zoom.component.sdk.meetingsdk.utils

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.scene.meeting.ConfInstInfoImpl
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

/**
 * Reads the conference instance that the engine's callbacks carry as bytes: its type and room, two
 * big-endian ints. Bytes too short to hold both decode to null.
 */
object ConfInstCodec {

    fun decode(bytes: ByteArray): ConfInstInfo? =
        try {
            val buffer = ByteBuffer.wrap(bytes)
            ConfInstInfoImpl(buffer.getInt(), buffer.getInt())
        } catch (e: BufferUnderflowException) {
            null
        }
}
