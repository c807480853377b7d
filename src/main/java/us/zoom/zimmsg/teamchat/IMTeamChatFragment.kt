package us.zoom.zimmsg.teamchat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.videomeetings.R

/**
 * The team chat screen, shown by the navigation bar's Team Chat item when the team chat UI is on. No
 * file tells its contents, so it is a bare page with its title.
 */
class IMTeamChatFragment : ZMFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(R.string.zm_tab_content_team_chat_419860) }
}
