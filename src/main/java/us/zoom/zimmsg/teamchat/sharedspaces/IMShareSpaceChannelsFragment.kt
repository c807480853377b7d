/*
 * Shows the channels of one shared space as a list and keeps that list current. The space ID and
 * title come from the fragment arguments in onCreateView, which also builds the adapter and
 * registers four listeners (shared-space callbacks, messenger UI events, individual channel status
 * and the event bus); onDestroyView removes all four. Most callbacks funnel into loadData, which
 * asks SharedSpaceViewModel for the space's channel IDs, turns each one into a ChatListItem
 * through addChannels, and switches between the list and the empty view. The view model is only
 * assigned in onViewCreated, so a loadData call that arrives before then finds a null model and
 * shows the empty view; tapping a row opens that chat.
 */
package us.zoom.zimmsg.teamchat.sharedspaces

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.common.eventbus.Subscribe
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.ZMsgProtos
import us.zoom.core.helper.Logger2
import us.zoom.libtools.eventbus.EventBus
import us.zoom.libtools.utils.StringUtils2
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmMmNavigationSharedSpaceChannelsFragmentBinding
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zimmsg.navigation.NavigationLimits
import us.zoom.zimmsg.sharedspaces.ChannelsAdapter
import us.zoom.zimmsg.sharedspaces.SharedSpaceChannelsFragment
import us.zoom.zimmsg.sharedspaces.SharedSpaceRepositoryProvider
import us.zoom.zimmsg.teamchat.pager.SubpageData
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModel
import us.zoom.zmsg.dataflow.ChannelFilterItem
import us.zoom.zmsg.eventbus.ZMDraftEvent
import us.zoom.zmsg.list.AbsSecondaryFragment
import us.zoom.zmsg.list.FilterViewModel
import us.zoom.zmsg.list.TopBarConfig
import us.zoom.zmsg.model.GroupAction
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.IZoomMessengerUIListener
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener
import us.zoom.zmsg.ptapp.callback.IndividualChannelStatusUICallback
import us.zoom.zmsg.ptapp.callback.SharedSpaceHelperUI
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.view.mm.ChatListItem
import us.zoom.zmsg.viewmodel.factory.SharedSpaceViewModelFactory
import us.zoom.zmsg.viewmodel.SharedSpaceViewModel
import java.util.ArrayList

/**
 * Both type arguments of AbsSecondaryFragment are fixed here, but getFilterViewModel returns null,
 * so no filter model is supplied for ChannelFilterItem.
 */
class IMShareSpaceChannelsFragment : AbsSecondaryFragment<String, ChannelFilterItem>(), View.OnClickListener, ChannelsAdapter.OnItemClickListener {

    /**
     * Scoped to the host activity, so other fragments in that activity get the same instance; this
     * fragment uses it only to post a null subpage when the top bar's back action fires.
     */
    private val teamChatViewModel: IMTeamChatViewModel by lazy {
        ViewModelProvider(requireActivity()).get(IMTeamChatViewModel::class.java)
    }

    /**
     * The three view references below are set in onCreateView and cleared in onDestroyView;
     * because every use goes through ?., callbacks that arrive without a view do nothing instead
     * of crashing.
     */
    private var mSharedSpacesRecycleView: RecyclerView? = null
    private var mAdapter: ChannelsAdapter? = null
    private var mEmptyView: View? = null
    /**
     * Read from the arguments; callbacks compare against it to ignore other spaces, and loadData
     * returns early while it is null.
     */
    private var mSharedSpaceId: String? = null
    /**
     * The initial "" is always overwritten in onCreateView, possibly with null, in which case
     * onViewCreated leaves the top bar's default title.
     */
    private var mTitleText:String? = ""

    private var _binding: ZmMmNavigationSharedSpaceChannelsFragmentBinding? = null
    /**
     * checkNotNull throws IllegalStateException outside the view's lifetime, so getTopBar and
     * anything else reading binding must only run between onCreateView and onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Assigned in onViewCreated from an activity-scoped provider, so it outlives this fragment's
     * view.
     */
    private var mViewModel: SharedSpaceViewModel? = null

    /**
     * Revoked messages, new messages and session updates trigger a full reload of the space, while
     * a group action only renames the matching row.
     */
    private val mMessengerUIListener: IZoomMessengerUIListener =
        object : SimpleZoomMessengerUIListener() {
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
                Logger2.debug(TAG, "Indicate_RevokeMessageResult")
                loadData(mSharedSpaceId)
            }
            override fun onGroupAction(
                result: Int,
                action: GroupAction?,
                messageId: String?,
                messengerInst: MessengerInstance
            ) {
                Logger2.debug(
                    TAG,
                    "onGroupAction action?.actionGroupType=" + action?.actionGroupType + " action?.groupId=" + action?.groupId
                )
                // Renames the row in place rather than reloading, so it is cheaper than the other
                // events.
                mAdapter?.updateGroupName(action?.groupId, action?.newGroupName)
            }

            override fun onIndicateMessageReceived(
                sessionId: String?,
                senderJid: String?,
                messageId: String?
            ) {
                Logger2.debug(TAG, "onIndicateMessageReceived")
                loadData(mSharedSpaceId)
                // The reload runs before the base implementation is called.
                super.onIndicateMessageReceived(sessionId, senderJid, messageId)
            }

            override fun onNotify_ChatSessionUpdate(sessionId: String?) {
                Logger2.debug(TAG, "onNotify_ChatSessionUpdate")
                loadData(mSharedSpaceId)
            }
        }

    private val mIndividualChannelStatusUICallback: IndividualChannelStatusUICallback.SimpleIndividualChannelStatusUIListener = object :
        IndividualChannelStatusUICallback.SimpleIndividualChannelStatusUIListener() {
        override fun NotifyIndividualChannelStatusUpdate(updates: ZMsgProtos.IndividualChanStatusUpdatedResult) {
            // A nonzero result is treated as a failed update and ignored.
            if(updates.result != 0)
                return
            // The reload happens only when at least one new badge item is reported; a count of 0
            // leaves the list as it is.
            if(updates.newBadgeItemInfosCount > 0)
            {
                loadData(mSharedSpaceId)
            }
        }
    }
    //sharedspace
    private var sharedSpacesUIListener: SharedSpaceHelperUI.SharedSpacesUICallback =
        object: SharedSpaceHelperUI.SharedSpacesUICallback {
            
            // Creation, member updates, shared-space data updates and the role, quit and
            // owner-transfer events do not change this list, so those callbacks do nothing or only
            // log.
            override fun NotiftySharedSpaceCreated(result: Int, info: IMProtos.SharedSpacesResultInfo?) {
            }

            override fun NotifyChannelsUpdateInSharedSpace(
                result: Int,
                info: IMProtos.SharedSpaceChannelUpdateInfo?
            ) {
                if(info == null)
                    return
                // Channel changes in any other shared space are ignored.
                if(info.sharedSpaceID != mSharedSpaceId)
                    return
                Logger2.debug(TAG, "NotifyChannelsUpdateInSharedSpace size=" + info.changedChannelIDsList.size)
                loadData(mSharedSpaceId)
            }

            override fun NotifyMembersUpdateInSharedSpace(
                result: Int,
                info: IMProtos.SharedSpaceMemberUpdateInfo?
            ) {
            }

            override fun NotifySharedSpaceAssignMemberRole(
                result: Long,
                info: IMProtos.SharedSpaceAssignRoleInfo?
            ) {
                Logger2.debug(TAG, "NotifySharedSpaceAssignMemberRole sharedSpaceId=" + info?.sharedSpaceId)
            }

            override fun NotifySharedSpaceChannelDataUpdated(
                infos: IMProtos.SharedSpaceChannelDataUpdateInfo?,
                local: Boolean
            ) {
                if(infos == null)
                    return
                Logger2.debug(TAG, "NotifySharedSpaceChannelDataUpdated size=" + infos.infosList.size)
                loadData(mSharedSpaceId)

            }

            override fun NotifySharedSpaceChannelSortDataReady(sharedSpaceIds: List<String>?) {
                // A null list reloads unconditionally; a non-null list reloads only if it names
                // this space, so ["a","b"] with mSharedSpaceId "c" returns early.
                if(sharedSpaceIds != null && !sharedSpaceIds.contains(mSharedSpaceId))
                {
                    return
                }
                loadData(mSharedSpaceId)
            }

            override fun NotifySharedSpaceChannelSortDataUpdated(
                infos: IMProtos.SharedSpaceChannelSortDataInfo?
            ) {
                if(infos == null)
                    return
                // Any non-empty sorted list triggers a reload, whether or not it names this space.
                if(infos.sortedSharedSpaceList.size > 0) {
                    loadData(mSharedSpaceId)
                }
            }

            override fun NotifySharedSpaceDataUpdated(
                infos: IMProtos.SharedSpaceDataUpatedInfo?,
                local: Boolean
            ) {
            }

            override fun NotifySharedSpaceDeleted(result: Int, info: IMProtos.SharedSpaceDeletedInfo?) {
                // Only the deletion of the space being shown closes the screen.
                if(StringUtils2.isSameString(info?.sharedSpaceID, mSharedSpaceId))
                {
                    dismiss()
                }
            }

            override fun NotifySharedSpaceMemberQuit(result: Long, info: IMProtos.SharedSpaceMemberQuitInfo?) {
                Logger2.debug(TAG, "NotifySharedSpaceMemberQuit sharedSpaceId=" + info?.sharedSpaceID)
            }

            override fun NotifySharedSpaceMemeberDataUpdated(
                infos: IMProtos.SharedSpaceMemberDataUpdateInfo?,
                local: Boolean
            ) {
            }

            override fun NotifySharedSpacePropertyUpdate(result: Int, info: IMProtos.SharedSpacesResultInfo?) {
                if(info == null){
                    return
                }
                // Property updates for other shared spaces are ignored.
                if(info.sharedSpaceID != mSharedSpaceId)
                    return
                
                Logger2.debug(TAG, "NotifySharedSpacePropertyUpdate")
                val name = info.getPropertyInfo().getSharedSpacesName()
                getTopBar()?.setTitle(name)
                // Storing the new name in the arguments means a later onCreateView reads the
                // renamed title rather than the one passed at launch; if arguments is null,
                // nothing is stored.
                arguments?.putString("SHARED_SPACE_NAME_KEY",name)
            }

            override fun NotifySharedSpaceTranferToNewOwner(
                result: Long,
                info: IMProtos.SharedSpaceTransferResultInfo?
            ) {
                Logger2.debug(TAG, "NotifySharedSpaceTransferToNewOwner sharedSpaceId=" + info?.sharedSpaceID)
            }
        }

    /**
     * Rebuilds the whole list: it first refreshes the adapter's session item, then fetches the
     * channel IDs and resolves them to rows. The empty view is shown in two cases: when there are
     * no IDs at all, and when IDs exist but none resolves to a row (for example three IDs, none
     * with a session).
     */
    private fun loadData(sharedSpaceId: String?) {
        if(sharedSpaceId == null)
            return
        mAdapter?.updateItem(mViewModel?.getSessionItem(mSharedSpaceId))
        val channelsInSharedSpace = mViewModel?.getChannelListInfo(sharedSpaceId)?.channelIDsList
        if(channelsInSharedSpace == null || channelsInSharedSpace.isEmpty())
        {
            mSharedSpacesRecycleView?.visibility = View.GONE
            mEmptyView?.visibility = View.VISIBLE
            return
        }
        val channelItems = addChannels(channelsInSharedSpace)
        if(channelItems.isEmpty()){
            mSharedSpacesRecycleView?.visibility = View.GONE
            mEmptyView?.visibility = View.VISIBLE
        }else {
            mAdapter?.setData(channelItems, true)
            mSharedSpacesRecycleView?.visibility = View.VISIBLE
            mEmptyView?.visibility = View.GONE
        }
    }

    /**
     * Only clicks on the mucLayout view are handled; its tag must hold the session ID as a String,
     * otherwise the cast throws.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.mucLayout) {
            onClickChatItem(v.tag as String)
        }
    }

    /**
     * Group sessions are opened by group ID and one-to-one sessions by buddy; each lookup that
     * fails logs an error and returns without navigating.
     */
    private fun onClickChatItem(sessionId: String) {
        val zoomMessenger: ZoomMessenger = MessengerModule.getInstance().getZoomMessenger() ?: run {
            Logger2.error(TAG, "onItemClick, cannot get messenger")
            return
        }
        val session = zoomMessenger.getSessionById(sessionId) ?: run {
            Logger2.error(TAG, "onItemClick, cannot get session")
            return
        }
        if (session.isGroup) {
            val group: ZoomGroup? = session.sessionGroup
            if (group == null) {
                Logger2.error(TAG, "onItemClick, cannot get group")
                return
            }
            val sessionGroupId = group.groupID
            if (StringUtils2.isEmptyOrNull(sessionGroupId)) {
                Logger2.error(TAG, "onItemClick, group ID invalid")
                return
            }
            NavigationLimits.openChat(
                this,
                sessionGroupId,
                null,
                false
            )
        } else {
            // A session without a buddy falls back to the user's own buddy, but only when the
            // session ID equals that buddy's JID, which is the chat with oneself.
            var buddy: ZoomBuddy? = session.sessionBuddy
            if (buddy == null) {
                buddy = zoomMessenger.myself
                // With no own buddy available the method returns without logging.
                if (buddy == null) {
                    return
                }
                if (!TextUtils.equals(
                        buddy.jid,
                        session.sessionId
                    )
                ) {
                    Logger2.error(TAG, "onItemClick, cannot get session buddy")
                    return
                }
            }
            NavigationLimits.openChat(
                this,
                null,
                buddy,
                false
            )
        }
    }

    /**
     * Returning false leaves the long press unconsumed.
     */
    override fun onItemLongClick(item: ChatListItem): Boolean {
        return false
    }

    override fun onItemClick(item: ChatListItem) {
        // Only IllegalArgumentException from opening the session is caught and logged; any other
        // exception propagates.
        try {
            NavigationLimits.openChatSession(this, MessengerModule.getInstance().zoomMessenger, item.sessionId)
        } catch (e: IllegalArgumentException) {
            Logger2.error("MMChatsListFragment", "jump to chat session failed: " + e.message)
        }
    }

    override fun getFilterViewModel(): FilterViewModel<ChannelFilterItem>? {
        return null
    }

    override fun getTabKey(): String {
        return "IMShareSpaceChannelsFragment"
    }

    override fun getTopBar(): ZMPrismDefaultTopBar? {
        return binding.topBar.root
    }

    /**
     * This resource title is the default; onViewCreated replaces it with the space name when the
     * arguments provide one.
     */
    override fun getTopBarConfig(): TopBarConfig {
        return TopBarConfig().apply {
            titleRes = R.string.zm_shared_spaces_title_525481
        }
    }

    override fun notifyScrollToTheTop() {
        mSharedSpacesRecycleView?.scrollToPosition(0)
    }

    /**
     * Keeps the order of the given IDs and skips IDs with no session or no ChatListItem. A null
     * messenger yields an empty list, which loadData then shows as the empty view.
     */
    fun addChannels(channelsInSharedSpace: List<String>): ArrayList<ChatListItem> {
        val list = ArrayList<ChatListItem>()
        val messenger = MessengerModule.getInstance().zoomMessenger
        if (messenger == null) {
            return list
        } else {
            for (channelId in channelsInSharedSpace) {
                val session: ZoomChatSession? = messenger.getSessionById(channelId)
                if (session != null) {
                    val chatListItem = ChatListItem.fromSession(
                        session,
                        messenger,
                        context,
                        true, MessengerModule.getInstance(), ChatNavigationProvider.getInstance()
                    )
                    if (chatListItem != null) {
                        list.add(chatListItem)
                    }
                }
            }
            return list
        }
    }

    /**
     * Only the two chat-list update types are handled, and only while the fragment is resumed;
     * updates missed in the meantime are covered because onResume reloads the whole space.
     */
    @Subscribe
    fun onMessageEvent(event: ZMDraftEvent) {
        val type = event.eventType
        if (type == ZMDraftEvent.EventType.UPDATE_CHAT_LIST || type == ZMDraftEvent.EventType.UPDATE_CHAT_LIST_FOR_DELETE) {
            if (!isResumed) {
                return
            }
            val messenger = MessengerModule.getInstance().zoomMessenger ?: return
            val sessionId = event.sessionId
            val session = messenger.getSessionById(sessionId)
            if (session != null) {
                val chatListItem = ChatListItem.fromSession(
                    session,
                    messenger,
                    context,
                    true, MessengerModule.getInstance(), ChatNavigationProvider.getInstance()
                )
                if (chatListItem != null) {
                    // Replaces just this one row instead of rebuilding the list.
                    mAdapter?.updateItem(chatListItem)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this fragment with FragmentResultHelper under its result target ID.
        val resultTargetId = fragmentResultTargetId
        FragmentResultHelper.register(this,resultTargetId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; the returned root becomes the fragment's view.
        _binding = ZmMmNavigationSharedSpaceChannelsFragmentBinding.inflate(inflater)
        mSharedSpacesRecycleView = binding.sharedSpacesChannelsRecyclerview
        mEmptyView = binding.emptySharedSpacesChannelsView
        mAdapter = ChannelsAdapter(ArrayList())
        mAdapter?.setOnItemClickListener(this)
        mSharedSpacesRecycleView?.adapter = mAdapter
        // These keys match the ones written by showSharedSpaceChannels and by the property-update
        // callback.
        mSharedSpaceId = arguments?.getString("SHARED_SPACE_ID_KEY")
        mTitleText = arguments?.getString("SHARED_SPACE_NAME_KEY")
        // Each registration here is paired with a removal in onDestroyView, so a recreated view
        // registers once and is removed once.
        MessengerModule.getInstance().getSharedSpaceHelperUI().addListener(sharedSpacesUIListener)
        MessengerModule.getInstance().messengerUIListenerMgr.addListener(mMessengerUIListener)
        IndividualChannelStatusUICallback.getInstance().addListener(mIndividualChannelStatusUICallback)
        EventBus.getInstance().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        MessengerModule.getInstance().getSharedSpaceHelperUI().removeListener(sharedSpacesUIListener)
        MessengerModule.getInstance().messengerUIListenerMgr.removeListener(mMessengerUIListener)
        IndividualChannelStatusUICallback.getInstance().removeListener(mIndividualChannelStatusUICallback)
        EventBus.getInstance().unregister(this)
        // Clearing these references makes later callbacks see a null adapter and views; reading
        // binding from now on would throw.
        _binding = null
        mSharedSpacesRecycleView = null
        mEmptyView = null
        mAdapter = null
    }

    override fun onResume() {
        super.onResume()
        // Skips both null and empty IDs, whereas loadData itself only guards against null.
        if(!mSharedSpaceId.isNullOrEmpty()) {
            loadData(mSharedSpaceId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory wraps the repository obtained for the messenger module, so the view model
        // reads shared-space data through it.
        val factory = SharedSpaceViewModelFactory(
            SharedSpaceRepositoryProvider
                .getRepository(MessengerModule.getInstance())
        )
        mViewModel = ViewModelProvider(
            requireActivity(),
            factory
        )[SharedSpaceViewModel::class.java]
        // When shared spaces are disabled, the user gets a long toast and the screen closes; the
        // return skips the top bar setup below.
        if(mViewModel != null && !mViewModel!!.isSharedSpacesEnabled()) {
            ToastHelper.showToast(
                getString(R.string.zm_shared_spaces_disabled_525481),
                Toast.LENGTH_LONG
            )
            dismiss()
            return
        }
        getTopBar()?.setActionListener(object : ZMPrismDefaultTopBar.ActionListener {
            override fun onBack() {
                // Back does not pop the fragment; it posts a null subpage to the activity-scoped
                // team chat view model.
                teamChatViewModel.postSubpageAction(null as SubpageData?)
            }
        })

        // A null title keeps the resource title from getTopBarConfig; an empty string would set an
        // empty title.
        mTitleText?.also {
            getTopBar()?.setTitle(it)
        }
    }

    companion object {
        private const val TAG = "MMSharedSpaceChannelsFragment"

        /**
         * Puts the ID and name under the keys read in onCreateView and launches SimpleActivity
         * hosting the named fragment class; a null activity makes the !! throw.
         */
        fun showSharedSpaceChannels(
            activity: ZMActivity?,
            sharedSpaceId: String,
            sharedSpaceName: String
        ) {

            val args = Bundle()
            args.putString("SHARED_SPACE_ID_KEY", sharedSpaceId)
            args.putString("SHARED_SPACE_NAME_KEY",sharedSpaceName)

            SimpleActivity.show(
                activity!!,
                SharedSpaceChannelsFragment::class.java.name,
                args,
                0,
                0,
                false,
                1
            )
        }
    }
}
