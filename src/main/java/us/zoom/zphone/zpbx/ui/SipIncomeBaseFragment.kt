package us.zoom.zphone.zpbx.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmSipIncomeBinding
import us.zoom.zphone.server.CallItem
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.ICallServiceListenerUI

/**
 * The incoming-call page: who is calling, with buttons to accept or decline. It closes its screen
 * once the call is accepted, declined or ends, and at once when the call is unknown.
 */
open class SipIncomeBaseFragment : ZMFragment() {

    companion object {
        const val ARG_CALL_ID = "callId"

        /** The decline type of the decline button (a decline by the user, not with a message). */
        const val DECLINE_TYPE_BUTTON = 28

        @JvmStatic
        fun newInstance(callId: String?): SipIncomeBaseFragment =
            SipIncomeBaseFragment().apply { arguments = Bundle().apply { putString(ARG_CALL_ID, callId) } }
    }

    var callId: String? = null

    private var binding: ZmSipIncomeBinding? = null

    private val callListener = object : ICallServiceListenerUI.ICallServiceListenerAdapter() {
        override fun OnCallStatusUpdate(callId: String, status: Int) {
            if (callId == this@SipIncomeBaseFragment.callId) {
                updateCallState()
            }
        }

        override fun OnCallTerminate(callId: String, reason: Int) {
            if (callId == this@SipIncomeBaseFragment.callId) {
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ZmSipIncomeBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callId = arguments?.getString(ARG_CALL_ID)
        binding?.btnAcceptCall?.setOnClickListener { acceptCall() }
        binding?.btnEndCall?.setOnClickListener { onClickedEndCall(DECLINE_TYPE_BUTTON) }
        if (initData()) {
            updateCallState()
        }
    }

    /** Starts listening for the call's events; false when there is no call to show. */
    open fun initData(): Boolean {
        if (callId.isNullOrEmpty()) {
            dismiss()
            return false
        }
        ICallServiceListenerUI.instance.addListener(callListener)
        return true
    }

    open fun updateCallState() {
        val item = CmmSIPCallManager.getInstance().getCallItemByCallId(callId)
        if (item == null) {
            dismiss()
            return
        }
        bindCallItem(item)
    }

    /** Shows the caller's name, or the number when the name is unknown. */
    open fun bindCallItem(item: CallItem?) {
        val binding = binding ?: return
        item ?: return
        val name = item.getPeerDisplayName() ?: item.getPeerName() ?: item.getPeerNumber()
        binding.tvBuddyName.text = name
        binding.tvStatus.setText(R.string.zm_sip_income_status_text_26673)
        binding.txtAccpetCall.setText(R.string.zm_btn_accept_sip_61381)
        binding.txtEndCall.setText(R.string.zm_sip_btn_decline_61431)
    }

    open fun acceptCall() {
        if (CmmSIPCallManager.getInstance().acceptCall(callId)) {
            dismiss()
        }
    }

    open fun onClickedEndCall(declineType: Int) {
        CmmSIPCallManager.getInstance().declineCall(callId, 6, declineType)
        dismiss()
    }

    fun dismiss() {
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        ICallServiceListenerUI.instance.removeListener(callListener)
    }
}
