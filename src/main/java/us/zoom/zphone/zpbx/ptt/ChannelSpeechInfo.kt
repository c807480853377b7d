package us.zoom.zphone.zpbx.ptt

/** One talk in a push-to-talk channel: the channel and the engine's id of the speech. */
data class ChannelSpeechInfo(val channelId: String, val speechId: Long)
