package us.zoom.zphone.zpbx.ptt

import com.belrozo.videobox.ptapp.PhoneProtos

/**
 * One push-to-talk channel as the PTT service reports it (id, name, description, active members,
 * whether this user has joined it), with what the phone keeps of it between loads: the talk going
 * on in it and its [mode] (0 for the placeholder written when no channel was loaded).
 */
class PTTChannelData(
    val channelId: String,
    val channelName: String,
    val description: String,
    var memberCount: Int,
    var isJoined: Boolean,
    var speech: ChannelSpeechInfo?
) {
    var mode: Int = 0

    /** Whether the service reports [other] just as this channel (the kept talk and mode aside). */
    fun isSame(other: PTTChannelData): Boolean =
        channelId == other.channelId && channelName == other.channelName &&
            description == other.description && memberCount == other.memberCount && isJoined == other.isJoined

    /** Keeps what [old] held that the service does not report again: the talk and the mode. */
    fun updateFrom(old: PTTChannelData) {
        speech = old.speech
        mode = old.mode
    }

    override fun toString(): String =
        "PTTChannelData(channelId=$channelId, channelName=$channelName, memberCount=$memberCount, isJoined=$isJoined, mode=$mode)"

    companion object {
        @JvmStatic
        fun fromProto(proto: PhoneProtos.ISIPPTTChannelProto, joinedChannelId: String?): PTTChannelData =
            PTTChannelData(
                proto.channelId, proto.channelName, proto.description, proto.activeMemberCount,
                proto.channelId == joinedChannelId, null
            )
    }
}
