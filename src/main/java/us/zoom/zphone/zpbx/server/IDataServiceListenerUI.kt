/*
 * Receives PBX data-service events as primitives, strings or serialized protobuf bytes, decodes
 * the payloads and passes each event to every registered IDataServiceListener. Each public event
 * method wraps a private Impl twin in a catch-all that hands any Throwable to the default
 * uncaught-exception handler instead of throwing it back to the caller. Several Impl methods first
 * update shared state in CmmSIPCallManager, CmmSIPNosManager, PhoneSettingsManager or
 * ContextProvider, and only then notify listeners, so listeners see those managers already
 * updated. Listeners come from the inherited mListenerList, nativeInit and nativeUninit bracket
 * the native handle's lifetime, and getInstance supplies the one shared instance.
 */
package us.zoom.zphone.zpbx.server

import androidx.annotation.Keep
import com.belrozo.videobox.ptapp.PhoneProtos
import java.io.IOException
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.bridge.ServiceBridge
import us.zoom.component.sdk.loader.context.ContextProvider
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.libtools.utils.StringUtils2
import us.zoom.module.api.IMainService
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.CmmSIPRestrictionUtils
import us.zoom.zphone.server.ISIPBaseListenerUI
import us.zoom.zphone.server.PhoneSettingsManager
import us.zoom.zphone.utils.pbx.PbxUtils2
import us.zoom.zphone.zpbx.CmmSIPNosManager

@Keep
class IDataServiceListenerUI : ISIPBaseListenerUI() {
    /**
     * Holds the lazily built shared instance. SYNCHRONIZED mode means that concurrent first calls
     * from several threads still construct only one object.
     */
    companion object {
        /**
         * Log tag used by the begin and end trace lines that every Impl method writes.
         */
        const val TAG = "IDataServiceListenerUI"

        @get:JvmName("lazyInstance") // the getter's own name would clash with getInstance()
        private val instance: IDataServiceListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IDataServiceListenerUI()
        }

        @JvmStatic
        fun getInstance(): IDataServiceListenerUI = instance
    }

    /**
     * Callback contract that registered listeners implement; each entry in mListenerList is cast
     * to this type before it is called. The first region carries plain values, and the second
     * carries protobuf objects this class has already decoded from bytes.
     */
    interface IDataServiceListener : IEventListener {
        // region direct callback events
        fun NotifyRestrictByIPControl(is_restrict: Boolean)
        /**
         * Raised for an added, a deleted and an updated call park group alike: the Added and
         * Deleted handlers in this class also report through this callback, so the group name
         * alone does not tell which change happened.
         */
        fun OnCallParkGroupChanged(groupName: String?)
        fun OnTranscriptLanguageChange()
        fun OnDeleteCallOutRequestDone(success: Boolean, req_id: String?, delete_id: String?)
        fun OnUpdateCallOutRequestDone(error_code: Int, req_id: String?, update_id: String?)
        fun OnUserCountryCodeUpdated()
        fun OnRequestDoneForCommonAreaLoginCheck(resultCode: Int)
        fun OnPBXDeletionRecoveryRetentionPeriodChanged(retention_period: Int)
        fun OnUserSettingsUpdated()
        fun OnVerificationRequestDone(error_code: Int, req_id: String?)
        fun OnRequestDoneForNFCLoginHotDesking(requestId: String?, resultCode: Int)
        fun OnRequestDoneForQueryStaticProfile(is_ok: Boolean)
        fun OnOptOutAllCodeUpdate(opt_out_code: String?)
        fun OnQueryOptOutAllCodesResult(success: Boolean, code_list: List<String>?)
        fun OnVoicemailDropListUpdated()
        fun OnCallParkGroupDeleted(groupName: String?)
        fun OnCallParkGroupAdded(groupName: String?)
        // endregion

        // region callback events with data param
        fun OnCallOutInfoUpdate(event_type: Int, pbxCallOutInfoProto: PhoneProtos.PBXCallOutInfoProto?)
        /**
         * lastConf and conf are decoded from two separate payloads of the same event. When this
         * class dispatches the call, neither is null, because a failed or null decode ends the
         * handler first.
         */
        fun OnSLGSettingUpdated(
            lastConf: List<PhoneProtos.CmmPBXSLGConfig>?,
            conf: List<PhoneProtos.CmmPBXSLGConfig>?
        )

        fun OnUpdateRecvSLGSettingResult(
            success: Boolean,
            conf: List<PhoneProtos.CmmPBXSLGConfig>?
        )

        fun OnSLASettingUpdated(
            lastConf: List<PhoneProtos.CmmPBXSLAConfig>?,
            conf: List<PhoneProtos.CmmPBXSLAConfig>?
        )

        fun OnUpdateRecvSLASettingResult(
            success: Boolean,
            conf: List<PhoneProtos.CmmPBXSLAConfig>?
        )

        /**
         * operatorType passes through unchanged from the raw event. Listeners receive the same
         * list objects that CmmSIPNosManager was handed just before.
         */
        fun OnCallQueueSettingUpdated(
            lastConf: List<PhoneProtos.CmmPBXCallQueueConfig>?,
            conf: List<PhoneProtos.CmmPBXCallQueueConfig>?,
            operatorType: Int
        )

        /**
         * success is the raw flag from the event. This callback is skipped entirely if the payload
         * fails to decode, whatever success says.
         */
        fun OnUpdateRecvCallQueueSettingResult(
            success: Boolean,
            conf: List<PhoneProtos.CmmPBXCallQueueConfig>?
        )

        /**
         * user_list is null, not empty, when the payload was missing, empty or unreadable, or when
         * it held zero users.
         */
        fun OnIntercomCallUsersUpdate(user_list: List<PhoneProtos.PBXIntercomCallUserProto>?)
        /**
         * Fires only after CmmSIPCallManager has already handled the same changed-bit list,
         * including any bit-specific handler.
         */
        fun OnPBXFeatureOptionsChanged(
            changedBits: List<PhoneProtos.CmmPBXFeatureOptionBit>?
        )

        /**
         * Fires after the bit-specific handling, but without the general onFeatureOptionsChanged
         * call that OnPBXFeatureOptionsChanged gets. is_ok is forwarded unchanged.
         */
        fun OnRequestDoneForUpdatePBXFeatureOptions(
            is_ok: Boolean,
            changedBits: List<PhoneProtos.CmmPBXFeatureOptionBit>?
        )

        /**
         * Either argument may be null. A side is null when its bytes were null or empty, or when
         * decoding failed.
         */
        fun OnUpdateOrganization(newOrg: PhoneProtos.OrganizationExProto?, oldOrg: PhoneProtos.OrganizationExProto?)
        /**
         * Sent only after CmmSIPCallManager.updateISOCountryCode has received the same proto and
         * code.
         */
        fun OnISOCountryCodeUpdated(proto: PhoneProtos.CmmSIPCallQueryISOCountryCodeInfoProto?, countryCode: Int)
        /**
         * webResponseProto is null when the payload was null, empty or failed to decode; is_ok
         * still carries the request outcome.
         */
        fun OnRequestDoneForQueryPBXUserInfo(is_ok: Boolean, webResponseProto: PhoneProtos.CmmPBXWebResponseProto?)
        // endregion
    }

    /**
     * Empty default implementation of [IDataServiceListener].
     */
    open class DefaultListener : IDataServiceListener {

        /**
         * Extending this class lets a listener override only the events it cares about; every
         * callback it does not override does nothing.
         */
        override fun NotifyRestrictByIPControl(is_restrict: Boolean) {}

        override fun OnCallOutInfoUpdate(event_type: Int, pbxCallOutInfoProto: PhoneProtos.PBXCallOutInfoProto?) {}

        override fun OnCallParkGroupChanged(groupName: String?) {}

        override fun OnTranscriptLanguageChange() {}

        override fun OnSLGSettingUpdated(
            lastConf: List<PhoneProtos.CmmPBXSLGConfig>?,
            conf: List<PhoneProtos.CmmPBXSLGConfig>?
        ) {
        }

        override fun OnUpdateRecvSLGSettingResult(
            success: Boolean,
            conf: List<PhoneProtos.CmmPBXSLGConfig>?
        ) {
        }

        override fun OnSLASettingUpdated(lastConf: List<PhoneProtos.CmmPBXSLAConfig>?, conf: List<PhoneProtos.CmmPBXSLAConfig>?) {}

        override fun OnUpdateRecvSLASettingResult(success: Boolean, conf: List<PhoneProtos.CmmPBXSLAConfig>?) {}

        override fun OnCallQueueSettingUpdated(
            lastConf: List<PhoneProtos.CmmPBXCallQueueConfig>?,
            conf: List<PhoneProtos.CmmPBXCallQueueConfig>?,
            operatorType: Int
        ) {
        }

        override fun OnUpdateRecvCallQueueSettingResult(
            success: Boolean,
            conf: List<PhoneProtos.CmmPBXCallQueueConfig>?
        ) {
        }

        override fun OnDeleteCallOutRequestDone(success: Boolean, req_id: String?, delete_id: String?) {}

        override fun OnUpdateCallOutRequestDone(error_code: Int, req_id: String?, update_id: String?) {}

        override fun OnUserCountryCodeUpdated() {}

        override fun OnRequestDoneForCommonAreaLoginCheck(resultCode: Int) {}

        override fun OnPBXDeletionRecoveryRetentionPeriodChanged(retention_period: Int) {}

        override fun OnUserSettingsUpdated() {}

        override fun OnVerificationRequestDone(error_code: Int, req_id: String?) {}

        override fun OnCallParkGroupDeleted(groupName: String?) {}

        override fun OnCallParkGroupAdded(groupName: String?) {}

        override fun OnRequestDoneForNFCLoginHotDesking(requestId: String?, resultCode: Int) {}

        override fun OnRequestDoneForQueryStaticProfile(is_ok: Boolean) {}

        override fun OnOptOutAllCodeUpdate(opt_out_code: String?) {}

        override fun OnQueryOptOutAllCodesResult(success: Boolean, code_list: List<String>?) {}

        override fun OnVoicemailDropListUpdated() {}

        override fun OnIntercomCallUsersUpdate(user_list: List<PhoneProtos.PBXIntercomCallUserProto>?) {}

        override fun OnPBXFeatureOptionsChanged(
            changedBits: List<PhoneProtos.CmmPBXFeatureOptionBit>?
        ) {
        }

        override fun OnRequestDoneForUpdatePBXFeatureOptions(
            is_ok: Boolean,
            changedBits: List<PhoneProtos.CmmPBXFeatureOptionBit>?
        ) {
        }

        override fun OnUpdateOrganization(newOrg: PhoneProtos.OrganizationExProto?, oldOrg: PhoneProtos.OrganizationExProto?) {}

        override fun OnISOCountryCodeUpdated(
            proto: PhoneProtos.CmmSIPCallQueryISOCountryCodeInfoProto?,
            countryCode: Int
        ) {
        }

        override fun OnRequestDoneForQueryPBXUserInfo(is_ok: Boolean, webResponseProto: PhoneProtos.CmmPBXWebResponseProto?) {}
    }

    /**
     * Delegates to the native side and returns its handle as a Long. nativeUninit later passes
     * mNativeHandler back to native code for release.
     */
    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    /**
     * Releases the native handle only when initialized() reports true. It then zeroes
     * mNativeHandler, so the field no longer holds the released value.
     */
    override fun nativeUninit() {
        if (this.initialized()) {
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0
        }
    }

    /**
     * The cast assumes every registered listener implements IDataServiceListener. Any other type
     * throws ClassCastException, which skips the remaining listeners and lands in the wrapper's
     * catch. The same rule holds for every dispatch loop below.
     */
    private fun NotifyRestrictByIPControlImpl(isRestrict: Boolean){
        Logger2.info(TAG, "NotifyRestrictByIPControlImpl begin")
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.NotifyRestrictByIPControl(isRestrict)
        }
        Logger2.info(TAG, "NotifyRestrictByIPControlImpl end")
    }

    /**
     * Every public entry point below follows this pattern. The Impl runs inside a catch of
     * Throwable, so no exception, including one thrown by a listener, escapes to the caller. The
     * Throwable goes to the process-wide default uncaught-exception handler along with the current
     * thread. If no handler is installed, the safe call skips it and the failure is dropped
     * without any log.
     */
    fun NotifyRestrictByIPControl(isRestrict: Boolean) {
        try {
            NotifyRestrictByIPControlImpl(isRestrict)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * A payload that fails protobuf parsing is logged and the event is dropped, so listeners are
     * called only with a successfully parsed proto.
     */
    private fun OnCallOutInfoUpdateImpl(event_type: Int, pbxCallOutInfoByte: ByteArray?) {
        Logger2.info(TAG, "OnCallOutInfoUpdateImpl begin")
        val pbxCallOutInfoProto = try {
            PhoneProtos.PBXCallOutInfoProto.parseFrom(pbxCallOutInfoByte)
        } catch (e: InvalidProtocolBufferException) {
            Logger2.error(TAG, e, "OnCallOutInfoUpdateImpl, parse content failed!")
            return
        }

        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnCallOutInfoUpdate(event_type, pbxCallOutInfoProto)
        }
        Logger2.info(TAG, "OnCallOutInfoUpdateImpl end")
    }

    /**
     * Raw-bytes entry point; event_type is handed through untouched.
     */
    fun OnCallOutInfoUpdate(event_type: Int, pbxCallOutInfoByte: ByteArray?) {
        try {
            OnCallOutInfoUpdateImpl(event_type, pbxCallOutInfoByte)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * CmmSIPCallManager is updated before the listeners, so a listener that reads the call manager
     * already sees the added group. Listeners are notified through OnCallParkGroupChanged, not
     * OnCallParkGroupAdded.
     */
    private fun OnCallParkGroupAddedImpl(groupName: String?){
        Logger2.info(TAG, "OnCallParkGroupAddedImpl begin")
        CmmSIPCallManager.getInstance().onCallParkGroupAdded(groupName)
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnCallParkGroupChanged(groupName)
        }
        Logger2.info(TAG, "OnCallParkGroupAddedImpl end")
    }

    fun OnCallParkGroupAdded(groupName: String?) {
        try {
            OnCallParkGroupAddedImpl(groupName)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Mirrors the added path: CmmSIPCallManager drops the group first, then listeners get
     * OnCallParkGroupChanged with the same name.
     */
    private fun OnCallParkGroupDeletedImpl(groupName: String?){
        Logger2.info(TAG, "OnCallParkGroupDeletedImpl begin")
        CmmSIPCallManager.getInstance().onCallParkGroupDeleted(groupName)
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnCallParkGroupChanged(groupName)
        }
        Logger2.info(TAG, "OnCallParkGroupDeletedImpl end")
    }

    fun OnCallParkGroupDeleted(groupName: String?) {
        try {
            OnCallParkGroupDeletedImpl(groupName)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * No manager is updated for a changed group. Only listeners hear of it, through the same
     * OnCallParkGroupChanged callback used for add and delete.
     */
    private fun OnCallParkGroupUpdatedImpl(groupName: String?){
        Logger2.info(TAG, "OnCallParkGroupUpdatedImpl begin")
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnCallParkGroupChanged(groupName)
        }
        Logger2.info(TAG, "OnCallParkGroupUpdatedImpl end")
    }

    fun OnCallParkGroupUpdated(groupName: String?) {
        try {
            OnCallParkGroupUpdatedImpl(groupName)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Both byte arrays must decode before anything happens. An IOException from either parse is
     * logged once and returns, so neither CmmSIPNosManager nor the listeners see half of a change.
     * InvalidProtocolBufferException is a subclass of IOException, so protobuf parse errors land
     * in this catch.
     */
    private fun OnCallQueueSettingUpdatedImpl(lastConf: ByteArray?, conf: ByteArray?, operatorType: Int){
        Logger2.info(TAG, "OnCallQueueSettingUpdatedImpl begin")
        var lastConfProtos: PhoneProtos.CmmPBXCallQueueConfigList?
        var confProtos: PhoneProtos.CmmPBXCallQueueConfigList?
        try {
            lastConfProtos = PhoneProtos.CmmPBXCallQueueConfigList.parseFrom(lastConf)
            confProtos = PhoneProtos.CmmPBXCallQueueConfigList.parseFrom(conf)
            if (!(lastConf == null || confProtos == null)) {
                Logger2.info(
                    TAG, "OnCallQueueSettingUpdatedImpl lastConfProtos:%s,confProtos:%s,type:%d",
                    lastConfProtos.toString(),
                    confProtos.toString(),
                    operatorType
                )
            }
        } catch (e: IOException) {
            Logger2.error(TAG, e, "OnCallQueueSettingUpdatedImpl parse data failed!")
            return
        }

        // A null result from either parse ends the handler here without any log line.
        if (lastConfProtos == null || confProtos == null) {
            return
        }

        // The manager gets the old and new queue lists first, with operatorType unchanged.
        // Listeners then receive the very same list objects.
        CmmSIPNosManager.getInstance().onCallQueueSettingUpdated(
            lastConfProtos.callQueueConfigsList,
            confProtos.callQueueConfigsList,
            operatorType
        )
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnCallQueueSettingUpdated(
                lastConfProtos.callQueueConfigsList,
                confProtos.callQueueConfigsList,
                operatorType
            )
        }
        Logger2.info(TAG, "OnCallQueueSettingUpdatedImpl end")
    }

    fun OnCallQueueSettingUpdated(lastConf: ByteArray?, conf: ByteArray?, operatorType: Int) {
        try {
            OnCallQueueSettingUpdatedImpl(lastConf, conf, operatorType)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Pure pass-through with no decoding and no manager update: success, req_id and delete_id
     * reach listeners exactly as received.
     */
    private fun OnDeleteCallOutRequestDoneImpl(success: Boolean, req_id: String?, delete_id: String?){
        Logger2.info(TAG, "OnDeleteCallOutRequestDoneImpl begin")
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnDeleteCallOutRequestDone(success, req_id, delete_id)
        }
        Logger2.info(TAG, "OnDeleteCallOutRequestDoneImpl end")
    }

    fun OnDeleteCallOutRequestDone(success: Boolean, req_id: String?, delete_id: String?) {
        try {
            OnDeleteCallOutRequestDoneImpl(success, req_id, delete_id)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * A decode failure returns before CmmSIPCallManager is touched, so the call manager's ISO
     * country code is not updated for that event.
     */
    private fun OnISOCountryCodeUpdatedImpl(info: ByteArray?, countryCode: Int){
        Logger2.info(TAG, "OnISOCountryCodeUpdatedImpl begin")
        val callQueryISOCountryCodeInfoProto: PhoneProtos.CmmSIPCallQueryISOCountryCodeInfoProto = try {
            PhoneProtos.CmmSIPCallQueryISOCountryCodeInfoProto.parseFrom(info)
        } catch (e: InvalidProtocolBufferException) {
            Logger2.error(TAG, e, "OnISOCountryCodeUpdatedImpl, parse content failed!")
            return
        }
        // The call manager is updated before the listeners, so they can read the new code from it
        // while handling the callback.
        CmmSIPCallManager.getInstance().updateISOCountryCode(callQueryISOCountryCodeInfoProto, countryCode)
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnISOCountryCodeUpdated(callQueryISOCountryCodeInfoProto, countryCode)
        }
        Logger2.info(TAG, "OnISOCountryCodeUpdatedImpl end")
    }

    fun OnISOCountryCodeUpdated(info: ByteArray?, countryCode: Int) {
        try {
            OnISOCountryCodeUpdatedImpl(info, countryCode)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Unlike most handlers here, this one never returns early. A null or empty array, a parse
     * failure or a list with zero users all collapse to a null user list, which is still pushed to
     * PhoneSettingsManager and to every listener. For example, bytes that decode to a list with 0
     * entries skip the assignment at the count check and deliver null.
     */
    private fun OnIntercomCallUsersUpdateImpl(data: ByteArray?){
        Logger2.info(TAG, "OnIntercomCallUsersUpdateImpl begin")
        // The listener list is read once here, before parsing and the settings update, and the
        // loop below iterates this value.
        val listeners = mListenerList.all
        var intercomCallUsers: MutableList<PhoneProtos.PBXIntercomCallUserProto>? = null
        if (data != null && data.isNotEmpty()) {
            try {
                val proto = PhoneProtos.PBXIntercomCallUserListProto.parseFrom(data)
                // Only a non-empty list is kept; zero users leave intercomCallUsers null rather
                // than an empty list.
                if (proto != null && proto.intercomCallUsersCount > 0) {
                    intercomCallUsers = proto.intercomCallUsersList
                }
            } catch (e: InvalidProtocolBufferException) {
                Logger2.error(TAG, e, "OnIntercomCallUsersUpdateImpl parse data failed!")
            }
        }
        // PhoneSettingsManager receives the same value the listeners do, including null.
        PhoneSettingsManager.getInstance().updateIntercomCallUsers(intercomCallUsers)
        for (listener in listeners) {
            val impl = listener as IDataServiceListener
            impl.OnIntercomCallUsersUpdate(intercomCallUsers)
        }
        Logger2.info(TAG, "OnIntercomCallUsersUpdateImpl end")
    }

    fun OnIntercomCallUsersUpdate(data: ByteArray?) {
        try {
            OnIntercomCallUsersUpdateImpl(data)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * The opt-out code value is written to the info log and then forwarded unchanged.
     */
    private fun OnOptOutAllCodeUpdateImpl(opt_out_code: String?){
        Logger2.info(TAG, "OnOptOutAllCodeUpdateImpl begin %s", opt_out_code)
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnOptOutAllCodeUpdate(opt_out_code)
        }
        Logger2.info(TAG, "OnOptOutAllCodeUpdateImpl end")
    }

    fun OnOptOutAllCodeUpdate(opt_out_code: String?) {
        try {
            OnOptOutAllCodeUpdateImpl(opt_out_code)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Passes the retention period through as an Int, with no range check or unit conversion.
     */
    private fun OnPBXDeletionRecoveryRetentionPeriodChangedImpl(retentionPeriod: Int){
        Logger2.info(TAG, "OnPBXDeletionRecoveryRetentionPeriodChangedImpl begin, ")
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnPBXDeletionRecoveryRetentionPeriodChanged(retentionPeriod)
        }
        Logger2.info(TAG, "OnPBXFeatureOptionsChangedImpl end")

    }

    fun OnPBXDeletionRecoveryRetentionPeriodChanged(retentionPeriod: Int) {
        try {
            OnPBXDeletionRecoveryRetentionPeriodChangedImpl(retentionPeriod)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * A parse failure leaves changedBitList null, which ends the handler at the null check, so no
     * bit handler, manager or listener runs.
     */
    private fun OnPBXFeatureOptionsChangedImpl(data: ByteArray?){
        Logger2.info(TAG, "OnPBXFeatureOptionsChangedImpl begin, ")
        var changedBitList: MutableList<PhoneProtos.CmmPBXFeatureOptionBit>? = null
        try {
            val proto = PhoneProtos.CmmPBXFeatureOptionChangedBits.parseFrom(data)
            changedBitList = proto.changedBitList
        } catch (e: IOException) {
            Logger2.error(TAG, e, "OnPBXFeatureOptionsChangedImpl parse data failed!")
        }

        if (changedBitList == null) {
            return
        }

        // Builds one log line per changed bit as index, comma, action and CRLF. For example, a bit
        // with bitIdx 199 and action 1 adds 199,1 followed by \r\n.
        val sb = StringBuilder()
        for (bit in changedBitList) {
            sb.append(bit.bitIdx).append(",").append(bit.action).append("\r\n")
        }
        Logger2.info(TAG, "OnPBXFeatureOptionsChangedImpl, %s", sb.toString())

        // Bit 46 wins over 199 and 200: if the list holds both 46 and 199, only
        // onFeatureOption46Changed runs. When 46 is absent, 199 and 200 are checked independently,
        // so a list holding both triggers both handlers, 199 first.
        if (ZPhoneFeatures.hasChangedBit(changedBitList, 46)) {
            CmmSIPCallManager.getInstance().onFeatureOption46Changed()
        } else if (ZPhoneFeatures.hasChangedBit(changedBitList, 199) ||
            ZPhoneFeatures.hasChangedBit(changedBitList, 200)) {
            if (ZPhoneFeatures.hasChangedBit(changedBitList, 199)) {
                CmmSIPCallManager.getInstance().onFeatureOption199Changed()
            }
            if (ZPhoneFeatures.hasChangedBit(changedBitList, 200)) {
                CmmSIPCallManager.getInstance().onFeatureOption200Changed()
            }
        }
        // Runs for every decoded list, whichever branch above ran, and always before the listeners
        // are called.
        CmmSIPCallManager.getInstance().onFeatureOptionsChanged(changedBitList)
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnPBXFeatureOptionsChanged(changedBitList)
        }
        Logger2.info(TAG, "OnPBXFeatureOptionsChangedImpl end")
    }

    fun OnPBXFeatureOptionsChanged(data: ByteArray?) {
        try {
            OnPBXFeatureOptionsChangedImpl(data)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * success is logged and forwarded together with code_list unchanged; a null list reaches
     * listeners as null.
     */
    private fun OnQueryOptOutAllCodesResultImpl(success: Boolean, code_list: List<String>?){
        Logger2.info(TAG, "OnQueryOptOutAllCodesResultImpl begin %b", success)
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnQueryOptOutAllCodesResult(success, code_list)
        }
        Logger2.info(TAG, "OnQueryOptOutAllCodesResultImpl end")
    }

    fun OnQueryOptOutAllCodesResult(success: Boolean, code_list: List<String>?) {
        try {
            OnQueryOptOutAllCodesResultImpl(success, code_list)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * resultCode is not interpreted here; listeners receive it as is.
     */
    private fun OnRequestDoneForCommonAreaLoginCheckImpl(resultCode: Int){
        Logger2.info(TAG, "OnRequestDoneForCommonAreaLoginCheckImpl begin")
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnRequestDoneForCommonAreaLoginCheck(resultCode)
        }
        Logger2.info(TAG, "OnRequestDoneForCommonAreaLoginCheckImpl end")
    }

    fun OnRequestDoneForCommonAreaLoginCheck(resultCode: Int) {
        try {
            OnRequestDoneForCommonAreaLoginCheckImpl(resultCode)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * requestId and resultCode pass straight through, and neither value is logged.
     */
    private fun OnRequestDoneForNFCLoginHotDeskingImpl(requestId: String?, resultCode: Int){
        Logger2.info(TAG, "OnRequestDoneForNFCLoginHotDeskingImpl begin, ")
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnRequestDoneForNFCLoginHotDesking(requestId, resultCode)
        }
        Logger2.info(TAG, "OnRequestDoneForNFCLoginHotDeskingImpl end")
    }

    fun OnRequestDoneForNFCLoginHotDesking(requestId: String?, resultCode: Int) {
        try {
            OnRequestDoneForNFCLoginHotDeskingImpl(requestId, resultCode)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * The work happens in a fixed order: update the stored extension, record success, maybe
     * schedule a refresh, decode the optional payload, tell CmmSIPCallManager, then notify
     * listeners. Listeners are notified whether or not is_ok is true.
     */
    private fun OnRequestDoneForQueryPBXUserInfoImpl(is_ok: Boolean, data: ByteArray?){
        Logger2.info(TAG, "OnRequestDoneForQueryPBXUserInfoImpl begin, isok:%b", is_ok)
        // The extension is copied only when the main service exists and reports its main board
        // initialized, and only when CloudPBX gives a non-empty extension. Otherwise
        // ContextProvider is left untouched.
        val mainService: IMainService? = ServiceBridge.getInstance().getService(IMainService::class.java)
        if (mainService != null && mainService.isMainBoardInitialized) {
            val cloudPBX: CloudPBX? = CmmSIPRestrictionUtils.getCloudPBX()
            if (cloudPBX != null && !StringUtils2.isEmptyOrNull(cloudPBX.getExtension())) {
                ContextProvider.getInstance().setExtensionNumber(cloudPBX.getExtension())
            }
        }

        if (is_ok) {
            PhoneSettingsManager.getInstance().onQueryPBXUserInfoSucceeded()
        }
        // This check runs for failed queries too. When it passes, the call manager is marked as
        // needing a refresh, and a refresh is scheduled with the arguments 1000 and 0.
        if (PbxUtils2.shouldRefresh()) {
            CmmSIPCallManager.getInstance().setNeedRefresh(true)
            CmmSIPCallManager.getInstance().scheduleRefresh(1000, 0)
        }
        // The web response is optional. Null or empty data skips parsing, and a parse error is
        // only logged at debug level, which leaves proto null for listeners.
        var proto: PhoneProtos.CmmPBXWebResponseProto? = null
        if (data != null && data.isNotEmpty()) {
            try {
                proto = PhoneProtos.CmmPBXWebResponseProto.parseFrom(data)
            } catch (e: InvalidProtocolBufferException) {
                Logger2.debug(TAG, "e = $e")
            }
        }
        // CmmSIPCallManager learns the outcome before any listener does.
        CmmSIPCallManager.getInstance().onQueryPBXUserInfoDone(is_ok)
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnRequestDoneForQueryPBXUserInfo(is_ok, proto)
        }
        Logger2.info(TAG, "OnRequestDoneForQueryPBXUserInfoImpl end")
    }

    fun OnRequestDoneForQueryPBXUserInfo(is_ok: Boolean, data: ByteArray?) {
        try {
            OnRequestDoneForQueryPBXUserInfoImpl(is_ok, data)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Only is_ok is forwarded; no profile data comes with this event.
     */
    private fun OnRequestDoneForQueryStaticProfileImpl(is_ok: Boolean){
        Logger2.info(TAG, "OnRequestDoneForQueryStaticProfileImpl begin")
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnRequestDoneForQueryStaticProfile(is_ok)
        }
        Logger2.info(TAG, "OnRequestDoneForQueryStaticProfileImpl end")
    }

    fun OnRequestDoneForQueryStaticProfile(is_ok: Boolean) {
        try {
            OnRequestDoneForQueryStaticProfileImpl(is_ok)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Shares the decoding, null check and logging of OnPBXFeatureOptionsChangedImpl, but also
     * checks bit 45 at top priority and never calls onFeatureOptionsChanged. The branch chosen
     * does not depend on is_ok, and listeners still get is_ok together with the decoded list.
     */
    private fun OnRequestDoneForUpdatePBXFeatureOptionsImpl(is_ok: Boolean, data: ByteArray?){
        Logger2.info(TAG, "OnRequestDoneForUpdatePBXFeatureOptionsImpl begin, ")
        var changedBitList: MutableList<PhoneProtos.CmmPBXFeatureOptionBit>? = null
        try {
            val proto = PhoneProtos.CmmPBXFeatureOptionChangedBits.parseFrom(data)
            changedBitList = proto.changedBitList
        } catch (e: IOException) {
            Logger2.error(TAG, e, "OnRequestDoneForUpdatePBXFeatureOptionsImpl parse data failed!")
        }

        if (changedBitList == null) {
            return
        }
        val sb = StringBuilder()
        for (bit in changedBitList) {
            sb.append(bit.bitIdx).append(",").append(bit.action).append("\r\n")
        }
        Logger2.info(TAG, "OnRequestDoneForUpdatePBXFeatureOptionsImpl, %s", sb.toString())

        // Priority runs 45, then 46, then 199/200. A list holding both 45 and 46 reaches only the
        // refresh check, and that refresh is scheduled only if PbxUtils2.shouldRefresh() returns
        // true.
        if (ZPhoneFeatures.hasChangedBit(changedBitList, 45)) {
            if (PbxUtils2.shouldRefresh()) {
                CmmSIPCallManager.getInstance().setNeedRefresh(true)
                CmmSIPCallManager.getInstance().scheduleRefresh(1000, 0)
            }
        } else if (ZPhoneFeatures.hasChangedBit(changedBitList, 46)) {
            CmmSIPCallManager.getInstance().onFeatureOption46Changed()
        } else if (ZPhoneFeatures.hasChangedBit(changedBitList, 199) ||
            ZPhoneFeatures.hasChangedBit(changedBitList, 200)) {
            if (ZPhoneFeatures.hasChangedBit(changedBitList, 199)) {
                CmmSIPCallManager.getInstance().onFeatureOption199Changed()
            }
            if (ZPhoneFeatures.hasChangedBit(changedBitList, 200)) {
                CmmSIPCallManager.getInstance().onFeatureOption200Changed()
            }
        }
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnRequestDoneForUpdatePBXFeatureOptions(is_ok, changedBitList)
        }
        Logger2.info(TAG, "OnRequestDoneForUpdatePBXFeatureOptionsImpl end")
    }

    fun OnRequestDoneForUpdatePBXFeatureOptions(is_ok: Boolean, data: ByteArray?) {
        try {
            OnRequestDoneForUpdatePBXFeatureOptionsImpl(is_ok, data)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * A decode failure is caught and logged, which leaves one or both results null, and the null
     * check below then returns before any listener runs. No manager is updated for SLA settings;
     * only listeners are told.
     */
    private fun OnSLASettingUpdatedImpl(lastConf: ByteArray?, conf: ByteArray?){
        Logger2.info(TAG, "OnSLASettingUpdatedImpl begin")
        var lastConfProtos: PhoneProtos.CmmPBXSLAConfigList? = null
        var confProtos: PhoneProtos.CmmPBXSLAConfigList? = null
        try {
            lastConfProtos = PhoneProtos.CmmPBXSLAConfigList.parseFrom(lastConf)
            confProtos = PhoneProtos.CmmPBXSLAConfigList.parseFrom(conf)
        } catch (e: IOException) {
            Logger2.error(TAG, e, "OnSLASettingUpdatedImpl parse data failed!")
        }

        if (lastConfProtos == null || confProtos == null) {
            return
        }

        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnSLASettingUpdated(lastConfProtos.slaConfigsList, confProtos.slaConfigsList)
        }
        Logger2.info(TAG, "OnSLASettingUpdatedImpl end")
    }

    fun OnSLASettingUpdated(lastConf: ByteArray, conf: ByteArray?) {
        try {
            OnSLASettingUpdatedImpl(lastConf, conf)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Same shape as the SLA handler: both lists must decode, and listeners are the only receivers.
     */
    private fun OnSLGSettingUpdatedImpl(lastConf: ByteArray?, conf: ByteArray?){
        Logger2.info(TAG, "OnSLGSettingUpdatedImpl begin")
        var lastConfProtos: PhoneProtos.CmmPBXSLGConfigList? = null
        var confProtos: PhoneProtos.CmmPBXSLGConfigList? = null
        try {
            lastConfProtos = PhoneProtos.CmmPBXSLGConfigList.parseFrom(lastConf)
            confProtos = PhoneProtos.CmmPBXSLGConfigList.parseFrom(conf)
        } catch (e: IOException) {
            Logger2.error(TAG, e, "OnSLGSettingUpdatedImpl parse data failed!")
        }
        if (lastConfProtos == null || confProtos == null) {
            return
        }
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnSLGSettingUpdated(lastConfProtos.slgConfigsList, confProtos.slgConfigsList)
        }
        Logger2.info(TAG, "OnSLGSettingUpdatedImpl end")
    }

    fun OnSLGSettingUpdated(lastConf: ByteArray, conf: ByteArray?) {
        try {
            OnSLGSettingUpdatedImpl(lastConf, conf)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Carries no payload; listeners learn only that the event fired.
     */
    private fun OnTranscriptLanguageChangeImpl(){
        Logger2.info(TAG, "OnTranscriptLanguageChangeImpl begin")
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnTranscriptLanguageChange()
        }
        Logger2.info(TAG, "OnTranscriptLanguageChangeImpl end")
    }

    fun OnTranscriptLanguageChange() {
        try {
            OnTranscriptLanguageChangeImpl()
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * err_code is forwarded as the listener's error_code argument without being interpreted.
     */
    private fun OnUpdateCallOutRequestDoneImpl(err_code: Int, req_id: String?, update_id: String?){
        Logger2.info(TAG, "OnUpdateCallOutRequestDoneImpl begin")
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnUpdateCallOutRequestDone(err_code, req_id, update_id)
        }
        Logger2.info(TAG, "OnUpdateCallOutRequestDoneImpl end")
    }

    fun OnUpdateCallOutRequestDone(err_code: Int, req_id: String?, update_id: String?) {
        try {
            OnUpdateCallOutRequestDoneImpl(err_code, req_id, update_id)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Each side is decoded only if its array is non-null and non-empty; otherwise it stays null.
     * Both parses share one try. If newOrg fails, oldOrg is never parsed and both stay null; if
     * only oldOrg fails, newProto is kept. Listeners are notified in every case, with the new
     * organization first.
     */
    private fun OnUpdateOrganizationImpl(newOrg: ByteArray?, oldOrg: ByteArray?){
        Logger2.info(TAG, "OnUpdateOrganizationImpl begin")
        var oldProto: PhoneProtos.OrganizationExProto? = null
        var newProto: PhoneProtos.OrganizationExProto? = null
        try {
            if (newOrg != null && newOrg.isNotEmpty()) {
                newProto = PhoneProtos.OrganizationExProto.parseFrom(newOrg)
            }
            if (oldOrg != null && oldOrg.isNotEmpty()) {
                oldProto = PhoneProtos.OrganizationExProto.parseFrom(oldOrg)
            }
        } catch (e: IOException) {
            Logger2.error(TAG, e, "OnUpdateOrganizationImpl parse data failed!")
        }
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnUpdateOrganization(newProto, oldProto)
        }
        Logger2.info(TAG, "OnUpdateOrganizationImpl end")
    }

    fun OnUpdateOrganization(newOrg: ByteArray?, oldOrg: ByteArray?) {
        try {
            OnUpdateOrganizationImpl(newOrg, oldOrg)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * A parse error ends the handler without notifying listeners, even though success is already
     * known. A result is delivered only together with a decoded list.
     */
    private fun OnUpdateRecvCallQueueSettingResultImpl(success: Boolean, data: ByteArray?){
        Logger2.info(TAG, "OnUpdateRecvCallQueueSettingResultImpl begin , %b", success)
        val confProtos: PhoneProtos.CmmPBXCallQueueConfigList? = try {
            PhoneProtos.CmmPBXCallQueueConfigList.parseFrom(data)
        } catch (e: IOException) {
            Logger2.error(TAG, e, "OnUpdateRecvCallQueueSettingResultImpl parse data failed!")
            return
        }
        if (confProtos == null) {
            return
        }
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnUpdateRecvCallQueueSettingResult(success, confProtos.callQueueConfigsList)
        }
        Logger2.info(TAG, "OnUpdateRecvCallQueueSettingResultImpl end")
    }

    fun OnUpdateRecvCallQueueSettingResult(success: Boolean, data: ByteArray?) {
        try {
            OnUpdateRecvCallQueueSettingResultImpl(success, data)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Follows the same rules as the call-queue result handler, applied to the SLA config list.
     */
    private fun OnUpdateRecvSLASettingResultImpl(success: Boolean, data: ByteArray?){
        Logger2.info(TAG, "OnUpdateRecvSLASettingResultImpl begin , %b", success)
        val confProtos: PhoneProtos.CmmPBXSLAConfigList? = try {
            PhoneProtos.CmmPBXSLAConfigList.parseFrom(data)
        } catch (e: IOException) {
            Logger2.error(TAG, e, "OnUpdateRecvSLASettingResultImpl parse data failed!")
            return
        }
        if (confProtos == null) {
            return
        }
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnUpdateRecvSLASettingResult(success, confProtos.slaConfigsList)
        }
        Logger2.info(TAG, "OnUpdateRecvSLASettingResultImpl end")
    }

    fun OnUpdateRecvSLASettingResult(success: Boolean, data: ByteArray?) {
        try {
            OnUpdateRecvSLASettingResultImpl(success, data)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Follows the same rules again, for SLG configs. No manager sees this result; only listeners
     * do.
     */
    private fun OnUpdateRecvSLGSettingResultImpl(success: Boolean, data: ByteArray?){
        Logger2.info(TAG, "OnUpdateRecvSLGSettingResultImpl begin , %b", success)
        val confProtos: PhoneProtos.CmmPBXSLGConfigList? = try {
            PhoneProtos.CmmPBXSLGConfigList.parseFrom(data)
        } catch (e: IOException) {
            Logger2.error(TAG, e, "OnUpdateRecvSLGSettingResultImpl parse data failed!")
            return
        }
        if (confProtos == null) {
            return
        }
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnUpdateRecvSLGSettingResult(success, confProtos.slgConfigsList)
        }
        Logger2.info(TAG, "OnUpdateRecvSLGSettingResultImpl end")
    }

    fun OnUpdateRecvSLGSettingResult(success: Boolean, data: ByteArray?) {
        try {
            OnUpdateRecvSLGSettingResultImpl(success, data)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * No payload and no manager update; listeners get only the bare notification.
     */
    private fun OnUserCountryCodeUpdatedImpl(){
        Logger2.info(TAG, "OnUserCountryCodeUpdatedImpl begin")
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnUserCountryCodeUpdated()
        }
        Logger2.info(TAG, "OnUserCountryCodeUpdatedImpl end")
    }

    fun OnUserCountryCodeUpdated() {
        try {
            OnUserCountryCodeUpdatedImpl()
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Signals the event with no data; PhoneSettingsManager is not touched here.
     */
    private fun OnUserSettingsUpdatedImpl(){
        Logger2.info(TAG, "OnUserSettingsUpdatedImpl begin")
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnUserSettingsUpdated()
        }
        Logger2.info(TAG, "OnUserSettingsUpdatedImpl end")
    }

    fun OnUserSettingsUpdated() {
        try {
            OnUserSettingsUpdatedImpl()
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * err_code and req_id reach listeners unchanged, and this class keeps no record of the
     * request.
     */
    private fun OnVerificationRequestDoneImpl(err_code: Int, req_id: String?){
        Logger2.info(TAG, "OnVerificationRequestDoneImpl begin")
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnVerificationRequestDone(err_code, req_id)
        }
        Logger2.info(TAG, "OnVerificationRequestDoneImpl end")
    }

    fun OnVerificationRequestDone(err_code: Int, req_id: String?) {
        try {
            OnVerificationRequestDoneImpl(err_code, req_id)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Notify-only event: no list contents come with it.
     */
    private fun OnVoicemailDropListUpdatedImpl(){
        Logger2.info(TAG, "OnVoicemailDropListUpdatedImpl begin")
        for (listener in mListenerList.all) {
            val impl = listener as IDataServiceListener
            impl.OnVoicemailDropListUpdated()
        }
        Logger2.info(TAG, "OnVoicemailDropListUpdatedImpl end")
    }

    /**
     * Like every public entry point here, this returns normally even if a listener throws.
     */
    fun OnVoicemailDropListUpdated() {
        try {
            OnVoicemailDropListUpdatedImpl()
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    // region Native API implement
    private external fun nativeInitImpl(): Long

    /**
     * Releases the native object behind the given handle. In this class, only nativeUninit calls
     * it, and only while initialized() is true.
     */
    private external fun nativeUninitImpl(nativeHandle: Long)
    // endregion

}
