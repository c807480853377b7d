package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmMoveToRoomItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomUserItem
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * The create-BO page's controller in the form its two DI containers build it (`pageController`,
 * `createBoPageController`; nothing reads either). It keeps the paged room list, each unfolded
 * room's users, the unassigned users and the move-to rooms, and applies the room rules (fold,
 * rename, edit, a user added) to them; the engine's other room changes wait for the page.
 * The page ZmCreateBOPage builds its own in another form, (accountId, confInstType,
 * confAccountId, scene, page), and reads some seventy members more, which come in with that page.
 */
class ZmCreateBOPageController(
    val sdk: MeetingSdk,
    eventBus: MeetingEventBus,
    override val context: Context
) : ZmAbsComposePageController() {

    /** The paged lists keep their loaded pages here (cachedIn) until the page is cleared. */
    val pagingScope: CoroutineScope get() = clearedScope

    /** How far an unfolded room's count may lie above the engine's new count and still reload in one page. */
    val userCountOffset: Long = 0L

    val boRoomListState = MutableStateFlow<PagingData<ZmRoomLabelItem>>(PagingData.empty())

    val moveToRoomPagingData = MutableStateFlow<PagingData<ZmMoveToRoomItem>>(PagingData.empty())

    val unAssignedUserPagingData = MutableStateFlow<PagingData<ZmRoomUserItem>>(PagingData.empty())

    /** Users of each unfolded room, by room id. */
    val roomUserPagingDataList = HashMap<Int, MutableStateFlow<PagingData<ZmRoomUserItem>>>()

    private val roomUserJobs = HashMap<Int, Job>()

    private fun updateRooms(transform: (PagingData<ZmRoomLabelItem>) -> PagingData<ZmRoomLabelItem>) {
        updateBoRoomListPagingData(this, transform(boRoomListState.value))
    }

    fun onClickFold(room: ZmRoomLabelItem) {
        updateRooms { data -> data.map { ZmRoomFoldUpdater.update(it, room) } }
        if (room.unFold) {
            removeRoomUsersState(room.roomId)
        } else {
            roomUserPagingDataList[room.roomId] = MutableStateFlow(PagingData.empty())
            val pager = Pager(PagingConfig(pageSize = PAGE_SIZE), pagingSourceFactory = RoomUserPagingSourceFactory(room.roomId))
            roomUserJobs[room.roomId] = pagingScope.launch { collectRoomUsersPagingData(pager, this@ZmCreateBOPageController, room.roomId) }
        }
    }

    fun onClickRename(room: ZmRoomLabelItem) = updateRooms { it.map(OnClickRenameUpdatedFlow(room, this)) }

    fun onNameChanged(roomId: Int, newName: String) = updateRooms { it.map(OnNameChangedUpdatedFlow(roomId, newName)) }

    fun onClickRenameDone(room: ZmRoomLabelItem) = updateRooms { it.map(OnClickRenameDoneUpdatedFlow(room)) }

    fun onClickCancelEdit(roomId: Int) = updateRooms { it.map(OnClickCancelEditUpdatedFlow(roomId)) }

    fun checkAndResetRoomEdit() = updateRooms { data -> data.map { it.resetRoomEdit() } }

    fun onBoRoomUserAdded(roomId: Long) =
        updateRooms { it.map(OnRoomUserCountChangeUpdatedPagingData(mapOf(roomId.toInt() to 1), this)) }

    fun removeRoomUsersState(roomId: Int) {
        roomUserJobs.remove(roomId)?.cancel()
        roomUserPagingDataList.remove(roomId)
    }

    fun refreshRoomUserPagingData(roomId: Int, users: List<ZmRoomUserItem>) {
        roomUserPagingDataList[roomId]?.value = PagingData.from(users)
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
