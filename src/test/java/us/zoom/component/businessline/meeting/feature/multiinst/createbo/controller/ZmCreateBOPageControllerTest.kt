/*
 * Drives ZmCreateBOPageController with MeetingSdkHolder, its own event bus and the application
 * context, calling its handlers directly and reading its flows and fields. The room list is read
 * by collecting the current PagingData into a throwaway presenter, so each rooms() call is a
 * snapshot. The tests cover renaming, keeping or dropping edited options, closing open rooms with
 * and without a countdown, numbering added rooms, and dropping pre-create choices.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import us.zoom.component.businessline.meeting.events.ZmMeetingEventBus
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.utils.ZmPreCreateRadioEnum
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder

/** The create-BO controller: renaming a room, the options panel's done and close, closing the open rooms. */
@RunWith(RobolectricTestRunner::class)
class ZmCreateBOPageControllerTest {

    private val controller = ZmCreateBOPageController(MeetingSdkHolder, ZmMeetingEventBus(), RuntimeEnvironment.getApplication())

    /**
     * The presenter's event hook does nothing and only snapshot().items is used. The Unconfined
     * dispatcher starts collection on the calling thread inside runBlocking.
     */
    private fun rooms(): List<ZmRoomLabelItem> = runBlocking {
        val presenter = object : PagingDataPresenter<ZmRoomLabelItem>(Dispatchers.Unconfined) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<ZmRoomLabelItem>) {}
        }
        presenter.collectFrom(controller.boRoomListState.value)
        presenter.snapshot().items
    }

    @Test
    fun renameOpensOneRoomAtATimeWithItsShownName() {
        val template = ZmRoomLabelItem(roomName = "", roomId = 1, index = 1, isTemplateName = true)
        val named = ZmRoomLabelItem(roomName = "Team B", roomId = 2, index = 2, isTemplateName = false)
        controller.boRoomListState.value = PagingData.from(listOf(template, named))

        // For a template room, the field starts from the template string formatted with its index,
        // 1L, not from its empty roomName. A named room starts from its name.
        controller.onClickRename(template)
        val (first, second) = rooms()
        assertTrue(first.isEditingName)
        assertEquals(RuntimeEnvironment.getApplication().getString(us.zoom.videomeetings.R.string.zm_txt_template_room_name_528638, 1L), first.editingName)
        assertFalse(second.isEditingName)

        // Opening a second rename closes the first, so at most one room is edited at a time.
        controller.onClickRename(named)
        val (after1, after2) = rooms()
        assertFalse(after1.isEditingName)
        assertTrue(after2.isEditingName)
        assertEquals("Team B", after2.editingName)

        controller.onNameChanged(2, "Team C")
        // after2 still holds editingName "Team B", yet the saved name is "Team C". So done takes
        // the name typed through onNameChanged, not the argument's field.
        controller.onClickRenameDone(after2)
        val (_, renamed) = rooms()
        assertFalse(renamed.isEditingName)
        assertEquals("Team C", renamed.roomName)
    }

    @Test
    fun optionsDoneKeepsTheEditedSettingsAndCloseDropsThem() {
        // Trace: canChooseRoom starts false. A toggle saved with false is dropped and clears the
        // dirty flag; the same toggle saved with true leaves it true.
        controller.onClickEditDone()
        assertTrue(controller.configEditDirty)
        controller.toggleAllowRoomAssign()
        controller.onClickSaveConfigs(false)
        assertFalse(controller.configEditDirty)
        assertFalse(controller.boConfigsFlow.value.canChooseRoom)

        controller.onClickEditDone()
        controller.toggleAllowRoomAssign()
        controller.onClickSaveConfigs(true)
        assertTrue(controller.boConfigsFlow.value.canChooseRoom)
    }

    @Test
    fun closingOpenRoomsEndsAfterTheCountdownWhenItIsOnElseAtOnce() {
        controller.onOpenRoomsClick()
        assertEquals(ZmCreateBOPageController.BO_STATUS_STARTED, controller.boStatusFlow.value)
        controller.stopBo()
        assertEquals(ZmCreateBOPageController.BO_STATUS_STOPPING, controller.boStatusFlow.value)
        // Stopping waits in STOPPING for a 60-second countdown, and the looper is then advanced by
        // exactly that amount.
        assertEquals(60L, controller.closeCountdownSeconds)
        // The countdown over, the rooms are closed: made, not open.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        assertEquals(ZmCreateBOPageController.BO_STATUS_CREATED, controller.boStatusFlow.value)

        // With the fold option toggled and saved, stopping goes from STARTED straight to CREATED,
        // with no countdown.
        controller.onClickEditDone()
        controller.toggleAllowRoomFold()
        controller.onClickSaveConfigs(true)
        controller.onOpenRoomsClick()
        controller.stopBo()
        assertEquals(ZmCreateBOPageController.BO_STATUS_CREATED, controller.boStatusFlow.value)
    }

    @Test
    fun anAddedRoomIsNumberedOnFromTheLastRoomMade() {
        controller.onPreCreateRoomCountChange("3")
        controller.onClickCreate()
        // Room 1 removed, one added: it is room 4, not a second room 3.
        controller.onClickRemove(rooms().first().roomId)
        controller.addTemplateRoom()
        assertEquals(listOf(2L, 3L, 4L), rooms().map { it.index })
    }

    @Test
    fun recreateCloseDropsThePreCreateChoices() {
        controller.onClickEdit()
        controller.onAssignmentOptionSelected(ZmPreCreateRadioEnum.SECOND)
        controller.onRecreateCloseClick()
        // Closing recreate resets the edit copy to the saved configs, which drops the SECOND
        // choice.
        assertEquals(controller.boConfigsFlow.value, controller.configEditFlow.value)
    }
}
