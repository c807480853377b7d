package us.zoom.zmsg.model

import com.belrozo.videobox.ptapp.IMProtos

/**
 * A meeting card's meeting as plain text (what the recurrence tip is about): its number, topic
 * and recurrence; empty without a meeting.
 */
class ScheduleMeetingBean(private val info: IMProtos.ScheduleMeetingInfo?) {
    override fun toString(): String {
        val meeting = info ?: return ""
        return "ScheduleMeetingBean(number=${meeting.number}, topic=${meeting.topic}, " +
            "recurringType=${meeting.recurringType}, startTime=${meeting.startTime}, endTime=${meeting.endTime})"
    }
}
