/*
 * Wraps a native voicemail service handle. It looks up voicemail items and their history by call
 * id, reads and sets the selected filter type, reports line filter state, reads shared voicemail
 * relationships, and attaches or detaches the shared CmmVoicemailServiceSinkUI. Data that arrives
 * as bytes is decoded here with protobuf parseFrom. Item handles arrive as Long values and are
 * wrapped in CmmSIPVoiceMailItem. On a 0 handle every method returns 0, false or null, or does
 * nothing.
 */
package us.zoom.zphone.zpbx.server

import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.core.helper.Logger2
import us.zoom.zphone.zpbx.VoiceMailHistoryBean

class CmmVoicemailService(private val nativeHandle: Long) {
    companion object {
        const val TAG = "CmmVoicemailService"
    }

    private external fun getVoiceMailItemBeanByCallIDImpl(
        nativeHandler: Long,
        callId: String
    ): ByteArray?

    private external fun getVoiceMailItemByCallIDImpl(nativeHandler: Long, callId: String): Long

    private external fun getVoicemailSelectFilterTypeImpl(nativeHandler: Long): Int

    private external fun getVoicemailSharedRelationshipsImpl(nativeHandler: Long): ByteArray?

    private external fun hasAllLinesFilterCheckedImpl(nativeHandler: Long): Boolean

    private external fun hasEnabledLineFiltersImpl(nativeHandler: Long): Boolean

    private external fun isVoicemailFilterSelectedImpl(nativeHandler: Long, filterType: Int): Boolean

    private external fun removeEventSinkImpl(nativeHandler: Long, sinkUINative: Long)

    private external fun setEventSinkImpl(nativeHandler: Long, sinkUINative: Long)

    private external fun setVoicemailSelectFilterTypeImpl(
        nativeHandler: Long,
        filterType: Int,
        isSelect: Boolean
    ): Boolean

    fun getNativeHandle(): Long {
        return nativeHandle
    }

    /**
     * Returns the native filter type as a plain Int; a 0 handle also gives 0.
     */
    fun getVoicemailSelectFilterType(): Int {
        return if (nativeHandle == 0L) {
            0
        } else getVoicemailSelectFilterTypeImpl(nativeHandle)
    }

    fun isVoicemailFilterSelected(filterType: Int): Boolean {
        return if (nativeHandle == 0L) {
            false
        } else isVoicemailFilterSelectedImpl(nativeHandle, filterType)

    }

    /**
     * A null or empty callId gives null without a native call. A 0 item handle from native also
     * gives null; any other handle is wrapped in CmmSIPVoiceMailItem. For example, callId ""
     * returns null even when the service handle is valid.
     */
    fun getVoiceMailItemByCallId(callId: String?): CmmSIPVoiceMailItem? {
        if (nativeHandle == 0L) {
            return null
        }
        if (callId != null && callId.isNotEmpty()) {
            val voiceMailItemByCallIDImpl = getVoiceMailItemByCallIDImpl(nativeHandle, callId)
            return if (voiceMailItemByCallIDImpl == 0L) {
                null
            } else CmmSIPVoiceMailItem(voiceMailItemByCallIDImpl)
        }
        return null
    }

    /**
     * Returns the native Boolean result, and false for a 0 handle.
     */
    fun setVoicemailSelectFilterType(filterType: Int, isSelected: Boolean): Boolean {
        return if (nativeHandle == 0L) {
            false
        } else setVoicemailSelectFilterTypeImpl(nativeHandle, filterType, isSelected)

    }

    /**
     * Follows the same callId rule as getVoiceMailItemByCallId. Here the item arrives as
     * serialized PBXVoiceMailHistoryProto bytes, which VoiceMailHistoryBean.fromProto converts.
     * Null or empty bytes give null.
     */
    fun getVoiceMailItemBean(callId: String?): VoiceMailHistoryBean? {
        if (nativeHandle == 0L) {
            return null
        }
        if (callId != null && callId.isNotEmpty()) {
            val voiceMailItemBeanByCallIDImpl = getVoiceMailItemBeanByCallIDImpl(
                nativeHandle,
                callId
            )

            if (voiceMailItemBeanByCallIDImpl != null && voiceMailItemBeanByCallIDImpl.isNotEmpty()) {
                // A parse exception is logged and the function returns null at once, so fromProto
                // only ever receives a parsed message.
                val historyProto = try {
                    PhoneProtos.PBXVoiceMailHistoryProto.parseFrom(voiceMailItemBeanByCallIDImpl)
                } catch (e: java.lang.Exception) {
                    Logger2.error(TAG, e, "[getVoiceMailItemBeanByCallID]")
                    return null
                }
                return VoiceMailHistoryBean.fromProto(historyProto)
            }
        }
        return null
    }

    /**
     * Decodes the native bytes as CmmSIPVoiceMailSharedRelationshipProtoList and returns its
     * repeated relationship list. It returns null for a 0 handle, for null or empty bytes, and
     * when parsing throws.
     */
    fun getVoicemailSharedRelationships(): MutableList<PhoneProtos.CmmSIPVoiceMailSharedRelationshipProto>? {
        val emptyList = null
        if (nativeHandle == 0L) {
            return null
        }

        val voicemailSharedRelationshipsImpl =
            getVoicemailSharedRelationshipsImpl(nativeHandle)

        if (voicemailSharedRelationshipsImpl == null || voicemailSharedRelationshipsImpl.isEmpty()) {
            return null
        }

        try {
            val cmmSIPVoiceMailSharedRelationshipProtoList =
                PhoneProtos.CmmSIPVoiceMailSharedRelationshipProtoList.parseFrom(
                    voicemailSharedRelationshipsImpl
                )

            // A parsed message with no entries returns its empty repeated list, not null. So an
            // empty list means the data parsed with nothing in it, while null means no usable
            // data.
            return cmmSIPVoiceMailSharedRelationshipProtoList?.relationshipListList
                ?: emptyList
        } catch (e: java.lang.Exception) {
            Logger2.error(TAG, e, "[getVoicemailSharedRelationships]")
        }

        return emptyList
    }

    fun hasAllLinesFilterChecked(): Boolean {
        return if (nativeHandle == 0L) {
            false
        } else hasAllLinesFilterCheckedImpl(nativeHandle)
    }

    fun hasEnabledLineFilters(): Boolean {
        return if (nativeHandle == 0L) {
            false
        } else hasEnabledLineFiltersImpl(nativeHandle)
    }

    /**
     * Detaches the shared sink, then releases it. It is skipped when the sink is not initialized,
     * because there is then no handle to remove.
     */
    fun removeEventSink() {
        if (nativeHandle == 0L) {
            return
        }
        val cmmVoicemailServiceSinkUI = CmmVoicemailServiceSinkUI.getInstance()
        if (!cmmVoicemailServiceSinkUI.initialized()) {
            return
        }
        removeEventSinkImpl(nativeHandle, cmmVoicemailServiceSinkUI.mNativeHandler)
        cmmVoicemailServiceSinkUI.nativeUninit()
    }

    /**
     * Initializes the shared sink on first use and attaches its handle. If init returns 0, nothing
     * is attached.
     */
    fun setEventSink() {
        if (nativeHandle == 0L) {
            return
        }
        val cmmVoicemailServiceSinkUI = CmmVoicemailServiceSinkUI.getInstance()
        if (!cmmVoicemailServiceSinkUI.initialized()) {
            if (cmmVoicemailServiceSinkUI.init() == 0L) {
                return
            }
        }
        setEventSinkImpl(nativeHandle, cmmVoicemailServiceSinkUI.mNativeHandler)
    }

}
