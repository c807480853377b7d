/*
 * Backs a participant-list page by turning what an optional api's header and body sources report
 * into state flows and Compose state for the UI. It receives change callbacks as a PListObserver,
 * registered with the dispatcher in onLoad and removed in onUnload. Body groups sit in a snapshot
 * list that is patched in place, never replaced. Each user row is a MutableState cached in
 * itemStates by search key, so refreshes reuse the same row state. expandItem fills row display
 * data and marks it ready, while a status change clears that flag. Header and row menus are built
 * from nested item lists into at most four sections and cleared on dismiss.
 */
package us.zoom.component.features.plist.controller

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.features.plist.api.PListApi
import us.zoom.component.features.plist.api.PListMenuItem
import us.zoom.component.features.plist.api.PListObserver
import us.zoom.component.features.plist.api.PListUser
import us.zoom.component.features.plist.data.PListBodyData
import us.zoom.component.features.plist.data.PListElementState
import us.zoom.component.features.plist.data.PListHeaderData
import us.zoom.component.features.plist.data.PListItemDataGroup
import us.zoom.component.features.plist.data.PListItemDisplayData
import us.zoom.component.features.plist.data.PListLabelData
import us.zoom.component.features.plist.data.PListMenuGroups
import us.zoom.component.features.plist.data.PListMenuItemData
import us.zoom.component.features.plist.data.PListSearchData
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher
import us.zoom.core.helper.Logger2
import us.zoom.videomeetings.R

/**
 * PList 页面控制器：
 *  - 生命周期：onPageAttached / onPageDetached
 *  - UI 交互：搜索关键字、头部操作、条目选择与菜单
 *  - 观察者回调：PListObserver 回传
 */
class ZmPListPageController internal constructor(
    private val api: PListApi?, // PList  API 代理
    private val dispatcher: ObserverDispatcher<PListObserver>,
    override val context: Context
) : ZmAbsComposePageController(), PListObserver {
    companion object {
        private const val TAG = "ZmPListPageController"
    }

    /**
     * Row-state cache keyed by searchKey, filled by buildItemState for top-level users and their
     * children alike. It is cleared only in createBodyGroups; onPListBodyDataChanged adds or
     * replaces entries but removes none. It must be declared before mutableBodyData, because that
     * initializer calls createBodyGroups, which clears this map during construction.
     */
    private val itemStates = mutableMapOf<String, MutableState<PListElementState>>()
    /**
     * Its value is set once here and never reassigned; later body changes mutate the snapshot list
     * inside it, so collectors of the flow see no new emission for them.
     */
    private val mutableBodyData: MutableStateFlow<PListBodyData> =
        MutableStateFlow(createBodyData())
    private val bodyDataFlow: StateFlow<PListBodyData> = mutableBodyData
    private val mutableHeaderData: MutableStateFlow<PListHeaderData> =
        MutableStateFlow(createHeaderData())
    private val headerDataFlow: StateFlow<PListHeaderData> = mutableHeaderData


    fun getBodyDataFlow(): StateFlow<PListBodyData> = bodyDataFlow

    fun getHeaderDataFlow(): StateFlow<PListHeaderData> = headerDataFlow

    fun getSearchDataFlow(): StateFlow<PListSearchData> = searchDataFlow

    private fun createBodyData() = PListBodyData(
        createBodyGroups()
    )


    /**
     * 遍历状态变化的用户，重置其对应条目的 isDataReady 状态。
     */
    override fun onPListUserStatusChanged(searchKeys: List<String>) {
        Logger2.log(TAG, "onPListUserStatusChanged called, size=" + searchKeys.size)
        // Keys with no cached state are skipped; assigning a copied value, rather than mutating
        // it, is what lets Compose readers of the row recompose.
        searchKeys.forEach { key ->
            itemStates[key]?.apply {
                value = value.copy(
                    isDataReady = false
                )
            }
        }
    }

    /**
     * Patches the existing group list toward the api's latest order. A matching id keeps the group
     * object and replaces only its item list. A mismatch removes the current group if the latest
     * id appears elsewhere, or inserts the new group otherwise, and leftover tail groups are
     * trimmed. Example: current [A,B,C] and latest [A,C]: A updates, B is dropped because C is
     * present, C updates. Current [A,B] and latest [C,A]: C is inserted, A updates, B is trimmed.
     * With a null api nothing changes.
     */
    override fun onPListBodyDataChanged() {
        Logger2.log(TAG, "onPListBodyDataChanged called")
        val currentGroups = bodyDataFlow.value.groups
        val latestGroups = api?.bodySource()?.groups() ?: return
        var index = 0
        while (index < latestGroups.size) {
            val current = currentGroups.getOrNull(index)
            val group = latestGroups[index]
            val groupId = group.first
            if (current == null) {
                Logger2.log(TAG, "onPListBodyDataChanged called, group added: $groupId")
                // current is null，从 index 到上限的所有 element 都是新增 add
                currentGroups.add(index, toItemDataGroup(group))
            } else if (current.id == groupId) {
                Logger2.log(TAG, "onPListBodyDataChanged called, group updated: $groupId")
                // ids matched
                // 直接更新
                val groupStates = group.second
                // The reused group keeps its count flag and label from when it was created; only
                // the rows are rebuilt, drawing on cached states where possible.
                current.itemDataList.value = buildItemStates(groupStates, current.id)
            } else {
                // ids mismatched
                // 如果当前列表中已有 groupId，则说明当前位置的 group 被删除了
                val currentAroundGroupIds: List<String> = currentGroups.map { it.id }
                if (currentAroundGroupIds.contains(groupId)) {
                    // need drop
                    Logger2.log(
                        TAG,
                        "onPListBodyDataChanged called, group mismatch, need drop at this position: ${current.id}"
                    )
                    // The index is not advanced, so the group that slides into this slot is
                    // compared against the same latest group.
                    currentGroups.removeAt(index)
                    // 删除后重新检查同一位置
                    continue
                } else {
                    // need insert
                    Logger2.log(
                        TAG,
                        "onPListBodyDataChanged called, group mismatch, need insert at this position: $groupId"
                    )
                    currentGroups.add(index, toItemDataGroup(group))
                }
            }
            index++
        }
        // latestGroups.size is smaller than currentGroups.size
        // need drop
        if (index < currentGroups.size) {
            Logger2.log(
                TAG,
                "onPListBodyDataChanged called, extra group removed: count=${currentGroups.size - index}"
            )
            currentGroups.removeRange(index, currentGroups.size)
        }
    }

    override fun onPListHeaderDataChanged() {
        Logger2.log(TAG, "onPListHeaderDataChanged called")
        // Builds a fresh header object without copying the old one, so any menu groups set by
        // onClickMoreOnHeader are not carried over.
        mutableHeaderData.value = createHeaderData()
    }

    private fun createHeaderData(): PListHeaderData {
        val headerApi = api?.headerSource()
        if (headerApi == null) {
            return PListHeaderData()
        } else {
            // More is shown only when the header source reports at least one menu group.
            return PListHeaderData(
                isSearchVisible = headerApi.isSearchEnabled(),
                isInviteVisible = headerApi.isInviteVisible(),
                isMoreVisible = headerApi.menuGroups().isNotEmpty(),
            )
        }

    }

    private val mutableSearchData: MutableStateFlow<PListSearchData> =
        MutableStateFlow(createSearchData())
    private val searchDataFlow: StateFlow<PListSearchData> = mutableSearchData


    private fun createSearchData() = PListSearchData()


    /**
     * The group id doubles as the label text, and the label stores collapsed as the inverse of
     * expanded. With a null api the group starts collapsed and hides its count. The trailing
     * callback flips only the label's collapsed flag when the UI toggles expansion.
     */
    private fun toItemDataGroup(group: Pair<String, List<PListUser>>): PListItemDataGroup {
        val groupId = group.first
        val itemStates = group.second
        val expanded = api?.bodySource()?.isExpanded(groupId) ?: false
        val displayLabel = mutableStateOf(PListLabelData(groupId, !expanded))
        val shouldShowCount = api?.bodySource()?.isShowCount(groupId) ?: false
        return PListItemDataGroup(
            groupId, shouldShowCount, displayLabel,
            mutableStateOf(buildItemStates(itemStates, groupId))

        ) { isExpanded ->
            displayLabel.value = displayLabel.value.copy(collapsed = !isExpanded)
        }
    }

    private fun createBodyGroups(): SnapshotStateList<PListItemDataGroup> {
        // A null api yields an empty list and leaves the cache untouched.
        val api = this.api ?: return mutableStateListOf()
        val groupList = api.bodySource().groups()
        itemStates.clear()
        val groups = mutableStateListOf<PListItemDataGroup>()
        groupList.forEach {
            groups.add(toItemDataGroup(it))
        }
        return groups
    }

    /**
     * Maps users to row states, reusing a cached state only when it belongs to the same group.
     * Example: a user cached under group "host" and now listed under "attendees" gets a freshly
     * built state, which replaces the cache entry. A reused state still carries the user object it
     * was first built with.
     */
    private fun buildItemStates(
        itemStates: List<PListUser>,
        groupId: String
    ) = itemStates.map { userState ->
        // 在 itemStates 中优先尝试获取一份
        val state = this.itemStates[userState.searchKey] ?: buildItemState(userState, groupId)
        // 如果已有 state 所属的 group 与当前的不相同，则需要重建
        if (state.value.groupKey != groupId) {
            buildItemState(userState, groupId)
        } else {
            state
        }
    }

    /**
     * Builds children recursively under the same group before the parent and caches every level by
     * its own searchKey. A later user with the same key overwrites the earlier cache entry.
     */
    private fun buildItemState(userState: PListUser, groupId: String): MutableState<PListElementState> {
        val children = userState.children.map { buildItemState(it, groupId) }
        val state = mutableStateOf(
            PListElementState(
                id = userState.id,
                groupKey = groupId,
                searchKey = userState.searchKey,
                user = userState,
                childStates = children
            )
        )
        this.itemStates[userState.searchKey] = state
        return state
    }

    override fun onLoad() {
        super.onLoad()
        // Callbacks sent before this registration are not received; onUnload undoes it in reverse
        // order.
        dispatcher.observe(this)
    }

    private fun getDisplayDataByUser(userState: PListUser): PListItemDisplayData {
        // prepare is called before any property is read. The mic and video icons are null when the
        // user has no such stream. Example: hasAudio true with audioOn false gives the mic-off
        // drawable.
        userState.prepare()
        val avatarPrism = userState.avatar
        val name = userState.name
        val supportText = userState.supportText
        val rightBtnText = userState.rightBtnText
        val narratorPrism = userState.reaction
        val cameraPrism = userState.feedback
        val micRes = if (userState.hasAudio) {
            if (userState.audioOn) {
                R.drawable.icon_plist_item_mic_on
            } else {
                R.drawable.icon_plist_item_mic_off
            }
        } else {
            null
        }
        val videoRes = if (userState.hasVideo) {
            if (userState.videoOn) {
                R.drawable.icon_plist_item_video_on
            } else {
                R.drawable.icon_plist_item_video_off
            }
        } else {
            null
        }
        val rightBtnEnabled = userState.isRightBtnEnabled
        val rightBtnIcon = userState.rightBtnIconId
        return PListItemDisplayData(
            name = name,
            supportText = supportText,
            rightBtnText = rightBtnText,
            avatar = avatarPrism,
            reaction = narratorPrism,
            feedback = cameraPrism,
            audioIcon = micRes,
            videoIcon = videoRes,
            isEnabledRightBtn = rightBtnEnabled,
            rightBtnIconId = rightBtnIcon,
            rightBtnAction = userState::onRightBtnClicked
        )
    }

    override fun onUnload() {
        // Stops callbacks before the base class tears down, mirroring onLoad.
        dispatcher.unobserve(this)
        super.onUnload()
    }


    private fun makeMenuItemData(
        item: PListMenuItem,
        onDismiss: () -> Unit,
        onUpdate: () -> Unit
    ): PListMenuItemData {
        // The item's own action always runs first; then the menu is either dismissed or handed to
        // onUpdate, depending on isDismissOnClick.
        return PListMenuItemData(nameID = item.nameId, iconID = item.iconId, onClick = {
            item.onClickAction.invoke()
            if (item.isDismissOnClick) {
                onDismiss.invoke()
            } else {
                onUpdate.invoke()
            }
        })
    }
    /**
     * Only the first four inner lists are read and any beyond are ignored. Missing ones become
     * empty sections, so two input lists leave group3 and group4 empty.
     */
    private fun buildMenuSections(
        itemsGroups: List<List<PListMenuItem>>,
        onDismiss: () -> Unit,
        onUpdate: () -> Unit
    ): PListMenuGroups {
        val first = itemsGroups.getOrNull(0)?.map {
            makeMenuItemData(
                item = it, onDismiss = onDismiss, onUpdate = onUpdate
            )
        } ?: emptyList()
        val second = itemsGroups.getOrNull(1)?.map {
            makeMenuItemData(
                item = it, onDismiss = onDismiss, onUpdate = onUpdate
            )
        } ?: emptyList()
        val third = itemsGroups.getOrNull(2)?.map {
            makeMenuItemData(
                item = it, onDismiss = onDismiss, onUpdate = onUpdate
            )
        } ?: emptyList()
        val fourth = itemsGroups.getOrNull(3)?.map {
            makeMenuItemData(
                item = it, onDismiss = onDismiss, onUpdate = onUpdate
            )
        } ?: emptyList()
        return PListMenuGroups(
            group1 = first, group2 = second, group3 = third, group4 = fourth
        )
    }

    /**
     * dismiss the menu of a specific item state.
     */
    fun dismissItemMenu(searchKey: String) {
        // Unknown keys are ignored; clearing menuGroups closes that row's menu.
        val itemState = itemStates[searchKey] ?: return
        itemState.value = itemState.value.copy(menuGroups = null)
    }

    /**
     * Builds display data on demand and marks the row ready; rows without a cached state or user
     * are left as they are.
     */
    fun expandItem(searchKey: String) {
        val itemState = itemStates[searchKey] ?: return
        val userState = itemState.value.user ?: return
        itemState.value = itemState.value.copy(
            isDataReady = true, displayData = getDisplayDataByUser(userState)
        )
    }

    fun onItemClick(searchKey: String) {
        val itemState = itemStates[searchKey] ?: return
        val userState = itemState.value.user ?: return
        // Without an api, a body source or menu items for this user, no menu is opened.
        val groups = api?.bodySource()?.menuItemsFor(userState) ?: return
        // onUpdate does nothing here, so a non-dismissing item leaves the open menu exactly as
        // built.
        val menuGroups = buildMenuSections(groups, onDismiss = {
            // 关闭菜单
            itemState.value = itemState.value.copy(menuGroups = null)
        }, onUpdate = {

        })
        // When isEmpty reports true, the row state is left unchanged and no menu opens.
        if (menuGroups.isEmpty()) {
            return
        }
        itemState.value = itemState.value.copy(menuGroups = menuGroups)
    }

    fun onSearchTextChanged(text: String) {
        Logger2.log(TAG, "onSearchTextChanged called, text=$text")
        // copy keeps every other search field and changes only the text.
        mutableSearchData.value = mutableSearchData.value.copy(searchText = text)
    }

    fun onClearSearchText() {
        Logger2.log(TAG, "onClearSearchText called")
        mutableSearchData.value = mutableSearchData.value.copy(searchText = "")
    }

    fun onClickCloseOnHeader() {
        Logger2.log(TAG, "onClickCloseOnHeader called")
        api?.headerSource()?.onCloseClicked()
    }


    /**
     * onUpdate points back to this method, so a non-dismissing item rebuilds the menu from the
     * header source's current groups.
     */
    fun onClickMoreOnHeader() {
        Logger2.log(TAG, "onClickMoreOnHeader called")
        val groups = api?.headerSource()?.menuGroups() ?: return
        val ui = buildMenuSections(
            groups,
            onDismiss = ::onDismissMoreActionOnHeader,
            onUpdate = ::onClickMoreOnHeader
        )
        // copy keeps the visibility flags and only attaches the menu.
        mutableHeaderData.value = headerDataFlow.value.copy(menuGroups = ui)
    }


    /**
     * Only logs; no api call is made.
     */
    fun onClickInviteOnHeader() {
        Logger2.log(TAG, "onClickInviteOnHeader called")
    }

    fun onDismissMoreActionOnHeader() {
        Logger2.log(TAG, "onDismissMoreActionOnHeader called")
        // Clearing menuGroups closes the header menu while keeping the visibility flags.
        mutableHeaderData.value = headerDataFlow.value.copy(menuGroups = null)
    }
}
