/*
 * Provides one shared entry point to the cloud PBX's block, call log and recording services for
 * the call history screens. Each request looks the service up again through CmmSIPModuleManager,
 * so when no cloud PBX is present every method quietly returns null, false, 0 or nothing. The
 * block session id is the only state it keeps, and every subscription call reuses it. Block,
 * unblock and not-spam requests are packed into one-element protobuf parameter lists. reloadAll
 * and release are meant to be used as a pair, to register and then drop the native event sinks.
 */
package us.zoom.zphone.zpbx.history

import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.bridge.ServiceBridge
import us.zoom.core.helper.Logger2
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.utils.ShareOutStatusUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.module.api.IMainService
import us.zoom.videomeetings.R
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.server.CmmSIPRestrictionUtils
import us.zoom.zphone.server.PhoneSettingsManager
import us.zoom.zphone.ui.CallerIdItem
import us.zoom.zphone.utils.pbx.PbxUtils
import us.zoom.zphone.utils.pbx.PbxUtils2
import us.zoom.zphone.zpbx.CallHistoryItem
import us.zoom.zphone.zpbx.CmmSIPModuleManager
import us.zoom.zphone.zpbx.server.CmmBlockService
import us.zoom.zphone.zpbx.server.CmmBlockSessionService
import us.zoom.zphone.zpbx.ui.BlockNumberBean

class CmmPBXCallHistoryNewManager private constructor() {

    companion object {
        const val TAG = "CmmPbxCallHistoryNewManager"
        /**
         * A SYNCHRONIZED lazy builds exactly one instance, even if the first getInstance calls
         * come from several threads at the same time.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CmmPBXCallHistoryNewManager()
        }

        @JvmStatic
        fun getInstance(): CmmPBXCallHistoryNewManager = instanceLazy.value
    }

    /**
     * Cached id of the block session, where an empty string means no session has been fetched yet;
     * getBlockSessionService reads and rewrites it.
     */
    private var sessionId: String = ""

    private fun getBlockService(): CmmBlockService? {
        val cloudPbx = CmmSIPModuleManager.getInstance().getCloudPbx() ?: return null
        return cloudPbx.getSIPBlockService()
    }

    /**
     * On first use it fetches the default session and caches its id. After that it looks the
     * session up by the cached id and falls back to a fresh getBlockSession when the lookup yields
     * null. With no block service at all the id stays empty, so the next call takes the first
     * branch again.
     */
    private fun getBlockSessionService(): CmmBlockSessionService? {
        if (StringUtils2.isEmptyOrNull(sessionId)) {
            val blockSessionService = getBlockService()?.getBlockSession()
            sessionId = blockSessionService?.getId().orEmpty()
            return blockSessionService
        }

        return getBlockService()?.getBlockSessionById(sessionId)
            ?: getBlockService()?.getBlockSession().also {
                sessionId = it?.getId().orEmpty()
            }
    }

    private fun getCallLogService(): CmmCallLogService? {
        val cloudPbx = CmmSIPModuleManager.getInstance().getCloudPbx() ?: return null
        return cloudPbx.getSIPCallLogService()
    }

    private fun getRecordingService(): CmmRecordingService? {
        val cloudPbx = CmmSIPModuleManager.getInstance().getCloudPbx() ?: return null
        return cloudPbx.getSIPRecordingService()
    }

    /**
     * Block-related
     */
    fun removeBlockedNumbers(numbers: MutableList<String>) = getBlockSessionService()?.unsubscribe(numbers)

    fun clearBlockNumberSubscriptions() = getBlockSessionService()?.clearSubscription()

    fun subscribeBlockNumbers(numbers: List<String>) = getBlockSessionService()?.subscribe(numbers)

    fun blockPhoneNumber(bean: BlockNumberBean?, reason: String?): Boolean =
        blockPhoneNumberWithComment(bean, reason, "")

    /**
     * Returns false for a null bean, an empty number, no network, a missing call log service or a
     * native failure. Unlike blocking, the number is sent without being normalized.
     */
    fun unblockPhoneNumber(bean: BlockNumberBean?): Boolean {
        val number = bean?.getNumber()
        if (bean == null || number.isNullOrEmpty()) {
            return false
        }
        Logger2.info(TAG, "unblockPhoneNumber, number:$number")
        val context = ZmBaseApplication.getAppContext()
        if (!ShareOutStatusUtils.isNetworkAvailable(context)) {
            return false
        }
        val param = PhoneProtos.CmmSIPCallUnblockNumberParam.newBuilder()
            .setT(2)
            .setPhoneNumber(number)
            .setOwnerName(StringUtils2.safeString(bean.getOwnerName()))
            .build()

        val paramList = ArrayList<PhoneProtos.CmmSIPCallUnblockNumberParam>()
        paramList.add(param)
        val params = PhoneProtos.CmmSIPCallUnblockNumberParamList.newBuilder().addAllParams(paramList).build()
        // Comparing to true turns a null result from a missing service into false.
        return getCallLogService()?.unblockPhoneNumber(params) == true
    }

    /**
     * Unlike unblockPhoneNumber and markNotSpam, this method does not check the network. It
     * normalizes the number through PbxUtils2, and a null reason or comment goes through
     * safeString before it is set.
     */
    fun blockPhoneNumberWithComment(bean: BlockNumberBean?, reason: String?, comment: String?): Boolean {
        val number = bean?.getNumber()
        if (bean == null || number.isNullOrEmpty()) {
            return false
        }
        val param = PhoneProtos.CmmSIPCallBlockNumberParam.newBuilder()
            .setT(2)
            .setOwnerName(StringUtils2.safeString(bean.getOwnerName()))
            .setPhoneNumber(PbxUtils2.normalizePhoneNumber(number))
            .setReason(StringUtils2.safeString(reason))
            .setComment(StringUtils2.safeString(comment))
            .build()

        Logger2.info(TAG, "blockPhoneNumber, param: $param")
        val paramList = ArrayList<PhoneProtos.CmmSIPCallBlockNumberParam>()
        paramList.add(param)
        val params =
            PhoneProtos.CmmSIPCallBlockNumberParamList.newBuilder().addAllParams(paramList).build()
        return getCallLogService()?.blockPhoneNumber(params) == true
    }

    /**
     * Builds exactly the same unblock parameter list as unblockPhoneNumber, but sends it to
     * markPhoneNumbersNotSpam instead.
     */
    fun markNotSpam(bean: BlockNumberBean?): Boolean {
        val number = bean?.getNumber()
        if (bean == null || number.isNullOrEmpty()) {
            return false
        }
        Logger2.info(TAG, "markPhoneNumbersNotSpam, number:$number")
        val context = ZmBaseApplication.getAppContext()
        if (!ShareOutStatusUtils.isNetworkAvailable(context)) {
            return false
        }
        val param = PhoneProtos.CmmSIPCallUnblockNumberParam.newBuilder()
            .setT(2)
            .setPhoneNumber(number)
            .setOwnerName(StringUtils2.safeString(bean.getOwnerName()))
            .build()

        val paramList = ArrayList<PhoneProtos.CmmSIPCallUnblockNumberParam>()
        paramList.add(param)
        val params = PhoneProtos.CmmSIPCallUnblockNumberParamList.newBuilder().addAllParams(paramList).build()
        return getCallLogService()?.markPhoneNumbersNotSpam(params) == true
    }

    fun isBlockNumberEnabled(): Boolean = getBlockService()?.isBlockEnabled() == true

    /**
     * Block-related end
     */

    /**
     * Recording
     */
    fun getMediaFileItem(fileId: String?): PhoneProtos.CmmSIPMediaFileItemProto? {
        // Only null is rejected here, so an empty id is still passed on to the recording service.
        if (fileId == null) {
            return null
        }
        return getRecordingService()?.getMediaFileItem(fileId)
    }

    fun getRecordingById(recordingId: String?): CmmCallRecording? {
        if (recordingId == null) {
            return null
        }
        return getRecordingService()?.getRecording(recordingId)
    }

    fun deleteRecording(recordingId: String?) {
        if (recordingId.isNullOrEmpty()) return
        getRecordingService()?.requestDownload(recordingId)
    }

    fun requestRecordingTranscript(recordingId: String?) {
        if (recordingId == null) return
        getRecordingService()?.requestTranscript(recordingId)
    }

    /**
     * Returns whatever requestPlayRecording reports, so each call makes that native request rather
     * than only reading state.
     */
    fun canPlayRecording(recordingId: String?): Boolean {
        if (recordingId.isNullOrEmpty()) return false

        return getRecordingService()?.requestPlayRecording(recordingId) == true
    }

    /**
     * A null param reaches updateDefaultTranscript, which returns false for it, so the result is
     * false.
     */
    fun updateTranscriptLanguage(param: PhoneProtos.CmmSIPCallTranscriptLangParam?) =
        getRecordingService()?.updateDefaultTranscript(param) == true

    fun linkRecordingToCallLog(recordingId: String?, callLogId: String?) {
        // Both ids must be non-null, but empty strings are still forwarded.
        if (recordingId == null || callLogId == null) {
            return
        }

        getRecordingService()?.requestRecording(recordingId, callLogId)
    }

    /**
     * Recording - end
     */

    /**
     * CallLog-related
     */
    fun clearCallLogs(isTrash: Boolean) = getCallLogService()?.requestClearCallLog(isTrash) == true

    fun updateSavedFilter(filterBean: CallHistoryFilter) = getCallLogService()?.saveLatestFilterParam(filterBean.getParam())

    fun recoverCallLogs(idList: List<String>) = getCallLogService()?.requestRecoverCallLog(idList) == true

    fun deleteCallLogs(idList: List<String>, isTrash: Boolean) =
        getCallLogService()?.requestDeleteCallLog(idList, isTrash) == true

    fun isOldCallLogExist(isTrash: Boolean) =
        getCallLogService()?.isOldCallLogExist(isTrash) == true

    fun isOldRecordingExist(isTrash: Boolean) =
        getCallLogService()?.isOldRecordingExist(isTrash) == true

    /**
     * A null filter short-circuits to false before the service is looked up.
     */
    fun destroyCallLogView(filterBean: CallHistoryFilter?) =
        filterBean != null && getCallLogService()?.destroyCallLogView(filterBean.getParam()) == true

    /**
     * The missed-call notifications are removed even when no call log service exists, because the
     * second call does not depend on the first.
     */
    fun clearUnreadCount() {
        getCallLogService()?.clearUnreadCount()

        // still need to remove the missed call notification
        ServiceBridge.getInstance().getService(IMainService::class.java)?.removeAllMissCallNotifications()
    }

    fun recoverAllCallLogs(): Boolean = getCallLogService()?.recoverAllCallLog() == true

    fun getCallLogView(filterBean: CallHistoryFilter?): CmmCallLogView? {
        if (filterBean == null) return null

        return getCallLogService()?.getCallLogView(filterBean.getParam())
    }

    fun createCallLogView(filterBean: CallHistoryFilter): CmmCallLogView? {
        return getCallLogService()?.createCallLogView(filterBean.getParam())
    }

    fun getCallLogById(callLogId: String): CmmCallLog? {
        return getCallLogService()?.getCallLogByIDImpl(callLogId)
    }

    /**
     * Reports the service's unread count, or 0 when there is no service.
     */
    fun getCallLogCount(): Int = getCallLogService()?.getUnreadCount() ?: 0

    /**
     * False when the filter feature is off or no type list is available; true only when the
     * enabled list contains type 3.
     */
    fun isMissedCallEnabled(): Boolean {
        if (!ZPhoneFeatures.isCallLogFilterEnabled()) {
            return false
        }
        val types = getAvailableFilterTypes() ?: return false
        for (callLogType in types) {
            if (callLogType == 3) {
                return true
            }
        }
        return false
    }

    fun applyFilterToCallLog(callLog: CmmCallLog, paramBean: CallHistoryFilter): Boolean {
        return getCallLogService()?.isCallLogInFilter(callLog, paramBean.getParam()) == true
    }

    fun applyNewNameForSpecificNumber(
        phoneNumber: String?,
        newName: String?,
        contactId: String?,
        needUpdateTrash: Boolean
    ) {
        // These checks guarantee that the three values are non-null and non-empty before the !!
        // assertions below.
        if (StringUtils2.isEmptyOrNull(phoneNumber) || StringUtils2.isEmptyOrNull(newName) ||
            StringUtils2.isEmptyOrNull(contactId)
        ) {
            return
        }
        getCallLogService()?.applyNewNameForSpecificNumber(phoneNumber!!, newName!!, contactId!!, needUpdateTrash)
    }

    /**
     * CallLog-related - End
     */

    fun reloadAll() {
        // Registers the call log and recording sinks and the block session listener. Looking up
        // the block session here may also fetch it and cache its id.
        getCallLogService()?.registerEventSink()
        getRecordingService()?.registerSink()
        getBlockSessionService()?.addListener()
    }

    /**
     * Mirrors reloadAll, removing the same three registrations.
     */
    fun release() {
        getCallLogService()?.unregisterEventSink()
        getRecordingService()?.releaseSink()
        getBlockSessionService()?.removeListener()
    }

    /** Whether the call history offers its trash (deleted calls kept for a time). */
    fun isTrashEnabled(): Boolean = CmmSIPRestrictionUtils.isTrashAllowed() &&
        ZPhoneFeatures.isTrashFeatureEnabled() && ZPhoneFeatures.isTrashOptionEnabled()

    fun getSavedFilter(): CallHistoryFilter {
        // Falls back to CallHistoryFilter(0) when the service or its stored param is missing. The
        // trash flag is then always overwritten with the current isTrashEnabled result, so any
        // stored value is ignored.
        val data = getCallLogService()?.getLastFilterParam() ?: CallHistoryFilter(0)
        data.setTrashEnabled(isTrashEnabled())

        return data
    }

    /**
     * Returns null when no filter types are available. Otherwise it builds one item per allowed
     * type and marks it selected from the saved filter. For example, types [1, 3, 4] with cloud
     * PBX off produce a single item for type 1, selected only if 1 is among the saved selected
     * types.
     */
    fun getFilterOptions(): ArrayList<CallHistoryItem>? {
        getAvailableFilterTypes()?.let {
            val filter = getSavedFilter()
            val filters = arrayListOf<CallHistoryItem>()
            for (element in it) {
                // type 3 is never listed, type 4 only when the feature is on
                if (element == 3
                    || element == 4 && !ZPhoneFeatures.isCloudPbxEnabled()
                ) {
                    continue
                }
                val item = CallHistoryItem()
                item.setType(element)
                item.setSelected(
                    if (element == 4) {
                        // Type 4 counts as selected whenever the saved filter has any sub-filter.
                        filter.getSubFilters().isNotEmpty()
                    } else {
                        filter.getSelectedTypes().contains(element)
                    }
                )
                filters.add(item)
            }
            return filters
        }
        return null
    }

    /**
     * Returns null when cloud PBX is off, no cloud PBX object exists, or the caller ID list is
     * null or empty. Entries are skipped when they are null, have a null number, are blocked
     * during a shared login, or are mode-locked. The user's own extension is appended last.
     */
    fun getLineFilterList(): ArrayList<CallerIdItem>? {
        if (!ZPhoneFeatures.isCloudPbxEnabled()) {
            return null
        }
        val cloudPbx = CmmSIPRestrictionUtils.getCloudPBX() ?: return null
        PhoneSettingsManager.getInstance().getCallerIdList()?.let { list ->
            if (list.isEmpty()) {
                return null
            }
            val items = arrayListOf<CallerIdItem>()
            val uniqueNum = cloudPbx.getExtension()
            val isLoginWithShared = PhoneSettingsManager.getInstance().isLoginWithShared()
            for (item in list) {
                if (item == null) continue

                val number = item.number
                if (number != null) {
                    if (isLoginWithShared && item.isTypeBlock) {
                        // skip blocked caller ids with shared mode login
                        continue
                    }
                    if (item.isModeLocked) {
                        // skip locked caller ids
                        continue
                    }
                    val num = item.displayNumber
                    // An entry whose display number equals the user's own extension is skipped,
                    // because that extension is added once as the final entry.
                    if (num != uniqueNum) {
                        val callerId = CallerIdItem()
                        callerId.setName(item.name)
                        callerId.setDisplayNumber(num)
                        // Other entries store a formatted phone number, while the self entry below
                        // stores the raw extension.
                        callerId.setPhoneNumber(PbxUtils.formatPhoneNumber(num))
                        callerId.setExtensionId(item.sourceExtensionId)
                        items.add(callerId)
                    }
                }
            }
            // add self's extension number as Caller ID
            if (!uniqueNum.isNullOrEmpty()) {
                val self = CallerIdItem()
                self.setDisplayNumber(uniqueNum)
                self.setName(ZmBaseApplication.getAppContext()?.getString(R.string.zm_title_extension_35373))
                self.setPhoneNumber(uniqueNum)
                self.setExtensionId(cloudPbx.getExtensionId())
                items.add(self)
            }
            return items
        }
        return null
    }

    fun getAvailableFilterTypes(): IntArray? {
        return getCallLogService()?.getEnabledFilterList()
    }

    fun getBlockFlag(number: String?): Int {
        // An empty number or a missing service yields 0.
        if (number.isNullOrEmpty()) return 0
        return getBlockService()?.getBlockType(number) ?: 0
    }

    /**
     * With an empty number or no service, the status and spam type fall back to 2, while the two
     * block flags fall back to 0.
     */
    fun getBlockStatus(number: String?): Int {
        if (number.isNullOrEmpty()) return 2
        return getBlockService()?.getBlockLevel(number) ?: 2
    }

    /**
     * Despite its name, this returns the block service's spam level, or 0 when it cannot be read.
     */
    fun getManualBlockFlag(number: String?): Int {
        if (number.isNullOrEmpty()) return 0
        return getBlockService()?.getSpamLevel(number) ?: 0
    }

    fun getSpamType(number: String?): Int {
        if (number.isNullOrEmpty()) return 2
        return getBlockService()?.getSpamType(number) ?: 2
    }

    /**
     * Listeners are kept on the sink UI singleton, so they can be added whether or not the service
     * exists or its sink is registered.
     */
    fun addRecordingListener(listener: CmmRecordingServiceSinkUI.RecordingListener) {
        CmmRecordingServiceSinkUI.getInstance().addListener(listener)
    }

    fun removeRecordingListener(listener: CmmRecordingServiceSinkUI.RecordingListener) {
        CmmRecordingServiceSinkUI.getInstance().removeListener(listener)
    }

    fun addCallLogListener(listener: CmmCallLogServiceSinkUI.CallLogListener) {
        CmmCallLogServiceSinkUI.getInstance().addListener(listener)
    }

    fun removeCallLogListener(listener: CmmCallLogServiceSinkUI.CallLogListener) {
        CmmCallLogServiceSinkUI.getInstance().removeListener(listener)
    }
}
