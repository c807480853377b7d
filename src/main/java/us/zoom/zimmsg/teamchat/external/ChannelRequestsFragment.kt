package us.zoom.zimmsg.teamchat.external

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import us.zoom.videomeetings.databinding.ZmChannelRequestsV2Binding

/**
 * The external page's sent chat invites tab: its list of channel requests and empty view
 * (zm_channel_requests_v2). The engine gives no listing of the invites, so the list stays empty.
 */
class ChannelRequestsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ZmChannelRequestsV2Binding.inflate(inflater, container, false).root
    }
}
