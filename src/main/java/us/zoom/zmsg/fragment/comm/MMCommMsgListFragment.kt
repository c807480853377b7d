/*
 * Provides an abstract base fragment for message lists. Subclasses supply the data source, the
 * visible message list and the title, while the base builds the phone or tablet layout, the
 * header, the empty view, pull-to-refresh and file status polling. onCreateView inflates the
 * binding and sets up its views. onViewCreated then binds the top bar, starts the state-flow
 * collectors, binds fragment modules to the data source and builds the menu config, and it
 * registers EventBus and four messenger listeners that onDestroyView removes again. Most messenger
 * callbacks and bus events end in a getDataSource() call such as onMessageUpdate, updateMessage,
 * removeMessage or removeSessions, so list changes mostly pass through the data source.
 */
package us.zoom.zmsg.fragment.comm

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.common.eventbus.Subscribe
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.ZMsgProtos
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import java.util.Collections
import us.zoom.bridge.ServiceBridge
import us.zoom.business.buddy.BuddyNameUtils
import us.zoom.core.helper.Logger2 as Logger
import us.zoom.libtools.eventbus.EventBus
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.libtools.utils.CollectionUtils
import us.zoom.libtools.utils.ScreenSharePermissionUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.module.api.chat.IIMChatService
import us.zoom.prism.menu.PrismMenu
import us.zoom.prism.menu.PrismMenuItem
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.prism.utils.StatusBarUtils
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.LayoutZmFragmentCommMsgListBinding
import us.zoom.videomeetings.databinding.ZmFragmentCommMsgListBinding
import us.zoom.zmsg.DeepLinkHost
import us.zoom.zmsg.chat.ChatForwardLauncher
import us.zoom.zmsg.dataflow.DataFlowOwner
import us.zoom.zmsg.dataflow.MMFragmentModule
import us.zoom.zmsg.dataflow.MMViewOwner
import us.zoom.zmsg.deeplink.DeepLinkAction
import us.zoom.zmsg.eventbus.ChannelLinkEvent
import us.zoom.zmsg.eventbus.FileActionEvent
import us.zoom.zmsg.eventbus.JoinPublicChannelEvent
import us.zoom.zmsg.eventbus.JumpToMessageEvent
import us.zoom.zmsg.eventbus.MessageUpdateEvent
import us.zoom.zmsg.eventbus.OpenLinkEvent
import us.zoom.zmsg.fragment.DeleteMessageConfirmDialog
import us.zoom.zmsg.fragment.MMCommonMsgFragment
import us.zoom.zmsg.fragment.comm.business.BizPreviewDownloader
import us.zoom.zmsg.fragment.comm.business.CommDownloadBusiness
import us.zoom.zmsg.fragment.comm.business.MessageListAware
import us.zoom.zmsg.fragment.comm.business.MessageListDataSource
import us.zoom.zmsg.fragment.comm.business.onMessageUpdate
import us.zoom.zmsg.list.AbsSecondaryPage
import us.zoom.zmsg.list.FilterViewModel
import us.zoom.zmsg.list.ListFilter
import us.zoom.zmsg.list.ListSort
import us.zoom.zmsg.list.TabControlViewModel
import us.zoom.zmsg.list.TopBarConfig
import us.zoom.zmsg.list.unread.MergedUnreadViewModel
import us.zoom.zmsg.message.MessageHandler
import us.zoom.zmsg.message.core.MessageHandlerBuilder
import us.zoom.zmsg.message.handler.impl.base.BaseMessageListHandler
import us.zoom.zmsg.message.handler.impl.base.CommClickMessageHandler
import us.zoom.zmsg.message.handler.itf.base.IClickMessageHandler
import us.zoom.zmsg.message.handler.itf.base.IContextMenuHandler
import us.zoom.zmsg.message.handler.itf.base.IMessageListHandler
import us.zoom.zmsg.message.handler.itf.opt.IOptionalMessageHandler
import us.zoom.zmsg.model.GroupAction
import us.zoom.zmsg.model.MMZoomFile
import us.zoom.zmsg.model.SingleEvent
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.msgapp.MessengerHelper
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener
import us.zoom.zmsg.ptapp.callback.SharedSpaceHelperUI
import us.zoom.zmsg.ptapp.callback.ZoomMessageTemplateUI
import us.zoom.zmsg.ptapp.callback.ZoomNormalMessageSinkUI
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage
import us.zoom.zmsg.util.ChatListUtils
import us.zoom.zmsg.util.ListFileStatusHelper
import us.zoom.zmsg.util.MessageUtils
import us.zoom.zmsg.util.SharedSpaceUtils
import us.zoom.zmsg.util.activityViewModelsOrNull
import us.zoom.zmsg.util.bindEmptyView
import us.zoom.zmsg.util.launchInViewScope
import us.zoom.zmsg.view.adapter.BaseMessageListAdapter
import us.zoom.zmsg.view.mm.FileMenuItem
import us.zoom.zmsg.view.mm.MMMessageItem
import us.zoom.zmsg.view.mm.MessageClickData
import us.zoom.zmsg.view.mm.MessageItemAction
import us.zoom.zmsg.view.mm.MessageItemData
import us.zoom.zmsg.view.mm.message.AbsMessageView
import us.zoom.zmsg.view.mm.message.ContextMenuItem

/**
 * A fragment for displaying a common message list.
 *
 * This fragment is responsible to:
 * - Fetching messages from a data source (see [getDataSource])
 * - Displaying messages in a RecyclerView (see [binding])
 * - Handling user interactions (see [onMessageAction])
 * - Creating contextual menus for messages (see [createContextMenuHandler])
 *
 */
abstract class MMCommMsgListFragment : MMCommonMsgFragment(),
    AbsMessageView.MessageActionListener, DataFlowOwner {

    /**
     * Key of this page in [secondaryViewModel] and [unreadViewModel]
     */
    private var pageKey: String? = null

    /**
     * Views of the inflated layout
     */
    lateinit var binding: CommBinding

    /**
     * Resource id of the header layout, the default header is used when null
     */
    private var headerLayoutResId: Int? = null

    /**
     * Header view inflated from [headerLayoutResId]
     */
    lateinit var headerView: View

    /**
     * Resource id of the text shown in [emptyView]
     */
    private var emptyTextResId: Int? = null

    /**
     * Resource id of the empty view layout, the default empty view is used when null
     */
    private var emptyLayoutResId: Int? = null

    /**
     * View inflated from [emptyLayoutResId]
     */
    lateinit var emptyView: View

    /**
     * Read only in onViewCreated, where it is passed with messageAdapter to
     * secondaryPage.bindTopBar. This class never assigns it, so a value set after onViewCreated is
     * not seen by that call.
     */
    var topBar: ZMPrismDefaultTopBar? = null

    /**
     * Like topBar, used only as an argument to secondaryPage.bindTopBar in onViewCreated; nothing
     * else in this class reads it.
     */
    var messageAdapter: FilterViewModel<MMMessageItem>? = null

    /**
     * Stays null when initFileStatusHelper finds the user not signed in. Otherwise it is created
     * in onCreateView, started in onResume, has its document sink removed in onPause and is
     * detached in onDestroyView; every call goes through ?. so a null helper turns those steps
     * into no-ops.
     */
    private var fileStatusHelper: ListFileStatusHelper? = null

    /**
     * Id of the current chat session
     */
    var sessionId: String? = null

    /**
     * Whether the list can be pulled down to refresh
     */
    private var isRefreshEnabled: Boolean = false

    /**
     * Whether the list works in star mode
     */
    private var isStarMode: Boolean = false

    /**
     * Whether the tablet layout is inflated
     */
    private var isTabletLayout: Boolean = false

    /**
     * Collected in initStateFlow for two things: it drives SwipeRefreshLayout.isRefreshing
     * directly, and it is combined with enableFlow to decide the empty view state.
     */
    val loadingFlow = MutableStateFlow(false)

    /**
     * Combined as enable && !loading before bindEmptyView, so with enable true and loading true
     * the empty view binding receives false until loading turns false.
     */
    val enableFlow = MutableStateFlow(true)

    /**
     * Whether the header is shown in tablet landscape style
     */
    private val orientationLiveData = MutableLiveData<Boolean>()

    /**
     * Built eagerly from messengerInst when the fragment is constructed. It receives the GIF and
     * preview-picture download callbacks from messengerUIListener and is one of the default
     * modules returned by getFragmentModules.
     */
    private val businessModule = CommDownloadBusiness(messengerInst)

    /**
     * Created on first access, which normally happens when getFragmentModules runs in initModules;
     * it is open so a subclass can substitute its own downloader.
     */
    open val bizPreviewDownloader: BizPreviewDownloader by lazy {
        BizPreviewDownloader(messengerInst)
    }

    /**
     * Activity-scoped and null when the activity offers no such view model. onSecondaryPageDismiss
     * uses it to try to handle back navigation for the current page key before dismissing.
     */
    val secondaryViewModel: TabControlViewModel? by activityViewModelsOrNull<TabControlViewModel>()

    /**
     * Activity-scoped and nullable. The current page key is activated in onViewCreated and
     * deactivated in onDestroyView, so the tab stays active only while this fragment's view
     * exists.
     */
    val unreadViewModel: MergedUnreadViewModel? by activityViewModelsOrNull<MergedUnreadViewModel>()

    /**
     * Helper for handling secondary page interactions
     */
    private val secondaryPage = object : AbsSecondaryPage<String, MMMessageItem>() {
        // Delegates to provideTopBarConfig, which returns null unless a subclass overrides it.
        override fun getTopBarConfig(): TopBarConfig? {
            return provideTopBarConfig()
        }

        // Forwards the selected filter to the open hook onFilterChanged, which does nothing by
        // default; onSelectedSort below does the same for sorting through onSortChanged.
        override fun onSelectedFilter(filter: ListFilter<MMMessageItem>?) {
            this@MMCommMsgListFragment.onFilterChanged(filter)
        }

        override fun onSelectedSort(sort: ListSort<MMMessageItem>?) {
            this@MMCommMsgListFragment.onSortChanged(sort)
        }
    }

    /**
     * Registered with messengerUIListenerMgr in onViewCreated and removed in onDestroyView. Each
     * callback turns a messenger notification into a data source update or a call to one of this
     * fragment's open hooks.
     */
    private val messengerUIListener =
        object : SimpleZoomMessengerUIListener() {

            override fun E2E_MessageStateUpdate(sessionID: String?, messageID: String?, newState: Int) {
                // Uses the three-argument onMessageUpdate with true, like most template callbacks,
                // while the edit-result and received-message paths use the two-argument form.
                getDataSource().onMessageUpdate(sessionID, messageID, true)
            }

            override fun Indicate_DownloadGIFFromGiphyResultIml(
                result: Int,
                reqID: String?,
                url: String?,
                localPath: String?,
                sessionID: String?,
                giphyID: String?
            ) {
                // Hands the whole current list from getMessageList, with the result code and ids,
                // to businessModule; reqID, url and localPath are not passed on.
                businessModule.onGiphyDownloaded(
                    this@MMCommMsgListFragment.getMessageList(),
                    result,
                    sessionID,
                    giphyID
                )
            }

            override fun Indicate_EditMessageResultIml(
                actionOwner: String?,
                sessionId: String?,
                guid: String?,
                msgTime: Long,
                serverTime: Long,
                result: Boolean,
                messengerInst: MessengerInstance
            ) {
                // The edited message is identified by guid; the result flag and both times are
                // ignored, so the entry is refreshed whether or not the edit succeeded.
                getDataSource().onMessageUpdate(sessionId, guid)
            }

            override fun Indicate_RevokeMessageResult(
                actionOwner: String?,
                sessionId: String?,
                guid: String?,
                recallMsgId: String?,
                svr: Long,
                threadSvr: Long,
                result: Boolean,
                fileIds: MutableList<String>?,
                extras: Bundle?,
                messengerInst: MessengerInstance
            ) {
                // Goes through the open hook onMessageRevoked; the default removes the message by
                // session and guid and ignores threadSvr.
                onMessageRevoked(sessionId, guid, threadSvr)
            }

            override fun Notify_FetchHistoryMessagesByIDExpress(
                requestId: String?,
                sessionId: String?,
                msgIdList: MutableList<String>?
            ) {
                // onFetchHistoryMessages returns early on a null or empty session id or id list,
                // so such notifications have no effect by default.
                onFetchHistoryMessages(sessionId, msgIdList)
            }

            override fun Notify_RefreshLinkUnfurlings(data: IMProtos.zMsgInfoForLinkUnfurling) {
                // Refreshes the message named by linkMsgId in the unfurling data.
                getDataSource().onMessageUpdate(data.sessionId, data.linkMsgId)
            }

            override fun On_DestroyGroup(info: IMProtos.ReducedGroupCallBackInfo) {
                // The destroyed group's id is merged with its sub-group ids, so sessions for the
                // sub-groups are removed along with the parent in one removeSessions call.
                val subGroupIds = CollectionUtils.union(
                    info.groupID,
                    info.subGroupsList
                )
                getDataSource().removeSessions(subGroupIds)
            }

            override fun On_NotifyGroupDestroyV2(callBackInfo: IMProtos.GroupCallBackInfo?) {
                // Only a non-null callback whose result is 0 removes sessions; any other result
                // leaves the list untouched.
                if (callBackInfo != null && callBackInfo.result == 0) {
                    val subGroupIds = CollectionUtils.union(
                        callBackInfo.groupID,
                        callBackInfo.subGroupsList
                    )
                    getDataSource().removeSessions(subGroupIds)
                }
            }

            override fun indicate_BuddyBlockedByIB(jids: MutableList<String>?) {
                // A null or empty jid list is dropped here, so removeBuddyMessages is only ever
                // called with at least one jid.
                jids?.takeIf { it.isNotEmpty() }?.let {
                    getDataSource().removeBuddyMessages(it)
                }
            }

            override fun onConfirmPreviewPicFileDownloaded(
                sessionId: String?,
                messageId: String?,
                fileIndex: Long,
                result: Int
            ) {
                // fileIndex is not forwarded; businessModule works from session, message and
                // result only.
                businessModule.onPreviewPicDownloaded(sessionId, messageId, result)
            }

            override fun onGroupAction(
                result: Int,
                groupAction: GroupAction?,
                messageId: String?,
                messengerInst: MessengerInstance
            ) {
                // A null group action is ignored; otherwise the open onGroupAction decides by
                // action type whether sessions are removed.
                groupAction?.let {
                    this@MMCommMsgListFragment.onGroupAction(it)
                }
            }

            override fun onIndicateInfoUpdatedWithJID(jid: String?) {
                // Re-resolves the sender's name and avatar for every message in the current list
                // that came from this jid.
                updateSenderInfo(jid, this@MMCommMsgListFragment.getMessageList())
            }

            override fun onIndicateMessageReceived(
                sessionId: String?,
                senderJid: String?,
                messageId: String?
            ) {
                // senderJid is not used, and the Boolean returned by onMessageReceived is
                // discarded here.
                this@MMCommMsgListFragment.onMessageReceived(sessionId, messageId)
            }

        }

    /**
     * Registered with the shared space helper UI in onViewCreated and removed in onDestroyView.
     */
    private val sharedSpacesCallback = object : SharedSpaceHelperUI.SharedSpacesUICallback {
        override fun NotifySharedSpacePropertyUpdate(
            result: Int,
            info: IMProtos.SharedSpacesResultInfo?
        ) {
            // A null info or null space id stops here; the result code itself is not checked, and
            // the new name is read only for the log line.
            val updatedSharedSpaceId = info?.sharedSpaceID ?: return
            val updatedName = info.propertyInfo.sharedSpacesName
            Logger.i(
                this@MMCommMsgListFragment.getLogTag(),
                "NotifySharedSpacePropertyUpdate updatedSharedSpaceId=$updatedSharedSpaceId updatedName$updatedName"
            )

            // Maps the updated shared space to its session id, then re-renders, with incremental
            // update false, every listed message whose sessionId matches that id.
            val origin = SharedSpaceUtils.getSessionIdBySharedSpace(messengerInst, updatedSharedSpaceId)

            getMessageList().filter {
                StringUtils2.isSameString(origin, it.sessionId)
            }.forEach {
                getDataSource().updateMessage(it, false)
            }
        }

    }

    /**
     * Registered in onViewCreated and removed in onDestroyView.
     */
    private val normalMessageSinkListener =
        object : ZoomNormalMessageSinkUI.SimpleZoomNormalMessageSinkUIListener() {
            override fun Indicate_OnFetchOriginalMessage(
                errorCode: Int, timeStamp: Long,
                fwdSessionID: String?, fwdMessageID: String?
            ) {
                // Any non-zero error code means no refresh; on 0 the forwarded message is
                // refreshed by its forward session and message ids.
                if (errorCode != 0) return
                getDataSource().onMessageUpdate(fwdSessionID, fwdMessageID, true)
            }
        }

    /**
     * Registered in onViewCreated and removed in onDestroyView; handles the results of interactive
     * template and bot message actions.
     */
    private val messageTemplateListener =
        object : ZoomMessageTemplateUI.SimpleZoomMessageTemplateUIListener() {
            override fun Notify_EditRobotMessage(sessionID: String?, messageID: String?) {
                getDataSource().onMessageUpdate(sessionID, messageID, true)
            }

            override fun Notify_RevokeRobotMessage(
                sessionID: String?, messageID: String?, threadID: String?,
                insertMsgID: String?
            ) {
                // removeMessage takes non-null ids, so a revoke with either id missing is ignored.
                if (sessionID != null && messageID != null) {
                    getDataSource().removeMessage(sessionID, messageID)
                }
            }

            override fun Notify_SelectCommandResponse(isSuccess: Boolean, param: IMProtos.SelectParam?) {
                // The pair is built as messageId to sessionId to match the destructuring order,
                // and the call below passes sessionId first. A null param yields two empty
                // strings, which are still passed to onMessageUpdate; isSuccess is not checked.
                val (messageId, sessionId) = if (param != null) {
                    param.messageId to param.sessionId
                } else {
                    "" to ""
                }

                getDataSource().onMessageUpdate(sessionId, messageId, true)
            }

            override fun notifyCheckBoxsCommandResponse(
                sessionID: String?,
                messageID: String?,
                actionID: String?,
                reqID: String?,
                result: Boolean
            ) {
                // A failed checkbox command is ignored, unlike the date, time and radio callbacks,
                // which mark the control as failed.
                if (result) {
                    getDataSource().onMessageUpdate(sessionID, messageID, true)
                }
            }

            override fun notifyDatepickerCommandResponse(
                sessionID: String?,
                messageID: String?,
                actionID: String?,
                reqID: String?,
                result: Boolean
            ) {
                // On success the message is simply refreshed. On failure the date picker whose
                // action id matches is flagged with setCommandFailed and the item is re-rendered
                // with updateMessage(true); any missing id, item, template or picker along that
                // chain silently ends the handler.
                if (result) {
                    getDataSource().onMessageUpdate(sessionID, messageID, true)
                } else {
                    if (sessionID == null || messageID == null) return
                    val messageItem = getDataSource().findMessage(sessionID, messageID) ?: return
                    val template = messageItem.templateMessage ?: return
                    val btn = template.findDatePicker(actionID) ?: return
                    btn.setCommandFailed(true)
                    getDataSource().updateMessage(messageItem, true)
                }
            }

            override fun notifyRadioButtonCommandResponse(
                sessionID: String?,
                messageID: String?,
                actionID: String?,
                reqID: String?,
                result: Boolean
            ) {
                // Same success and failure handling as the date picker, applied to the radio group
                // found by actionID.
                if (result) {
                    getDataSource().onMessageUpdate(sessionID, messageID, true)
                } else {
                    if (sessionID == null || messageID == null) return
                    val messageItem = getDataSource().findMessage(sessionID, messageID) ?: return
                    val template = messageItem.templateMessage ?: return
                    val btn = template.findRadioGroup(actionID) ?: return
                    btn.setCommandFailed(true)
                    getDataSource().updateMessage(messageItem, true)
                }

            }

            override fun notifyTextAreaCommandResponse(
                sessionID: String?,
                messageID: String?,
                actionId: String?,
                reqId: String?,
                result: Boolean
            ) {
                // The text area result is not checked, so the message is refreshed on success and
                // on failure alike.
                getDataSource().onMessageUpdate(sessionID, messageID, true)
            }

            override fun notifyTimepickerCommandResponse(
                sessionID: String?,
                messageID: String?,
                actionID: String?,
                reqId: String?,
                result: Boolean
            ) {
                // Same pattern as the date picker, applied to the time picker found by actionID.
                if (result) {
                    getDataSource().onMessageUpdate(sessionID, messageID, true)
                } else {
                    if (sessionID == null || messageID == null) return
                    val messageItem = getDataSource().findMessage(sessionID, messageID) ?: return
                    val template = messageItem.templateMessage ?: return
                    val btn = template.findTimePicker(actionID) ?: return
                    btn.setCommandFailed(true)
                    getDataSource().updateMessage(messageItem, true)
                }
            }

            override fun notify_EditLinkUnfuringMessage(
                sessionID: String?,
                messageID: String?
            ) {
                // Looks the edited message up through the messenger's session to read its
                // linkMsgID, then refreshes that linked message rather than messageID itself; a
                // missing messenger, session or message ends the handler.
                val zoomMessenger = getMessengerInst().zoomMessenger ?: return
                val session: ZoomChatSession =
                    zoomMessenger.getSessionById(sessionID) ?: return
                val zoomMessage: ZoomMessage =
                    session.getMessageByXMPPGuid(messageID) ?: return
                val linkMessageId = zoomMessage.linkMsgID
                getDataSource().onMessageUpdate(sessionID, linkMessageId, true)
            }

            override fun notify_RevokeLinkUnfuringMessage(
                sessionID: String?,
                messageID: String?
            ) {
                // Resolves linkMsgID the same way as the edit case and removes the linked message;
                // both the session id and the resolved link id must be non-null.
                val zoomMessenger = getMessengerInst().zoomMessenger ?: return
                val session: ZoomChatSession =
                    zoomMessenger.getSessionById(sessionID) ?: return
                val zoomMessage: ZoomMessage =
                    session.getMessageByXMPPGuid(messageID) ?: return
                val linkMessageId = zoomMessage.linkMsgID
                if (sessionID != null && linkMessageId != null) {
                    getDataSource().removeMessage(sessionID, linkMessageId)
                }
            }
        }

    /**
     * Hook for subclasses; selection of a filter in the secondary page has no effect by default,
     * and onSortChanged below works the same way for sorting.
     */
    open fun onFilterChanged(filter: ListFilter<MMMessageItem>?) {
    }

    open fun onSortChanged(sort: ListSort<MMMessageItem>?) {
    }

    /**
     * Returns early on an empty jid, a missing messenger or buddy, or an empty list. For each
     * message sent by the jid, a group message from someone else gets a display name built with
     * meta info from the buddy looked up by the message's sessionId, while any other message gets
     * the plain display name; the avatar path is copied from the buddy and each matched item is
     * re-rendered with updateMessageItem(true).
     */
    fun updateSenderInfo(jid: String?, messageList: List<MMMessageItem>) {
        if (StringUtils2.isEmptyOrNull(jid)) {
            return
        }
        val zoomMessenger = getMessengerInst().zoomMessenger ?: return
        val buddy: ZoomBuddy = zoomMessenger.getBuddyWithJID(jid) ?: return
        if (CollectionUtils.isEmpty(messageList)) {
            return
        }
        for (msgItem in messageList) {
            if (StringUtils2.isSameString(msgItem.fromJid, jid)) {
                if (!msgItem.isMyMessage && msgItem.isGroupMessage) {
                    val metaInfo = ZmBuddyMetaInfo.fromZoomBuddy(zoomMessenger.getBuddyWithJID(msgItem.sessionId), getMessengerInst())
                    msgItem.updateSenderName(BuddyNameUtils.getBuddyDisplayName(buddy, metaInfo))
                } else {
                    msgItem.updateSenderName(BuddyNameUtils.getBuddyDisplayName(buddy, null))
                }
                msgItem.fromBuddyMetaInfo?.setAvatarPath(buddy.localPicturePath)
                updateMessageItem(msgItem, true)
            }
        }
    }

    override fun onDeepLinkEvent(event: SingleEvent<DeepLinkAction>) {
    }

    /**
     * Removes by messageGuid rather than messageId; an item with no guid is left in the list.
     */
    override fun removeMessageItem(item: MMMessageItem) {
        val dataSource = getDataSource()
        val sessionId = item.sessionId
        val guid = item.messageGuid ?: return
        dataSource.removeMessage(sessionId, guid)
    }

    /**
     * Create the message handler used to process different message actions
     */
    override fun initMenuConfig() {
        // Builds the handler once: a repeated call, such as initMessageConfig running again after
        // the view is recreated, keeps the handler that already exists.
        if (messageHandler != null) {
            return
        }

        // The lambdas passed below call back into this fragment when actions run, but starMode
        // takes the value of isStarModeEnabled at build time, so later changes to it do not reach
        // the built handler.
        val builder = MessageHandlerBuilder(this)

        builder
            .copy()
            .reply()
            .forward()
            .pin()
            .delete()
            .deleteDialog {
                    // The two lambda arguments are passed in order as createDeleteConfirmDialog's
                    // messageId and sessionId parameters.
                    scId, sharedMsgId ->
                createDeleteConfirmDialog(scId, sharedMsgId)
            }
            .star()
            .searchMode {
                // isSearchMode is private here and always returns false.
                isSearchMode()
            }
            .reaction()
            .translate()
            .markUnread()
            .share()
            .onForward {
                forwardMessage(it)
            }
            .starMode(isStarModeEnabled())
            .onJumpToMessage {
                jumpToMessage(it)
            }
            .messageCallbacks(::isTopPinMessage, ::jumpToMessage)
            .onOpenMessage(::jumpToMessage)
        // Stored in the inherited messageHandler, which obtainMessageHandler returns and
        // onClickStar uses.
        messageHandler = builder.build()
    }

    /**
     * Captures messageHandler and the action config as they are at the moment of the call, so a
     * handler built later is not seen by this menu handler. Menu items come from getMenuItems.
     */
    override fun createContextMenuHandler(): IContextMenuHandler {
        val messageHandler = messageHandler
        val messageActionConfig = getMessageActionConfig()
        return object : MMCommMsgListContextMenuHandler(this@MMCommMsgListFragment, messageHandler, messageActionConfig) {
            override fun buildContextMenuItems(activity: FragmentActivity, message: MMMessageItem?): ArrayList<ContextMenuItem> {
                return this@MMCommMsgListFragment.getMenuItems(activity, message)
            }
        }
    }

    /**
     * The block runs only when the messenger, the session for sessionId and its top pin message
     * all exist; otherwise nothing happens.
     */
    fun withTopPinMessage(
        block: (pinMessageInfo: IMProtos.PinMessageInfo) -> Unit
    ) {
        val zoomMessenger = messengerInst.zoomMessenger ?: return
        val session: ZoomChatSession? = zoomMessenger.getSessionById(sessionId)
        session?.topPinMessage?.let(block)
    }

    /**
     * Default handling of a revoke: both ids are required and the message is removed; threadSvr is
     * accepted so overrides can use it.
     */
    open fun onMessageRevoked(sessionId: String?, guid: String?, threadSvr: Long) {
        val dataSource = getDataSource()
        if (sessionId == null) return
        if (guid == null) return
        dataSource.removeMessage(sessionId, guid)
    }

    /**
     * Same behaviour as onClickClose. On a tablet a close route result is posted through the
     * fragment manager returned by getFragmentManagerByType(1), and otherwise the fragment
     * finishes itself.
     */
    override fun dismiss() {
        if (ZmDeviceUtils.isTabletNew(activity)) {
            getFragmentManagerByType(1)?.setFragmentResult(
                "tablet_chats_fragment_route",
                Bundle().apply {
                    putString("route_action", "fragment_route_close")
                }
            )
        } else {
            finishFragment(true)
        }
    }

    /**
     * Picks an action code. In star mode a starred message gives 54 and an unstarred one 51;
     * outside star mode a starrable message gives 42. Code 0 means no action, so for example a
     * non-starrable message outside star mode returns without setting starClicked.
     */
    private fun onClickStar(message: MMMessageItem?) {
        if (message == null) {
            return
        }
        var mmMessageItemAction = 0
        if (isStarModeEnabled()) {
            if (message.isStarred) {
                mmMessageItemAction = 54
            } else {
                mmMessageItemAction = 51
            }
        } else if (message.canStar) {
            mmMessageItemAction = 42
        }

        if (mmMessageItemAction == 0) {
            return
        }
        // starClicked is set before the handler runs, so the handler already sees the flag.
        message.starClicked = true
        messageHandler?.handle(this, mmMessageItemAction, message)
    }

    /**
     * Returns without a dialog when there is no messenger. The session and message ids go both
     * into the args bundle and as direct arguments; the flag before sessionId is true when the
     * message has more than one attachment, for example 2 attachments gives true.
     */
    private fun forwardMessage(msg: MMMessageItem) {
        val zoomMessenger = messengerInst.zoomMessenger ?: return

        val args = Bundle().apply {
            putString("forward_session_id", msg.sessionId)
            putString("forward_message_id", msg.messageId)
        }

        ChatForwardLauncher.showForwardDialog(
            this,
            args,
            ChatListUtils.getForwardOption(zoomMessenger, msg),
            false,
            zoomMessenger.isEnableMyNotes,
            zoomMessenger.isForwardMessageEnabled,
            0,
            true,
            117,
            false,
            msg.attachments.size > 1,
            msg.sessionId,
            msg.messageId,
            null
        )
    }

    /**
     * Does nothing when the fragment has no fragment manager; otherwise the chat navigator shows
     * the dialog with the link text and real link.
     */
    private fun showSuspiciousLinkDialog(text: String?, realLink: String?) {
        val fm = fragmentManager ?: return
        getNavContext().getChatNavigator().showSuspiciousLinkDialog(fm, text, realLink)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputed on each configuration change; on a phone this is always false, so the
        // observer in initTitleBar keeps the back button visible and the close button hidden.
        orientationLiveData.value = ZmDeviceUtils.isTabletNew(context) && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Inflate the header and set up the title bar
     */
    open fun initTitleBar(binding: CommBinding) {
        val stub = binding.headerViewStub
        // Falls back to the default header layout when getHeaderLayoutRes returns null. The views
        // below are looked up as nullable, so a custom header may leave out the title or either
        // button.
        stub.layoutResource = getHeaderLayoutRes() ?: R.layout.zm_fragment_comm_msg_list_header
        headerView = stub.inflate()
        val titleView: TextView? = headerView.findViewById(R.id.cml_tv_title)
        val backButton: ImageButton? = headerView.findViewById(R.id.cml_btn_back)
        val closeButton: Button? = headerView.findViewById(R.id.cml_btn_close)
        titleView?.setText(getTitleRes())
        // Back and close both lead to onClickClose; which one is visible depends on
        // orientationLiveData.
        backButton?.setOnClickListener {
            onClickClose()
        }
        closeButton?.setOnClickListener {
            onClickClose()
        }
        // Landscape on a tablet shows the close button and hides the back button; any other case
        // shows back and hides close.
        orientationLiveData.observe(viewLifecycleOwner) { isLandscape ->
            backButton?.visibility = if (isLandscape) View.GONE else View.VISIBLE
            closeButton?.visibility = if (isLandscape) View.VISIBLE else View.GONE
        }
        headerView.setBackgroundColor(resources.getColor(R.color.zm_white, null))
        titleView?.setTextColor(resources.getColor(R.color.zm_v2_txt_primary, null))
        backButton?.setImageDrawable(resources.getDrawable(R.drawable.zm_ic_back_tablet, null))
        // Sets the first value after the observer is attached; LiveData delivers it once the view
        // lifecycle is started.
        orientationLiveData.value = ZmDeviceUtils.isTabletNew(context) && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        StatusBarUtils.setStatusBarColor(requireContext(), resources.getColor(R.color.zm_white, null))
    }

    /**
     * Create the empty view
     */
    private fun initEmptyView() {
        // Falls back to the default empty view layout. The text is applied only when the inflated
        // root is itself a TextView and getEmptyTextRes is non-null.
        binding.emptyViewStub.apply {
            layoutResource = getEmptyLayoutRes() ?: R.layout.zm_default_empty_view
            emptyView = inflate()
            val emptyTextView = emptyView
            if (emptyTextView is TextView) {
                getEmptyTextRes()?.let {
                    emptyTextView.setText(it)
                }
            }
        }
    }

    override fun initViewStyle() {
    }

    /**
     * Create and set up a pull down refresher
     */
    private fun initRefreshLayout() {
        // When pull refresh is disabled the layout is switched off and the return leaves
        // initRefreshLayout from inside apply.
        binding.refreshLayout.apply {
            if (!isPullRefreshEnabled()) {
                isEnabled = false
                return
            }
            if (this is SwipeRefreshLayout) {
                setDistanceToTriggerSync(360)
                setOnRefreshListener {
                    // A non-zero result from requestRefresh stops the spinner right away. With 0,
                    // the default, the spinner keeps running until something else clears it, for
                    // example loadingFlow turning false in initStateFlow.
                    if (requestRefresh() != 0) {
                        isRefreshing = false
                    }
                }
            }
        }
    }

    /**
     * Set up the file status helper
     */
    private fun initFileStatusHelper() {
        // Created only when the user is signed in. attach and detach are no-ops while the helper
        // is null.
        if (!ListFileStatusHelper.isNotSignedIn(messengerInst)) {
            // The tag falls back to TAG when the runtime class has no simple name, as with an
            // anonymous subclass.
            fileStatusHelper = ListFileStatusHelper(
                messengerInst,
                object : ListFileStatusHelper.FileStateListener {
                    // Visible items come from the adapter only when it implements
                    // VisibleItemsLoader; any other or missing adapter yields an empty list.
                    override fun getVisibleItems(startPos: Int, endPos: Int): MutableList<ZMsgProtos.ZVisibleMsgItem> {
                        binding.recyclerView.adapter.let {
                            if (it is ListFileStatusHelper.VisibleItemsLoader) {
                                return it.getVisibleItems(startPos, endPos)
                            }

                            return ArrayList()
                        }
                    }

                    // Loaded file infos reach the adapter only on success and only if it
                    // implements VisibleItemsLoader; failures are dropped.
                    override fun onFileInfoUpdated(items: List<ZMsgProtos.MsgFileInfo>?, result: Boolean) {
                        binding.recyclerView.adapter.let {
                            if (it is ListFileStatusHelper.VisibleItemsLoader) {
                                if (result) {
                                    it.onFileInfosLoaded(items?.toMutableList())
                                }
                            }
                        }
                    }

                }, 500L, this::class.simpleName ?: TAG)
        }
        // Safe-call: when no helper was created, nothing is attached.
        fileStatusHelper?.attachToRecyclerView(binding.recyclerView)
    }

    override fun onPause() {
        super.onPause()
        // Paired with start in onResume, so the helper listens only while the fragment is resumed.
        fileStatusHelper?.removeDocumentSink()
    }

    override fun onResume() {
        super.onResume()
        fileStatusHelper?.start()
    }

    /**
     * Default reaction to a new message is a two-argument refresh; it returns false, and the
     * messenger callback that calls it ignores the result.
     */
    open fun onMessageReceived(sessionId: String?, messageId: String?): Boolean {
        getDataSource().onMessageUpdate(sessionId, messageId)
        return false
    }

    /**
     * Shows nothing for null or empty items or when the fragment has no activity.
     */
    fun showMenuList(anchor: View, items: List<List<PrismMenuItem>>?, listener: PrismMenu.OnMenuItemClickListener?) {
        if (items.isNullOrEmpty()) return
        val activity = activity ?: return
        PrismMenu.show(activity, anchor) {
            setMenuItems(items)
            setOnMenuItemClickListener(listener)
        }
    }

    /**
     * Clicks resolve against the full list from getMessageList, and thread mode is always off for
     * this list.
     */
    override fun createClickHandler(): IClickMessageHandler {
        return object : CommClickMessageHandler(this) {
            override fun getClickableMessages(): List<MMMessageItem> {
                return this@MMCommMsgListFragment.getMessageList()
            }

            override fun isThreadMode(): Boolean {
                return false
            }

        }
    }

    /**
     * Runs after onCreateView, so binding, emptyView and the refresh layout already exist when the
     * state flows and modules are wired. The listeners are registered last, after modules are
     * bound to the data source.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        secondaryPage.bindTopBar(this, topBar, messageAdapter, object : AbsSecondaryPage.MenuCallback {
            override fun showMenu(anchor: View, items: List<List<PrismMenuItem>>?, listener: PrismMenu.OnMenuItemClickListener?) {
                this@MMCommMsgListFragment.showMenuList(anchor, items, listener)
            }

            override fun onDismiss() {
                this@MMCommMsgListFragment.onSecondaryPageDismiss()
            }
        })

        // The page key may be null; it is the same key that onDestroyView passes to deactivateTab.
        unreadViewModel?.activateTab(getCurrentPageKey())

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only scroll state changes are forwarded; by default an idle list triggers
                // updateVisibleBotMessageCards.
                this@MMCommMsgListFragment.onListScrollStateChanged(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        initStateFlow()
        initModules()
        initMessageConfig()

        EventBus.getInstance().register(this)
        messengerInst.messengerUIListenerMgr.addListener(messengerUIListener)
        messengerInst.getSharedSpaceHelperUI().addListener(sharedSpacesCallback)
        messengerInst.getMessageTemplateUI().addListener(messageTemplateListener)
        messengerInst.getNormalMessageSinkUI().addListener(normalMessageSinkListener)
    }

    private fun initStateFlow() {
        // Both collectors run in the view scope, so they stop with the view and start again when
        // it is recreated.
        launchInViewScope {
            enableFlow.combine(loadingFlow) { enable, loading ->
                enable && !loading
            }.bindEmptyView(emptyView, binding.recyclerView)
        }
        launchInViewScope {
            loadingFlow.collect { isLoading ->
                (binding.refreshLayout as? SwipeRefreshLayout)?.isRefreshing = isLoading
            }
        }
    }

    private fun initModules() {
        // Modules are bound to the view lifecycle, and those implementing MessageListAware are
        // also given this fragment's data source.
        val owner = MMViewOwner(viewLifecycleOwner, null)
        getFragmentModules().forEach {
            it.bindFragment(this@MMCommMsgListFragment, owner)
            if (it is MessageListAware) {
                it.bindMessageList(getDataSource())
            }
        }
    }

    open fun getFragmentModules(): ArrayList<MMFragmentModule> {
        // Default modules are the download business module and the lazily created preview
        // downloader; subclasses extend or replace this list.
        return arrayListOf(businessModule, bizPreviewDownloader)
    }

    override fun onMessageAction(action: MessageItemAction?, data: MessageItemData): Boolean {
        // Delegates to the inherited messageActionHandler, which can route star clicks to the
        // optional handler below.
        return messageActionHandler.handleAction(action, data)
    }

    override fun createOptionalHandler(): IOptionalMessageHandler {
        return object : IOptionalMessageHandler {
            override fun getSupportedActions(): List<MessageItemAction> {
                // Only the star click action is claimed. handle calls onClickStar and returns
                // false whatever onClickStar did.
                return Collections.singletonList(MessageItemAction.MessageItemClickStar)
            }

            override fun handle(
                fragment: Fragment,
                bus: AbsMessageView.MessageActionListener,
                action: MessageItemAction,
                data: MessageClickData
            ): Boolean {
                onClickStar(data.message)
                return false
            }
        }
    }

    override fun getFileMenuItems(message: MMMessageItem, activity: FragmentActivity?, file: MMZoomFile): List<FileMenuItem> {
        // File menu items come from the chat menu helper; the cast requires this fragment to be a
        // DeepLinkHost.
        return getNavContext().getChatMenuHelper(this as DeepLinkHost).getFileMenuItems(message, activity, file)
    }

    override fun showGroupPreview(sessionId: String, linkId: String, groupInfo: IMProtos.PrevewGroupInfo) {
        // A null preview sheet shows nothing; otherwise it is added to the child fragment manager,
        // tagged with its class name.
        getNavContext().getChatNavigator().createGroupPreviewSheet(sessionId, linkId, groupInfo)?.also {
            it.show(childFragmentManager, it.javaClass.name)
        }
    }

    /**
     * Item creation and updates are delegated to the data source so that it owns how items are
     * built and stored.
     */
    override fun createMessageItem(message: ZoomMessage): MMMessageItem? {
        return getDataSource().createMessageItem(message)
    }

    override fun updateMessageItem(item: MMMessageItem, incrementUpdate: Boolean) {
        getDataSource().updateMessage(item, incrementUpdate)
    }

    /**
     * Abstract method to get the data source of the displayed messages
     */
    abstract fun getDataSource(): MessageListDataSource

    /**
     * Abstract method to get the list of messages to be displayed
     */
    abstract fun getMessageList(): List<MMMessageItem>

    /**
     * A null group id is ignored. Type 4 removes the group and its sub-group sessions only when
     * isMeInBuddies is true; type 5 does so only when the action owner is the signed-in user. Any
     * other type is ignored.
     */
    open fun onGroupAction(action: GroupAction) {
        val groupId = action.groupId ?: return
        when (action.actionType) {
            4 -> {
                if (action.isMeInBuddies) {
                    val subGroupIds = CollectionUtils.union(groupId, action.subGroupIds)
                    getDataSource().removeSessions(subGroupIds)
                }
            }
            5 -> {
                val zoomMessenger = messengerInst.zoomMessenger ?: return
                val myself: ZoomBuddy = zoomMessenger.myself ?: return
                if (StringUtils2.isSameString(myself.jid, action.actionOwnerId)) {
                    val subGroupIds = CollectionUtils.union(groupId, action.subGroupIds)
                    getDataSource().removeSessions(subGroupIds)
                }
            }
        }
    }

    @Subscribe
    open fun onOpenLinkEvent(event: OpenLinkEvent?) {
        // Only an added, resumed fragment reacts, so a list in the background leaves the event for
        // others.
        if (!isAdded || !isResumed) {
            return
        }

        if (event == null || event.handled) {
            return
        }
        // A missing messenger returns here before handled is set, so the event stays unhandled.
        val zoomMessenger = messengerInst.zoomMessenger ?: return
        val isSuspicious: Boolean =
            zoomMessenger.isSuspiciousWhenOpenLink(
                event.url,
                event.text
            )
        // User-scoped preference that defaults to false, so a suspicious link shows the dialog
        // until it is set.
        val isRemind: Boolean = PreferenceUtil.readBooleanValue(
            MessengerHelper.getUserScopedKey("FTE_SUSPICIOUS_LINK_REMIND", messengerInst),
            false
        )
        // Order matters: the suspicious check comes first, then deep links, then the in-app
        // handlers, which short-circuit at the first one that returns true. Only when every
        // handler declines is the URL opened externally.
        if (isSuspicious && !isRemind) {
            showSuspiciousLinkDialog(event.text, event.url)
        } else if (messengerInst.isDeepLink(event.url)) {
            getDeepLinkProcessor().process(event.url)
        } else if (!MessageUtils.handleLinkInApp(messengerInst, event.url) &&
            !MessageUtils.handleMeetingLink(event.url) &&
            !MessageUtils.handleJoinLink(event.url) &&
            !MessageUtils.handleCallLink(event.url) &&
            !MessageUtils.handleDocLink(event.url) &&
            !MessageUtils.handleWhiteboardLink(event.url) &&
            !MessageUtils.handleSchedulerLink(event.url)
        ) {
            ScreenSharePermissionUtils.openUrl(context, event.url)
        }
        // Marks the event consumed on every path that gets this far, including after the
        // suspicious-link dialog.
        event.handled = true
    }

    @Subscribe
    open fun onJumpToMessageEvent(event: JumpToMessageEvent) {
        // Same added-and-resumed guard as the link event; the jump goes through the chat service,
        // if one is registered.
        if (!isAdded || !isResumed) {
            return
        }

        ServiceBridge.getInstance()
            .getService(IIMChatService::class.java)
            ?.commonMsgListItemJumpToMessage(requireActivity(), event.message, false)
    }

    @Subscribe
    fun onJoinPublicChannelEvent(event: JoinPublicChannelEvent) {
        if (!isAdded || !isResumed) {
            return
        }
        val currentSessionId = sessionId
        // A fragment with a session id only reacts to events for that session; an empty or null
        // sessionId accepts every event. For example, sessionId "a" ignores an event for session
        // "b".
        if (!currentSessionId.isNullOrEmpty() && currentSessionId != event.message?.sessionId) {
            return
        }
        ServiceBridge.getInstance()
            .getService(IIMChatService::class.java)
            ?.showJoinPublicChannelByPreview(this, event.previewInfo)
    }

    @Subscribe
    open fun onChannelLinkEvent(event: ChannelLinkEvent) {
        // Ignores events while not resumed, and also links that are null or empty.
        if (!isAdded || !isResumed) {
            return
        }
        val link = event.link
        if (TextUtils.isEmpty(link)) {
            return
        }
        getNavContext().getChatNavigator().openChannelLink(this, sessionId, link)
    }

    @Subscribe
    fun onMessageUpdateEvent(event: MessageUpdateEvent?) {
        // Checks only isAdded, not isResumed, so a paused list still refreshes the message.
        if (!isAdded || event == null) return
        getDataSource().refreshMessage(event.sessionId, event.messageId, true)
    }

    @Subscribe
    fun onFileActionEvent(zmFileAction: FileActionEvent) {
        val sid = zmFileAction.sessionId
        val msgId = zmFileAction.messageId
        val fileType = zmFileAction.actionType

        // Needs no lifecycle check; only events for this fragment's session id pass, and only
        // action types 1, 2 or 3 trigger a refresh.
        if (!StringUtils2.isSameText(sid, sessionId)) return
        if (fileType == 1 || fileType == 2 || fileType == 3) {
            getDataSource().onMessageUpdate(sid, msgId, true)
        }
    }

    open fun onClickClose() {
        // Same routing as dismiss: a close result on tablets, finishFragment otherwise.
        if (ZmDeviceUtils.isTabletNew(activity)) {
            getFragmentManagerByType(1)?.setFragmentResult(
                "tablet_chats_fragment_route",
                Bundle().apply {
                    putString("route_action", "fragment_route_close")
                }
            )
        } else {
            finishFragment(true)
        }
    }

    /**
     * A null config leaves the top bar without a secondary-page configuration unless a subclass
     * overrides this.
     */
    open fun provideTopBarConfig(): TopBarConfig? {
        return null
    }

    private fun isSearchMode(): Boolean {
        return false
    }

    /**
     * String resource id of the title
     */
    abstract fun getTitleRes(): Int

    /**
     * Subclasses override this to expose a pin message; the base returns none.
     */
    open fun getPinMessageInfo(): IMProtos.PinMessageInfo? {
        return null
    }

    /**
     * Called on pull down refresh, the refresher stops when the result is not 0
     */
    open fun requestRefresh(): Int {
        return 0
    }

    /**
     * A list handler that acts on no messages: onHandleMessage does nothing and getHandledMessages
     * returns null.
     */
    override fun createMessageListHandler(): IMessageListHandler? {
        return object : BaseMessageListHandler(this) {
            override fun onHandleMessage(messageXMPPId: String?) {
            }

            override fun getHandledMessages(): MutableList<MMMessageItem>? {
                return null
            }

        }
    }

    open fun initMessageConfig() {
        // Menu options are configured before the handler is built, so the builder can use the
        // completed options.
        initMenuOptionConfig()
        initMenuConfig()
    }

    open fun initMenuOptionConfig() {
        // Each addMessageTypes call pairs a list of message type codes with a set of action codes.
        // Codes 51 and 54, which onClickStar uses in star mode, are among the ignored actions, and
        // an extra item with id 297 titled jump to message is appended to the menus.
        getMessageActionConfig().getMenuOptionConfig().apply {
            setTransMsgState(true)
            addMessageTypes(listOf(0, 1, 35, 34), setOf(18, 21))
            addMessageTypes(listOf(60, 59), setOf(18, 21))
            addMessageTypes(listOf(10, 11), setOf(9, 19, 57))
            addMessageTypes(listOf(4, 5, 27, 28), setOf(9, 27, 30))
            addMessageTypes(listOf(2, 57, 3, 56), setOf(9))
            addMessageTypes(listOf(33, 32), setOf(27, 30))

            getIgnoredActions().add(51)
            getIgnoredActions().add(54)
            getIgnoredActions().add(72)
            getExtraMenuItems().add { _ ->
                ContextMenuItem(getString(R.string.zm_mm_jump_to_message_210513), 297)
            }
        }
    }

    open fun jumpToMessage(msg: MMMessageItem) {
        // requireActivity throws when the fragment is detached; a missing chat service makes this
        // a no-op.
        ServiceBridge.getInstance()
            .getService(IIMChatService::class.java)
            ?.commonMsgListItemJumpToMessage(requireActivity(), msg, false)
    }

    private fun getMenuItems(activity: FragmentActivity, messageItem: MMMessageItem?): ArrayList<ContextMenuItem> {
        // The deep-link flag is null when there is no deep-link view model; jumpToMessage is
        // passed for the menu's jump entry.
        return getNavContext().getChatMenuHelper(this as DeepLinkHost)
            .getMessageMenuItems(activity, messageItem, getDeepLinkViewModel()?.isFromDeepLink(), ::jumpToMessage, context)
    }

    /**
     * Filter used by onFetchHistoryMessages; items that fail it are neither fetched nor updated.
     */
    open fun acceptMessage(messageItem: MMMessageItem): Boolean {
        return true
    }

    /**
     * Whether the message is the top pinned message of its session
     */
    fun isTopPinMessage(messageItem: MMMessageItem?): Boolean {
        // A message counts as the top pin when its messageTime equals the pinned message's
        // svrTime, for example 42 and 42. A missing messenger, session, pin or pinned message
        // gives false.
        if (messageItem == null) {
            return false
        }
        val zoomMessenger = messengerInst.zoomMessenger
        val session: ZoomChatSession? = zoomMessenger?.getSessionById(messageItem.sessionId)
        val info = session?.topPinMessage
        if (info != null) {
            val message = info.message
            if (message != null && messageItem.messageTime == message.svrTime) {
                return true
            }
        }
        return false
    }

    fun clearBackground() {
        // Guards against a call before onCreateView has created the binding.
        if (::binding.isInitialized && binding.root.background != null) {
            binding.root.background = null
        }
    }

    /**
     * This getter and the ones below return the private fields as they stand; subclasses override
     * them to set the empty text, refresh, star mode, tablet layout, header and page key.
     */
    open fun getEmptyTextRes(): Int? {
        return emptyTextResId
    }

    open fun isPullRefreshEnabled(): Boolean {
        return isRefreshEnabled
    }

    open fun isStarModeEnabled(): Boolean {
        return isStarMode
    }

    open fun isTabletLayoutEnabled(): Boolean {
        return isTabletLayout
    }

    open fun getHeaderLayoutRes(): Int? {
        return headerLayoutResId
    }

    open fun getCurrentPageKey(): String? {
        return pageKey
    }

    /**
     * When the view model exists, a null page key returns without dismissing, and the view model
     * may consume the back press. Without a view model the fragment always dismisses.
     */
    open fun onSecondaryPageDismiss() {
        val viewModel = secondaryViewModel
        if (viewModel != null) {
            val key = getCurrentPageKey() ?: return
            if (viewModel.handleBackPressed(key)) {
                return
            }
        }
        dismiss()
    }

    /**
     * Null ids return null without querying the data source.
     */
    override fun findMessageItem(sessionId: String?, messageId: String?): MMMessageItem? {
        val dataSource = getDataSource()
        if (sessionId == null) return null
        if (messageId == null) return null
        return dataSource.findMessage(sessionId, messageId)
    }

    fun createDeleteConfirmDialog(messageId: String?, sessionId: String?): DeleteMessageConfirmDialog {
        // Used by the delete-dialog lambda registered in initMenuConfig.
        return getNavContext().getChatNavigator().createDeleteMessageConfirmDialog(messageId, sessionId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val targetId = getFragmentResultTargetId()
        // Registers for fragment results under this fragment's target id when the fragment is
        // created.
        FragmentResultHelper.register(this, targetId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tablet layouts fill the second CommBinding slot and phone layouts the first, and each
        // leaves the other slot null.
        binding = if (isTabletLayoutEnabled()) {
            CommBinding(
                null,
                LayoutZmFragmentCommMsgListBinding.inflate(inflater, container, false)
            )
        } else {
            CommBinding(
                ZmFragmentCommMsgListBinding.inflate(
                    inflater,
                    container,
                    false
                ),
                null
            )
        }

        // The init steps depend on the binding just created; initFileStatusHelper attaches to its
        // recyclerView.
        initTitleBar(binding)
        initEmptyView()
        initRefreshLayout()
        initFileStatusHelper()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registrations made in onViewCreated, so no callback reaches a destroyed view;
        // the file status helper is detached last.
        unreadViewModel?.deactivateTab(getCurrentPageKey())
        EventBus.getInstance().unregister(this)
        messengerInst.messengerUIListenerMgr.removeListener(messengerUIListener)
        messengerInst.getSharedSpaceHelperUI().removeListener(sharedSpacesCallback)
        messengerInst.getMessageTemplateUI().removeListener(messageTemplateListener)
        messengerInst.getNormalMessageSinkUI().removeListener(normalMessageSinkListener)
        releaseFileStatusHelper()
    }

    private fun releaseFileStatusHelper() {
        fileStatusHelper?.detachFromRecyclerView(binding.recyclerView)
    }

    /**
     * Ask the messenger to refresh the bot message cards which are visible in the list
     */
    fun updateVisibleBotMessageCards() {
        // Groups the visible items by session and asks the messenger to update their bot cards
        // once per session. For example, visible rows s1/m1, s1/m2 and s2/m3 give two calls: s1
        // with m1 and m2, and s2 with m3.
        val zoomMessenger = messengerInst.zoomMessenger
        if (zoomMessenger == null)
            return
        val sessionToMsgGuids: HashMap<String, MutableSet<String>> = HashMap()
        val adapter = binding.recyclerView.adapter
        val layoutManager = binding.recyclerView.layoutManager
        // Works only with a LinearLayoutManager and a BaseMessageListAdapter; any other setup
        // skips the update.
        if (layoutManager !is LinearLayoutManager || adapter !is BaseMessageListAdapter) {
            return
        }

        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // Either position is -1 when no item is visible, so nothing is sent.
        if (first == -1 || last == -1) {
            return
        }

        for (index in first..last) {
            val item: MMMessageItem = adapter.getItem(index) ?: continue
            val sessionId = item.sessionId
            // Items without a session id or message id are skipped.
            if (sessionId == null || sessionId.isEmpty()) {
                continue
            }
            val messageId = item.messageId
            if (messageId == null || messageId.isEmpty()) {
                continue
            }

            // Adds to a non-empty set for the session, or starts a new one-element set.
            if (sessionToMsgGuids.containsKey(sessionId) && sessionToMsgGuids.getValue(sessionId).isNotEmpty()) {
                sessionToMsgGuids.getValue(sessionId).add(messageId)
            } else {
                sessionToMsgGuids[sessionId] = hashSetOf(messageId)
            }
        }

        if (sessionToMsgGuids.isNotEmpty()) {
            for (sessionId in sessionToMsgGuids.keys) {
                zoomMessenger.updateBotMessageCard(
                    sessionId,
                    1,
                    sessionToMsgGuids.getValue(sessionId).toList()
                )
            }
        }
    }

    open fun onListScrollStateChanged(newState: Int) {
        // Only the idle state has an effect; dragging and settling are ignored.
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                updateVisibleBotMessageCards()
            }
        }
    }

    override fun obtainMessageHandler(): MessageHandler? {
        return messageHandler
    }

    override fun notifyScrollToTheTop() {
        // Does nothing before the binding exists.
        if (::binding.isInitialized) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    override fun onRequestError(errCode: Int) {
    }

    open fun getEmptyLayoutRes(): Int? {
        return emptyLayoutResId
    }

    open fun onFetchHistoryMessages(sessionId: String?, msgIdList: List<String>?) {
        // Returns on a null or empty session id or id list, or when the fragment has no context.
        if (sessionId.isNullOrEmpty() || msgIdList.isNullOrEmpty()) {
            return
        }
        val context = context ?: return

        for (messageId in msgIdList) {
            if (StringUtils2.isEmptyOrNull(messageId)) {
                continue
            }
            // Each non-empty id is loaded from the data source and kept only if acceptMessage
            // approves it. Content is fetched only when not yet fetched, and the item is then
            // updated with incremental update false in both cases.
            val messageItem = getDataSource().loadMessage(sessionId, messageId)
            if (messageItem != null && acceptMessage(messageItem)) {
                if (!messageItem.isContentFetched) {
                    MessengerHelper.fetchMessageContent(
                        context,
                        messengerInst,
                        sessionId,
                        messageId,
                        messageItem.fetchPayload,
                        messageItem.fetchOptions
                    )
                }

                updateMessageItem(messageItem, false)
            }
        }
    }

    companion object {

        private const val TAG = "MMCommMsgListFragment"
    }
}

/**
 * Acts only on RelativeLayout params: it drops left and start anchoring rules and centers the view
 * in its parent. Other params types are left unchanged.
 */
internal fun ViewGroup.LayoutParams.centerInParent() {
    (this as? RelativeLayout.LayoutParams)?.apply {
        removeRule(RelativeLayout.ALIGN_LEFT)
        removeRule(RelativeLayout.ALIGN_START)
        removeRule(RelativeLayout.LEFT_OF)
        removeRule(RelativeLayout.START_OF)
        addRule(RelativeLayout.CENTER_IN_PARENT)
    }
}
