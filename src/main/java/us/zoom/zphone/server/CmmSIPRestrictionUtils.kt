package us.zoom.zphone.server

import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.zmsg.cmmlib.CmmTime
import us.zoom.zphone.utils.pbx.PbxUtils2
import us.zoom.zphone.zpbx.server.CloudPBX
import us.zoom.zphone.zpbx.server.ISIPCallConfigration

/**
 * Rules on which calls the phone may act on while it holds several.
 */
object CmmSIPRestrictionUtils {

    /** The id of a call held in the background (one that is not the foreground call), or null. */
    @JvmStatic
    fun getBackgroundCallId(): String? {
        val manager = CmmSIPCallManager.getInstance()
        val foreground = manager.getForegroundCallId()
        return manager.getCallIds().firstOrNull { it != foreground }
    }

    /** The cloud phone system's profile, or null when the phone is not on a cloud PBX. */
    @JvmStatic
    fun getCloudPBX(): CloudPBX? {
        val manager = CmmSIPCallManager.getInstance()
        return if (manager.isCloudPBX()) manager.getCloudPBX() else null
    }

    /** Whether a call's transcript may not be opened from the call's menu (an account restriction). */
    @JvmStatic
    fun shouldSkipTranscriptFromMenu(): Boolean = CmmSIPCallManager.getInstance().isTranscriptFromMenuRestricted()

    /** The clock the call history's rows are compared with, in milliseconds. */
    @JvmStatic
    fun getCurrentTime(): Long = CmmTime.currentTime()

    /** The call history's trash is offered only where the history itself is (a cloud PBX call log). */
    @JvmStatic
    fun isTrashAllowed(): Boolean = PbxUtils2.isPbxHistoryEnabled()

    /**
     * Asks the phone system to send a verification code to [phoneNumber] (of the country
     * [isoCountryCode]) by text (0) or call (1); its answer comes to the data service's listeners.
     */
    @JvmStatic
    fun requestVerificationInfo(isoCountryCode: String, phoneNumber: String, verifyType: Int): String? =
        CmmSIPCallManager.getInstance().requestVerificationInfo(isoCountryCode, phoneNumber, verifyType)

    /** The account's call configuration (whether call-out is on). */
    @JvmStatic
    fun getCallConfiguration(): ISIPCallConfigration? = CmmSIPCallManager.getInstance().getCallConfiguration()

    /** The account's call-out numbers (the first is the one the call-out page edits), or null. */
    @JvmStatic
    fun getCallOutInfoList(): List<PhoneProtos.PBXCallOutInfoProto>? = CmmSIPCallManager.getInstance().getCallOutInfoList()

    /**
     * Saves the call-out number [id] (its number, country, label, option), with the verification
     * code it was sent and how (0 text, 1 call; "" and 0 for a change that needs none); the answer
     * comes to the data service's listeners.
     */
    @JvmStatic
    fun updateCallOutInfo(
        id: String, number: String, isoCode: String, labelType: Int, label: String, option: Long,
        verificationCode: String, verificationType: Int,
    ) = CmmSIPCallManager.getInstance()
        .updateCallOutInfo(id, number, isoCode, labelType, label, option, verificationCode, verificationType)

    /** Deletes the call-out number [id]; the answer comes to the data service's listeners. */
    @JvmStatic
    fun deleteCallOutInfo(id: String) = CmmSIPCallManager.getInstance().deleteCallOutInfo(id)

    /** The account's IP control keeps this device from the phone's voicemails. */
    @JvmStatic
    fun isIpRestricted(): Boolean = CmmSIPCallManager.getInstance().isRestrictedByIPControl()

    /** Whether the call history may show the calls of the account's Zoom Rooms. */
    @JvmStatic
    fun isZraEnabled(): Boolean = CmmSIPCallManager.getInstance().isZraEnabled()

    @JvmStatic
    fun isRecordingSharingDisabled(): Boolean = CmmSIPCallManager.getInstance().isRecordingSharingDisabled()

    /** The languages a call recording can be transcribed to, or null. */
    @JvmStatic
    fun getTranscriptLanguages(): List<String>? = CmmSIPCallManager.getInstance().getTranscriptLanguages()

    /** How many days a deleted call stays in the trash. */
    @JvmStatic
    fun getTrashRetentionDays(): Long = CmmSIPCallManager.getInstance().getTrashRetentionDays()

    /** Hands the audio device chosen in the audio settings to the phone engine. */
    fun updateAudioDevice(device: String) = CmmSIPCallManager.getInstance().updateAudioDevice(device)

    /** How many recipients one share may go to, as the phone engine sets it (the caller takes 10 for 0 or less). */
    @JvmStatic
    fun getMaxForwardRecipientCount(): Int = CmmSIPCallManager.getInstance().getMaxForwardRecipientCount()

    /** The reason the user gave for not receiving call queue calls, or null. */
    @JvmStatic
    fun getCallQueueOptOutReason(): String? = CmmSIPCallManager.getInstance().getCallQueueOptOutReason()

    /** The account's call queues whose calls the user may receive, or null when it has none. */
    @JvmStatic
    fun getCallQueueConfigs(): List<PhoneProtos.CmmPBXCallQueueConfig>? = CmmSIPCallManager.getInstance().getCallQueueConfigs()

    /** The account's shared line appearances, or null. */
    @JvmStatic
    fun getSlaConfigs(): List<PhoneProtos.CmmPBXSLAConfig>? = CmmSIPCallManager.getInstance().getSlaConfigs()

    /** The account's shared line groups, or null. */
    @JvmStatic
    fun getSlgConfigs(): List<PhoneProtos.CmmPBXSLGConfig>? = CmmSIPCallManager.getInstance().getSlgConfigs()

    /** Turns receiving call queue calls on or off, with the reason for off; 0 when the change went. */
    @JvmStatic
    fun updateCallQueueFeatureOption(on: Boolean, reason: String): Int =
        CmmSIPCallManager.getInstance().updateCallQueueFeatureOption(on, reason)

    /** Turns receiving shared line appearance calls on or off; 0 when the change went. */
    @JvmStatic
    fun updateSlaFeatureOption(on: Boolean): Int = CmmSIPCallManager.getInstance().updateSlaFeatureOption(on)

    /** Turns receiving shared line group calls on or off; 0 when the change went. */
    @JvmStatic
    fun updateSlgFeatureOption(on: Boolean): Int = CmmSIPCallManager.getInstance().updateSlgFeatureOption(on)

    /** Asks for the reasons offered for turning call queues off; the answer comes to the data service's listeners. */
    @JvmStatic
    fun queryOptOutAllCodes() = CmmSIPCallManager.getInstance().queryOptOutAllCodes()

    /** Saves which call queues the user receives; false when the change did not go. */
    @JvmStatic
    fun updateCallQueueConfigs(configs: List<PhoneProtos.CmmPBXCallQueueConfig>): Boolean =
        CmmSIPCallManager.getInstance().updateCallQueueConfigs(configs)

    /** Saves which shared line appearances the user is opted in to; false when the change did not go. */
    @JvmStatic
    fun updateSlaConfigs(configs: List<PhoneProtos.CmmPBXSLAConfig>): Boolean =
        CmmSIPCallManager.getInstance().updateSlaConfigs(configs)

    /** Saves which shared line groups the user is opted in to; false when the change did not go. */
    @JvmStatic
    fun updateSlgConfigs(configs: List<PhoneProtos.CmmPBXSLGConfig>): Boolean =
        CmmSIPCallManager.getInstance().updateSlgConfigs(configs)
}
