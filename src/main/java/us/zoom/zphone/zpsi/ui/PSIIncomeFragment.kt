package us.zoom.zphone.zpsi.ui

import android.text.TextUtils
import android.view.View
import us.zoom.business.sip.SipIncomeDeclineWithMsgSendType
import us.zoom.component.blbase.blcore.messenger.messages.meeting.IZmMeetingAwareMessage
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.MessageSerializer
import us.zoom.libtools.utils.StringUtils2
import us.zoom.module.api.IMainService
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zphone.ZMPhoneSearchHelper
import us.zoom.zphone.server.CallItem
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.CmmSIPRestrictionUtils
import us.zoom.zphone.server.CmmSipAudioMgr
import us.zoom.zphone.utils.pbx.PbxUtils
import us.zoom.zphone.zpbx.ui.SipIncomeBaseFragment
import us.zoom.zphone.zpbx.ui.util.ZPhoneUtils
import us.zoom.bridge.ServiceBridge

open class PSIIncomeFragment : SipIncomeBaseFragment() {
    companion object {
        private const val TAG = "PSIIncomeFragment"

        const val DEFAULT_CODE = 0
    }

    @Override
    override fun updateCallState() {
        val item = CmmSIPCallManager.getInstance().getCallItemByCallId(callId)
        if (item == null) {
            Logger2.e(TAG, "No valid call item")
            dismiss()
            return
        }

        val mHoldCallId = CmmSIPCallManager.getInstance().getCurrentCallId()
        Logger2.e(TAG, "CmmSipAudioMgr.getInstance().isAudioInMeeting():${CmmSipAudioMgr.getInstance().isAudioInMeeting()},mCallId==callId?:${callId == mHoldCallId}")
        if (CmmSipAudioMgr.getInstance().isAudioInMeeting() || (!TextUtils.isEmpty(mHoldCallId) && callId != mHoldCallId)) {
            setHoldStateButtons()
        } else {
            setIncomingCallButtons()
        }
        bindCallItem(item)
        showDiversionInfo(item)

        incomeAvatar?.bindCallId(callId)
        updateDeclineWithMessageButton()
    }

    @Override
    override fun updateDeclineWithMessageButton() {
        val callItem = CmmSIPCallManager.getInstance().getCallItemByCallId(callId)
        if (callItem == null) {
            declineWithMessageView?.visibility = View.GONE
            return
        }
        val peerNumber = callItem.getPeerNumber()
        val phoneNumber = if (StringUtils2.isEmptyOrNull(peerNumber)) callItem.getAlternatePeerNumber() else peerNumber

        val phoneBuddyInfo = ZMPhoneSearchHelper.getInstance().searchByPhoneNumber(phoneNumber, false, false)
        val zoomBudInfo = phoneBuddyInfo?.getJid() ?: ""
        val canChat = phoneBuddyInfo != null && MessengerModule.getInstance().isChatAvailable() &&
            MessengerModule.getInstance().isBuddyCanChat(zoomBudInfo)
        if (canChat) {
            declineWithMessageView?.visibility = View.VISIBLE
            declineWithMessageText?.let {
                it.setText(R.string.zm_pbx_decline_with_message_428933)
            }
            declineWithMsgSendType = SipIncomeDeclineWithMsgSendType.CHAT
            declineWithMsgTargetJid = zoomBudInfo
        } else {
            declineWithMessageView?.visibility = View.GONE
            declineWithMsgSendType = SipIncomeDeclineWithMsgSendType.DISABLE
            declineWithMsgExtra = null
            declineWithMsgTargetJid = null
        }
        declineWithMessageText?.contentDescription = resources.getString(R.string.zm_accessibility_button_99142, declineWithMessageText?.text)
    }

    @Override
    override fun bindCallItem(item: CallItem?) {
        if (!isAdded) {
            return
        }

        if (item != null) {
            val secondaryText: String = CmmSIPCallManager.getInstance().getDisplayNameOrNumber(item)
            val isDiversionInfoPresent = PbxUtils.shouldShowSpamLabel(item.peerNumber,
                                                    CmmSIPCallManager.getInstance().getCallerIdNumber(item),
                                                    CmmSIPCallManager.getInstance().getCallerIdInfo(item))
            val isMaybeSpam = item.getSpamCallType() == 3
            val isSpam = item.getSpamCallType() == 2
            displayNameText?.text = secondaryText

            if (!StringUtils2.isSameString("${displayNameText?.text}", secondaryText)){
                incomeAvatar?.bindCallId(callId)
            }

            if (ZPhoneUtils.shouldAdjustNameView(item.getPeerNumber(), item.getPeerAttestLevel(), item.getSpamCallType())) {
                ZPhoneUtils.adjustNameView(activity, displayNameText, R.dimen.zm_padding_largest)
            }

            // Spam label shown in front of the number
            val spamInfo = if (isDiversionInfoPresent && (isSpam || isMaybeSpam)) {
                getString(if (isMaybeSpam) R.string.zm_sip_incoming_call_maybe_spam_183009
                else R.string.zm_sip_incoming_call_spam_183009)
            } else ""

            var primaryText: String? = CmmSIPCallManager.getInstance().getSubtitleText(item, secondaryText);
            val secondaryTextView = subtitleText
            secondaryTextView?.visibility = View.VISIBLE
            if (TextUtils.isEmpty(primaryText)) {
                secondaryTextView?.contentDescription = ""
                secondaryTextView?.visibility = View.GONE
            } else if (primaryText == item.getFormattedPeerNumber() || primaryText == item.getPeerNumber()) {
                secondaryText?.let { secondaryText ->
                    if (secondaryText == getString(R.string.zm_sip_history_maybe_spam_183009) ||
                        secondaryText == getString(R.string.zm_sip_history_spam_183009)) {
                        subtitleText?.contentDescription = primaryText?.split("".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.let { strings ->
                                StringUtils2.join(strings, ",")
                            }
                    } else {
                        subtitleText?.contentDescription = primaryText?.split("".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.let { strings ->
                                spamInfo + StringUtils2.join(strings, ",")
                            }
                    }
                }
            } else {
                secondaryTextView?.contentDescription = primaryText
            }
            secondaryTextView?.text = primaryText

            if (isDiversionInfoPresent && (isSpam || isMaybeSpam) && !TextUtils.isEmpty(CmmSIPCallManager.getInstance().getCallerIdNumber(item))) {
                if (secondaryText == getString(R.string.zm_sip_history_maybe_spam_183009) ||
                    secondaryText == getString(R.string.zm_sip_history_spam_183009)) {
                    subtitleText?.text = primaryText
                } else {
                    subtitleText?.text = spamInfo + primaryText
                }
            }

            incomeAvatar?.contentDescription = "${displayNameText?.text}${getString(R.string.zm_sip_income_status_text_26673)}"
        }
        displayNameText?.requestFocus()
    }

    private fun setIncomingCallButtons() {
        endAcceptPanel?.visibility = View.GONE
        acceptButton?.setImageResource(R.drawable.zm_sip_start_call)
        acceptLabel?.setText(R.string.zm_btn_accept_sip_61381)
        acceptButton?.contentDescription = getString(R.string.zm_btn_accept_sip_61381)
        val buttonResId = R.drawable.zm_sip_end_call
        val accessibleDescResId = R.string.zm_sip_btn_decline_61431

        declineButton?.setImageResource(buttonResId)
        declineLabel?.setText(accessibleDescResId)
        declineButton?.contentDescription = getString(accessibleDescResId)
    }

    open fun setHoldStateButtons() {
        endAcceptPanel?.visibility = View.VISIBLE
        acceptButton?.setImageResource(R.drawable.zm_sip_hold_accept)
        if (this.isEndAcceptOnly()) {
            endAcceptPanel?.visibility = View.GONE
            acceptLabel?.setText(R.string.zm_sip_end_accept_61381)
            acceptButton?.setImageResource(R.drawable.zm_sip_end_accept)
            acceptButton?.contentDescription = getString(R.string.zm_sip_end_accept_61381)
        } else if (CmmSipAudioMgr.getInstance().isAudioInMeeting()) {
            acceptLabel?.setText(R.string.zm_sip_hold_meeting_accept_108086)
            acceptButton?.contentDescription = getString(R.string.zm_sip_hold_meeting_accept_108086)
            endAcceptLabel?.setText(R.string.zm_sip_end_meeting_accept_108086)
            endAcceptButton?.setImageResource(R.drawable.zm_sip_end_meeting_accept)
            endAcceptButton?.contentDescription = getString(R.string.zm_sip_end_meeting_accept_108086)
        } else {
            acceptLabel?.setText(R.string.zm_sip_hold_accept_61381)
            acceptButton?.contentDescription = getString(R.string.zm_sip_hold_accept_61381)
            endAcceptLabel?.setText(R.string.zm_sip_end_accept_61381)
            endAcceptButton?.setImageResource(R.drawable.zm_sip_end_accept)
            endAcceptButton?.contentDescription = getString(R.string.zm_sip_end_accept_61381)
        }
        val buttonResId = R.drawable.zm_sip_end_call
        val accessibleDescResId = R.string.zm_btn_decline

        declineButton?.setImageResource(buttonResId)
        declineLabel?.setText(accessibleDescResId)
        declineButton?.contentDescription = getString(accessibleDescResId)
    }

    override fun onClickedEndCall(type: Int) {
        Logger2.e(TAG,"[onClickedEndCall], callId:%s,", callId)
        if (!isCallValid()) {
            return
        }
        CmmSIPCallManager.getInstance().declineCall(callId, 6, type)
        sendDeclineToCallManager(type)
        finishIncoming()
    }

    override fun sendDeclineMessage(message: String) {
        if (!StringUtils2.isEmptyOrSpaces(declineWithMsgTargetJid) && !StringUtils2.isEmptyOrSpaces(message)) {
            if (declineWithMsgSendType == SipIncomeDeclineWithMsgSendType.CHAT) {
                val zoomMessenger: ZoomMessenger? = MessengerModule.getInstance().zoomMessenger
                zoomMessenger?.sendText(null, declineWithMsgTargetJid, message, false, null, null, false, null)
            }
        }
        onClickedEndCall(42)
    }

    override fun acceptCall() {
        Logger2.e(TAG,"onClickAcceptCall")
        if (!isCallValid()) {
            return
        }
        if (checkAcceptPreconditions()) {
            val bReuslt: Boolean
            if (!CmmSipAudioMgr.getInstance().isAudioInMeeting() && CmmSIPCallManager.getInstance().hasOtherCalls()) {
                bReuslt = if (shouldEndOtherCalls()) {
                    CmmSIPCallManager.getInstance().endOthersAndAcceptCall(callId)
                } else {
                    CmmSIPCallManager.getInstance().holdOthersAndAcceptCall(callId)
                }
            } else {
                bReuslt = CmmSIPCallManager.getInstance().acceptCall(callId)
            }
            if (bReuslt) {
                finishIncoming()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        CmmSIPCallManager.getInstance().reportCallAction(callId, 8, 39)
        return false
    }

    override fun endAndAcceptCall() {
        Logger2.e(TAG,"onClickEndAcceptCall")
        if (isCallValid()) {
            if (checkAcceptPreconditions()) {

                val bReuslt: Boolean

                if (CmmSipAudioMgr.getInstance().isAudioInMeeting()) {
                    //end the meeting
                    val mainService = ServiceBridge.getInstance().getService(IMainService::class.java)
                    mainService?.broadcastActionToMeeting(
                        IZmMeetingAwareMessage.ACTION_LEAVE_CURRENT_MEETING.ordinal,
                        MessageSerializer.serialize(true)
                    )
                    //accept call
                    bReuslt = CmmSIPCallManager.getInstance().acceptCall(callId)
                    CmmSIPCallManager.getInstance().hangUpCall(CmmSIPRestrictionUtils.getBackgroundCallId(), 48)
                    Logger2.e(TAG,"Compliant User end meeting and accept call and hang up the back call")
                } else if (CmmSIPCallManager.getInstance().hasOtherCalls()) {
                    if (CmmSIPCallManager.getInstance().shouldHangUpAfterAccept()) {
                        bReuslt = CmmSIPCallManager.getInstance().acceptCall(callId)
                        CmmSIPCallManager.getInstance().hangUpOtherCalls(42)
                    } else {
                        bReuslt = CmmSIPCallManager.getInstance().endOthersAndAcceptCall(callId)
                    }
                } else {
                    bReuslt = CmmSIPCallManager.getInstance().acceptCall(callId)
                }
                if (bReuslt) {
                    finishIncoming()
                }
            }
        }
    }

    private fun sendDeclineToCallManager(type: Int) {
        var declineReason = 20
        var deviceState = "default"

        when (type) {
            28 -> {
                if (CmmSIPCallManager.getInstance().hasOtherCalls()) {
                    deviceState = "on_call"
                }
            }
            42 -> {
                declineReason = 21
            }
        }

        CmmSIPCallManager.getInstance().reportIncomingCallEvent(callId, 60, 2, declineReason, 25, 7, deviceState)
    }

    open fun showDiversionInfo(item: CallItem?) {
        diversionReasonText?.visibility = View.GONE
        diversionExtraView?.visibility = View.GONE
        presenceStateView?.visibility = View.GONE
        diversionFromText?.visibility = View.GONE
        if (item == null) {
            return
        }
        if (!CmmSIPCallManager.getInstance().isMitelDiversionEnabled()) {
            return
        }

        var diversionHeaderProto = item.getMitelDiversionHeader()
        if (diversionHeaderProto != null) {
            Logger2.e(TAG,"has diversion: ${diversionHeaderProto.reason}")

            val tvStrId = when (diversionHeaderProto.reason) {
                0 -> R.string.zm_psi_mitel_diversion_deflection_857618
                1 -> R.string.zm_psi_mitel_diversion_unconditional_857618
                2 -> R.string.zm_psi_mitel_diversion_user_busy_857618
                3 -> R.string.zm_psi_mitel_diversion_no_answer_857618
                else -> DEFAULT_CODE
            }

            if (tvStrId != DEFAULT_CODE) {
                diversionFromText?.visibility = View.VISIBLE
                val diversionFrom = if (StringUtils2.isEmptyOrNull(diversionHeaderProto.displayName)) diversionHeaderProto.user else diversionHeaderProto.displayName
                diversionFromText?.text = getString(R.string.zm_psi_mitel_diversion_from_857618, diversionFrom)
                diversionReasonText?.visibility = View.VISIBLE
                diversionReasonText?.setText(tvStrId)
            }
        }
    }

    /**
     * Returns true if the current call id belongs to a PSI call item, false otherwise.
     */
    val isPsiCallItem: Boolean
        get() = callId?.startsWith("PSI_CALL_ITEM_") ?: false
}
