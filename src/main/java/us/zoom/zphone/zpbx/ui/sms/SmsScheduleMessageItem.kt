package us.zoom.zphone.zpbx.ui.sms

import com.belrozo.videobox.ptapp.PhoneProtos

/**
 * A scheduled phone message as the schedule list shows it: its schedule id, the session it will be
 * sent in, the time it is scheduled for (UTC milliseconds), its text and attached images, the
 * engine's error code of a failed send (0: none), the receiver's time zone, the name the row shows,
 * who scheduled it, and how its session was shared ([forward]).
 */
data class SmsScheduleMessageItem(
    val id: String,
    val sessionId: String?,
    val scheduledTime: Long,
    val content: String?,
    val images: List<String>,
    val errorCode: Int,
    val receiverTimeZone: String?,
    val displayName: String?,
    val ownerName: String?,
    val ownerContact: PBXMessageContact?,
    val forward: PhoneProtos.PBXMessageSessionForward?,
) {

    fun getScheduleId(): String = id

    fun getScheduleTime(): Long = scheduledTime

    companion object {
        @JvmStatic
        fun initFromPBXScheduleMessage(message: PhoneProtos.PBXSmsScheduleMessage): SmsScheduleMessageItem {
            val owner = message.owner?.let { PBXMessageContact.fromProto(it) }
            return SmsScheduleMessageItem(
                message.scheduleId ?: "",
                message.sessionId,
                message.scheduleUTCTime,
                message.text,
                message.imagesList,
                message.errorCode,
                message.scheduleTimezone,
                message.displayName,
                owner?.getScreenName(true),
                owner,
                message.forward,
            )
        }
    }
}
