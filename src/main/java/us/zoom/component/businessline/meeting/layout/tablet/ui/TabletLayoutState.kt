package us.zoom.component.businessline.meeting.layout.tablet.ui

/**
 * The tablet layout's state: the route of the page shown on the right side, empty for none.
 */
data class TabletLayoutState(
    val route: String = ""
)
