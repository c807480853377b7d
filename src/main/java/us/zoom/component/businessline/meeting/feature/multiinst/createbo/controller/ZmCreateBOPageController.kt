package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.insertFooterItem
import androidx.paging.insertHeaderItem
import androidx.paging.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.BoConfigs
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmBoBroadcastState
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmUnAssignedLabelState
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmMoveToRoomItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomUserItem
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.utils.ZmPreCreateRadioEnum
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.videomeetings.R

/**
 * The create-BO page's controller in the form its two DI containers build it (`pageController`,
 * `createBoPageController`; nothing reads either). It keeps the paged room list, each unfolded
 * room's users, the unassigned users and the move-to rooms, and applies the room rules (fold,
 * rename, edit, a user added) to them. For the page ZmCreateBOPage it also keeps the page's
 * state: the BO status (0 none, 1 rooms made but not open, 2 open, 3 closing), which panel shows
 * (the pre-create choices while no rooms are made, options, recreate, assign, move), the settings
 * being edited and the saved ones, the broadcast row, and the room and user picks; opening,
 * closing, broadcasting, assigning and moving go to the engine's create-BO service.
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

    /** Ends the rename; the typed name becomes the room's name (an empty field keeps the old one), as the engine's room update would give it. */
    fun onClickRenameDone(room: ZmRoomLabelItem) = updateRooms { data ->
        data.map(OnClickRenameDoneUpdatedFlow(room)).map {
            if (it.roomId != room.roomId || it.editingName.isEmpty()) it
            else it.copy(roomName = it.editingName, isTemplateName = false)
        }
    }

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

    private val boService get() = sdk.getMeetingModule().getBoModule().getCreateBoService()

    /** 0 none, 1 rooms made but not open, 2 open, 3 closing. */
    val boStatusFlow = MutableStateFlow(BO_STATUS_NONE)

    /** No rooms are made yet: the page shows the pre-create choices. */
    var needToBeBuild by mutableStateOf(false)
        private set

    /** The options panel is open. */
    var configEditDirty by mutableStateOf(false)
        private set

    /** The recreate panel is open. */
    var boRoomEditing by mutableStateOf(false)
        private set

    /** The assign panel (unassigned users to the picked room) is open. */
    var needsUnassignedRefresh by mutableStateOf(false)
        private set

    /** The move panel (one user to another room) is open. */
    var reassigning by mutableStateOf(false)
        private set

    var morePanelShown by mutableStateOf(false)
        private set

    var mainSessionSelected by mutableStateOf(false)
        private set

    private var selectedMoveToRoomId by mutableStateOf<Int?>(null)

    val hasSelectedRoom: Boolean get() = mainSessionSelected || selectedMoveToRoomId != null

    private val selectedUserJoinIndexes = mutableStateListOf<Long>()

    val hasSelectedUsers: Boolean get() = selectedUserJoinIndexes.isNotEmpty()

    /** Whether rooms may be added or changed while they are open. */
    val canEditWhileStart: Boolean get() = boService.canEditWhileStarted()

    var totalRoomCount by mutableStateOf(0L)
        private set

    private var nextRoomId = 1

    /** The number of the last room made: added rooms are numbered on from it. */
    private var lastRoomIndex = 0L

    private var roomCountInput by mutableStateOf("")

    /** Seconds left before the open rooms close by themselves (the close timer). */
    var timerRemainingSeconds = 0L
        private set

    /** Seconds left while the rooms are closing. */
    var closeCountdownSeconds = 0L

    /** The close countdown running, if any (a new close restarts it). */
    private var closeJob: Job? = null
        private set

    /** The settings being edited (options panel, pre-create choices) and the saved ones. */
    val configEditFlow = MutableStateFlow(BoConfigs())
    val boConfigsFlow = MutableStateFlow(BoConfigs())

    val broadcastFlow = MutableStateFlow(ZmBoBroadcastState())

    val unassignedUserFlow = MutableStateFlow(ZmUnAssignedLabelState(roomName = context.getString(R.string.zm_txt_bo_unassigned)))

    /** The room the assign panel assigns to. */
    val selectedRoomFlow = MutableStateFlow<ZmRoomLabelItem?>(null)

    /** The user the move panel moves. */
    val reassignUserFlow = MutableStateFlow(ZmRoomUserItem())

    private var unAssignedUsersJob: Job? = null

    override fun onActivate() {
        super.onActivate()
        if (boStatusFlow.value == BO_STATUS_NONE) {
            boStatusFlow.value = BO_STATUS_CREATED
            needToBeBuild = totalRoomCount == 0L
        }
        loadUnAssignedUsers()
    }

    private fun loadUnAssignedUsers() {
        unAssignedUsersJob?.cancel()
        selectedUserJoinIndexes.clear()
        unassignedUserFlow.update { it.copy(userCount = boService.getRoomUserCount(0)) }
        val pager = Pager(PagingConfig(pageSize = PAGE_SIZE), pagingSourceFactory = UnAssignedUserPagerFactory)
        unAssignedUsersJob = pagingScope.launch {
            pager.flow.cachedIn(this).collectLatest { ZmUnAssignedUserListUpdater.update(this@ZmCreateBOPageController, it) }
        }
    }

    /** Webinars word the panels for panelists and attendees; meetings for participants. */
    fun getLoadingState(): Boolean = boService.isWebinar()

    fun getTemplateRoomCountInput(): String = roomCountInput

    fun onPreCreateRoomCountChange(input: String) {
        roomCountInput = input.filter { it.isDigit() }
    }

    /** The users the rooms are made for: those no room holds yet. */
    val preCreateUserCount: Long get() = unassignedUserFlow.value.userCount

    /** The rooms the typed count makes: one when nothing is typed, at most 200. */
    val templateRoomCount: Int get() = (roomCountInput.toIntOrNull() ?: 1).coerceIn(1, MAX_ROOM_COUNT.toInt())

    fun onIncludeOptionSelected(option: ZmPreCreateRadioEnum) =
        configEditFlow.update { it.copy(includeAttendee = option == ZmPreCreateRadioEnum.FIRST) }

    fun onAssignmentOptionSelected(option: ZmPreCreateRadioEnum) = configEditFlow.update {
        it.copy(assignmentType = if (option == ZmPreCreateRadioEnum.FIRST) 1 else 2, allowChooseRoom = option == ZmPreCreateRadioEnum.THIRD)
    }

    fun onAttendeeAssignmentOptionSelected(option: ZmPreCreateRadioEnum) =
        configEditFlow.update { it.copy(attendeeAssignmentType = if (option == ZmPreCreateRadioEnum.FIRST) 1 else 2) }

    /** Makes the typed number of rooms (one when nothing is typed), in place of any made before. */
    fun onClickCreate() {
        val count = templateRoomCount
        roomUserPagingDataList.keys.toList().forEach { removeRoomUsersState(it) }
        val rooms = (1..count).map { templateRoom(it.toLong()) }
        totalRoomCount = count.toLong()
        lastRoomIndex = totalRoomCount
        boConfigsFlow.value = configEditFlow.value
        updateBoRoomListPagingData(this, PagingData.from(rooms))
        needToBeBuild = false
        boRoomEditing = false
    }

    private fun templateRoom(index: Long) = ZmRoomLabelItem(
        roomName = context.getString(R.string.zm_txt_template_room_name_528638, index),
        roomId = nextRoomId++,
        index = index,
        isTemplateName = true,
    )

    fun addTemplateRoom() {
        if (totalRoomCount >= MAX_ROOM_COUNT) return
        totalRoomCount++
        val room = templateRoom(++lastRoomIndex)
        updateRooms { it.insertFooterItem(TerminalSeparatorType.FULLY_COMPLETE, room) }
        morePanelShown = false
    }

    fun onClickRemove(roomId: Int) {
        removeRoomUsersState(roomId)
        updateRooms { it.filter(OnBoRoomRemovedUpdatedPagingData(intArrayOf(roomId))) }
        totalRoomCount--
    }

    fun onPreOpenIconClick() {
        morePanelShown = true
    }

    fun hideMorePanelIfShown() {
        morePanelShown = false
    }

    /** The more sheet's recreate entry: the recreate panel opens. */
    fun onClickEdit() {
        morePanelShown = false
        boRoomEditing = true
    }

    fun onRecreateCloseClick() {
        configEditFlow.value = boConfigsFlow.value
        boRoomEditing = false
    }

    /** The more sheet's options entry: the options panel opens on the saved settings. */
    fun onClickEditDone() {
        morePanelShown = false
        configEditFlow.value = boConfigsFlow.value
        configEditDirty = true
    }

    fun onClickCancel() {
        morePanelShown = false
    }

    /** Done keeps the edited settings, close drops them. */
    fun onClickSaveConfigs(save: Boolean) {
        if (save) boConfigsFlow.value = configEditFlow.value else configEditFlow.value = boConfigsFlow.value
        configEditDirty = false
    }

    // The options panel's switches, each named as its row calls it.
    fun toggleAllowRoomAssign() = configEditFlow.update { it.copy(canChooseRoom = !it.canChooseRoom) }

    fun toggleIncludeAttendee() = configEditFlow.update { it.copy(canAttendeeChooseRoom = !it.canAttendeeChooseRoom) }

    fun toggleAllowRoomRename() = configEditFlow.update { it.copy(isAutoMoveToRoom = !it.isAutoMoveToRoom) }

    fun toggleAllowUserMove() = configEditFlow.update { it.copy(isAutoMoveToMainSession = !it.isAutoMoveToMainSession) }

    fun toggleAllowAttendeeJoin() = configEditFlow.update { it.copy(canReturnToMainAnyTime = !it.canReturnToMainAnyTime) }

    fun toggleAllowRoomUser() = configEditFlow.update { it.copy(isRoomCapacityEnabled = !it.isRoomCapacityEnabled) }

    fun toggleAllowOption() = configEditFlow.update { it.copy(isCloseTimerEnabled = !it.isCloseTimerEnabled) }

    fun toggleAllowRoomFold() = configEditFlow.update { it.copy(isCountdownEnabled = !it.isCountdownEnabled) }

    fun onPreCreateRoomUserCountChange(input: String) = configEditFlow.update { it.copy(roomCapacity = input.toIntOrNull() ?: 0) }

    fun onPreCreateDurationChange(input: String) = configEditFlow.update { it.copy(closeTimerDuration = input.toIntOrNull() ?: 0) }

    fun onPreCreateTimeOffsetChange(input: String) = configEditFlow.update { it.copy(countdownDuration = input.toIntOrNull() ?: 0) }

    /** Opens the rooms with the saved settings; the close timer starts from its minutes. */
    fun onOpenRoomsClick() {
        val configs = boConfigsFlow.value
        boService.startBo()
        timerRemainingSeconds = if (configs.isTimerEnabled()) configs.closeTimerDuration * 60L else 0L
        broadcastFlow.value = ZmBoBroadcastState()
        boStatusFlow.value = BO_STATUS_STARTED
    }

    /** Closes the open rooms: with a close countdown they are closing for its seconds, else closed at once. */
    fun stopBo() {
        if (boStatusFlow.value != BO_STATUS_STARTED) return
        boService.stopBo()
        val configs = boConfigsFlow.value
        if (configs.isCloseCountdownEnabled() && configs.closeCountdown() > 0) {
            closeCountdownSeconds = configs.closeCountdown().toLong()
            boStatusFlow.value = BO_STATUS_STOPPING
            closeJob?.cancel()
            closeJob = pagingScope.launch {
                delay(closeCountdownSeconds * 1000)
                if (boStatusFlow.value == BO_STATUS_STOPPING) boStatusFlow.value = BO_STATUS_CREATED
            }
        } else {
            boStatusFlow.value = BO_STATUS_CREATED
        }
    }

    fun toggleBroadcastEnabled() = broadcastFlow.update { it.copy(enabled = !it.isBroadcastEnabled(), message = "") }

    fun onBroadcastMessageChanged(message: String) = broadcastFlow.update { it.copy(message = message) }

    /** Sends the typed message to every room and closes the input row; an empty message sends nothing. */
    fun onClickBroadcast() {
        val message = broadcastFlow.value.broadcastMessage()
        if (message.isBlank()) return
        boService.broadcastMessage(message)
        broadcastFlow.update { it.copy(enabled = false, message = "") }
    }

    fun onClickUnAssignedFold() = unassignedUserFlow.update { it.copy(expanded = !it.expanded) }

    /** A room's row: the assign panel opens for it. */
    fun onClickAssignToRoomLabel(room: ZmRoomLabelItem) {
        selectedRoomFlow.value = room
        needsUnassignedRefresh = true
    }

    /** Picks or unpicks an unassigned user in the assign panel. */
    fun onRoomUserSelectChanged(user: ZmRoomUserItem) {
        if (!selectedUserJoinIndexes.remove(user.joinIndex)) selectedUserJoinIndexes.add(user.joinIndex)
        val picked = user.joinIndex in selectedUserJoinIndexes
        ZmUnAssignedUserListUpdater.update(this, unAssignedUserPagingData.value.map {
            if (it.joinIndex == user.joinIndex) it.copy(isAssignSelected = picked) else it
        })
    }

    /** Assign hands the picked users to the engine for the picked room; close only closes. */
    fun onClickAssignToRoomDone(assign: Boolean) {
        val room = selectedRoomFlow.value
        if (assign && room != null && selectedUserJoinIndexes.isNotEmpty()) {
            boService.assignUsersToRoom(room.roomId, selectedUserJoinIndexes.toList())
        }
        needsUnassignedRefresh = false
        selectedRoomFlow.value = null
        loadUnAssignedUsers()
    }

    /** An unassigned user's move-to: the move panel opens for the user, listing the main session and the rooms. */
    fun reassign(user: ZmRoomUserItem) {
        reassignUserFlow.value = user
        selectedMoveToRoomId = null
        mainSessionSelected = false
        updateMoveToRoomPagingData(this, boRoomListState.value
            .map { ZmMoveToRoomItem(roomId = it.roomId, roomName = it.roomName, userCount = it.userCount.toInt()) }
            .insertHeaderItem(item = ZmMoveToRoomItem(itemType = 1)))
        reassigning = true
    }

    /** A room's user's move-to opens the same move panel. */
    fun onRoomUserMoveTo(user: ZmRoomUserItem) = reassign(user)

    fun onSelectMainSession() {
        mainSessionSelected = true
        selectMoveToRoom(null)
    }

    fun onUserRoomSelectChanged(room: ZmMoveToRoomItem) {
        mainSessionSelected = false
        selectMoveToRoom(room.roomId)
    }

    private fun selectMoveToRoom(roomId: Int?) {
        selectedMoveToRoomId = roomId
        updateMoveToRoomPagingData(this, moveToRoomPagingData.value.map { it.copy(selected = it.itemType != 1 && it.roomId == roomId) })
    }

    /** Move sends the user to the picked room (the main session is room 0); close only closes. */
    fun onClickMoveToRoomDone(move: Boolean) {
        if (move && hasSelectedRoom) {
            boService.moveUserToRoom(reassignUserFlow.value.joinIndex, selectedMoveToRoomId ?: 0)
        }
        reassigning = false
        selectedMoveToRoomId = null
        mainSessionSelected = false
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val MAX_ROOM_COUNT = 200L
        const val BO_STATUS_NONE = 0
        const val BO_STATUS_CREATED = 1
        const val BO_STATUS_STARTED = 2
        const val BO_STATUS_STOPPING = 3
    }
}
