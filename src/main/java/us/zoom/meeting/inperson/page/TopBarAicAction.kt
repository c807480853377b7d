/*
 * Forwards a top bar tap to the page's onAICClick handler.
 */
package us.zoom.meeting.inperson.page

internal class TopBarAicAction(private val page: ZmPersonalMeetingPage): Function0<Unit> {
    override fun invoke() {
        page.onAICClick()
    }
}
