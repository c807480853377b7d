package us.zoom.libtools.utils

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Turns the payload of a message that one business line sends another (a meeting action's
 * parameters) into bytes, by Java serialization.
 */
object MessageSerializer {

    /** The payload's bytes; null for no payload or one that can't be serialized. */
    @JvmStatic
    fun serialize(payload: Any?): ByteArray? {
        if (payload !is Serializable) {
            return null
        }
        return try {
            ByteArrayOutputStream().use { bytes ->
                ObjectOutputStream(bytes).use { it.writeObject(payload) }
                bytes.toByteArray()
            }
        } catch (e: IOException) {
            null
        }
    }
}
