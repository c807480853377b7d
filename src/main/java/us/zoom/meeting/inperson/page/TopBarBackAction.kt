/*
 * Forwards the top bar back tap to the page's onBack.
 */
package us.zoom.meeting.inperson.page

internal class TopBarBackAction(private val page: ZmPersonalMeetingPage): Function0<Unit> {
    override fun invoke() {
        page.onBack()
    }
}
