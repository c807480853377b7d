/**
 * Stand-in for the meeting engine's API (no engine runs here): the conference status's native calls.
 */
package us.zoom.component.sdk.meetingsdk.api.meeting

interface ConfStatusNative {
    /** A user's role in the conference (the speaker scene follows the user manager's user for role 2). */
    fun getUserRole(confInstInfo: ConfInstInfo, isMyself: Boolean): Int

    /** The clinical note's status in the conference: 0 none, 1 started, 2 paused, 3 stopped, 4 pending, 5 timeout. */
    fun getClinicalNoteStatus(confInstInfo: ConfInstInfo): Int

    fun isClinicalNoteAvailable(confInstInfo: ConfInstInfo): Boolean

    /** The waiting room's texts: the host lost connection, the waiting room admits automatically. */
    fun isConnectionLost(confInstInfo: ConfInstInfo): Boolean

    fun isAutoSignWaitingRoom(confInstInfo: ConfInstInfo): Boolean

    fun startClinicalNote(confInstInfo: ConfInstInfo, status: Int, reason: Int): Boolean

    fun changeClinicalNoteStatus(confInstInfo: ConfInstInfo, newStatus: Int, stopReason: Int): Boolean

    fun requestToSwitchClinicalNote(confInstInfo: ConfInstInfo, action: Int): Boolean

    fun respondToSwitchClinicalNote(confInstInfo: ConfInstInfo, reqId: String, userId: Long, action: Int, isDecline: Boolean): Boolean

    fun isShareWithPresenter(confInstInfo: ConfInstInfo): Boolean

    fun getShareLayoutMode(confInstInfo: ConfInstInfo): Int
}
