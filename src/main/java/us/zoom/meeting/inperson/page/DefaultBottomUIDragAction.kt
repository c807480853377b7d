/*
 * Forwards a drag on the default bottom bar to the page.
 */
package us.zoom.meeting.inperson.page

internal class DefaultBottomUIDragAction(private val page: ZmPersonalMeetingPage): Function0<Unit> {
    override fun invoke() {
        page.onDefaultBottomBarDrag()
    }
}
