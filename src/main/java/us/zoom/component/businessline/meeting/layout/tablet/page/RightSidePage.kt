package us.zoom.component.businessline.meeting.layout.tablet.page

/**
 * The tablet layout's right-side page: the feature that a feature display event opens beside the
 * meeting, by route: the participants list, which the tool bar's participants button toggles, and
 * the chat, which its chat button shows. The page itself (ZmTabletLayout builds it with its
 * controller, host and parent page) is not written: only its routes, which the layout controller
 * reads.
 */
class RightSidePage {
    companion object {
        const val toggleFeatureRoute = "plist"
        const val showFeatureRoute = "chat"
    }
}
