package us.zoom.component.businessline.meeting.layout.common.data

/**
 * A page's request to its host to close the meeting screen: a forced close (the alert page, the
 * tool bar's exit) or a sign-out leaves the meeting; any other close only minimizes the screen.
 */
data class PageCloseRequest(
    val force: Boolean = false,
    val loggingOut: Boolean = false,
) {
    fun shouldLeave(): Boolean = force || loggingOut

    fun shouldMinimize(): Boolean = !shouldLeave()
}
