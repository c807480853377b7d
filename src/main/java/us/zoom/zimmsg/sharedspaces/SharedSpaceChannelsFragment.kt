/*
 * Shows the chat channels that belong to one shared space, whose ID and name arrive in the
 * fragment arguments. onCreateView inflates the layout, wires the adapter and buttons, reads the
 * ID and name, and registers messenger, shared-space, channel-status and draft-event listeners;
 * onDestroyView removes the same four. onResume and most callbacks call loadChannels, which asks
 * the SharedSpaceViewModel for the space's channel IDs, turns each into a ChatListItem through the
 * messenger's sessions, and shows either the list or the empty view. Taps open the chosen chat,
 * while a disabled feature or the space's deletion dismisses the fragment.
 */
package us.zoom.zimmsg.sharedspaces

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.common.eventbus.Subscribe
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.ZMsgProtos

import us.zoom.core.helper.Logger2
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.eventbus.EventBus
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.KeyboardUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zimmsg.navigation.NavigationLimits
import us.zoom.zmsg.eventbus.ZMDraftEvent
import us.zoom.zmsg.model.GroupAction
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.IZoomMessengerUIListener
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener
import us.zoom.zmsg.ptapp.callback.IndividualChannelStatusUICallback
import us.zoom.zmsg.ptapp.callback.SharedSpaceHelperUI
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup
import us.zoom.zmsg.repository.SharedSpaceDraftRepository
import us.zoom.zmsg.view.mm.ChatListItem
import us.zoom.zmsg.viewmodel.SharedSpaceViewModel
import us.zoom.zmsg.viewmodel.factory.SharedSpaceViewModelFactory

/**
 * Acts as the click listener for its own buttons and channel rows and as the adapter's item
 * listener, so every row tap comes back to onItemClick.
 */
class SharedSpaceChannelsFragment : ZMDialogFragment(), View.OnClickListener, ChannelsAdapter.OnItemClickListener {
    private var backButton: ImageButton? = null
    private var closeButton: Button? = null
    private var channelsRecyclerView: RecyclerView? = null
    private var emptyView: View? = null
    private var titleTextView: TextView? = null
    private var titleBar: View? = null
    /**
     * Created with an empty list in onCreateView. loadChannels replaces its data, while
     * onDraftEvent and onGroupAction change single rows in place.
     */
    private var channelsAdapter: ChannelsAdapter? = null

    /**
     * Set in onViewCreated, which runs after onCreateView has registered the listeners. Until then
     * it is null, and loadChannels finds no channel IDs and shows the empty view.
     */
    private var sharedSpaceViewModel: SharedSpaceViewModel? = null

    /**
     * Read from SHARED_SPACE_ID_KEY in onCreateView. The callbacks compare incoming space IDs with
     * it so that events for other spaces are ignored.
     */
    private var sharedSpaceId: String? = null

    companion object {
        private const val TAG = "MMSharedSpaceChannelsFragment"
        /**
         * The two argument keys must match the keys read in onCreateView and rewritten in
         * NotifySharedSpacePropertyUpdate. A null activity throws at the !! before anything is
         * shown.
         */
        fun launch(activity: ZMActivity?, sharedSpaceId: String, sharedSpaceName: String) {
            val args = Bundle()
            args.putString("SHARED_SPACE_ID_KEY", sharedSpaceId)
            args.putString("SHARED_SPACE_NAME_KEY", sharedSpaceName)
            SimpleActivity.show(
                activity!!,
                SharedSpaceChannelsFragment::class.java.name,
                args,
                0, 0, false,
                1
            )
        }
    }

    /**
     * Revoked messages, incoming messages and session updates each trigger a full reload. A group
     * action only renames the matching row and does not rebuild the list.
     */
    private val messengerUIListener: IZoomMessengerUIListener = object : SimpleZoomMessengerUIListener() {
        override fun Indicate_RevokeMessageResult(
            actionOwner: String?,
            sessionId: String?,
            guid: String?,
            recallMsgId: String?,
            svr: Long,
            threadSvr: Long,
            result: Boolean,
            fileIds: List<String?>?,
            extras: Bundle?,
            messengerInst: MessengerInstance
        ) {
            Logger2.d(TAG, "Indicate_RevokeMessageResult")
            // The sessionId is not checked, so a revoke in any session reloads this space's list.
            loadChannels(sharedSpaceId)
        }

        override fun onGroupAction(
            result: Int,
            action: GroupAction?,
            messageId: String?,
            messengerInst: MessengerInstance
        ) {
            Logger2.d(
                TAG,
                "onGroupAction action?.actionGroupType=" + action?.actionGroupType + " action?.groupId=" + action?.groupId
            )
            // The group ID and new name are passed on even when the action is null. In that case
            // both values are null.
            channelsAdapter?.updateGroupName(action?.groupId,action?.newGroupName)
        }

        override fun onIndicateMessageReceived(
            sessionId: String?,
            senderJid: String?,
            messageId: String?
        ) {
            Logger2.d(TAG, "onIndicateMessageReceived")
            loadChannels(sharedSpaceId)
            // The list is reloaded first, and the event is then passed on to the base listener.
            super.onIndicateMessageReceived(sessionId, senderJid, messageId)
        }

        override fun onNotify_ChatSessionUpdate(sessionId: String?) {
            Logger2.d(TAG, "onNotify_ChatSessionUpdate")
            loadChannels(sharedSpaceId)
        }
    }

    /**
     * Only a successful update (result 0) that carries at least one new badge item triggers a
     * reload. For example, result 0 with zero badge items does nothing, and a nonzero result is
     * dropped whatever it carries.
     */
    private val individualChannelStatusListener =
        object :
            IndividualChannelStatusUICallback.SimpleIndividualChannelStatusUIListener() {
            override fun NotifyIndividualChannelStatusUpdate(result: ZMsgProtos.IndividualChanStatusUpdatedResult) {
                if (result.getResult() != 0) {
                    return
                }
                if (result.getNewBadgeItemInfosCount() > 0) {
                    loadChannels(sharedSpaceId)
                }
            }
        }

    /**
     * Several methods here are empty or only log. Most reloading callbacks whose payload names a
     * space first check it against sharedSpaceId; the sort-updated callback checks only that its
     * list is non-empty.
     */
    private var sharedSpacesUICallback: SharedSpaceHelperUI.SharedSpacesUICallback = object : SharedSpaceHelperUI.SharedSpacesUICallback {
        override fun NotiftySharedSpaceCreated(
            result: Int,
            info: IMProtos.SharedSpacesResultInfo?
        ) {
        }

        override fun NotifyChannelsUpdateInSharedSpace(
            result: Int,
            info: IMProtos.SharedSpaceChannelUpdateInfo?
        ) {
            if(info == null) {
                return
            }
            // A change to another space's channels must not rebuild this list.
            if (info.getSharedSpaceID() != sharedSpaceId) {
                return
            }
            Logger2.d(
                TAG,
                "NotifyChannelsUpdateInSharedSpace size=" + info.getChangedChannelIDsList().size
            )

            loadChannels(sharedSpaceId)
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
            Logger2.d(
                TAG,
                "NotifySharedSpaceAssignMemberRole sharedSpaceId=" + info?.getSharedSpaceId()
            )
        }

        override fun NotifySharedSpaceChannelDataUpdated(
            infos: IMProtos.SharedSpaceChannelDataUpdateInfo?,
            local: Boolean
        ) {
            if(infos == null) {
                return
            }
            Logger2.d(
                TAG,
                "NotifySharedSpaceChannelDataUpdated size=" + infos.getInfosList().size
            )

            loadChannels(sharedSpaceId)
        }

        override fun NotifySharedSpaceChannelSortDataReady(sharedSpaceIds: List<String?>?) {
            // A null list reloads unconditionally, and a non-null list must contain this space.
            // For example, ["s1","s2"] with sharedSpaceId "s3" returns early.
            if (sharedSpaceIds != null && !sharedSpaceIds.contains(sharedSpaceId)) {
                return
            }

            Logger2.d(
                TAG,
                "NotifySharedSpaceChannelSortDataReady space=" + titleTextView
            )
            loadChannels(sharedSpaceId)
        }

        override fun NotifySharedSpaceChannelSortDataUpdated(infos: IMProtos.SharedSpaceChannelSortDataInfo?) {
            if(infos == null) {
                return
            }
            val sortedSharedSpaceList = infos.getSortedSharedSpaceList()
            // The reload fires whenever any space was sorted. It does not check whether this space
            // is in the list.
            if(sortedSharedSpaceList.size > 0){
                loadChannels(sharedSpaceId)
            }
        }

        override fun NotifySharedSpaceDataUpdated(
            infos: IMProtos.SharedSpaceDataUpatedInfo?,
            local: Boolean
        ) {
        }

        override fun NotifySharedSpaceDeleted(
            result: Int,
            info: IMProtos.SharedSpaceDeletedInfo?
        ) {
            // The fragment closes only when the deleted space is the one shown here.
            if (StringUtils2.isEqual(info?.getSharedSpaceID(), sharedSpaceId)) {
                this@SharedSpaceChannelsFragment.dismiss()
            }
        }

        override fun NotifySharedSpaceMemberQuit(
            result: Long,
            info: IMProtos.SharedSpaceMemberQuitInfo?
        ) {
            Logger2.d(
                TAG,
                "NotifySharedSpaceMemberQuit sharedSpaceId=" + info?.getSharedSpaceID()
            )
        }

        override fun NotifySharedSpaceMemeberDataUpdated(
            infos: IMProtos.SharedSpaceMemberDataUpdateInfo?,
            local: Boolean
        ) {

        }

        override fun NotifySharedSpacePropertyUpdate(
            result: Int,
            info: IMProtos.SharedSpacesResultInfo?
        ) {
            if(info == null){
                return
            }
            // Property updates for other shared spaces are ignored.
            if (info.getSharedSpaceID() != sharedSpaceId) {
                return
            }

            Logger2.d(
                TAG,
                "NotifySharedSpacePropertyUpdate"
            )

            // The title is updated in place. The argument is also rewritten so that the next
            // onCreateView, which sets the title from the arguments, shows the new name instead of
            // the name passed at launch.
            val propertyInfo = info.getPropertyInfo()
            val sharedSpacesName = propertyInfo.getSharedSpacesName()
            titleTextView?.setText(sharedSpacesName)
            val arguments = getArguments()
            arguments?.putString("SHARED_SPACE_NAME_KEY", sharedSpacesName)
        }

        override fun NotifySharedSpaceTranferToNewOwner(
            result: Long,
            info: IMProtos.SharedSpaceTransferResultInfo?
        ) {
            Logger2.d(
                TAG,
                "NotifySharedSpaceTransferToNewOwner sharedSpaceId=" + info?.getSharedSpaceID()
            )

        }
    }

    /**
     * This handler receives ZMDraftEvent through the EventBus registration in registerListeners.
     * It acts only while resumed and only for the two chat-list update types. It rebuilds just the
     * row for the event's session, and does nothing when the messenger or the session is
     * unavailable.
     */
    @Subscribe
    fun onDraftEvent(event: ZMDraftEvent) {
        if ((event.eventType == ZMDraftEvent.EventType.UPDATE_CHAT_LIST
                    || event.eventType == ZMDraftEvent.EventType.UPDATE_CHAT_LIST_FOR_DELETE) && isResumed()
        ) {
            val messenger = MessengerModule.getInstance().getZoomMessenger() ?: return
            val session = messenger.getSessionById(event.sessionId)
            if (session != null) {
                val item = ChatListItem.fromSession(
                    session,
                    messenger,
                    context,
                    true, MessengerModule.getInstance(),
                    ChatNavigationProvider.getInstance()
                )
                if (item != null) {
                    channelsAdapter?.updateItem(item)
                }
            }
        }
    }

    /**
     * The keyboard is hidden before closing. On a tablet, a route-close result is posted to the
     * manager returned by getFragmentManagerByType; if that manager is null, nothing closes. On a
     * phone, finishFragment(true) ends the fragment.
     */
    override fun dismiss() {
        KeyboardUtils.hideSoftInput(getActivity(), getView())
        if (ZmDeviceUtils.isTabletNew(getActivity())) {
            val fragmentManager = getFragmentManagerByType(1)
            if (fragmentManager != null) {
                val bundle = Bundle()
                bundle.putString(
                    "route_action",
                    "fragment_route_close"
                )
                fragmentManager.setFragmentResult(
                    "tablet_chats_fragment_route",
                    bundle
                )
            }
        } else {
            finishFragment(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This registers the fragment for results addressed to its own target ID.
        val fragmentResultTargetId = getFragmentResultTargetId()
        FragmentResultHelper.register(this, fragmentResultTargetId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val repositoryProvider: SharedSpaceRepositoryProvider = SharedSpaceRepositoryProvider
        val messengerInstance: MessengerInstance = MessengerModule.getInstance()
        val repository: SharedSpaceDraftRepository = repositoryProvider.getRepository(messengerInstance)
        val sharedSpaceFactory = SharedSpaceViewModelFactory(repository)
        // The view model is scoped to the hosting activity through requireActivity. Fragments of
        // the same activity that ask for SharedSpaceViewModel therefore get the same instance.
        sharedSpaceViewModel = ViewModelProvider(requireActivity(), sharedSpaceFactory).get(
            SharedSpaceViewModel::class.java
        )

        // Check Shared Space Feature Enable
        sharedSpaceViewModel?.let {
            // When shared spaces are turned off, the user sees a long toast and the fragment
            // closes at once.
            if (!it.isSharedSpacesEnabled()) {
                ToastHelper.show(getString(R.string.zm_shared_spaces_disabled_525481), Toast.LENGTH_LONG)
                dismiss()
            }
        }
    }

    /**
     * Item order follows the input IDs. An ID with no session, or whose session yields no item, is
     * skipped. For example, IDs [a, b, c] with no session for b give two items, a and c. If the
     * messenger is unavailable, an empty list is returned.
     */
    fun buildChannelItems(channelsInSharedSpace: List<String>): ArrayList<ChatListItem> {
        val channels = arrayListOf<ChatListItem>()

        val messenger = MessengerModule.getInstance().getZoomMessenger() ?: return channels
        for (channelId in channelsInSharedSpace) {
            val session = messenger.getSessionById(channelId)
            if (session != null) {
                val item = ChatListItem.fromSession(
                    session,
                    messenger,
                    context,
                    true,
                    MessengerModule.getInstance(),
                    ChatNavigationProvider.getInstance()
                )
                if(item != null) {
                    channels.add(item)
                }
            }
        }

        return channels
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Back and close lead to the same dismiss path.
            R.id.btnBack, R.id.btnClose -> {
                dismiss()
            }

            R.id.mucLayout -> {
                // The view tag must be a String channel ID, otherwise the cast throws
                // ClassCastException.
                val channelId = view.tag as String
                openChatSession(channelId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.zm_mm_shared_space_channels_fragment,
            container,
            false
        )
        backButton = view.findViewById(R.id.btnBack)
        channelsRecyclerView = view.findViewById(R.id.shared_spaces_channels_recyclerview)
        emptyView = view.findViewById(R.id.empty_shared_spaces_channels_view)
        closeButton = view.findViewById(R.id.btnClose)
        titleBar = view.findViewById(R.id.panelTitleBar)
        titleTextView = view.findViewById(R.id.txtTitle)

        // The list starts empty; onResume or a callback fills it through loadChannels.
        channelsAdapter = ChannelsAdapter(arrayListOf())
        channelsAdapter?.setOnItemClickListener(this)

        channelsRecyclerView?.setAdapter(channelsAdapter)

        // setupUI needs requireContext, which is available while onCreateView runs.
        setupUI()
        // On tablets the close button replaces the back button. Both call dismiss.
        if (ZmDeviceUtils.isTabletNew(ZmBaseApplication.getInstance())) {
            closeButton?.visibility = View.VISIBLE
            backButton?.visibility = View.GONE
        }

        closeButton?.setOnClickListener(this)
        backButton?.setOnClickListener(this)

        // The ID is read before registerListeners, so callbacks arriving right after registration
        // already compare against it.
        sharedSpaceId = arguments?.getString("SHARED_SPACE_ID_KEY")

        titleTextView?.let {
            it.setText(arguments?.getString("SHARED_SPACE_NAME_KEY"))
        }

        // Each registration here is paired with a removal in onDestroyView. As a result, one
        // listener set exists per view.
        registerListeners()

        return view
    }

    private fun registerListeners() {
        MessengerModule.getInstance().getSharedSpaceHelperUI().addListener(sharedSpacesUICallback)
        MessengerModule.getInstance().getMessengerUIListenerMgr().addListener(messengerUIListener)
        IndividualChannelStatusUICallback.getInstance()
            .addListener(individualChannelStatusListener)
        EventBus.getInstance().register(this)
    }

    private fun setupUI() {
        val context = requireContext()
        titleBar?.setBackgroundColor(ContextCompat.getColor(context, R.color.zm_white))
        titleTextView?.setTextColor(ContextCompat.getColor(context, R.color.zm_v2_txt_primary))
        backButton?.setImageResource(R.drawable.zm_ic_btn_back_black)
        val statusBarColor = ContextCompat.getColor(context, R.color.zm_white)
        DensityUtils.applyStatusBarColor(context, statusBarColor)
    }

    /**
     * Removing the listeners stops callbacks from touching views that this view teardown has
     * released.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        MessengerModule.getInstance().getSharedSpaceHelperUI().removeListener(sharedSpacesUICallback)
        MessengerModule.getInstance().getMessengerUIListenerMgr().removeListener(messengerUIListener)
        IndividualChannelStatusUICallback.getInstance()
            .removeListener(individualChannelStatusListener)
        EventBus.getInstance().unregister(this)
    }

    override fun onItemClick(item: ChatListItem) {
        try {
            // The messenger is passed as returned, possibly null, and navigation goes by the
            // item's session ID.
            NavigationLimits.openChatSession(this, MessengerModule.getInstance().getZoomMessenger(), item.sessionId)
        } catch (e: IllegalArgumentException) {
            // A failed jump is only logged. The user stays on this list.
            Logger2.e("MMChatsListFragment", "jump to chat session failed: " + e.message)
        }
    }

    /**
     * A group session opens by group ID; any other session opens by buddy. Each missing piece
     * (messenger, session, group, group ID, buddy) logs and returns without navigating.
     */
    private fun openChatSession(sessionId: String) {
        val messenger = MessengerModule.getInstance().getZoomMessenger()
        if(messenger == null) {
            Logger2.e(TAG, "onItemClick, cannot get messenger")
            return
        }
        val session = messenger.getSessionById(sessionId)
        if(session == null) {
            Logger2.e(TAG, "onItemClick, cannot get session")
            return
        }

        if (session.isGroup()) {
            val group: ZoomGroup? = session.getSessionGroup()
            if(group == null) {
                Logger2.e(TAG, "onItemClick, cannot get group")
                return
            }
            val groupId = group.getGroupID()
            if(StringUtils2.isEmpty(groupId)) {
                Logger2.e(TAG, "onItemClick, group ID invalid")
                return
            }
            NavigationLimits.openChat(this, groupId, null, false)

        } else {
            // A session without a buddy is accepted only when it is the user's own chat, that is,
            // when the user's JID equals the session ID. If the current user is null, the method
            // returns without logging.
            var buddy : ZoomBuddy? = session.getSessionBuddy()
            if(buddy == null) {
                buddy = messenger.getMyself()
                if(buddy == null) {
                    return
                }
                else {
                    if(!TextUtils.equals(buddy.getJid(), session.getSessionId())) {
                        Logger2.e(TAG, "onItemClick, cannot get session buddy")
                        return
                    }
                }
            }

            NavigationLimits.openChat(this, null, buddy, false)
        }
    }

    /**
     * Returning false leaves the long press unconsumed.
     */
    override fun onItemLongClick(item: ChatListItem): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()

        // Without a space ID there is nothing to load. Otherwise the list reloads on every resume,
        // so it reflects changes made while another screen was shown.
        if (sharedSpaceId.isNullOrEmpty()) {
            return
        }

        loadChannels(sharedSpaceId)
    }

    // Reloads the channels of the shared space and switches between the list and the empty view.
    private fun loadChannels(sharedSpaceId: String?) {
        // A null ID returns at once. Callbacks pass the field, so this also covers events that
        // arrive before onCreateView has set it.
        val sharedSpaceId = sharedSpaceId ?: return
        // The row for the space's own session item is refreshed through the adapter before the
        // channel list is read.
        channelsAdapter?.updateItem(sharedSpaceViewModel?.getSessionItem(this.sharedSpaceId))
        val channelListInfo = sharedSpaceViewModel?.getChannelListInfo(sharedSpaceId)
        val channelIds = channelListInfo?.channelIDsList
        // Two cases show the empty view: no channel IDs, or IDs for which no session resolves. For
        // example, three IDs with no local sessions give zero items. In both cases the adapter
        // keeps its old data and only the list is hidden.
        if (channelIds.isNullOrEmpty()) {
            channelsRecyclerView?.setVisibility(View.GONE)
            emptyView?.setVisibility(View.VISIBLE)
        } else {
            val channels = buildChannelItems(channelIds)
            if(channels.isEmpty()) {
                channelsRecyclerView?.setVisibility(View.GONE)
                emptyView?.setVisibility(View.VISIBLE)
            }
            else {
                // The new items replace the adapter's data before the list is made visible and the
                // empty view hidden.
                channelsAdapter?.setData(channels, true)
                channelsRecyclerView?.setVisibility(View.VISIBLE)
                emptyView?.setVisibility(View.GONE)
            }
        }
    }
}
