// Stand-in for the phone engine's account feature switches (the native engine is not part of this
// build): with no phone account every feature and option is off. The change-list helpers read the
// option bits that the engine reports as changed.
package us.zoom.zphone

import com.belrozo.videobox.ptapp.PhoneProtos.CmmPBXFeatureOptionBit
import us.zoom.zphone.server.CmmSIPCallManager

object ZPhoneFeatures {

    /** Whether [bit] is among the option bits that the engine reports as changed. */
    @JvmStatic
    fun hasChangedBit(changedBits: List<CmmPBXFeatureOptionBit?>?, bit: Int): Boolean =
        changedBits?.any { it != null && it.bitIdx == bit } == true

    @JvmStatic
    fun isOptionChanged(changedBits: List<CmmPBXFeatureOptionBit?>?, bit: Int): Boolean = hasChangedBit(changedBits, bit)

    @JvmStatic
    fun containsOptionBit(changedBits: List<CmmPBXFeatureOptionBit?>?, bit: Int): Boolean = hasChangedBit(changedBits, bit)

    @JvmStatic
    fun hasFeatureBit(changedBits: List<CmmPBXFeatureOptionBit?>?, bit: Int): Boolean = hasChangedBit(changedBits, bit)

    @JvmStatic
    fun hasFeatureOption(changedBits: List<CmmPBXFeatureOptionBit?>?, bit: Int): Boolean = hasChangedBit(changedBits, bit)

    @JvmStatic
    fun isOptionBitChanged(changedBits: List<CmmPBXFeatureOptionBit?>?, bit: Int): Boolean = hasChangedBit(changedBits, bit)

    @JvmStatic fun hasPbxRestriction(): Boolean = false
    @JvmStatic fun hasSipRestriction(): Boolean = false
    @JvmStatic fun isAICompanionEnabled(): Boolean = false
    @JvmStatic fun isBillingEnabled(): Boolean = false
    @JvmStatic fun isBlockNumberEnabled(): Boolean = false
    @JvmStatic fun isCallForwardingEnabled(): Boolean = false
    @JvmStatic fun isCallHistoryNewEnabled(): Boolean = false
    @JvmStatic fun isCallHistoryTrashEnabled(): Boolean = false
    @JvmStatic fun isCallLogEnabled(): Boolean = callLogTrashForTest
    @JvmStatic fun isCallLogFilterEnabled(): Boolean = false
    @JvmStatic fun isCloudPbxEnabled(): Boolean = false
    @JvmStatic fun isConferenceV2Enabled(): Boolean = false
    @JvmStatic fun isCreateTimeInMillis(): Boolean = false
    @JvmStatic fun isDirectVoicemailDeleteEnabled(): Boolean = false
    @JvmStatic fun isFaxTrashEnabled(): Boolean = false
    @JvmStatic fun isForwardingForActiveCallsEnabled(): Boolean = false
    @JvmStatic fun isIncomingRecordingPlayable(): Boolean = false
    @JvmStatic fun isLineFilterEnabled(): Boolean = false
    @JvmStatic fun isLiteMode(): Boolean = false
    @JvmStatic fun isLocationAssistEnabled(): Boolean = false
    @JvmStatic fun isLocationTrackingEnabled(): Boolean = false
    @JvmStatic fun isMailGreetingDisabled(): Boolean = false
    @JvmStatic fun isMergeAndHoldEnabled(): Boolean = false
    @JvmStatic fun isNewCallHistoryEnabled(): Boolean = false
    @JvmStatic fun isNomadicLocationEnabled(): Boolean = false
    @JvmStatic fun isOption10Enabled(): Boolean = false
    @JvmStatic fun isOption118Enabled(): Boolean = false
    @JvmStatic fun isOrgBlockEnabled(): Boolean = false
    @JvmStatic fun isOutgoingRecordingPlayable(): Boolean = false
    @JvmStatic fun isPbxEnabled(): Boolean = false
    @JvmStatic fun isPbxFaxEnabled(): Boolean = false
    @JvmStatic fun isPbxFeatureEnabled(): Boolean = false
    @JvmStatic fun isPbxFeatureRestricted(): Boolean = false
    @JvmStatic fun isPhoneFeatureEnabled(): Boolean = false
    @JvmStatic fun isPttEnabled(): Boolean = false
    @JvmStatic fun isRawNumberEnabled(): Boolean = false
    @JvmStatic fun isRawNumberFormat(): Boolean = false
    @JvmStatic fun isShareCallDetailsEnabled(): Boolean = false
    @JvmStatic fun isSmsEnabled(): Boolean = false
    @JvmStatic fun isSpamBlockEnabled(): Boolean = false
    @JvmStatic fun isTranscribeLanguageEnabled(): Boolean = false
    @JvmStatic fun isTrashEnabled(): Boolean = false
    @JvmStatic fun isTrashFeatureEnabled(): Boolean = callLogTrashForTest
    @JvmStatic fun isTrashOptionEnabled(): Boolean = callLogTrashForTest
    @JvmStatic fun isVerifyTypeOptionEnabled(): Boolean = false
    @JvmStatic fun isVideomailSupported(): Boolean = false
    @JvmStatic fun isVoicemailDecryptEnabled(): Boolean = false
    @JvmStatic fun isVoicemailFeatureEnabled(): Boolean = false
    @JvmStatic fun isVoicemailFilterFeatureEnabled(): Boolean = false
    @JvmStatic fun isVoicemailIntentEnabled(): Boolean = false
    @JvmStatic fun isZraFeatureEnabled(): Boolean = false
    @JvmStatic fun isZraOptionEnabled(): Boolean = false
    @JvmStatic fun shouldKeepRawNumber(): Boolean = false
    @JvmStatic fun shouldShowRawNumber(): Boolean = false
    @JvmStatic fun skipDeleteConfirmation(): Boolean = false

    /** Off: only a test's own call turns on the call log and its trash (feature and option). */
    @JvmStatic var callLogTrashForTest: Boolean = false

    // The shared-call kinds (call queues, shared line appearances, shared line groups) are supported,
    // and shared line appearances enabled, where the engine's account has any of that kind;
    // receiving each kind is the engine's switch.
    @JvmStatic fun isCallQueueSupported(): Boolean = CmmSIPCallManager.getInstance().getCallQueueConfigs() != null
    @JvmStatic fun isSlaSupported(): Boolean = CmmSIPCallManager.getInstance().getSlaConfigs() != null
    @JvmStatic fun isSlaEnabled(): Boolean = isSlaSupported()
    @JvmStatic fun isSlgSupported(): Boolean = CmmSIPCallManager.getInstance().getSlgConfigs() != null
    @JvmStatic fun isReceiveCallQueueCallsOn(): Boolean = CmmSIPCallManager.getInstance().isReceiveCallQueueCallsOn()
    @JvmStatic fun isReceiveSlaCallsOn(): Boolean = CmmSIPCallManager.getInstance().isReceiveSlaCallsOn()
    @JvmStatic fun isReceiveSlgCallsOn(): Boolean = CmmSIPCallManager.getInstance().isReceiveSlgCallsOn()
}
