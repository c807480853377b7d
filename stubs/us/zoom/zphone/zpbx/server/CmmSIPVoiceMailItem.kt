// Stand-in for the native phone engine's voicemail item (the engine is not part of this build): it
// only holds the engine's handle; the voicemail service hands one out for a handle the engine gives.
package us.zoom.zphone.zpbx.server

class CmmSIPVoiceMailItem(private val nativeHandle: Long) {

    /** The voicemail's id; the engine reads it from the handle, so none here. */
    val id: String?
        get() = null

    /** The caller's name; none without the engine. */
    val fromName: String?
        get() = null

    /** The caller's number; none without the engine. */
    val fromPhoneNumber: String?
        get() = null

    /** When the voicemail was left, in seconds; unknown (0) without the engine. */
    val createTime: Long
        get() = 0L

    /** Whether the voicemail's personal details are masked (1); without the engine, not masked (0). */
    val maskPiiFlag: Int
        get() = 0
}
