package us.zoom.zimmsg.view.mm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.databinding.ZmMmSessionMembersBinding

/**
 * A chat's members page; its top bar's back and close close it. The members list and the invite
 * button are not written (nothing in the tree tells its rows), and the chat the caller names is
 * not kept yet.
 */
class MMSessionMembersListFragment : ZMDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ZmMmSessionMembersBinding.inflate(inflater, container, false)
        binding.topBar.setActionListener(object : ZMPrismDefaultTopBar.ActionListener {
            override fun onBack() {
                dismiss()
            }

            override fun onCancel() {
                dismiss()
            }
        })
        return binding.root
    }

    companion object {
        /** Opens the members page over [fragment]'s screen under [requestCode]; [sessionId] is not used yet. */
        @JvmStatic
        fun showAsActivity(fragment: Fragment, sessionId: String, requestCode: Int, hideKeyboard: Boolean) {
            SimpleActivity.show(fragment, MMSessionMembersListFragment::class.java.name, null, requestCode, hideKeyboard)
        }
    }
}
