/**
 * Stand-in for the meeting engine's API (no engine runs here): the breakout-room part of the
 * meeting module and its create-BO service, which reads the rooms being made and their users. With
 * no engine there are no rooms: every room is empty.
 */
package us.zoom.component.sdk.meetingsdk.api.bo

interface BoModule {
    fun getCreateBoService(): CreateBoService

    /** The module when no engine runs. */
    object NoEngine : BoModule {
        private val service = object : CreateBoService {
            override fun getRoomUsers(isOrderByRoomName: Boolean, roomId: Int, pageIndex: Int, pageSize: Int): List<BoRoomUser>? = null

            override fun getRoomUserCount(roomId: Int): Long = 0L
        }

        override fun getCreateBoService(): CreateBoService = service
    }
}

interface CreateBoService {
    /** One page (from 1) of a room's users; null when the engine has none to give. */
    fun getRoomUsers(isOrderByRoomName: Boolean, roomId: Int, pageIndex: Int, pageSize: Int): List<BoRoomUser>?

    fun getRoomUserCount(roomId: Int): Long

    // The create-BO page's engine calls; with no engine they change nothing.
    fun canEditWhileStarted(): Boolean = false

    fun isWebinar(): Boolean = false

    fun startBo() {}

    fun stopBo() {}

    fun broadcastMessage(message: String) {}

    fun assignUsersToRoom(roomId: Int, joinIndexes: List<Long>) {}

    /** Room 0 is the main session. */
    fun moveUserToRoom(joinIndex: Long, roomId: Int) {}
}

/** A user as the engine lists it in a room. */
data class BoRoomUser(
    val joinIndex: Long,
    val userName: String,
    val avatarUrl: String = "",
    val isPanelist: Boolean = false,
    val isJoined: Boolean = true,
    val roomId: Int = 0,
)
