/*
 * Wraps a native fax service pointer and forwards each fax operation to a matching JNI function,
 * passing that pointer first. Every public method first compares the handle with NONE. When the
 * handle is zero, the method returns a fixed fallback (false, null, -1 or nothing) and never calls
 * native code. Events go through the shared IPBXFaxEventSinkUI singleton: addEventSink initializes
 * it on demand and registers its native handler, and uninitEventSink detaches that handler and
 * tears the sink down. Many requests carry a reqId and report only whether the request was issued,
 * while sendFax returns a parsed draft directly.
 */
package us.zoom.zphone.zpbx.efax

import com.belrozo.videobox.ptapp.PhoneProtos
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.core.helper.Logger2
import us.zoom.zphone.server.ISIPBaseListenerUI
import us.zoom.zphone.zpbx.ui.efax.FaxDraft
import us.zoom.zphone.zpbx.ui.efax.FaxDraftInput
import us.zoom.zphone.zpbx.ui.efax.FaxProtoConverter

class PBXFaxService(private val nativeHandle: Long) {

    companion object {

        /**
         * Zero value meaning "no native object", checked both for the wrapped handle and for
         * pointers that native calls return; it is compared as a Long through toLong().
         */
        const val NONE = 0

    }

    fun uninitEventSink() {
        if (nativeHandle == NONE.toLong()) {
            return
        }

        val eventSinkUI = IPBXFaxEventSinkUI.Instance
        // Returns early when the shared sink singleton is not initialized, since there is then no
        // native handler to detach.
        if (!eventSinkUI.initialized()) {
            return
        }

        // The sink is detached from this service using its native handler before the sink itself
        // is uninitialized. Because the sink is a singleton, nativeUninit tears down the instance
        // that every caller of IPBXFaxEventSinkUI.Instance shares.
        removeEventSinkImpl(nativeHandle, eventSinkUI.mNativeHandler)
        eventSinkUI.nativeUninit()
    }

    /**
     * Asks native code for the data service pointer on each call and wraps it in a new
     * PBXFaxDataService. A zero pointer, like a zero handle, yields null.
     */
    fun getDataService(): PBXFaxDataService? {
        if (nativeHandle == NONE.toLong()) {
            return null
        }
        val dataService = getDataServiceImpl(nativeHandle)
        return if (dataService != NONE.toLong()) {
            PBXFaxDataService(dataService)
        } else {
            null
        }
    }

    fun initialize() {
        if (nativeHandle != NONE.toLong()) {
            initializeImpl(nativeHandle)
        }
    }

    /**
     * Reports false for a zero handle without asking native code.
     */
    fun isInitialized(): Boolean {
        if (nativeHandle == NONE.toLong()) {
            return false
        }
        return isInitedImpl(nativeHandle)
    }

    fun release() {
        if (nativeHandle != NONE.toLong()) {
            releaseImpl(nativeHandle)
        }
    }

    /**
     * Like the other request wrappers below, the Boolean only mirrors the native call's return
     * value; for a zero handle it is false and nothing is sent.
     */
    fun recoverFax(faxIds: List<String>, reqId: String): Boolean {
        if (nativeHandle == NONE.toLong()) {
            return false
        }
        return requestRecoverFaxImpl(nativeHandle, faxIds, reqId)
    }

    fun recentFaxHistory(reqId: String): Boolean {
        if (nativeHandle == NONE.toLong()) {
            return false
        }
        return requestRecentFaxHistoryImpl(nativeHandle, reqId)
    }

    fun sendFaxFromDraft(faxId: String): Boolean {
        if (nativeHandle == NONE.toLong()) {
            return false
        }
        return requestSendFaxFromDraftImpl(nativeHandle, faxId)
    }

    fun downloadItemPreview(faxId: String): Boolean {
        if (nativeHandle == NONE.toLong()) {
            return false
        }
        return requestDownloadItemPreviewImpl(nativeHandle, faxId)
    }

    fun resendFax(faxIds: List<String>, reqId: String): Boolean {
        if (nativeHandle == NONE.toLong()) {
            return false
        }
        return requestResendFaxImpl(nativeHandle, faxIds, reqId)
    }

    fun addEventSink() {
        if (nativeHandle == NONE.toLong()) {
            return
        }

        // The singleton is initialized lazily. If its init returns 0 (NONE), no native sink exists
        // and registration is skipped without any error.
        val eventSinkUI: ISIPBaseListenerUI = IPBXFaxEventSinkUI.Instance
        if (!eventSinkUI.initialized()) {
            if (eventSinkUI.init() == NONE.toLong()) {
                return
            }
        }

        // Registers the same mNativeHandler that uninitEventSink later removes.
        addEventSinkImpl(nativeHandle, eventSinkUI.mNativeHandler)
    }

    fun cancelUpload(faxId: String): Boolean {
        if (nativeHandle == NONE.toLong()) {
            return false
        }
        return cancelUploadImpl(nativeHandle, faxId)
    }

    fun permanentDeleteFax(faxIds: List<String>, reqId: String): Boolean {
        if (nativeHandle == NONE.toLong()) {
            return false
        }
        return requestPermanentDeleteFaxImpl(nativeHandle, faxIds, reqId)
    }

    /**
     * Returns -1 only for a zero handle; any other value comes straight from native validation of
     * the given paths.
     */
    fun validateUploadingFiles(originPaths: List<String>): Int {
        if (nativeHandle == NONE.toLong()) {
            return -1
        }
        return validateUploadingFilesImpl(nativeHandle, originPaths)
    }

    fun updateFaxReadStatus(faxIds: List<String>, status: Boolean, reqId: String): Boolean {
        if (nativeHandle == NONE.toLong()) {
            return false
        }
        return requestUpdateFaxReadStatusImpl(nativeHandle, faxIds, status, reqId)
    }

    /**
     * Unlike the other request wrappers, this one is synchronous and turns the native reply into a
     * FaxDraft.
     */
    fun sendFax(input: FaxDraftInput): FaxDraft? {
        if (nativeHandle == NONE.toLong()) {
            return null
        }
        // The input is serialized to proto bytes through FaxProtoConverter; the native reply is
        // expected to be a serialized CmmFaxDraftItemProto.
        val outBufArr: kotlin.ByteArray? = requestSendFaxImpl(nativeHandle, FaxProtoConverter.toProto(input).toByteArray())
        var faxDraft: FaxDraft? = null
        // A null or empty reply leaves faxDraft null. A parse failure is logged rather than thrown
        // and also yields null, so callers cannot tell these cases apart from a zero handle.
        if (!(outBufArr == null || outBufArr.isEmpty())) {
            try {
                faxDraft = FaxProtoConverter.toFaxDraft(PhoneProtos.CmmFaxDraftItemProto.parseFrom(outBufArr))
            } catch (e: InvalidProtocolBufferException) {
                Logger2.error("PBXFaxService", e, "[requestSendFax] exception")
            }
        }
        return faxDraft
    }

    /**
     * paramsByte is passed to native code as given; this method neither builds nor checks it.
     */
    fun unBlockFaxNumber(paramsByte: ByteArray, reqId: String): Boolean {
        if (nativeHandle == NONE.toLong()) {
            return false
        }
        return requestUnBlockFaxNumberImpl(nativeHandle, paramsByte, reqId)
    }

    /**
     * Returns the native string result, or null when the handle is zero.
     */
    fun downloadFax(faxId: String, reqId: String): String? {
        if (nativeHandle == NONE.toLong()) {
            return null
        }
        return downloadFaxImpl(nativeHandle, faxId, reqId)
    }

    /**
     * Cancels by reqId, whereas cancelUpload cancels by faxId.
     */
    fun cancelDownload(reqId: String): Boolean {
        if (nativeHandle == NONE.toLong()) {
            return false
        }
        return cancelDownloadImpl(nativeHandle, reqId)
    }


    fun deleteFax(faxIds: List<String>, reqId: String): Boolean {
        if (nativeHandle == NONE.toLong()) {
            return false
        }
        return requestDeleteFaxImpl(nativeHandle, faxIds, reqId)
    }

    fun blockFaxNumber(paramsByte: ByteArray, reqId: String): Boolean {
        if (nativeHandle == NONE.toLong()) {
            return false
        }
        return requestBlockFaxNumberImpl(nativeHandle, paramsByte, reqId)
    }

    fun followUpFax(faxIds: List<String>, followup: Boolean, reqId: String): Boolean {
        if (nativeHandle == NONE.toLong()) {
            return false
        }
        return reqeustFollowUpFaxImpl(nativeHandle, faxIds, followup, reqId)

    }

    /**
     * JNI entry points, each taking the wrapped handle as its first argument.
     */
    private external fun addEventSinkImpl(nativeHandle: Long, sinkUiNative: Long)
    private external fun getDataServiceImpl(nativeHandle: Long): Long
    private external fun initializeImpl(nativeHandle: Long)
    private external fun isInitedImpl(nativeHandle: Long): Boolean
    private external fun releaseImpl(nativeHandle: Long)
    private external fun removeEventSinkImpl(nativeHandle: Long, sinkUiNative: Long)
    private external fun requestRecentFaxHistoryImpl(nativeHandle: Long, reqId: String): Boolean
    private external fun requestRecoverFaxImpl(nativeHandle: Long, faxIds: List<String>, reqId: String): Boolean
    private external fun requestDownloadItemPreviewImpl(nativeHandle: Long, faxId: String): Boolean
    private external fun requestResendFaxImpl(nativeHandle: Long, faxIds: List<String>, reqId: String): Boolean
    private external fun requestSendFaxImpl(nativeHandle: Long, faxInput: ByteArray): kotlin.ByteArray?
    private external fun requestSendFaxFromDraftImpl(nativeHandle: Long, faxId: String): Boolean
    private external fun cancelUploadImpl(nativeHandle: Long, faxId: String): Boolean
    private external fun cancelDownloadImpl(nativeHandle: Long, reqId: String): Boolean
    private external fun requestPermanentDeleteFaxImpl(nativeHandle: Long, faxIds: List<String>, reqId: String): Boolean
    private external fun validateUploadingFilesImpl(nativeHandle: Long, originPaths: List<String>): Int
    private external fun requestUnBlockFaxNumberImpl(nativeHandle: Long, numbersByteArray: kotlin.ByteArray, reqId: String): Boolean
    private external fun downloadFaxImpl(nativeHandle: Long, faxId: String, reqId: String): String?
    private external fun requestDeleteFaxImpl(nativeHandle: Long, faxIds: List<String>, reqId: String): Boolean
    private external fun requestBlockFaxNumberImpl(nativeHandle: Long, numbersByteArray: kotlin.ByteArray, reqId: String): Boolean
    private external fun reqeustFollowUpFaxImpl(nativeHandle: Long, faxIds: List<String>, followup: Boolean, reqId: String): Boolean
    private external fun requestUpdateFaxReadStatusImpl(nativeHandle: Long, faxIds: List<String>, status: Boolean, reqId: String): Boolean

}
