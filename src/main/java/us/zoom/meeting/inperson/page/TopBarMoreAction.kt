/*
 * Forwards the top bar more tap to the page's onMore.
 */
package us.zoom.meeting.inperson.page

internal class TopBarMoreAction(private val page: ZmPersonalMeetingPage): Function0<Unit> {
    override fun invoke() {
        page.onMore()
    }
}
