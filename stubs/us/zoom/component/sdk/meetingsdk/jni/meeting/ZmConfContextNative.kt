/**
 * Stand-in for the meeting engine's native MeetingService (no engine library is loaded here; no meeting
 * ever runs): no conference has a clinical-note indicator or a waiting room, none is connected and
 * no meeting is going on.
 */
package us.zoom.component.sdk.meetingsdk.jni.meeting

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.meeting.MeetingService

class ZmConfContextNative : MeetingService {
    override fun getClinicalNoteIndicatorId(confInstInfo: ConfInstInfo): String = ""

    override fun isWaitingRoomEnabled(confInstInfo: ConfInstInfo): Boolean = false

    override fun isConfConnected(confInstInfo: ConfInstInfo): Boolean = false

    override fun isMeetingActive(confInstInfo: ConfInstInfo): Boolean = false
}
