package us.zoom.zimmsg.chats.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.databinding.ZmSelectCustomGroupBinding

/**
 * The custom-group picker, under the title its arguments give: the user's custom contact groups to
 * copy a contact into; Cancel closes it. The list shows its empty view: the engine stand-in keeps
 * no custom groups.
 */
open class SelectCustomGroupFragment : ZMDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ZmSelectCustomGroupBinding.inflate(inflater, container, false)
        binding.txtTitle.text = arguments?.getString(ARG_TITLE)
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.listCustomGroups.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
        return binding.root
    }

    companion object {
        const val ARG_TITLE = "title"

        fun args(title: String, bundle: Bundle): Bundle = Bundle(bundle).apply {
            putString(ARG_TITLE, title)
        }

        /** Opens the picker titled [title] over [fragment]'s screen, with [bundle], under [requestCode]; [sessionId] is not used yet. */
        @JvmStatic
        fun showAsActivity(fragment: Fragment, title: String, bundle: Bundle, requestCode: Int, sessionId: String) {
            SimpleActivity.show(fragment, SelectCustomGroupFragment::class.java.name, args(title, bundle), requestCode)
        }
    }
}
