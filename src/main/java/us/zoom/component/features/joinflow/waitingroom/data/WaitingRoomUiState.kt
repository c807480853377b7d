package us.zoom.component.features.joinflow.waitingroom.data

/**
 * What the waiting room page shows.
 */
data class WaitingRoomUiState(
    val isTabletUiMode: Boolean = false,
    val topic: String = "",
    val meetingTime: String = "",
    val waitingMessage: String = "",
    val isJBH: Boolean = false,
    val showSignBtn: Boolean = false,
    val brandInfo: WaitingRoomBrandInfo = WaitingRoomBrandInfo(),
    val unreadChatCount: Long = 0,
    val isShowReportIssue: Boolean = false,
    val screenName: String = "",
    val isGuest: Boolean = false,
    val showMuteTip: Boolean = false,
    val isUnreadVisible: Boolean = false,
)
