/*
 * Keeps the meeting toolbar's button state for a Compose page and turns button clicks into audio,
 * video, menu and exit actions. Items are sorted by fixed tag lists into an audio group, a side
 * group and an end group, plus one more item, all held in a single ToolbarUiState flow. A second
 * flow holds the leading items and a slice of the side group chosen by the range the UI reports,
 * and the more button exists only while that flow is non-empty. onActivate registers a conference
 * listener, starts collecting share-out state and rebuilds everything. Later events swap single
 * items through setToolbarItem and mergeItems. One-off effects such as permission requests and
 * meeting exit go out on a shared flow, while feature toggles and visibility go through the
 * meeting event bus.
 */
package us.zoom.component.businessline.meeting.feature.bar.tool.controller

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.ZmMeetingUIMode
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.business.menu.MeetingMenu
import us.zoom.component.businessline.meeting.events.CustomEvent
import us.zoom.component.businessline.meeting.events.ZmFeatureDisplayEvent
import us.zoom.component.businessline.meeting.feature.bar.tool.data.ZmToolbarItem
import us.zoom.component.businessline.meeting.feature.bar.tool.menu.EndMeetingMenu
import us.zoom.component.businessline.meeting.feature.bar.tool.menu.more.MoreMenu
import us.zoom.component.businessline.meeting.feature.bar.tool.menu.reaction.ReactionController
import us.zoom.component.businessline.meeting.feature.bar.tool.menu.reaction.ReactionMenu
import us.zoom.component.businessline.meeting.feature.bar.tool.ui.ToolbarEvent
import us.zoom.component.businessline.meeting.feature.bar.tool.ui.ToolbarUiState
import us.zoom.component.businessline.meeting.feature.scene.shareout.manager.ShareOutUiState
import us.zoom.component.businessline.meeting.utils.AudioManager2
import us.zoom.component.businessline.meeting.utils.MeetingRoles
import us.zoom.component.businessline.meeting.utils.MeetingUtils
import us.zoom.component.businessline.meeting.utils.VideoManager
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.clientbase.uicore.utils.PermissionChecker
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.meeting.MeetingConfEventSink
import us.zoom.component.sdk.meetingsdk.sink.meeting.ZmMeetingUISink
import us.zoom.core.helper.Logger2
import us.zoom.core.model.RequestCodes
import us.zoom.videomeetings.R

/**
 * The SDK is used only to build the reaction controller. The application context is exposed
 * through the context override and is used for permission checks.
 */
class ZmToolbarPageController(
    private val meetingSdk: MeetingSdk,
    private val eventBus: MeetingEventBus,
    private val appContext: Context
) : ZmAbsComposePageController() {

    companion object {
        private const val TAG = "ZmToolbarPageController"

        /**
         * Tags identify items in the groups, in menus and in createItemForTag. setToolbarItem can
         * place a tag only if a group list holds it or it is MORE_TAG. VIDEO_EFFECTS_TAG and
         * LEAVE_AUDIO_TAG appear in no group and show up only through leadingTags.
         */
        private const val JOIN_AUDIO_TAG = "btn_join_audio"
        private const val LEAVE_AUDIO_TAG = "btn_leave_audio"
        private const val AUDIO_TAG = "btn_audio"
        private const val VIDEO_TAG = "btn_video"
        private const val PLIST_TAG = "btn_plist"
        private const val CHAT_TAG = "btn_chat"
        private const val REACTION_TAG = "btn_reaction"
        private const val SHARE_TAG = "btn_share"
        private const val VIDEO_EFFECTS_TAG = "btn_video_effects"
        private const val MORE_TAG = "btn_more"
        private const val END_TAG = "btn_end"

        /**
         * These codes sit in the companion, so they are drawn from RequestCodes once per class
         * load and shared by every instance. The permission callbacks compare against them to
         * resume the click that asked for the permission.
         */
        private val videoRequestCode: Int = RequestCodes.next()
        private val joinAudioRequestCode: Int = RequestCodes.next()
        private val audioRequestCode: Int = RequestCodes.next()
    }

    /**
     * Each list fixes the display order inside its group. mergeItems relies on the current group
     * being in this same order.
     */
    private val audioGroupTags = listOf(JOIN_AUDIO_TAG, AUDIO_TAG, VIDEO_TAG)
    private val sideGroupTags = listOf(
        PLIST_TAG,
        REACTION_TAG,
        SHARE_TAG,
    )
    private val endGroupTags = listOf(
        END_TAG,
    )

    /**
     * Leading items are never stored in uiState. updateVisibleItems builds them fresh and puts
     * them at the head of itemsState.
     */
    private val leadingTags = listOf(VIDEO_EFFECTS_TAG, LEAVE_AUDIO_TAG)

    /**
     * The range starts as -1 to -1 and fails the range check in updateVisibleItems, so until the
     * UI reports a range, itemsState holds only leading items.
     */
    private var visibleRange: Pair<Int, Int> = -1 to -1

    private val uiStateFlow = MutableStateFlow(ToolbarUiState())

    val uiState: StateFlow<ToolbarUiState>
        get() = uiStateFlow

    /**
     * The flow is created with no replay and no buffer. An event emitted while nothing collects is
     * dropped, and emit suspends until the current collectors take the event, which is why callers
     * emit inside loadedScope.launch.
     */
    private val effectEvents = MutableSharedFlow<ToolbarEvent>()

    val effectEventFlow: SharedFlow<ToolbarEvent>
        get() = effectEvents

    /**
     * createMoreItem reads this value, so the more button disappears whenever this list is empty.
     */
    private val itemsState = MutableStateFlow<List<ZmToolbarItem>>(emptyList())

    val itemsFlow: StateFlow<List<ZmToolbarItem>>
        get() = itemsState

    private val statusListener = object : MeetingConfEventSink {
        override fun OnConfStatusChanged(confInstInfo: ConfInstInfo, cmd: Int, ret: Long) {
            when (cmd) {
                // conference ready
                8 -> {
                    processConfReady()
                }

                else -> {}
            }
        }

        override fun OnUserStatusChanged(
            confInstInfo: ConfInstInfo,
            cmd: Int,
            userID: Long,
            userAction: Int,
            isMyself: Boolean
        ) {
            // cmd 1 refreshes the end item for any user, which updates its host or leave label.
            // cmd 5 and cmd 11 refresh the video and audio items only for the local user. cmd 25
            // recomputes the leading items and then rebuilds every group, so the side slice in
            // itemsState is taken from the state as it was before that rebuild.
            when (cmd) {
                1 -> {
                    setToolbarItem(END_TAG, createEndItem())
                }

                5 -> {
                    if (isMyself) {
                        setToolbarItem(VIDEO_TAG, createVideoItem())
                    }
                }

                11 -> {
                    if (isMyself) {
                        // createAudioItem returns null while audio is disconnected, and mergeItems
                        // then removes the AUDIO_TAG entry from the audio group.
                        setToolbarItem(AUDIO_TAG, createAudioItem())
                    }
                }

                25 -> {
                    if (isMyself) {
                        updateVisibleItems()
                        rebuildToolbarState()
                    }
                }
            }
        }

        override fun OnBatchUserStatusChanged(
            confInstInfo: ConfInstInfo,
            userCMD: Int,
            userIDArray: LongArray,
            uniqueUserIDArray: LongArray,
            userActionArray: IntArray,
            isMyselfArray: BooleanArray,
        ) {
            // The batch form handles cmd 1, 5 and 11 the same way as the single-user form, acting
            // once if any entry is the local user. It has no branch for cmd 25.
            when (userCMD) {
                1 -> {
                    setToolbarItem(END_TAG, createEndItem())
                }

                5 -> {
                    if (isMyselfArray.contains(true)) {
                        setToolbarItem(VIDEO_TAG, createVideoItem())
                    }
                }

                11 -> {
                    if (isMyselfArray.contains(true)) {
                        setToolbarItem(AUDIO_TAG, createAudioItem())
                    }
                }
            }
        }
    }

    override val context: Context
        get() = appContext

    /**
     * When the tagged item is in the itemsFlow slice, its button is reached through More, so the
     * menu is cleared on the more item instead. If no item has the tag, null is passed to
     * setToolbarItem, which drops that tag from its group. The visibility event is published in
     * both cases.
     */
    private fun hideMenu(tag: String) {
        Logger2.debug(TAG, "hideMenu called, tag=$tag")
        val uiState = uiState.value

        val menuItem = (uiState.audioGroup + uiState.sideGroup + uiState.endGroup + listOf(uiState.moreItem)).
            firstOrNull {
            it?.tag == tag
        }

        if (itemsFlow.value.map { it.tag }.contains(menuItem?.tag)) {
            setToolbarItem(MORE_TAG, uiState.moreItem?.copy(menu = null))
        } else {
            setToolbarItem(tag, menuItem?.copy(menu = null))
        }

        publishVisibility(false)
    }

    /**
     * A grant with any other request code is ignored.
     */
    fun onCamPermGranted(requestCode: Int) {
        Logger2.debug(TAG, "onCamPermGranted called, requestCode=$requestCode")
        if (requestCode == videoRequestCode) {
            onClickVideoBtn()
        }
    }

    fun onMicPermGranted(requestCode: Int) {
        Logger2.debug(TAG, "onMicPermGranted called, requestCode=$requestCode")
        // This branch calls the click handler again, which now passes the permission check and
        // joins audio. The audioRequestCode branch toggles mute the same way.
        if (requestCode == joinAudioRequestCode) {
            onClickJoinAudioBtn()
        } else if (requestCode == audioRequestCode) {
            onClickAudioBtn()
        }
    }

    /**
     * The menu's own tag selects which item loses its menu.
     */
    fun onMenuDismiss(menu: MeetingMenu) {
        hideMenu(menu.tag)
    }

    /**
     * The more item is rebuilt after updateVisibleItems because createMoreItem reads the new
     * itemsFlow. For example, with side group [plist, reaction, share] and the range (1, 3), the
     * items are the leading items plus [reaction, share], and More stays present.
     */
    fun onMiddleInvisibleItemRangeChanged(start: Int, end: Int) {
        Logger2.debug(TAG, "onMiddleInvisibleItemRangeChanged called, start=$start, end=$end")
        visibleRange = start to end
        updateVisibleItems()
        setToolbarItem(MORE_TAG, createMoreItem())
    }

    /**
     * Factories return null when a button should not be shown, and callers skip or remove nulls.
     * SHARE_TAG reads the live share-out state here.
     */
    private fun createItemForTag(tag: String): ZmToolbarItem? {
        return when (tag) {
            AUDIO_TAG -> createAudioItem()
            CHAT_TAG -> createChatItem()
            END_TAG -> createEndItem()
            JOIN_AUDIO_TAG -> createJoinAudioItem()
            LEAVE_AUDIO_TAG -> createLeaveAudioItem()
            MORE_TAG -> createMoreItem()
            PLIST_TAG -> createPListItem()
            REACTION_TAG -> createReactionItem()
            VIDEO_EFFECTS_TAG -> createVideoEffectsItem()
            VIDEO_TAG -> createVideoItem()
            SHARE_TAG -> createShareItem(null)
            else -> null
        }
    }

    /**
     * With a null state, the current value is read from the session's share-out manager. Passing a state from the
     * collector avoids reading a value that may already be stale.
     */
    private fun createShareItem(state: ShareOutUiState? = null): ZmToolbarItem {
        val shareOutUiState =
            state ?: MeetingComponent.getSession().services.shareOut.uiState.value
        // This when is an expression with no else branch, so it must cover every ShareOutUiState
        // value, and a new state would fail to compile here.
        val icon = when (shareOutUiState) {
            ShareOutUiState.Idle -> R.drawable.icon_toolbar_start_share
            ShareOutUiState.Sharing -> R.drawable.icon_toolbar_stop_share
        }
        val titleId = when (shareOutUiState) {
            ShareOutUiState.Idle -> R.string.zm_btn_share
            ShareOutUiState.Sharing -> R.string.zm_btn_stop_share
        }

        return ZmToolbarItem(tag = SHARE_TAG, iconId = icon, nameId = titleId, enabled = true, onClick = { onClickShareBtn() })
    }

    /**
     * The visibility event is emitted on loadedScope, so it needs that scope to be available when
     * a menu opens or closes.
     */
    private fun publishVisibility(show: Boolean) {
        eventBus.emitCustomEventInScope(loadedScope, CustomEvent.Visibility(show))
    }

    private fun showMenu(tag: String, menu: MeetingMenu) {
        Logger2.debug(TAG, "showMenu called, tag=$tag")
        val uiState = uiState.value

        val menuItem = (uiState.audioGroup + uiState.sideGroup + uiState.endGroup + listOf(uiState.moreItem)).
        firstOrNull {
            it?.tag == tag
        }

        // An item inside the itemsFlow slice is opened from the More button, so the menu is
        // attached to the more item rather than to the tagged item.
        if (itemsFlow.value.map { it.tag }.contains(menuItem?.tag)) {
            setToolbarItem(MORE_TAG, uiState.moreItem?.copy(menu = menu))
        } else {
            setToolbarItem(tag, menuItem?.copy(menu = menu))
        }

        publishVisibility(true)
    }

    /**
     * Only the group whose list holds the tag is merged; the other groups and the more item carry
     * over unchanged. isPhoneMode is read fresh on every write, so a UI mode change shows up on
     * the next item update.
     */
    private fun setToolbarItem(tag: String, newItem: ZmToolbarItem?) {
        val currentState = uiStateFlow.value
        val mergedAudioGroup = if (audioGroupTags.contains(tag)) {
            mergeItems(tag, newItem, audioGroupTags, currentState.audioGroup)
        } else {
            currentState.audioGroup
        }
        val mergedSideGroup = if (sideGroupTags.contains(tag)) {
            mergeItems(tag, newItem, sideGroupTags, currentState.sideGroup)
        } else {
            currentState.sideGroup
        }
        val mergedEndGroup = if (endGroupTags.contains(tag)) {
            mergeItems(tag, newItem, endGroupTags, currentState.endGroup)
        } else {
            currentState.endGroup
        }
        // For MORE_TAG, the new item replaces the more item as is, and a null hides it.
        val mergedMoreItem = if (tag == MORE_TAG) newItem else currentState.moreItem

        uiStateFlow.value = ToolbarUiState(
            audioGroup = mergedAudioGroup,
            sideGroup = mergedSideGroup,
            endGroup = mergedEndGroup,
            moreItem = mergedMoreItem,
            isPhoneMode = MeetingComponent.getUIMode() == ZmMeetingUIMode.PHONE
        )
    }

    /**
     * The merge walks comparedTags in order with a cursor into oldList, and it assumes oldList
     * follows that order. For example, with tags [JOIN, AUDIO, VIDEO], old list [JOIN, VIDEO] and
     * a new AUDIO item A: JOIN matches old[0] and is kept; AUDIO does not match old[1] but is the
     * new tag, so A is added; VIDEO matches and is kept. The result is [JOIN, A, VIDEO]. Passing
     * null removes the tag's entry.
     */
    private fun mergeItems(
        newItemTag: String,
        newItem: ZmToolbarItem?,
        comparedTags: List<String>,
        oldList: List<ZmToolbarItem>,
    ): List<ZmToolbarItem> {
        val result = mutableListOf<ZmToolbarItem>()
        var index = 0
        for (tag in comparedTags) {
            if (index < oldList.size) {
                val item = oldList[index]
                if (tag == item.tag) {
                    if (tag == newItemTag) {
                        newItem?.let { result.add(it) }
                    } else {
                        result.add(item)
                    }
                    index++
                } else {
                    // When the tag is absent from oldList, the cursor stays put, so a later tag
                    // can still match the same old entry.
                    if (tag == newItemTag) {
                        newItem?.let { result.add(it) }
                    }
                }
            } else {
                if (tag == newItemTag) {
                    newItem?.let { result.add(it) }
                }
            }
        }
        return result
    }

    private fun createAudioItem(): ZmToolbarItem? {
        // This returns the opposite of createJoinAudioItem, so a rebuild puts only one of the join
        // and mute buttons into the audio group.
        if (!AudioManager2.isAudioConnected()) {
            return null
        }
        val isAudioOn = AudioManager2.isAudioOn()
        val icon = if (isAudioOn) {
            R.drawable.icon_toolbar_mic_on
        } else {
            R.drawable.icon_toolbar_mic_off
        }
        val titleId = if (isAudioOn) {
            R.string.zm_btn_mute
        } else {
            R.string.zm_btn_unmute
        }
        return ZmToolbarItem(
            tag = AUDIO_TAG,
            iconId = icon,
            nameId = titleId,
            enabled = true,
            onClick = { onClickAudioBtn() }
        )
    }

    private fun createChatItem(): ZmToolbarItem {
        return ZmToolbarItem(
            tag = CHAT_TAG,
            iconId = R.drawable.icon_toolbar_chat,
            nameId = R.string.zm_btn_chat_109011,
            enabled = true,
            onClick = { onClickChatBtn() }
        )
    }

    private fun createEndItem(): ZmToolbarItem {
        // The host check runs only when the item is created. The label changes again only on a
        // rebuild or a cmd 1 user event.
        val isHost = MeetingRoles.isHost()
        val titleRes = if (isHost) R.string.zm_btn_end_meeting else R.string.zm_btn_leave_meeting
        return ZmToolbarItem(
            tag = END_TAG,
            iconId = R.drawable.icon_toolbar_end,
            nameId = titleRes,
            enabled = true,
            onClick = { onClickEndBtn() }
        )
    }

    private fun createJoinAudioItem(): ZmToolbarItem? {
        if (AudioManager2.isAudioConnected()) {
            return null
        }
        return ZmToolbarItem(
            tag = JOIN_AUDIO_TAG,
            iconId = R.drawable.icon_toolbar_join_audio,
            nameId = R.string.zm_btn_join_audio_98431,
            enabled = true,
            onClick = { onClickJoinAudioBtn() }
        )
    }

    private fun createLeaveAudioItem(): ZmToolbarItem? {
        if (!AudioManager2.isAudioConnected()) {
            return null
        }
        return ZmToolbarItem(
            tag = LEAVE_AUDIO_TAG,
            iconId = R.drawable.icon_toolbar_disconnect_audio,
            nameId = R.string.zm_mi_disconnect_audio,
            enabled = true,
            onClick = { onClickLeaveAudioBtn() }
        )
    }

    private fun createMoreItem(): ZmToolbarItem? {
        // During rebuildToolbarState, this reads whatever updateVisibleItems last stored, not a
        // list recomputed for the new groups.
        if (itemsFlow.value.isEmpty()) {
            return null
        }

        return ZmToolbarItem(
            tag = MORE_TAG,
            iconId = R.drawable.icon_toolbar_more,
            nameId = R.string.zm_btn_more_no_dot,
            enabled = true,
            onClick = { onClickMoreBtn() }
        )
    }

    private fun createPListItem(): ZmToolbarItem {
        return ZmToolbarItem(
            tag = PLIST_TAG,
            iconId = R.drawable.icon_toolbar_plist,
            nameId = R.string.zm_btn_participants,
            enabled = true,
            onClick = { onClickPListBtn() }
        )
    }

    private fun createReactionItem(): ZmToolbarItem {
        return ZmToolbarItem(
            tag = REACTION_TAG,
            iconId = R.drawable.icon_toolbar_reaction,
            nameId = R.string.zm_btn_reactions_324770,
            enabled = true,
            onClick = { onClickReactionBtn() }
        )
    }

    private fun createVideoEffectsItem(): ZmToolbarItem? {

        // The effects button is left out entirely when the session's video effects service reports
        // no support.
        if (!MeetingComponent.getSession().services.videoEffects.isSupported()) {
            return null
        }
        return ZmToolbarItem(
            tag = VIDEO_EFFECTS_TAG,
            iconId = R.drawable.icon_toolbar_video_effects,
            nameId = R.string.zm_title_setting_vb_and_effects_327545,
            enabled = true,
            onClick = { onClickVideoEffectsBtn() }
        )
    }

    private fun createVideoItem(): ZmToolbarItem {
        val isVideoOn = VideoManager.isVideoOn()
        val icon = if (isVideoOn) {
            R.drawable.icon_toolbar_video_on
        } else {
            R.drawable.icon_toolbar_video_off
        }
        val titleId = if (isVideoOn) {
            R.string.zm_btn_stop_video
        } else {
            R.string.zm_btn_start_video
        }
        return ZmToolbarItem(
            tag = VIDEO_TAG,
            iconId = icon,
            nameId = titleId,
            enabled = true,
            onClick = { onClickVideoBtn() }
        )
    }

    private fun launchVideoEffects() {
        // emit suspends, so it runs in a coroutine on loadedScope rather than blocking the click.
        loadedScope.launch {
            effectEvents.emit(ToolbarEvent.LaunchVideoEffects())
        }
    }

    /**
     * The side-group slice holds item objects, so itemsState is refreshed after the share item
     * changes. Without that refresh, the More menu would keep the old share item.
     */
    private suspend fun onUIStateChanged(state: ShareOutUiState) {
        Logger2.e(TAG, "[shareOutUiState] value:" + state)
        setToolbarItem(SHARE_TAG, createShareItem(state))
        updateVisibleItems()
    }

    private fun listenToShareOutUiState() {
        loadedScope.launch {
            // The collector runs for as long as loadedScope lives. Each new share-out value
            // replaces the share item.
            MeetingComponent.getSession().services.shareOut.uiState.collect { onUIStateChanged(it) }
        }
    }

    private fun onClickAudioBtn() {
        Logger2.debug(TAG, "onClickAudioBtn called")
        // Without permission, the UI receives ToggleAudio with the code, and a later grant comes
        // back through onMicPermGranted.
        if (PermissionChecker.hasAudioPermission(context)) {
            AudioManager2.setAudioOn(!AudioManager2.isAudioOn())
        } else {
            loadedScope.launch {
                effectEvents.emit(ToolbarEvent.ToggleAudio(audioRequestCode))
            }
        }
    }

    private fun onClickChatBtn() {
        Logger2.debug(TAG, "onClickChatBtn called")
        // Chat, participants and share each send a different event type with Action.TOGGLE. The
        // feature that each one opens is decided by the bus handlers.
        eventBus.emitFeatureDisplayEventInScope(loadedScope, ZmFeatureDisplayEvent.ShowFeatureEvent(ZmFeatureDisplayEvent.Action.TOGGLE))
    }

    private fun onClickEndBtn() {
        Logger2.debug(TAG, "onClickEndBtn called")
        // The menu gets this controller and the tag. Its dismissal comes back through
        // onMenuDismiss with that tag.
        showMenu(END_TAG, EndMeetingMenu(this, END_TAG))
    }

    private fun onClickJoinAudioBtn() {
        Logger2.debug(TAG, "onClickJoinAudioBtn called")
        if (PermissionChecker.hasAudioPermission(context)) {
            AudioManager2.joinAudio()
        } else {
            loadedScope.launch {
                effectEvents.emit(ToolbarEvent.ToggleAudio(joinAudioRequestCode))
            }
        }
    }

    private fun onClickLeaveAudioBtn() {
        Logger2.debug(TAG, "onClickLeaveAudioBtn called")
        AudioManager2.leaveAudio()
    }

    private fun onClickMoreBtn() {
        Logger2.debug(TAG, "onClickMoreBtn called")
        showMenu(MORE_TAG, MoreMenu(this, MORE_TAG))
    }

    private fun onClickPListBtn() {
        Logger2.debug(TAG, "onClickPListBtn called")
        eventBus.emitFeatureDisplayEventInScope(loadedScope, ZmFeatureDisplayEvent.ToggleFeatureEvent(ZmFeatureDisplayEvent.Action.TOGGLE))
    }

    private fun onClickReactionBtn() {
        Logger2.debug(TAG, "onClickReactionBtn called")
        showMenu(REACTION_TAG, ReactionMenu(this, ReactionController(meetingSdk, context), REACTION_TAG))
    }

    private fun onClickShareBtn() {
        Logger2.debug(TAG, "onClickShareBtn called")
        eventBus.emitFeatureDisplayEventInScope(loadedScope, ZmFeatureDisplayEvent.RefreshFeatureEvent(ZmFeatureDisplayEvent.Action.TOGGLE))
    }

    private fun onClickVideoBtn() {
        Logger2.debug(TAG, "onClickVideoBtn called")
        // Without camera permission, ToggleVideo is emitted and the toggle resumes in
        // onCamPermGranted.
        if (PermissionChecker.hasVideoPermission(context)) {
            VideoManager.setVideoOn(!VideoManager.isVideoOn())
        } else {
            loadedScope.launch {
                effectEvents.emit(ToolbarEvent.ToggleVideo(videoRequestCode))
            }
        }
    }

    private fun onClickVideoEffectsBtn() {
        Logger2.debug(TAG, "onClickVideoEffectsBtn called")
        launchVideoEffects()
    }

    private fun processConfReady() {
        Logger2.debug(TAG, "processConfReady called")
        rebuildToolbarState()
    }

    /**
     * The slice runs from start inclusive to end exclusive, and it is used only when start >= 0,
     * end >= start and end <= the side-group size. For example, with a size of 3, the range (2, 5)
     * fails the check, so only leading items remain.
     */
    private fun updateVisibleItems() {
        val overflowItems = uiState.value.sideGroup
        val start = visibleRange.first
        val end = visibleRange.second

        val nextList = mutableListOf<ZmToolbarItem>()

        leadingTags.forEach { tag ->
            createItemForTag(tag)?.let(nextList::add)
        }

        if (start >= 0 && end >= start && end <= overflowItems.size) {
            overflowItems.subList(start, end).forEach(nextList::add)
        }

        itemsState.value = nextList.toList()
    }

    /**
     * Every item is recreated from its factory and nulls are dropped. Any menu attached to the old
     * items is not carried over.
     */
    private fun rebuildToolbarState() {
        val newAudioGroup = mutableListOf<ZmToolbarItem>()
        audioGroupTags.forEach { tag ->
            createItemForTag(tag)?.let(newAudioGroup::add)
        }

        val newSideGroup = mutableListOf<ZmToolbarItem>()
        sideGroupTags.forEach { tag ->
            createItemForTag(tag)?.let(newSideGroup::add)
        }

        val newEndGroup = mutableListOf<ZmToolbarItem>()
        endGroupTags.forEach { tag ->
            createItemForTag(tag)?.let(newEndGroup::add)
        }

        uiStateFlow.value = ToolbarUiState(
            audioGroup = newAudioGroup,
            sideGroup = newSideGroup,
            endGroup = newEndGroup,
            moreItem = createMoreItem(),
            isPhoneMode = MeetingComponent.getUIMode() == ZmMeetingUIMode.PHONE
        )
    }

    /**
     * The listener registered here is paired with unobserve in onDeactivate. The rebuild gives a full
     * state even if the conference-ready status arrived before observation started.
     */
    override fun onActivate() {
        // The base class runs first, before the listener and the collector start.
        super.onActivate()
        ZmMeetingUISink.observe(statusListener)
        listenToShareOutUiState()
        rebuildToolbarState()
    }

    fun requestEndMeeting() {
        Logger2.debug(TAG, "onRequestEndMeeting called")
        loadedScope.launch {
            // The exit event is emitted before endMeeting is called. Because emit suspends until
            // current collectors receive it, the UI sees the exit before the meeting ends.
            effectEvents.emit(ToolbarEvent.RequestMeetingExit())
            MeetingUtils.endMeeting()
        }
    }

    fun requestLeaveMeeting() {
        Logger2.debug(TAG, "onRequestEndMeeting called")
        loadedScope.launch {
            // The order is the same as in requestEndMeeting, but leaveMeeting is called in place
            // of endMeeting.
            effectEvents.emit(ToolbarEvent.RequestMeetingExit())
            MeetingUtils.leaveMeeting()
        }
    }

    override fun onDeactivate() {
        super.onDeactivate()
        // Only the status listener is removed here. The share-out collector is not stopped by this
        // method.
        ZmMeetingUISink.unobserve(statusListener)
    }
}
