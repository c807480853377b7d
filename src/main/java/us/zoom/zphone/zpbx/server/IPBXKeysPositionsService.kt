/*
 * Gives access to the native speed-dial key positions service: it can request a refresh of the key
 * list, read the current list and attach or detach the listener UI. setListener lazily initializes
 * the IPBXKeysPositionsServiceUI singleton before handing its native handle to the service.
 * releaseListener clears the native listener and then uninitializes that singleton. The key list
 * comes back from native code as protobuf bytes and is converted into SpeedDialKeyItem objects.
 */
package us.zoom.zphone.zpbx.server

import com.belrozo.videobox.ptapp.PhoneProtos
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.core.helper.Logger2 as Logger

/**
 * mNativeHandler is the native service pointer, and every method treats 0 as "no service".
 */
class IPBXKeysPositionsService(val mNativeHandler: Long) {

    private external fun setListenerImpl(nativeHandler: Long, nativeSinkUI: Long)

    private external fun clearListenerImpl(nativeHandler: Long)

    private external fun requestSpeedDialKeyListImpl(nativeHandler: Long, lazyMode: Boolean, delayMillis: Int,
                                                     invokeReason: Int): Int

    private external fun getSpeedDialKeyListImpl(nativeHandler: Long): ByteArray?

    fun setListener() {
        if (mNativeHandler == 0L) {
            return
        }

        val ui = IPBXKeysPositionsServiceUI.getInstance()
        // init() is only tried when the UI is not yet initialized, and a 0 result skips
        // registration.
        if (!ui.initialized() && ui.init() == 0L) {
            return
        }
        this.setListenerImpl(mNativeHandler, ui.mNativeHandler)
    }

    /**
     * Detaches the native listener before uninitializing the UI, so native code is not left
     * holding the handle that nativeUninit releases.
     */
    fun releaseListener() {
        if (mNativeHandler == 0L) {
            return
        }
        val ui = IPBXKeysPositionsServiceUI.getInstance()
        if (!ui.initialized()) {
            return
        }
        clearListenerImpl(mNativeHandler)
        ui.nativeUninit()
    }

    fun requestSpeedDialKeyList(lazyMode: Boolean, delayMillis: Int, invokeReason: Int): Int {
        // 14 is returned when there is no native service
        return if (mNativeHandler == 0L) {
            14
        } else requestSpeedDialKeyListImpl(mNativeHandler, lazyMode, delayMillis, invokeReason)
    }

    /**
     * Returns null for a missing handle, for null or zero-length bytes, and for bytes that fail to
     * parse, so callers cannot tell these cases apart. Only a successful parse reaches the
     * converter.
     */
    fun getSpeedDialKeyList(): List<SpeedDialKeyItem>? {
        if (mNativeHandler == 0L) {
            return null
        }
        val result: ByteArray = getSpeedDialKeyListImpl(mNativeHandler) ?: return null
        if (result.isEmpty()) {
            return null
        }
        try {
            val proto = PhoneProtos.PBXDeskPhoneKeyListProto.parseFrom(result)
            return SpeedDialKeyListConverter.fromProto(proto)

        } catch (e: InvalidProtocolBufferException) {
            Logger.logError(TAG, e, "[getSpeedDialKeyList] exception")
        }
        return null
    }

    companion object {

        const val TAG = "IPBXKeysPositionsService"
    }
}
