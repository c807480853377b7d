/*
 * Forwards to the controller's record action rather than to a page method.
 */
package us.zoom.meeting.inperson.page

internal class MainPageFirstAction(private val page: ZmPersonalMeetingPage): Function0<Unit> {
    override fun invoke() {
        page.controller.onRecordAction()
    }
}
