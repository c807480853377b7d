/*
 * Opens chat-related screens on behalf of a caller fragment: channels, folders, drafts, chats,
 * search, contact pickers, custom groups, session members and shared-space channels. Most methods
 * branch on ZmDeviceUtils.isTabletNew. On tablets they show a dialog fragment or post a route
 * bundle as a fragment result under "tablet_chats_fragment_route". On phones they start a separate
 * activity. Dialog results return through FragmentResultHelper.getResultKey(fragment), and
 * activities use request codes. Messenger state comes from MessengerModule, and a null session id,
 * messenger, buddy or activity makes the affected methods return without opening anything.
 */
package us.zoom.zimmsg.module

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import us.zoom.annotation.ZmRoute
import us.zoom.core.helper.AppContextHelper
import us.zoom.core.helper.Logger2
import us.zoom.core.model.ZmMainboardType
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.utils.CrashReporter
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.module.api.chat.IIMJumpService
import us.zoom.module.api.contacts.IContactsService
import us.zoom.bridge.core.ServiceLocator
import us.zoom.bridge.ServiceBridge
import us.zoom.bridge.template.ZmMessage
import us.zoom.core.interfaces.ZmModule
import us.zoom.searchapp.TabSource
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.model.FragmentManagerProvider
import us.zoom.videomeetings.R
import us.zoom.zimmsg.chats.IMFakeSessionFragment
import us.zoom.zimmsg.chats.session.SelectCustomGroupFragment
import us.zoom.zimmsg.chats.tablet.MMCreateGroupDialogFragment
import us.zoom.zimmsg.chats.tablet.SelectCustomGroupDialogFragment
import us.zoom.zimmsg.contacts.MMAddBuddySearchFragment
import us.zoom.zimmsg.folder.MMFolderCreateDialogFragment
import us.zoom.zimmsg.folder.MMFolderCreateFragment
import us.zoom.zimmsg.navigation.NavigationLimits
import us.zoom.zimmsg.search.IMSearchTabFragment
import us.zoom.zimmsg.sharedspaces.SharedSpaceChannelsFragment
import us.zoom.zimmsg.teamchat.drafts.IMDraftsFragment
import us.zoom.zimmsg.utils.IMChatUtils
import us.zoom.zimmsg.utils.IMNewChatOptionHelper
import us.zoom.zimmsg.view.mm.MMCreateGroupFragment
import us.zoom.zimmsg.view.mm.MMJoinPublicGroupFragment
import us.zoom.zimmsg.view.mm.MMSessionMembersListFragment
import us.zoom.zmsg.chat.ChatModule
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.util.resolveFragmentManager

@ZmRoute(group = "videobox", name = "IIMJumpService", path = "/zmsg/IIMJumpService")
class ZmIMJumpService : IIMJumpService {

    /**
     * Cached so createModule returns one module for every call (built on the first; its
     * mainboardType is not used yet).
     */
    private var chatModule: ChatModule? = null
    
    /**
     * Every messenger lookup in this class goes through this module singleton.
     */
    private fun getMsgInst(): MessengerInstance {
        return MessengerModule.getInstance()
    }

    /**
     * Nullable; callers that need the messenger return early when it is absent.
     */
    private fun getZoomMessenger(): ZoomMessenger? {
        return getMsgInst().getZoomMessenger()
    }

    /**
     * Messages delivered to this service are ignored.
     */
    override fun <T> onMessageReceived(msg: ZmMessage<T>) {

    }

    override fun createModule(mainboardType: ZmMainboardType): ZmModule {
        return chatModule ?: IMChatModule(mainboardType).also {
            chatModule = it
        }
    }

    override fun getModuleName(): String {
        return TAG
    }

    override fun jumpToCreateChannel(fragment: Fragment) {
        // On tablets the dialog reports back to the caller's result key. On phones the activity
        // result carries request code 106.
        if (ZmDeviceUtils.isTabletNew(ZmBaseApplication.getAppContext())) {
            MMCreateGroupDialogFragment.show(fragment.resolveFragmentManager(), FragmentResultHelper.getResultKey(fragment), 106)
        } else {
            MMCreateGroupFragment.showAsActivity(fragment, 106)
        }
    }

    override fun jumpToCreateFolder(fragment: Fragment) {
        // The category is computed once and passed to both branches, together with the same empty
        // string and 0 arguments.
        val categoryName = IMChatUtils.getFolderCategory()
        if (ZmDeviceUtils.isTabletNew(ZmBaseApplication.getAppContext())) {
            MMFolderCreateDialogFragment.show(fragment.resolveFragmentManager(), FragmentResultHelper.getResultKey(fragment), categoryName, "", 0)
        } else {
            MMFolderCreateFragment.showAsActivity(fragment, categoryName, "", 0)
        }
    }

    // Works from the team chat's activity only: the drafts page reads that activity's IMTeamChatViewModel.
    override fun jumpToDraft(fragment: Fragment, startScheduleTab: Boolean) {
        IMDraftsFragment.show(fragment.activity as? ZMActivity, null, startScheduleTab)
    }

    override fun jumpToGroupChat(fragment: Fragment, sessionId: String?) {
        // A null id is ignored. The chat is opened by session id with no buddy, the reverse of
        // jumpToOneToOneChat.
        if (sessionId == null) {
            return
        }
        NavigationLimits.showChat(fragment, sessionId, null, false)
    }

    override fun jumpToInviteNewContact(fragment: Fragment, args: Bundle) {
        if (ZmDeviceUtils.isTabletNew(ZmBaseApplication.getAppContext())) {
            // The tablet path depends on IMNewChatOptionHelper being registered. If the lookup
            // returns null, the safe call opens nothing.
            val chatOptionHelper = ServiceLocator.getService(IMNewChatOptionHelper::class.java)
            chatOptionHelper?.openAddBuddySearchDialogFragment(fragment.resolveFragmentManager(), args)
        } else {
            MMAddBuddySearchFragment.showAsActivity(fragment, args)
        }
    }

    override fun jumpToJoinChannel(fragment: Fragment) {
        if (ZmDeviceUtils.isTabletNew(ZmBaseApplication.getAppContext())) {
            val chatOptionHelper = ServiceLocator.getService(IMNewChatOptionHelper::class.java)
            chatOptionHelper?.openJoinPublicGroupDialogFragment(fragment.resolveFragmentManager(), FragmentResultHelper.getResultKey(fragment))
        } else {
            MMJoinPublicGroupFragment.showAsActivity(fragment, 107)
        }
    }

    override fun jumpToJoinConsentRequest(fragment: Fragment, args: Bundle) {
        // An activity is required even on tablets, where only the fragment's page-stack manager is
        // used.
        val activity = fragment.activity ?: return

        if (ZmDeviceUtils.isTabletNew(ZmBaseApplication.getAppContext())) {
            // The fragment must implement FragmentManagerProvider to reach the page stack.
            // Otherwise a ClassCastException is reported to CrashReporter rather than thrown, and
            // nothing opens.
            if (fragment is FragmentManagerProvider) {
                val pageStackFm = fragment.getFragmentManagerByType(1)
                if (pageStackFm != null) {
                    // The route keys are written into the caller's own args bundle, which is then
                    // posted whole as the route request.
                    args.putString("route_classname", IMFakeSessionFragment::class.java.name)
                    args.putString("route_action", "fragment_route_open")
                    args.putBoolean("fragment_route_args_returnable", true)
                    args.putBoolean("fragment_route_args_clear_all_stack", true)
                    pageStackFm.setFragmentResult("tablet_chats_fragment_route", args)
                }
            } else {
                CrashReporter.report(ClassCastException("jumpToJoinConsentRequest"))
            }
        } else {
            // Non-ZMActivity hosts get no screen and no report.
            if (activity is ZMActivity) {
                SimpleActivity.show(activity, IMFakeSessionFragment::class.java.name, args, 0, false)
            }
        }
    }

    override fun jumpToOneToOneChat(fragment: Fragment, sessionId: String?) {
        // The session id is used as a buddy JID. If there is no messenger or no matching buddy,
        // the method returns.
        val zoomBuddy = getZoomMessenger()?.getBuddyWithJID(sessionId) ?: return
        NavigationLimits.showChat(fragment, null, zoomBuddy, false)
    }

    override fun jumpToSearch(fragment: Fragment) {
        // This branch posts to parentFragmentManager instead of resolveFragmentManager, and adds
        // search to the left pane with an animation.
        if (ZmDeviceUtils.isTabletNew()) {
            val bundle = Bundle()
            bundle.putString("route_classname", IMSearchTabFragment::class.java.name)
            bundle.putString("route_action", "fragment_route_add_to_left")
            bundle.putBoolean("tablet_fragment_show_animation", true)
            fragment.parentFragmentManager.setFragmentResult("tablet_chats_fragment_route", bundle)
        } else {
            // The messenger is passed even when null, so NavigationLimits.showSearch receives it
            // as is.
            NavigationLimits.showSearch(fragment.activity, fragment, getZoomMessenger(), TabSource.TEAM_CHAT)
        }
    }

    override fun jumpToSelectContacts(fragment: Fragment, args: Any?, resultData: Bundle?, requestCode: Int) {
        // Does nothing when the contacts service is not available.
        val contactsService = ServiceBridge.getInstance().getService(IContactsService::class.java)
        if (contactsService != null) {
            contactsService.showSelectContacts(fragment, args, resultData, FragmentResultHelper.getResultKey(fragment), requestCode)
        }
    }

    override fun jumpToSelectCustomGroup(fragment: Fragment, sessionId: String?) {
        if (sessionId == null) {
            return
        }

        val zoomMessenger = getZoomMessenger() ?: return

        // The buddy from the JID lookup is wrapped with the messenger instance and passed to the
        // picker in the bundle.
        val zoomBuddy = zoomMessenger.getBuddyWithJID(sessionId)
        val buddyMetaInfo = ZmBuddyMetaInfo.fromZoomBuddy(zoomBuddy, getMsgInst())

        val bundle = Bundle().apply {
            // Stored under the public EXTRA_BUDDY_IN_CUSTOM_GROUP key so that the custom-group
            // screens can read it back.
            putSerializable(EXTRA_BUDDY_IN_CUSTOM_GROUP, buddyMetaInfo)
        }

        val fragmentManager = fragment.resolveFragmentManager()
        if (ZmDeviceUtils.isTabletNew(ZmBaseApplication.getAppContext())) {
            // On tablets nothing is shown if no fragment manager can be resolved.
            fragmentManager?.let {
                SelectCustomGroupDialogFragment.show(it, AppContextHelper.getString(R.string.zm_msg_copy_contact_68451),
                    bundle, sessionId, FragmentResultHelper.getResultKey(fragment), 104)
            }
        } else {
            SelectCustomGroupFragment.showAsActivity(fragment, AppContextHelper.getString(R.string.zm_msg_copy_contact_68451),
                bundle, 104, sessionId)
        }
    }

    override fun jumpToSelectRecentSessions(fragment: Fragment, args: Any) {
        val contactsService = ServiceBridge.getInstance().getService(IContactsService::class.java)
        if (contactsService != null) {
            // Delegates the recent-session and buddy picker to the contacts service, with results
            // going to the caller's result key.
            contactsService.showSelectRecentSessionAndBuddy(fragment, FragmentResultHelper.getResultKey(fragment), args, 1, false)
        }
    }

    override fun jumpToSessionById(fragment: Fragment, sessionId: String?) {
        if (sessionId == null) {
            return
        }

        val zoomMessenger = getZoomMessenger() ?: return

        // An IllegalArgumentException from showChatSession is logged so that a rejected session id
        // does not crash the caller. Other exceptions still propagate.
        try {
            NavigationLimits.showChatSession(fragment, zoomMessenger, sessionId)
        } catch (e: IllegalArgumentException) {
            Logger2.error(TAG, "jump to chat session failed: ${e.message}")
        }
    }

    override fun jumpToSessionMembers(fragment: Fragment, sessionId: String?) {
        // There is no tablet branch, so the member list always opens as an activity.
        if (sessionId == null) {
            return
        }
        MMSessionMembersListFragment.showAsActivity(fragment, sessionId, 0, false)
    }

    override fun jumpToSharedSpaceChannels(fragment: Fragment, sharedSpaceId: String, sharedSpaceName: String) {
        val activity = fragment.activity ?: return
        // Both checks are needed: ZMDialogFragment supplies getFragmentManagerByType on tablets,
        // and ZMActivity is needed for launch on phones. Any other host opens nothing.
        if (activity is ZMActivity && fragment is ZMDialogFragment) {
            if (ZmDeviceUtils.isTabletNew()) {
                val pageStackFm = fragment.getFragmentManagerByType(1)
                if (pageStackFm != null) {
                    val bundle = Bundle().apply {
                        putString("SHARED_SPACE_ID_KEY", sharedSpaceId)
                        putString("SHARED_SPACE_NAME_KEY", sharedSpaceName)
                        putString("route_classname", SharedSpaceChannelsFragment::class.java.name)
                        putString("route_action", "fragment_route_open")
                        putBoolean("fragment_route_args_returnable", true)
                        // Unlike jumpToJoinConsentRequest, the existing page stack is kept, so the
                        // channels page opens on top of it.
                        putBoolean("fragment_route_args_clear_all_stack", false)
                    }
                    pageStackFm.setFragmentResult("tablet_chats_fragment_route", bundle)
                }
            } else {
                SharedSpaceChannelsFragment.launch(activity, sharedSpaceId, sharedSpaceName)
            }
        }
    }

    companion object {
        private const val TAG = "ZmIMJumpService"

        /**
         * Public so that readers of the custom-group bundle can use the same key.
         */
        const val EXTRA_BUDDY_IN_CUSTOM_GROUP = "EXTRA_BUDDY_IN_CUSTOM_GROUP"
    }
}
