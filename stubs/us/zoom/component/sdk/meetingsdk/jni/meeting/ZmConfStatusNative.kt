/**
 * Stand-in for the meeting engine's native ConfStatusNative (no engine library is loaded here; no meeting
 * ever runs): no conference has a clinical note, and the engine takes no clinical-note request.
 */
package us.zoom.component.sdk.meetingsdk.jni.meeting

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfStatusNative

class ZmConfStatusNative : ConfStatusNative {
    override fun getUserRole(confInstInfo: ConfInstInfo, isMyself: Boolean): Int = 0

    override fun getClinicalNoteStatus(confInstInfo: ConfInstInfo): Int = 0

    override fun isClinicalNoteAvailable(confInstInfo: ConfInstInfo): Boolean = false

    override fun isConnectionLost(confInstInfo: ConfInstInfo): Boolean = false

    override fun isAutoSignWaitingRoom(confInstInfo: ConfInstInfo): Boolean = false

    override fun startClinicalNote(confInstInfo: ConfInstInfo, status: Int, reason: Int): Boolean = false

    override fun changeClinicalNoteStatus(confInstInfo: ConfInstInfo, newStatus: Int, stopReason: Int): Boolean = false

    override fun requestToSwitchClinicalNote(confInstInfo: ConfInstInfo, action: Int): Boolean = false

    override fun respondToSwitchClinicalNote(
        confInstInfo: ConfInstInfo, reqId: String, userId: Long, action: Int, isDecline: Boolean
    ): Boolean = false

    override fun isShareWithPresenter(confInstInfo: ConfInstInfo): Boolean = false

    override fun getShareLayoutMode(confInstInfo: ConfInstInfo): Int = 0
}
