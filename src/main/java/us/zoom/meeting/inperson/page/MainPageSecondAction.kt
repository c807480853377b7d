/*
 * Forwards to the controller's edit-record action and serves as the menu item's click handler.
 */
package us.zoom.meeting.inperson.page

internal class MainPageSecondAction(private val page: ZmPersonalMeetingPage): Function0<Unit> {
    override fun invoke() {
        page.controller.onEditRecordAction()
    }
}
