/*
 * Applies each room-list update step directly to single ZmRoomLabelItem values, with no controller
 * or paging involved.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem

/** The room list's edit steps: typing, cancel, fold and removal touch only the room they name. */
class RoomEditFlowsTest {

    private val room1 = ZmRoomLabelItem(roomName = "Room 1", roomId = 1, isEditingName = true, editingName = "Room 1")
    private val room2 = ZmRoomLabelItem(roomName = "Room 2", roomId = 2)

    @Test
    fun editingStepsChangeOnlyTheNamedRoom() = runBlocking {
        // Typing writes only editingName, so roomName keeps "Room 1". A step aimed at room 1
        // returns room2 as the very same instance.
        val typed = OnNameChangedUpdatedFlow(1, "Team A").invoke(room1)
        assertEquals("Team A", typed.editingName)
        assertEquals("Room 1", typed.roomName)
        assertSame(room2, OnNameChangedUpdatedFlow(1, "Team A").invoke(room2))

        // Cancel resets editingName to the roomName "Room 1", while done keeps the typed "Team A".
        // Both steps end editing.
        val cancelled = OnClickCancelEditUpdatedFlow(1).invoke(typed)
        assertEquals("Room 1", cancelled.editingName)
        assertFalse(cancelled.isEditingName)

        val done = OnClickRenameDoneUpdatedFlow(typed).invoke(typed)
        assertEquals("Team A", done.editingName)
        assertFalse(done.isEditingName)

        // update(a, b) unfolds a when a and b are the same room; otherwise it returns a unchanged.
        assertTrue(ZmRoomFoldUpdater.update(room2, room2).unFold)
        assertSame(room1, ZmRoomFoldUpdater.update(room1, room2))

        // The removal step acts as a keep filter: ids listed as removed yield false.
        val keep = OnBoRoomRemovedUpdatedPagingData(intArrayOf(2))
        assertTrue(keep.invoke(room1))
        assertFalse(keep.invoke(room2))
    }
}
