/*
 * Meeting chats tab of the chat list, shown in its own activity. It builds a receiver for meeting
 * notifications and wires that receiver's LiveData to a delayed refresh of the data source. It
 * also supplies the tab's filter, data source, filter view model and empty-state artwork to the
 * shared chat list base class.
 */
package us.zoom.zimmsg.teamchat.chatlist.meetingchats

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.SimpleActivity
import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.chatlist.IMCommChatListFragment
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataFilter
import us.zoom.zimmsg.teamchat.tab.def.MMCLTabItemDef
import us.zoom.zmsg.dataflow.nativecall.NativeCallListener
import us.zoom.zmsg.list.ChatListDataSource
import us.zoom.zmsg.list.EmptyConfig
import us.zoom.zmsg.util.collectLiveDataInViewScope
import us.zoom.zmsg.view.mm.ChatListItem

class CLMeetingChatFragment: IMCommChatListFragment() {

    companion object {

        private const val TAG = "CLMeetingChatFragment"

        /**
         * Show Activity
         * @param fragment
         */
        @JvmStatic
        fun showAsActivity(fragment: Fragment) = show(fragment)

        /**
         * Show this fragment in a [SimpleActivity]
         * @param fragment
         */
        fun show(fragment: Fragment) {

            val args = Bundle()

            SimpleActivity.show(
                fragment,
                CLMeetingChatFragment::class.java.name,
                args,
                0,
                false,
                true
            )
        }
    }

    override val logTag: String get() = TAG

    override val tabDef: MMCLTabItemDef get() = MMCLTabItemDef.MEETING_CHATS

    /**
     * Created on first use. Because ViewModelProvider is keyed on this fragment, later lookups
     * return the same instance, so getFilterViewModel hands back one shared object.
     */
    private val meetingFilterViewModel: MeetingChatFilterViewModel by lazy{ViewModelProvider(this)[MeetingChatFilterViewModel::class.java]}

    override fun getFilterViewModel(): MeetingChatFilterViewModel = meetingFilterViewModel

    override fun createSubUICallReceivers(): List<NativeCallListener> {
        val subUiCallbackReceiver = CLMeetingChatCallReceiver(dataStore)

        // Every value from the receiver triggers a refresh and the value itself is ignored, so
        // each notification type leads to the same non-immediate, non-sync reload.
        collectLiveDataInViewScope(subUiCallbackReceiver.liveData) {
                dataSource.refresh(immediately = false, sync = false)
        }

        // A fresh receiver is built on every call, each with its own LiveData and its own
        // observer.
        return listOf(subUiCallbackReceiver)
    }

    /**
     * Data filter of the meeting chats tab.
     */
    override val dataFilter: ChatListDataFilter = MeetingChatDataFilter()

    /**
     * Meeting chat data source, created lazily with [dataFilter].
     * @see MeetingChatDataSource
     */
    override val dataSource: ChatListDataSource<String, ChatListItem> by lazy { MeetingChatDataSource(dataFilter) }

    override val emptyConfigNoFilter: EmptyConfig get() = EmptyConfig(R.drawable.ic_im_chat_list_empty_meetingchats, R.string.zm_im_tab_empty_tips_meeting_chats_902560)
}
