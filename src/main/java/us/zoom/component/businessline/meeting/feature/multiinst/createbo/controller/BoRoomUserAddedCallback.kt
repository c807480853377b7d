/*
 * Wraps the controller and one room id as a no-argument callback for onBoRoomUserAdded.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

internal class BoRoomUserAddedCallback(
    private val controller: ZmCreateBOPageController,
    private val roomId: Long,
) : () -> Unit {
    override fun invoke() = controller.onBoRoomUserAdded(roomId)
}
