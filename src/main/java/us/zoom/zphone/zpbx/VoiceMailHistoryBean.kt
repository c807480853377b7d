package us.zoom.zphone.zpbx

import com.belrozo.videobox.ptapp.PhoneProtos

/** A voicemail of the phone history, as the engine's voicemail service describes it. */
class VoiceMailHistoryBean(val id: String) {

    companion object {
        @JvmStatic
        fun fromProto(proto: PhoneProtos.PBXVoiceMailHistoryProto): VoiceMailHistoryBean = VoiceMailHistoryBean(proto.id)
    }
}
