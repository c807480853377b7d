/*
 * Looks a contact up by email. The search step validates the trimmed text, asks the messenger for
 * a buddy search and keeps the returned request id. The UI listener, registered only while the
 * view exists, hands onSearchResult just the reply carrying that id. The binding lives from
 * onCreateView to onDestroyView, and every handler reads it first and stops if it is gone.
 */
package us.zoom.zimmsg.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import us.zoom.libtools.utils.StringUtils2
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmMmAddBuddySearchBinding
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener

/**
 * The add-contacts page: the user types a contact's email and the page asks the engine's contact
 * search for it; the contact found is shown by name, or the error line tells why none is.
 */
class MMAddBuddySearchFragment : ZMDialogFragment() {

    /**
     * Cleared in onDestroyView, so a reply arriving after the view is gone finds null and is
     * dropped.
     */
    private var binding: ZmMmAddBuddySearchBinding? = null

    /** The engine's id of the search under way; null while none is. */
    private var searchRequestId: String? = null

    /**
     * Hears every buddy-search reply; one whose id is not searchRequestId, or that comes after a
     * result already cleared the id, is ignored.
     */
    private val listener = object : SimpleZoomMessengerUIListener() {
        override fun onSearchBuddyByKeyV2(key: String?, contactType: String?, reqId: String?, result: Int, messengerInst: MessengerInstance?) {
            if (reqId != null && reqId == searchRequestId) {
                onSearchResult(result)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ZmMmAddBuddySearchBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.txtTitle.setText(R.string.zm_lbl_add_contacts_79032)
        binding.editText.setHint(R.string.zm_hint_add_contact_email_s28)
        binding.actionText.setText(R.string.zm_lbl_search_contact_s28)
        binding.btnBack.setOnClickListener { dismiss() }
        binding.actionText.setOnClickListener { search() }
        binding.errorText.isVisible = false
        binding.progressBar.isVisible = false
        binding.addPanel.isVisible = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added here and removed in onDestroyView, so the listener lives exactly as long as the
        // views it updates.
        MessengerModule.getInstance().messengerUIListenerMgr.addListener(listener)
    }

    override fun onDestroyView() {
        MessengerModule.getInstance().messengerUIListenerMgr.removeListener(listener)
        binding = null
        super.onDestroyView()
    }

    private fun search() {
        val binding = binding ?: return
        val email = binding.editText.text.toString().trim()
        // Hides the previous contact first, so an old result never sits beside a new error or
        // spinner.
        binding.addPanel.isVisible = false
        if (!StringUtils2.isValidEmail(email)) {
            showError(R.string.zm_msg_invalid_email_s28)
            return
        }
        // A missing messenger or an empty id means no reply will come, so the failure line shows
        // at once instead of a spinner.
        val requestId = MessengerModule.getInstance().getZoomMessenger()?.searchBuddyByKeyV2(email, null, TAG)
        if (requestId.isNullOrEmpty()) {
            showError(R.string.zm_msg_search_contact_failed_s28)
            return
        }
        // Kept so the listener can match the reply; tapping again before it arrives replaces the
        // id, and the earlier reply is then ignored.
        searchRequestId = requestId
        binding.errorText.isVisible = false
        binding.progressBar.isVisible = true
    }

    /** Shows the first contact the search found ([result] 0: it succeeded), else the error line. */
    private fun onSearchResult(result: Int) {
        val binding = binding ?: return
        // Cleared first, so a repeated reply for the same id does nothing.
        searchRequestId = null
        binding.progressBar.isVisible = false
        // Both a non-zero result and an empty result set fall to the failure line; for example,
        // result 0 with buddyCount 0 counts as not found.
        val found = MessengerModule.getInstance().getZoomMessenger()?.buddySearchData
            ?.takeIf { result == 0 && it.buddyCount > 0 }?.getBuddyAt(0)
        if (found == null) {
            showError(R.string.zm_msg_search_contact_failed_s28)
            return
        }
        // A contact without a screen name is shown by its jid.
        binding.screenName.text = found.screenName ?: found.jid
        binding.addPanel.isVisible = true
    }

    private fun showError(messageRes: Int) {
        val binding = binding ?: return
        // Every error ends or prevents a search, so the spinner is hidden here as well.
        binding.progressBar.isVisible = false
        binding.errorText.setText(messageRes)
        binding.errorText.isVisible = true
    }

    companion object {
        private const val TAG = "MMAddBuddySearchFragment"

        /** Opens the page over [fragment]'s screen, as the Google Play build shows it. */
        @JvmStatic
        fun showInGooglePlay(fragment: Fragment) {
            // Passes no arguments, since the page reads none.
            showAsActivity(fragment, null)
        }

        /** Opens the page over [fragment]'s screen with [args]. */
        @JvmStatic
        fun showAsActivity(fragment: Fragment, args: Bundle?) {
            // Request code 0: the page sets no result for the caller.
            SimpleActivity.show(fragment, MMAddBuddySearchFragment::class.java.name, args, 0)
        }
    }
}
