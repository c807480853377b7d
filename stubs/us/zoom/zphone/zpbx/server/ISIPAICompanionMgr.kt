// Stand-in for the native phone engine's AI companion manager (the engine is not part of this build): a wrapper
// over the engine's handle. The PBX module that hands it out is never created here, so the
// program holds none. Without the engine it keeps no summaries or voicemail intents: every request
// is refused (false), every lookup finds nothing (null), and nothing is sent.
package us.zoom.zphone.zpbx.server

import com.belrozo.videobox.ptapp.PhoneProtos

class ISIPAICompanionMgr(val nativeHandle: Long) {

    fun getCallSummaryDetail(callSummaryId: String?): PhoneProtos.CallSummaryDetailProto? = null

    fun setIntentSelected(intentId: String?, isSelected: Boolean) {}

    fun shareCallSummary(callSummaryId: String, recipients: PhoneProtos.CallSummaryShareRecipientProtoList) {}

    fun rateCallSummary(callSummaryId: String, thumbUp: Boolean) {}

    fun editCallSummary(callSummaryId: String, summaryText: String?, nextStepText: String?, quickRecapText: String?) {}

    fun startAiCompanion() {}

    fun stopAiCompanion() {}

    fun requestSummary(callSummaryId: String?) {}

    fun cancelSummary(callSummaryId: String) {}

    fun checkIntent(intentId: String?): Boolean = false

    fun checkVoicemailIntent(intent: PhoneProtos.CmmSIPCallVoicemailIntentProto?): Boolean = false

    fun joinIntentNames(intentNames: List<String>): String? = null

    fun checkIntentIds(intentIds: List<String>): Boolean = false

    fun updateVoicemailIntent(intent: PhoneProtos.CmmSIPCallVoicemailIntentProto?): Boolean = false

    fun checkIntentIdsForVoicemail(voicemailId: String?, intentIds: List<String>): Boolean = false

    fun getVoicemailIntent(id: String?): PhoneProtos.CmmSIPCallVoicemailIntentProto? = null

    fun getVoicemailIntents(): PhoneProtos.CmmSIPCallVoicemailIntentProtoList? = null

    fun reset() {}
}
