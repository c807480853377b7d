package us.zoom.zphone.zpbx.history

/**
 * One call recording held by the phone engine's recording service, reached through its native
 * handle.
 */
class CmmCallRecording(private val nativeHandle: Long) {

    fun getNativeHandle(): Long = nativeHandle
}
