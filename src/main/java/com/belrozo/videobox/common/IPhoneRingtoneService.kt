package com.belrozo.videobox.common

import com.belrozo.videobox.ptapp.PTAppProtos
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.StringUtils2
import us.zoom.zphone.utils.pbx.PbxUtils2

/**
 * Thin wrapper over the native ringtone store. Every member checks nativeHandler first, and a zero
 * handle makes getters return null and setters return false without calling native code.
 */
class IPhoneRingtoneService(val nativeHandler: Long) {

    companion object {
        private const val LOG_TAG = "IPhoneRingtoneService"
        /**
         * Appended to an extension id to form the key under which its callback ringtone is stored.
         */
        const val CQ_CALLBACK_SUFFIX = "_cq_callback"
    }

    /**
     * get the sla global ringtone id
     *
     * @return ringtone id
     */
    val sLAGlobalRingtone: String?
        get() {
            if (nativeHandler == 0L) {
                return null
            }
            return getSLAGlobalRingtoneImpl(nativeHandler)
        }

    /**
     * set the sla global ringtone id
     *
     * @param ringtoneId the ringtone id
     * @return true:success,false:fail.
     */
    fun setSLAGlobalRingtone(ringtoneId: String?): Boolean {
        if (nativeHandler == 0L) {
            return false
        }
        // A null ringtone id returns false without a native call. Only a non-null id is forwarded.
        return ringtoneId?.let { setSLAGlobalRingtoneImpl(nativeHandler, it) } ?: false
    }

    /**
     * get ringtone id by user
     *
     * @param extensionId the sip extensionID
     *
     * @return ringtone id
     */
    fun getRingtoneByExtension(extensionId: String?): String? {
        if (nativeHandler == 0L) {
            return null
        }
        // An empty or null extension returns null without a native call.
        if (StringUtils2.isEmptyOrNull(extensionId)) {
            return null
        }
        return getRingtoneByExtensionIDImpl(nativeHandler, StringUtils2.safeString(extensionId))
    }

    /**
     * set ringtone id by user
     *
     * @param extensionId the sip extensionID
     * @param ringtoneId the ringtone id
     * @return true:success,false:fail.
     */
    fun setRingtoneByExtension(extensionId: String, ringtoneId: String): Boolean {
        if (nativeHandler == 0L) {
            return false
        }
        // Only the extension is checked here. The ringtone id is passed on even when empty.
        if (StringUtils2.isEmptyOrNull(extensionId)) {
            return false
        }
        return setRingtoneByExtensionIDImpl(
            nativeHandler,
            StringUtils2.safeString(extensionId),
            StringUtils2.safeString(ringtoneId)
        )
    }

    /**
     * get the callback ringtone id by user
     *
     * @param extensionId the sip extensionID
     *
     * @return ringtone id
     */
    fun getCallbackRingtoneByExtension(extensionId: String?): String? {
        if (nativeHandler == 0L) {
            return null
        }
        if (StringUtils2.isEmptyOrNull(extensionId)) {
            return null
        }
        // A callback ringtone is stored under the extension id plus CQ_CALLBACK_SUFFIX, in the
        // same store as plain extension ringtones. The suffix is added only once, so "100" and
        // "100_cq_callback" both resolve to the key "100_cq_callback".
        val id = if (extensionId!!.endsWith(CQ_CALLBACK_SUFFIX)) {
            extensionId
        } else {
            extensionId + CQ_CALLBACK_SUFFIX
        }
        return getRingtoneByExtensionIDImpl(nativeHandler, StringUtils2.safeString(id))
    }

    /**
     * set the callback ringtone id by user
     *
     * @param extensionId the sip extensionID
     * @param ringtoneId the ringtone id
     * @return true:success,false:fail.
     */
    fun setCallbackRingtoneByExtension(extensionId: String, ringtoneId: String): Boolean {
        if (nativeHandler == 0L) {
            return false
        }
        if (StringUtils2.isEmptyOrNull(extensionId)) {
            return false
        }
        // Unlike setRingtoneByExtension, an empty ringtone id is rejected here and never reaches
        // native code.
        if (StringUtils2.isEmptyOrNull(ringtoneId)) {
            return false
        }
        // Uses the same key rule as getCallbackRingtoneByExtension. Keep the two in step, or a
        // value that was set could not be read back.
        val id =
            if (extensionId.endsWith(CQ_CALLBACK_SUFFIX)) extensionId else extensionId + CQ_CALLBACK_SUFFIX
        return setRingtoneByExtensionIDImpl(
            nativeHandler,
            StringUtils2.safeString(id),
            StringUtils2.safeString(ringtoneId)
        )
    }

    /**
     * get the Queue global ringtone id
     *
     * @return ringtone id
     */
    val cQGlobalRingtone: String?
        get() {
            if (nativeHandler == 0L) {
                return null
            }
            return getCQGlobalRingtoneImpl(nativeHandler)
        }

    /**
     * set the Queue global ringtone id
     *
     * @param ringtoneId the ringtone id
     * @return true:success,false:fail.
     */
    fun setCQGlobalRingtone(ringtoneId: String?): Boolean {
        if (nativeHandler == 0L) {
            return false
        }
        return ringtoneId?.let { setCQGlobalRingtoneImpl(nativeHandler, it) } ?: false
    }

    /**
     * get the Group global ringtone id
     *
     * @return ringtone id
     */
    val sLGGlobalRingtone: String?
        get() {
            if (nativeHandler == 0L) {
                return null
            }
            return getSLGGlobalRingtoneImpl(nativeHandler)
        }

    /**
     * set the Group global ringtone id
     *
     * @param ringtoneId the ringtone id
     * @return true:success,false:fail.
     */
    fun setSLGGlobalRingtone(ringtoneId: String?): Boolean {
        if (nativeHandler == 0L) {
            return false
        }
        return ringtoneId?.let { setSLGGlobalRingtoneImpl(nativeHandler, it) } ?: false
    }

    /**
     * get the ringtone id by phone number
     *
     * @param phoneNumber the phone number
     *
     * @return ringtone id
     */
    fun getPhoneRingtone(phoneNumber: String?): String? {
        if (nativeHandler == 0L) {
            return null
        }
        if (StringUtils2.isEmptyOrNull(phoneNumber)) {
            return null
        }
        var pn = StringUtils2.safeString(phoneNumber)
        // The number is converted to E.164 before lookup, and setPhoneRingtone applies the same
        // conversion. Both must normalize the same way so that differently written forms of one
        // number share one entry.
        if (!PbxUtils2.isE164Format(pn)) {
            pn = PbxUtils2.formatPhoneNumberAsE164(pn)
        }
        return getPhoneRingtoneImpl(nativeHandler, pn)
    }

    /**
     * set the ringtone id by phone number
     *
     * @param phoneNumber the phone number
     * @param ringtoneId the ringtone id
     * @return true:success,false:fail.
     */
    fun setPhoneRingtone(phoneNumber: String?, ringtoneId: String?): Boolean {
        if (nativeHandler == 0L) {
            return false
        }
        // An empty or null number is refused before any E.164 formatting is tried.
        if (StringUtils2.isEmptyOrNull(phoneNumber)) {
            return false
        }
        var pn = StringUtils2.safeString(phoneNumber)
        if (!PbxUtils2.isE164Format(pn)) {
            pn = PbxUtils2.formatPhoneNumberAsE164(pn)
        }
        return setPhoneRingtoneImpl(nativeHandler, pn, StringUtils2.safeString(ringtoneId))
    }

    /**
     * get all ringtone id for CQ Global, SLA Global ,phone number and sip extension id.
     *
     * @return ringtone id
     */
    val allPhoneRingtone: List<PTAppProtos.PhoneRingtoneProto?>?
        get() {
            if (nativeHandler == 0L) {
                return null
            }
            val result = getAllPhoneRingtoneImpl(nativeHandler)
            // A null or empty native result returns null rather than an empty list. Callers cannot
            // tell "no entries" apart from a parse failure, since both give null.
            if (result == null || result.isEmpty()) {
                return null
            }
            try {
                val phoneRingtones = PTAppProtos.PhoneRingtoneProtoList.parseFrom(result)
                return phoneRingtones.phoneListList
            } catch (e: InvalidProtocolBufferException) {
                Logger2.error(LOG_TAG, e, "getAllPhoneRingtone")
            }
            return null
        }

    /**
     * set all ringtone id for CQ Global, SLA Global ,phone number and sip extension id.
     *
     * @param list the phone number and sip extension id, CQ  Global, SLA Global
     * @return true:success,false:fail.
     */
    fun setAllPhoneRingtone(list: PTAppProtos.PhoneRingtoneProtoList?): Boolean {
        if (nativeHandler == 0L) {
            return false
        }
        // A null list or one with zero entries returns false without calling native code, so this
        // method cannot be used to clear every ringtone.
        if (list != null && list.phoneListCount > 0) {
            return setAllPhoneRingtoneImpl(nativeHandler, list.toByteArray())
        }
        return false
    }

    /**
     * get the sla global ringtone id
     *
     * @return ringtone id
     */
    private external fun getSLAGlobalRingtoneImpl(nativeHandle: Long): String?

    /**
     * set the sla global ringtone id
     *
     * @param nativeHandle the native sdk handle
     * @param ringtoneId   the ringtone Id
     * @return true:success,false:fail.
     */
    private external fun setSLAGlobalRingtoneImpl(
        nativeHandle: Long,
        ringtoneId: String
    ): Boolean

    /**
     * get ringtone id by user
     *
     * @param nativeHandle the native sdk handle
     * @param extensionId  the sip extensionID
     * @return ringtone id
     */
    private external fun getRingtoneByExtensionIDImpl(
        nativeHandle: Long,
        extensionId: String
    ): String?

    /**
     * set ringtone id by user
     *
     * @param nativeHandle the native sdk handle
     * @param extensionId  the sip extensionID
     * @param ringtoneId   the ringtone id
     * @return true:success,false:fail.
     */
    private external fun setRingtoneByExtensionIDImpl(
        nativeHandle: Long,
        extensionId: String,
        ringtoneId: String
    ): Boolean

    /**
     * get the Queue global ringtone id
     *
     * @param nativeHandle the native sdk handle
     * @return ringtone id
     */
    private external fun getCQGlobalRingtoneImpl(nativeHandle: Long): String?

    /**
     * set the Queue global ringtone id
     *
     * @param nativeHandle the native sdk handle
     * @param ringtone     the ringtone id
     * @return true:success,false:fail.
     */
    private external fun setCQGlobalRingtoneImpl(nativeHandle: Long, ringtone: String): Boolean

    /**
     * get the Group global ringtone id
     *
     * @param nativeHandle the native sdk handle
     * @return ringtone id
     */
    private external fun getSLGGlobalRingtoneImpl(nativeHandle: Long): String?

    /**
     * set the Group global ringtone id
     *
     * @param nativeHandle the native sdk handle
     * @param ringtone     the ringtone id
     * @return true:success,false:fail.
     */
    private external fun setSLGGlobalRingtoneImpl(nativeHandle: Long, ringtone: String): Boolean

    /**
     * get the ringtone id by phone number
     *
     * @param nativeHandle the native sdk handle
     * @param phoneNumber  the phone number
     * @return ringtone id
     */
    private external fun getPhoneRingtoneImpl(
        nativeHandle: Long,
        phoneNumber: String
    ): String?

    /**
     * set the ringtone id by phone number
     *
     * @param nativeHandle the native sdk handle
     * @param number       the phone number
     * @param ringtoneId   the ringtone id
     * @return true:success,false:fail.
     */
    private external fun setPhoneRingtoneImpl(
        nativeHandle: Long,
        number: String,
        ringtoneId: String
    ): Boolean

    /**
     * get all ringtone id for CQ Global, SLA Global ,phone number and sip extension id.
     *
     * @param nativeHandle the native sdk handle
     * @return the serialized ringtone list
     */
    private external fun getAllPhoneRingtoneImpl(nativeHandle: Long): ByteArray?

    /**
     * set all ringtone id for CQ Global, SLA Global ,phone number and sip extension id.
     *
     * @param nativeHandle the native sdk handle
     * @param data         the phone number and sip extension id, CQ  Global, SLA Global
     * @return true:success,false:fail.
     */
    private external fun setAllPhoneRingtoneImpl(
        nativeHandle: Long,
        data: ByteArray
    ): Boolean
}
