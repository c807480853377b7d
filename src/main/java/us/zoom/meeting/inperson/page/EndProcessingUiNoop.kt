/*
 * An empty callback whose invocation has no effect at all.
 */
package us.zoom.meeting.inperson.page

object EndProcessingUiNoop : Function0<Unit> {
    override fun invoke() {
    }
}
