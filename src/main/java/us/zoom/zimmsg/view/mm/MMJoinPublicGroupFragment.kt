package us.zoom.zimmsg.view.mm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.databinding.ZmMmJoinPublicGroupBinding

/**
 * The join-channel page: the public channels list ([MMJoinPublicGroupListView]) under a search bar;
 * Cancel or Close closes it. The list is empty: the engine stand-in finds no public channels.
 */
class MMJoinPublicGroupFragment : ZMDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ZmMmJoinPublicGroupBinding.inflate(inflater, container, false)
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnClose.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        /** Opens the page over [fragment]'s screen under [requestCode]. */
        @JvmStatic
        fun showAsActivity(fragment: Fragment, requestCode: Int) {
            SimpleActivity.show(fragment, MMJoinPublicGroupFragment::class.java.name, null, requestCode)
        }
    }
}
