/*
 * Configures the shared chat list fragment for the direct messages tab by supplying its filter
 * view model, data filter, data source, empty state and log tag. The data source is built lazily
 * from the CLDMsDataFilter instance held in dataFilter, so both share one filter object. A
 * companion helper opens the fragment inside SimpleActivity.
 */
package us.zoom.zimmsg.teamchat.chatlist.dm

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.SimpleActivity
import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.chatlist.IMCommChatListFragment
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataFilter
import us.zoom.zimmsg.teamchat.tab.def.MMCLTabItemDef
import us.zoom.zmsg.list.ChatListDataSource
import us.zoom.zmsg.list.EmptyConfig
import us.zoom.zmsg.view.mm.ChatListItem

class CLDMsFragment : IMCommChatListFragment() {

    /**
     * Obtained through ViewModelProvider(this), so the instance is scoped to this fragment's
     * ViewModel store.
     */
    private val filterViewModelLazy: CLDMsFilterViewModel by lazy {
        ViewModelProvider(this).get(CLDMsFilterViewModel::class.java)
    }

    override fun getFilterViewModel(): CLDMsFilterViewModel = filterViewModelLazy

    override val dataFilter: ChatListDataFilter = CLDMsDataFilter()

    /**
     * A new EmptyConfig is built on every read, and its button starts a new chat through
     * teamChatViewModel.
     */
    override val emptyConfigNoFilter: EmptyConfig
        get() = EmptyConfig(
            R.drawable.ic_im_chat_list_empty_all,
            R.string.zm_im_tab_empty_tips_all_902560,
            0,
            R.string.zm_btn_channel_start_new_chat_323431,
            { _ -> teamChatViewModel.startNewChat() }
        )

    override val tabDef: MMCLTabItemDef
        get() = MMCLTabItemDef.DIRECTION_MESSAGES

    override val dataSource: ChatListDataSource<String, ChatListItem> by lazy {
        CLDMsDataSource(dataFilter)
    }

    override val logTag: String
        get() = TAG

    companion object {

        private const val TAG = "CLDMsFragment"

        @JvmStatic
        fun showAsActivity(fragment: Fragment) {
            val bundle = Bundle()
            // Sets the "show_sub_topbar" flag in the arguments passed along with the fragment's
            // class name.
            bundle.putBoolean("show_sub_topbar", true)
            SimpleActivity.show(fragment, CLDMsFragment::class.java.name, bundle, 0, false, true)
        }
    }
}
