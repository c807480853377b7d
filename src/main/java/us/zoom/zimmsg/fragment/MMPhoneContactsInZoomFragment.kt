package us.zoom.zimmsg.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import us.zoom.business.buddy.ContactsBuddyManager
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmContactsInZoomBinding

/**
 * The phone's contacts who are on Zoom: the contacts the engine matched with users, by name, or
 * the empty view when none is.
 */
class MMPhoneContactsInZoomFragment : ZMDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ZmContactsInZoomBinding.inflate(inflater, container, false)
        binding.txtTitle.setText(R.string.zm_lbl_contacts_in_zoom_s28)
        binding.btnCancel.setOnClickListener { dismiss() }
        val names = ContactsBuddyManager.getInstance().getMatchedBuddies().map { it.screenName ?: it.jid.orEmpty() }
        binding.contactListView.listView.adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_1, names)
        binding.emptyView.isVisible = names.isEmpty()
        return binding.root
    }

    companion object {
        /** Opens the page over [fragment]'s screen, started for a result under [requestCode]. */
        @JvmStatic
        fun show(fragment: Fragment, requestCode: Int) {
            SimpleActivity.show(fragment, MMPhoneContactsInZoomFragment::class.java.name, null, requestCode)
        }
    }
}
