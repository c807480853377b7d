package us.zoom.zphone.zpbx

import com.belrozo.videobox.ptapp.PhoneProtos

/**
 * A voicemail box that another user shares with this one, as the phone service reports it; an
 * active share is one whose voicemails the user receives now.
 */
class SharedRelationship(private val active: Boolean) {

    companion object {
        @JvmStatic
        fun fromProto(proto: PhoneProtos.CmmSIPVoiceMailSharedRelationshipProto): SharedRelationship =
            SharedRelationship(proto.getIsActive())
    }

    fun isActive(): Boolean = active
}
