/**
 * Stand-in for the meeting engine's API (no engine runs here): the events the engine's BoUniversalUiObserver sink
 * passes on to its observers; an observer overrides the ones it needs. With no engine, none ever
 * fires.
 */
package us.zoom.component.sdk.meetingsdk.api.sink.universalui


interface BoUniversalUiObserver {
    fun onAskForHelpStatusUpdated(is_show_invite: Boolean, type: Int) {}

    fun onBORoomAdded(addList: ByteArray) {}

    fun onBORoomCountChanged(roomCount: Long) {}

    fun onBORoomModified(modified: ByteArray) {}

    fun onBORoomRemoved(roomIds: IntArray) {}

    fun onBORoomUserAdded(roomId: Long) {}

    fun onBORoomUserCountChanged(roomIds: IntArray) {}

    fun onBORoomUserModified(roomId: Long, modifyUsers: ByteArray) {}

    fun onBORoomUserRemoved(roomId: Long) {}

    fun onBOUnassignedUserChanged() {}
}
