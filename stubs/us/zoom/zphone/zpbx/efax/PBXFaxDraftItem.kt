// Stand-in for the native phone engine's fax draft (the engine is not part of this build): it only
// holds the engine's handle, and no draft is sendable without the engine.
package us.zoom.zphone.zpbx.efax

import com.belrozo.videobox.ptapp.PhoneProtos

class PBXFaxDraftItem(private val nativeHandle: Long) {

    /** Whether the draft can be sent with [input]'s recipients, line and files. */
    @Suppress("UNUSED_PARAMETER")
    fun canSend(input: PhoneProtos.CmmFaxInputProto): Boolean = false
}
