package us.zoom.zimmsg.teamchat.external

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import us.zoom.videomeetings.databinding.ZmFragmentExternalContactsBinding

/**
 * The external page's external contacts tab: its search bar, list and no-item panel
 * (zm_fragment_external_contacts). The engine gives no listing of external contacts, so the list
 * stays empty.
 */
class IMExternalContactsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ZmFragmentExternalContactsBinding.inflate(inflater, container, false).root
    }
}
