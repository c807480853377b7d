package us.zoom.zphone.zpbx.ui.sms

import com.belrozo.videobox.ptapp.PhoneProtos

/**
 * A scheduled phone message as the schedule list shows it: its schedule id, the session it will be
 * sent in and the time it is scheduled for (UTC milliseconds).
 */
data class SmsScheduleMessageItem(
    val id: String,
    val sessionId: String?,
    val scheduledTime: Long
) {

    fun getScheduleId(): String = id

    fun getScheduleTime(): Long = scheduledTime

    companion object {
        @JvmStatic
        fun initFromPBXScheduleMessage(message: PhoneProtos.PBXSmsScheduleMessage): SmsScheduleMessageItem =
            SmsScheduleMessageItem(message.scheduleId ?: "", message.sessionId, message.scheduleUTCTime)
    }
}
