package us.zoom.zphone.zpbx.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.videomeetings.databinding.ZmSipEmergencyAutomationFragmentBinding
import us.zoom.zphone.server.CmmSIPCallManager

/**
 * The emergency automation page: the emergency number (933 unless told otherwise) with a button to
 * call it (accept), one not to (end) and one to close the page (ignore). It is shown by
 * SipEmergencyAutomationActivity on phones and in a container dialog on tablets.
 */
class SipEmergencyAutomationFragment : ZMFragment() {

    companion object {
        const val ARG_EMERGENCY_NUMBER = "arg_emergency_number"

        fun newInstance(number: String?): SipEmergencyAutomationFragment {
            val fragment = SipEmergencyAutomationFragment()
            fragment.arguments = Bundle().apply { putString(ARG_EMERGENCY_NUMBER, number) }
            return fragment
        }
    }

    private var binding: ZmSipEmergencyAutomationFragmentBinding? = null

    val emergencyNumber: String?
        get() = arguments?.getString(ARG_EMERGENCY_NUMBER)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ZmSipEmergencyAutomationFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.tvTitle.text = emergencyNumber
        binding.btnAcceptCall.setOnClickListener { onClickAccept() }
        binding.btnEndCall.setOnClickListener { dismiss() }
        binding.btnIgnore.setOnClickListener { dismiss() }
    }

    /** Calls the emergency number from this screen, then closes the page. */
    private fun onClickAccept() {
        val number = emergencyNumber
        if (!number.isNullOrEmpty()) {
            val manager = CmmSIPCallManager.getInstance()
            manager.startCall(activity as? ZMActivity, manager.createCallInfo(null, number, false))
        }
        dismiss()
    }

    /** In a container dialog the dialog closes; on its own screen the screen finishes. */
    fun dismiss() {
        val dialog = parentFragment as? DialogFragment
        if (dialog != null) {
            dialog.dismiss()
        } else {
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
