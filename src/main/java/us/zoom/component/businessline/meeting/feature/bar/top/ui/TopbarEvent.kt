package us.zoom.component.businessline.meeting.feature.bar.top.ui

/** What the top bar asks of its page: the back button was tapped. */
sealed class TopbarEvent {
    class BackClicked : TopbarEvent()
}
