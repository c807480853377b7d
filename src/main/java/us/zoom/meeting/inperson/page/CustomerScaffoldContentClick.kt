/*
 * Forwards a click on the message content to the page.
 */
package us.zoom.meeting.inperson.page

internal class CustomerScaffoldContentClick(private val page: ZmPersonalMeetingPage): Function0<Unit> {
    override fun invoke() {
        page.onContentClicked()
    }
}
