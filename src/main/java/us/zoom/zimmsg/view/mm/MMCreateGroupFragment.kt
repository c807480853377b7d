package us.zoom.zimmsg.view.mm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.databinding.ZmMmCreateNewGroupBinding

/**
 * The create-channel page on its form (`zm_mm_create_new_group`); Cancel closes it. The form fields
 * and Next are not wired: nothing tells them (IMCreateGroupViewModel would take the result).
 */
open class MMCreateGroupFragment : ZMDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ZmMmCreateNewGroupBinding.inflate(inflater, container, false)
        binding.btnCancel.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        /** Opens the page over [fragment]'s screen under [requestCode]. */
        @JvmStatic
        fun showAsActivity(fragment: Fragment, requestCode: Int) {
            SimpleActivity.show(fragment, MMCreateGroupFragment::class.java.name, null, requestCode)
        }
    }
}
