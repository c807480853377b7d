package us.zoom.zphone.zpbx.ptt

import com.belrozo.videobox.ptapp.PhoneProtos.ISIPPTTChannelSpeechProto

/** Turns the engine's record of a push-to-talk speech into the phone's [ChannelSpeechInfo]. */
object ChannelSpeechMapper {

    @JvmStatic
    fun fromProto(proto: ISIPPTTChannelSpeechProto): ChannelSpeechInfo =
        ChannelSpeechInfo(proto.channelId, proto.speechId)
}
