package us.zoom.component.features.joinflow.waitingroom.api

/**
 * Told by the meeting while the waiting room shows: a user's name changed, the waiting room video's
 * download progress, the camera list or the preset audio/video status changed, the view type or the
 * state to show changed, the room is to hide, the silent-mode countdown, the splash data, the unread
 * message count, silent mode on or off, and the answer to the check of one's guest role; and, as
 * the meeting side tells them, the room shown in silent mode, the room ready, the conference
 * cancelled or restarted and its instance released (no page acts on these yet: nothing in the tree
 * tells what a page does on them).
 */
interface WaitingRoomCallback {
    fun onNameChanged(userID: Long)

    fun updateVideoDownloadProgress(percentage: Int)

    fun onCameraListUpdated()

    fun onPresetAudioStatusChanged()

    fun onPresetVideoStatusChanged()

    fun updateViewType()

    fun updateState()

    fun hideWaitingRoom()

    fun waitingRoomCountdown()

    fun updateWaitingRoomSplashData()

    fun updateUnreadMsgCount()

    fun onSilentModeChanged(inSilentMode: Boolean)

    fun onVerifyMyGuestRoleResult(success: Boolean, isGuest: Boolean)

    fun onWaitingRoomVisible() {}

    fun onWaitingRoomAvailable() {}

    fun onConfStatusCancel() {}

    fun onStateRestart() {}

    fun onConfInstReleased() {}
}
