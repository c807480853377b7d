/*
 * An empty action that can be passed where a Function0 callback is required.
 */
package us.zoom.meeting.inperson.page

object EditTopicNoop : Function0<Unit> {
    override fun invoke() {
    }
}
