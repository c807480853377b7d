package us.zoom.zphone.zpbx

import com.belrozo.videobox.ptapp.PhoneProtos

/** A voicemail intent (a topic the AI companion sorts voicemails by) and whether the user picked it. */
data class VoicemailIntentInfo(val id: String, val name: String, val isSelected: Boolean) {
    companion object {
        @JvmStatic
        fun fromProto(proto: PhoneProtos.CmmSIPCallVoicemailIntentProto): VoicemailIntentInfo =
            VoicemailIntentInfo(proto.id, proto.name, proto.isSelected)
    }
}
