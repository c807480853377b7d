package us.zoom.zimmsg.teamchat.external

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import us.zoom.videomeetings.databinding.ZmContactRequestsV2Binding

/**
 * The external page's contact requests tab: its list and empty view (zm_contact_requests_v2). The
 * engine gives no listing of the requests, so the list stays empty.
 */
class ContactRequestsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ZmContactRequestsV2Binding.inflate(inflater, container, false).root
    }
}
