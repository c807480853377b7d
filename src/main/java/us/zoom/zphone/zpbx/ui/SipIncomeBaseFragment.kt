package us.zoom.zphone.zpbx.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import us.zoom.business.sip.SipIncomeDeclineWithMsgSendType
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmSipIncomeBinding
import us.zoom.zphone.server.CallItem
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.ICallServiceListenerUI
import us.zoom.zimmsg.view.IMPresenceStateView

/**
 * The incoming-call page: who is calling, with buttons to accept or decline. It closes its screen
 * once the call is accepted, declined or ends, and at once when the call is unknown.
 */
open class SipIncomeBaseFragment : ZMFragment() {

    companion object {
        const val ARG_CALL_ID = "callId"

        /** The decline type of the decline button (a decline by the user, not with a message). */
        const val DECLINE_TYPE_BUTTON = 28
    }

    var callId: String? = null

    private var binding: ZmSipIncomeBinding? = null

    // The page's views, for the pages built on this one: the caller's picture, name and the line
    // under it; accept, decline and end-and-accept (end the other call, accept this one), each a
    // button with its label; decline with a message; and the diversion lines of a forwarded call
    // (why or for whom, from whom, the called line's name and number, the caller's presence).
    val incomeAvatar: SipIncomeAvatar? get() = binding?.avatar
    val displayNameText: TextView? get() = binding?.tvBuddyName
    val subtitleText: TextView? get() = binding?.tvStatus
    val acceptButton: ImageView? get() = binding?.btnAcceptCall
    val acceptLabel: TextView? get() = binding?.txtAccpetCall
    val declineButton: ImageView? get() = binding?.btnEndCall
    val declineLabel: TextView? get() = binding?.txtEndCall
    val endAcceptPanel: View? get() = binding?.panelEndAcceptCall
    val endAcceptButton: ImageView? get() = binding?.btnEndAcceptCall
    val endAcceptLabel: TextView? get() = binding?.txtEndAcceptCall
    val declineWithMessageView: View? get() = binding?.panelDeclineWithMes
    val declineWithMessageText: TextView? get() = binding?.btnDeclineWithMes
    val diversionReasonText: TextView? get() = binding?.txtForZra
    val diversionFromText: TextView? get() = binding?.lastFromLine
    val diversionNameView: TextView? get() = binding?.toLineName
    val diversionNumberView: TextView? get() = binding?.toLineNumber
    val diversionExtraView: View? get() = binding?.panelCallType
    val presenceStateView: IMPresenceStateView? get() = binding?.presenceStateView

    /** How a decline with a message reaches the caller, and to whom (a chat contact's id). */
    var declineWithMsgSendType = SipIncomeDeclineWithMsgSendType.DISABLE
    var declineWithMsgTargetJid: String? = null
    var declineWithMsgExtra: String? = null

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
        binding?.btnEndAcceptCall?.setOnClickListener { endAndAcceptCall() }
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

    /** Whether the call is still there to answer; the page closes when it is not. */
    fun isCallValid(): Boolean {
        if (CmmSIPCallManager.getInstance().getCallItemByCallId(callId) == null) {
            finishIncoming()
            return false
        }
        return true
    }

    /** Answering ends the other calls instead of holding them when they can't be held. */
    fun isEndAcceptOnly(): Boolean = CmmSIPCallManager.getInstance().shouldHangUpAfterAccept()

    fun shouldEndOtherCalls(): Boolean = isEndAcceptOnly()

    /** Whether the phone may take the call now, as the call manager allows. */
    fun checkAcceptPreconditions(): Boolean = CmmSIPCallManager.getInstance().isSystemCallAllowed()

    /** The decline-with-message button shows only on pages that know how to reach the caller. */
    open fun updateDeclineWithMessageButton() {
        declineWithMessageView?.visibility = View.GONE
    }

    /** Declines the call, sending [message] (picked from the decline messages) to the caller. */
    open fun sendDeclineMessage(message: String) {
        onClickedEndCall(DECLINE_TYPE_BUTTON)
    }

    /** Ends the other calls and accepts this one. */
    open fun endAndAcceptCall() {
        if (CmmSIPCallManager.getInstance().endOthersAndAcceptCall(callId)) {
            finishIncoming()
        }
    }

    /** The back key: true when the page handled it (the screen stays). */
    open fun onBackPressed(): Boolean = false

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

    /** The call was answered or declined here: the incoming page closes. */
    fun finishIncoming() {
        dismiss()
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
