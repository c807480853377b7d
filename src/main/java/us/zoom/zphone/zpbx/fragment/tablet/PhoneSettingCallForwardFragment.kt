/*
 * Creates the view model in onCreate and adds it as a lifecycle observer, before any view exists;
 * clicks in onViewCreated write to that view model, and the LiveData observers bound in observe
 * write its state back onto the views. Pickers shown as dialogs are handed fragmentResultTargetId
 * and pickers in an activity a request code, and both kinds of answer are read in
 * onActivityResult. Saving sends the two checkbox states to the view model, and the result
 * LiveData then closes the page or shows a toast. The binding lives only from onCreateView to
 * onDestroyView, so each use checks it for null.
 */
package us.zoom.zphone.zpbx.fragment.tablet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.databinding.ZmFragmentPbxSettingForwardBinding
import us.zoom.zphone.zpbx.viewmodel.PhoneSettingCallForwardViewModel

/**
 * The call forwarding settings page: where calls go (turned off, to voicemail, to a number or to a
 * contact), for how long, and the greeting and press-1 toggles, kept by
 * PhoneSettingCallForwardViewModel. The target row opens the number page and the time-limit row
 * the time-limit page (on a tablet as dialogs whose result comes back here, else in an activity);
 * the right button saves. A save that succeeds closes the page; a failure shows its error text.
 * The choices each offer only what the account allows: contacts with the PBX, a number while
 * forwarding applies to calls, voicemail in SIP-only mode. The tablet form is
 * PhoneSettingCallForwardDialogFragment.
 */
open class PhoneSettingCallForwardFragment : ZMDialogFragment() {

    /** Where the page's radio group sends calls: to voicemail, to a number, or to a contact. */
    enum class ForwardType {
        MAIL,
        NUMBER,
        CONTACT
    }

    companion object {
        /**
         * The request codes tell the two pickers apart in onActivityResult; they need only differ.
         */
        private const val REQUEST_FORWARD_NUMBER = 1001
        private const val REQUEST_TIME_LIMIT = 1002
    }

    /**
     * Null outside the view's life; onDestroyView clears it, and every handler returns early on
     * null.
     */
    private var binding: ZmFragmentPbxSettingForwardBinding? = null
    private lateinit var viewModel: PhoneSettingCallForwardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this fragment under fragmentResultTargetId, the same id that showInManager
        // passes to both pickers.
        FragmentResultHelper.register(this, fragmentResultTargetId)
        viewModel = ViewModelProvider(this)[PhoneSettingCallForwardViewModel::class.java]
        // The view model gets this fragment's lifecycle events, not those of the view.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ZmFragmentPbxSettingForwardBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.topBar.setActionListener(object : ZMPrismDefaultTopBar.ActionListener {
            override fun onBack() {
                finishFragment(true)
            }

            override fun onCancel() {
                finishFragment(true)
            }
        })
        // showForwardType(null) unchecks the turn-off radio along with the others, so it is
        // checked again right after.
        binding.radioCallForwardTurnOff.setOnClickListener {
            showForwardType(null)
            binding.radioCallForwardTurnOff.isChecked = true
            viewModel.selectNoTarget()
        }
        binding.radioCallForwardToMail.setOnClickListener {
            showForwardType(ForwardType.MAIL)
            viewModel.setForwardType(ForwardType.MAIL)
            viewModel.selectDefaultTarget()
        }
        // Number and contact both reset the form, so a target picked under the previous choice
        // does not carry over.
        binding.radioCallForwardToNumber.setOnClickListener {
            showForwardType(ForwardType.NUMBER)
            viewModel.setForwardType(ForwardType.NUMBER)
            viewModel.resetForm()
        }
        binding.radioCallForwardToContacts.setOnClickListener {
            showForwardType(ForwardType.CONTACT)
            viewModel.setForwardType(ForwardType.CONTACT)
            viewModel.resetForm()
        }
        // Only one of these two rows shows at a time, chosen by whether the number is empty, and
        // both open the same picker.
        binding.optionCallForwardTarget.setOnClickListener { openNumberPicker() }
        binding.optionCallForwardTargetNoSetTip.setOnClickListener { openNumberPicker() }
        binding.btnCallForwardTargetClear.setOnClickListener { viewModel.resetForm() }
        binding.optionTimeLimit.setOnClickListener { openTimeLimitPicker() }
        // The inverted state goes to the view model, and the checkbox itself changes only when the
        // checked LiveData below answers.
        binding.optionTogglePlayGreeting.setOnClickListener {
            viewModel.setPlayGreetingChecked(!binding.checkTogglePlayGreeting.isChecked)
        }
        binding.optionTogglePress1.setOnClickListener {
            viewModel.setPressOneChecked(!binding.checkTogglePress1.isChecked)
        }
        binding.rightButton.setOnClickListener { save() }
        // All choice rows start hidden, until the forward type LiveData delivers a value.
        showForwardType(null)
        observe(binding)
    }

    private fun observe(binding: ZmFragmentPbxSettingForwardBinding) {
        // Observers tied to viewLifecycleOwner stop at onDestroyView, together with the binding
        // they write to.
        val owner = viewLifecycleOwner
        viewModel.getForwardTypeLiveData().observe(owner) { showForwardType(it.peekContent()) }
        viewModel.getNumberLiveData().observe(owner) {
            val number = it.peekContent()
            binding.txtCallForwardTargetValue.text = number
            // An empty number shows the not-set tip in place of the target row: "" makes the tip
            // visible and the target row gone.
            binding.optionCallForwardTargetNoSetTip.visibility = if (number.isEmpty()) View.VISIBLE else View.GONE
            binding.optionCallForwardTarget.visibility = if (number.isEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.getMailGreetingLiveData().observe(owner) {
            binding.txtForwardToMailGreetingName.text = it.peekContent()
        }
        viewModel.getLabelLiveData().observe(owner) { binding.txtTimeLimitValue.text = it.peekContent() }
        // Each flag of the triple hides one choice; with the PBX off, for example, the contacts
        // radio is gone.
        viewModel.getConfigFlagsLiveData().observe(owner) { (pbxEnabled, forwardForCalls, sipModeOnly) ->
            binding.radioCallForwardToContacts.visibility = if (pbxEnabled) View.VISIBLE else View.GONE
            binding.radioCallForwardToNumber.visibility = if (forwardForCalls) View.VISIBLE else View.GONE
            binding.radioCallForwardToMail.visibility = if (sipModeOnly) View.VISIBLE else View.GONE
        }
        viewModel.getSaveEnabledLiveData().observe(owner) { binding.rightButton.isEnabled = it.peekContent() }
        viewModel.getPlayGreetingEnabledLiveData().observe(owner) {
            binding.catTogglePlayGreeting.visibility = if (it.peekContent()) View.VISIBLE else View.GONE
        }
        viewModel.getPressOneEnabledLiveData().observe(owner) {
            binding.catTogglePress1.visibility = if (it.peekContent()) View.VISIBLE else View.GONE
        }
        viewModel.getPlayGreetingCheckedLiveData().observe(owner) {
            binding.checkTogglePlayGreeting.isChecked = it.peekContent()
        }
        viewModel.getPressOneCheckedLiveData().observe(owner) {
            binding.checkTogglePress1.isChecked = it.peekContent()
        }
        // A null result is skipped, and a result is cleared before the page acts on it.
        viewModel.getResultLiveData().observe(owner) { result ->
            result ?: return@observe
            viewModel.clearResult()
            if (result.first) {
                finishFragment(true)
            } else {
                // A failure without text changes nothing on screen.
                result.second?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
            }
        }
    }

    /** Checks the choice of [type] (none for null) and shows the rows that choice uses. */
    private fun showForwardType(type: ForwardType?) {
        val binding = binding ?: return
        // Turn-off is always unchecked here, and the turn-off click checks it again itself.
        binding.radioCallForwardTurnOff.isChecked = false
        binding.radioCallForwardToMail.isChecked = type == ForwardType.MAIL
        binding.radioCallForwardToNumber.isChecked = type == ForwardType.NUMBER
        binding.radioCallForwardToContacts.isChecked = type == ForwardType.CONTACT
        binding.catCallForwardToMail.visibility = if (type == ForwardType.MAIL) View.VISIBLE else View.GONE
        binding.catCallForwardTarget.visibility =
            if (type == ForwardType.NUMBER || type == ForwardType.CONTACT) View.VISIBLE else View.GONE
        // For example, NUMBER shows the target and time-limit rows and hides the mail row, while
        // null hides all three.
        binding.catTimeLimit.visibility = if (type == null) View.GONE else View.VISIBLE
    }

    /** The number page; contacts have no picker page in the tree, so only the number choice opens one. */
    private fun openNumberPicker() {
        // Returns as well when no forward type has been posted yet, since the value is then null.
        if (viewModel.getForwardTypeLiveData().value?.peekContent() != ForwardType.NUMBER) {
            return
        }
        // In a dialog the picker goes to the parent fragment manager; otherwise it is started in
        // an activity with the request code.
        if (showsDialog) {
            PhoneSettingCallForwardToNumberFragment.showInManager(
                parentFragmentManager, fragmentResultTargetId, REQUEST_FORWARD_NUMBER
            )
        } else {
            PhoneSettingCallForwardToNumberFragment.showInActivity(this, REQUEST_FORWARD_NUMBER)
        }
    }

    private fun openTimeLimitPicker() {
        // The current duration is passed along, so the picker opens on it.
        val duration = viewModel.selectDurationDisplayValue
        if (showsDialog) {
            PhoneSettingCallFowardTimeLimitFragment.showInManager(
                parentFragmentManager, fragmentResultTargetId, REQUEST_TIME_LIMIT, duration
            )
        } else {
            PhoneSettingCallFowardTimeLimitFragment.showInActivity(this, REQUEST_TIME_LIMIT, duration)
        }
    }

    private fun save() {
        val binding = binding ?: return
        // The toggle states are read from the checkboxes on screen, which the checked LiveData
        // keeps in step.
        viewModel.saveConfig(binding.checkTogglePlayGreeting.isChecked, binding.checkTogglePress1.isChecked)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or one that returns no data leaves the settings as they were.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        if (requestCode == REQUEST_FORWARD_NUMBER) {
            // Any of these three extras is null when the picker did not set it.
            viewModel.pickForwardNumber(
                data.getStringExtra(PhoneSettingCallForwardToNumberFragment.RESULT_FORMATED_NUMBER),
                data.getStringExtra(PhoneSettingCallForwardToNumberFragment.RESULT_COUNTRY_CODE),
                data.getStringExtra(PhoneSettingCallForwardToNumberFragment.RESULT_PHONE_NUMBER)
            )
        } else if (requestCode == REQUEST_TIME_LIMIT) {
            // The duration is -1 when the picker sent none.
            viewModel.setDuration(
                data.getLongExtra(PhoneSettingCallFowardTimeLimitFragment.RESULT_DURATION, -1L),
                data.getStringExtra(PhoneSettingCallFowardTimeLimitFragment.RESULT_DISPLAY_TIME)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here.
        binding = null
    }
}
