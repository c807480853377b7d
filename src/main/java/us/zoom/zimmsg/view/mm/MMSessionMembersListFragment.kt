package us.zoom.zimmsg.view.mm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.databinding.ZmMmSessionMembersBinding

/**
 * A chat's members page, for the chat its arguments name under [ARG_SESSION_ID]. The members list
 * itself is not written (nothing in the tree tells its rows).
 */
class MMSessionMembersListFragment : ZMDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ZmMmSessionMembersBinding.inflate(inflater, container, false).root

    companion object {
        const val ARG_SESSION_ID = "sessionId"

        /** Opens the members of the chat [sessionId] over [fragment]'s screen under [requestCode]. */
        @JvmStatic
        fun showAsActivity(fragment: Fragment, sessionId: String, requestCode: Int, hideKeyboard: Boolean) {
            val args = Bundle().apply { putString(ARG_SESSION_ID, sessionId) }
            SimpleActivity.show(fragment, MMSessionMembersListFragment::class.java.name, args, requestCode, hideKeyboard)
        }
    }
}
