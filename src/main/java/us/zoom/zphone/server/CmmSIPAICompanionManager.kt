/*
 * Provides one shared entry point to the AI companion manager of the cloud PBX module, covering
 * call summaries and voicemail intents. Each method fetches the manager again through
 * `getCompanionMgr`. When the module or manager is absent, void calls do nothing and value calls
 * return null or an empty list. Results are converted between app types and protos on the way
 * through: summary details are wrapped in `CallSummaryDetailBean`, share recipients become a proto
 * list, and intent protos become `VoicemailIntentInfo`. Listener registration goes straight to the
 * event sink singleton and does not need the manager.
 */
package us.zoom.zphone.server

import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.zpbx.CmmSIPModuleManager
import us.zoom.zphone.zpbx.VoicemailIntentInfo
import us.zoom.zphone.zpbx.CallSummaryDetailBean
import us.zoom.zphone.zpbx.SummaryRecipient
import us.zoom.zphone.zpbx.server.ISIPAICompanionEventSinkUI
import us.zoom.zphone.zpbx.server.ISIPAICompanionMgr

class CmmSIPAICompanionManager {

    companion object{
        private const val TAG = "CmmSIPAICompanionManager"

        /**
         * Builds the instance once, on the first `getInstance`; threads that race on it all get
         * the same object.
         */
        private val instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CmmSIPAICompanionManager() }

        @JvmStatic
        fun getInstance(): CmmSIPAICompanionManager {
            return instance.value
        }
    }

    /**
     * Returns null either when there is no manager or when the manager returns no detail.
     */
    fun getCallSummaryDetail(callSummaryId: String?): CallSummaryDetailBean? {
        return getCompanionMgr()?.getCallSummaryDetail(callSummaryId)?.let {
            CallSummaryDetailBean(it)
        }
    }

    fun setIntentSelected(intentId: String?, isSelected: Boolean) {
        getCompanionMgr()?.setIntentSelected(intentId, isSelected)
    }

    /**
     * A null id returns before any proto is built. Recipients whose `toProto` gives null are
     * dropped, and an empty recipient list is still sent.
     */
    fun shareCallSummary(callSummaryId: String?, recipients: List<SummaryRecipient>) {
        callSummaryId ?: return
        val recipientProtos = mutableListOf<PhoneProtos.CallSummaryShareRecipientProto>()
        recipients.forEach {
            it.toProto()?.let { proto -> recipientProtos.add(proto) }
        }
        val shareRecipientProtoList = PhoneProtos.CallSummaryShareRecipientProtoList.newBuilder()
            .addAllRecipients(recipientProtos)
            .build()
        getCompanionMgr()?.shareCallSummary(callSummaryId, shareRecipientProtoList)
    }

    fun rateCallSummary(callSummaryId: String?, thumbUp: Boolean) {
        // The `?: return` inside the argument list skips the call for a null id. It is reached
        // only after a manager was found.
        getCompanionMgr()?.rateCallSummary(callSummaryId ?: return, thumbUp)
    }

    fun editCallSummary(
        callSummaryId: String?,
        summaryText: String?,
        nextStepText: String?,
        quickRecapText: String?) {
        getCompanionMgr()?.editCallSummary(callSummaryId ?: return, summaryText, nextStepText, quickRecapText)
    }

    /**
     * Returns selected intent ids in list order, but only when the PBX, AI companion and voicemail
     * intent features are all enabled. Otherwise, or when no intent list exists, it returns an
     * empty list.
     */
    fun getSelectedIntentIds(): MutableList<String> {
        val intents = mutableListOf<String>()
        if (ZPhoneFeatures.isPbxEnabled() && ZPhoneFeatures.isAICompanionEnabled()
            && ZPhoneFeatures.isVoicemailIntentEnabled()) {
            val voiceIntents = getVoicemailIntents() ?: return intents
            for (intent in voiceIntents.intentsList) {
                if (intent.isSelected) {
                    intents.add(intent.id)
                }
            }
        }
        return intents
    }

    /**
     * Not gated by the feature checks, unlike `getSelectedIntentIds`. Null entries in the proto
     * list are skipped.
     */
    fun getIntentList(): MutableList<VoicemailIntentInfo> {
        val result = mutableListOf<VoicemailIntentInfo>()

        val list = getVoicemailIntents()
        if (list != null) {
            for (intent in list.intentsList) {
                intent ?: continue
                val parsed = VoicemailIntentInfo.fromProto(intent)
                result.add(parsed)
            }
        }
        return result
    }

    /**
     * True only when the features are enabled and at least one intent is marked selected.
     */
    fun hasSelectedIntents(): Boolean = getSelectedIntentIds().size > 0

    fun startAiCompanion() {
        getCompanionMgr()?.startAiCompanion()
    }

    fun stopAiCompanion() {
        getCompanionMgr()?.stopAiCompanion()
    }

    fun requestSummary(callSummaryId: String?) {
        getCompanionMgr()?.requestSummary(callSummaryId)
    }

    fun cancelSummary(callSummaryId: String?) {
        getCompanionMgr()?.cancelSummary(callSummaryId ?: return)
    }

    /**
     * This and the other `Boolean?` wrappers return null when no manager exists, so callers can
     * tell that case apart from a real false.
     */
    fun checkIntent(intentId: String?): Boolean? {
        return getCompanionMgr()?.checkIntent(intentId)
    }

    fun checkVoicemailIntent(intent: PhoneProtos.CmmSIPCallVoicemailIntentProto?): Boolean? {
        return getCompanionMgr()?.checkVoicemailIntent(intent)
    }

    fun joinIntentNames(intentNames: List<String>): String? {
        return getCompanionMgr()?.joinIntentNames(intentNames)
    }

    fun checkIntentIds(intentIds: List<String>): Boolean? {
        return getCompanionMgr()?.checkIntentIds(intentIds)
    }

    fun updateVoicemailIntent(intent: PhoneProtos.CmmSIPCallVoicemailIntentProto?): Boolean? {
        return getCompanionMgr()?.updateVoicemailIntent(intent)
    }

    fun checkIntentIdsForVoicemail(voicemailId: String?, intentIds: List<String>): Boolean? {
        return getCompanionMgr()?.checkIntentIdsForVoicemail(voicemailId, intentIds)
    }

    fun getVoicemailIntent(id: String?): PhoneProtos.CmmSIPCallVoicemailIntentProto? {
        return getCompanionMgr()?.getVoicemailIntent(id)
    }

    fun getVoicemailIntents(): PhoneProtos.CmmSIPCallVoicemailIntentProtoList? {
        return getCompanionMgr()?.getVoicemailIntents()
    }

    /**
     * Resolved on every call rather than cached, so it follows the current state of the cloud PBX
     * module.
     */
    private fun getCompanionMgr(): ISIPAICompanionMgr? =
        CmmSIPModuleManager.getInstance().getCloudPbx()?.getAICompanionMgr()

    /**
     * A null listener is ignored. Registration does not depend on the companion manager being
     * available.
     */
    fun addEventListener(listener: ISIPAICompanionEventSinkUI.EventSink?) {
        listener?.let {
            ISIPAICompanionEventSinkUI.getInstance().addListener(listener)
        }
    }

    fun removeEventListener(listener: ISIPAICompanionEventSinkUI.EventSink?) {
        listener?.let {
            ISIPAICompanionEventSinkUI.getInstance().removeListener(listener)
        }
    }

    fun reset() {
        getCompanionMgr()?.reset()
    }
}
