package us.zoom.zimmsg.chatlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.videomeetings.R

/**
 * The chat list page, shown by the navigation bar's Team Chat item when the team chat UI is off. No
 * file tells its contents, so it is a bare page with its title.
 */
class MMChatsListFragment : ZMFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(R.string.zm_tab_content_team_chat_419860) }
}
