/*
 * A no-argument callback that does nothing when it is invoked.
 */
package us.zoom.meeting.inperson.page

object DeleteF2FAssetsNoop : Function0<Unit> {
    override fun invoke() {
    }
}
