package us.zoom.zphone.zpbx.ui.sms

import com.belrozo.videobox.ptapp.PhoneProtos
import java.io.Serializable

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

    /**
     * A message to schedule, as the date-time picker hands it to the engine: the schedule's id
     * (empty for a new one) and stored time, the text and picked images, the chosen time as the
     * picker formats it with its zone, and whether an update leaves the attachments as they are.
     */
    class ScheduleMessageInfo : Serializable {
        var scheduleId: String? = null
        var scheduleTimeZone: String? = null
        var scheduleUTCTime: Long = 0L
        var text: String? = null
        var imagePathList: MutableList<String>? = null
        var scheduleTimeString: String? = null
        var ignoreFileUpdate: Boolean = false
    }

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
