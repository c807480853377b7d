/*
 * A no-argument function object whose invoke body is empty.
 */
package us.zoom.meeting.inperson.page

object LoadingUiNoop : Function0<Unit> {
    override fun invoke() {
    }
}
