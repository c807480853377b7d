/*
 * Builds the starred chat list screen by plugging starred-specific parts into
 * IMCommChatListFragment: a CLStarredDataFilter, a data source built over that same filter, a
 * CLStarredListViewModel and a CLStarredCallReceiver. Each time the receiver emits, the data
 * source is refreshed. Between onStart and onStop the fragment is registered on the EventBus.
 * While registered, star events go to the list view model, and a draft event asking for the
 * schedule tab opens the drafts screen. Once the view exists, it wires deep-link handling and
 * shows a share-link preview dialog whenever one is posted.
 */
package us.zoom.zimmsg.teamchat.chatlist.starred

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.common.eventbus.Subscribe
import com.belrozo.videobox.SimpleActivity
import us.zoom.libtools.eventbus.EventBus
import us.zoom.videomeetings.R
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.teamchat.drafts.IMDraftsFragment
import us.zoom.zimmsg.teamchat.chatlist.IMCommChatListFragment
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.IMChatListViewModel
import us.zoom.zimmsg.teamchat.tab.def.MMCLTabItemDef
import us.zoom.zimmsg.view.mm.IMWelcomeToZoomShareLinkFragment
import us.zoom.zmsg.dataflow.nativecall.NativeCallListener
import us.zoom.zmsg.deeplink.observeDeepLink
import us.zoom.zmsg.eventbus.ZMDraftEvent
import us.zoom.zmsg.eventbus.ZMStarEvent
import us.zoom.zmsg.list.ChatListDataSource
import us.zoom.zmsg.list.EmptyConfig
import us.zoom.zmsg.util.collectLiveDataInViewScope
import us.zoom.zmsg.view.mm.ChatListItem

class CLStarredFragment : IMCommChatListFragment() {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it survives configuration
     * changes and is created only on first access.
     */
    private val filterViewModelLazy: CLStarredFilterViewModel by lazy {
        ViewModelProvider(this)[CLStarredFilterViewModel::class.java]
    }

    override val dataFilter: ChatListDataFilter = CLStarredDataFilter()

    /**
     * Reads the same dataFilter instance the fragment exposes, so filter changes and data loading
     * see one shared filter; it is built on first use.
     */
    override val dataSource: ChatListDataSource<String, ChatListItem> by lazy {
        CLStarredDataSource(dataFilter)
    }

    override fun getFilterViewModel(): CLStarredFilterViewModel {
        return filterViewModelLazy
    }

    override fun createSubUICallReceivers(): List<NativeCallListener> {
        // The receiver reads the fragment's dataStore, and its live data is collected only while
        // the view exists.
        val receiver = CLStarredCallReceiver(dataStore)
        // Reload the list on every emission of the receiver
        collectLiveDataInViewScope(receiver.liveData) {
            dataSource.refresh(false, false)
        }
        return listOf(receiver)
    }

    override fun createSubViewModel(dataFilter: ChatListDataFilter): IMChatListViewModel {
        return CLStarredListViewModel(dataFilter)
    }

    override val showHideMenu: Boolean
        get() = false

    override val tabDef: MMCLTabItemDef
        get() = MMCLTabItemDef.STARRED

    /**
     * Empty state used when no filter is applied; its action button calls
     * teamChatViewModel.startNewChat().
     */
    override val emptyConfigNoFilter: EmptyConfig?
        get() = EmptyConfig(
            R.drawable.ic_im_chat_list_empty_all,
            R.string.zm_im_tab_empty_tips_all_902560,
            0,
            R.string.zm_btn_channel_start_new_chat_323431
        ) {
            teamChatViewModel.startNewChat()
        }

    override val logTag: String get() = TAG

    @Subscribe
    fun onMessageEvent(event: ZMDraftEvent) {
        // Only OPEN_SCHEDULE_TAB is handled; other draft events are ignored, and a host that is
        // not a ZMActivity passes null to show.
        if (event.eventType == ZMDraftEvent.EventType.OPEN_SCHEDULE_TAB) {
            IMDraftsFragment.show(activity as? ZMActivity, null, true)
        }
    }

    /**
     * Assumes listViewModel is the CLStarredListViewModel made by createSubViewModel; the cast
     * throws otherwise.
     */
    @Subscribe
    fun onStarEvent(event: ZMStarEvent) {
        (listViewModel as CLStarredListViewModel).handleStarEvent(event)
    }

    override fun onStart() {
        super.onStart()
        // Events are delivered only while started; the matching unregister in onStop keeps a
        // stopped fragment from receiving them.
        EventBus.getInstance().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getInstance().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an attached activity, deep-link and share-link wiring are skipped entirely.
        val activity = activity ?: return
        observeDeepLink(
            activity,
            deepLinkViewModel,
            viewLifecycleOwner,
            childFragmentManager,
            this,
            null,
            MessengerModule.getInstance()
        ) {
            // Closes this screen when the deep-link handler invokes its callback.
            this@CLStarredFragment.dismiss()
        }
        // Bound to the view lifecycle, and the pair's second value must be non-null or the !!
        // throws.
        deepLinkViewModel.getShareLinkPreview().observe(viewLifecycleOwner) {
            IMWelcomeToZoomShareLinkFragment.newInstance(
                it.first.sessionId,
                it.first.messageId,
                it.second!!
            ).show(activity.supportFragmentManager, "IMWelcomeToZoomShareLinkFragment")
        }
    }

    companion object {
        private const val TAG = "CLStarredFragment"

        @JvmStatic
        fun showAsActivity(fragment: Fragment) {
            val extras = Bundle().apply {
                this.putBoolean("show_sub_topbar", true)
            }
            // Opens SimpleActivity hosting this fragment by class name, passing the
            // show_sub_topbar flag in the extras.
            SimpleActivity.show(fragment, CLStarredFragment::class.java.name, extras, 0, false, true)
        }
    }
}
