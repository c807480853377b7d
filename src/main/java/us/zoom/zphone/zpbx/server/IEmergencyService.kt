/*
 * Wraps a native emergency-service handle and converts Kotlin arguments into the forms its native
 * methods take: nullable strings become non-null, a location proto becomes bytes, and a returned
 * location-manager handle becomes an ISIPLocationMgr. Every method first returns a default
 * (nothing, null or false) when the handle is 0. attachListener and detachListener register and
 * unregister the shared IEmergencyServiceListenerUI, initializing it on attach and uninitializing
 * it after removal.
 */
package us.zoom.zphone.zpbx.server

import android.text.TextUtils
import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.libtools.utils.StringUtils2

public class IEmergencyService(private val mNativeHandler: Long) {

    private external fun setListenerImpl(nativeHandler: Long, callbackHandler: Long)
    private external fun removeListenerImpl(nativeHandler: Long, callbackHandler: Long)
    private external fun checkNomadic911Impl(nativeHandler: Long, bssid: String)
    private external fun getLocationMgrImpl(nativeHandle: Long): Long
    private external fun updateMobileEmergencyLocationImpl(nativeHandle: Long, data: ByteArray)
    private external fun bargeEmergencyCallImpl(nativeHandle: Long, callId: String): Boolean

    public fun getNativeHandle(): Long {
        return mNativeHandler
    }

    public fun attachListener() {
        if (mNativeHandler == 0L) {
            return
        }

        val listenerUI = IEmergencyServiceListenerUI.getInstance()

        // init() runs only when the listener is not yet initialized, and a 0 result stops
        // registration.
        if (!listenerUI.initialized() && listenerUI.init() == 0L) {
            return
        }

        setListenerImpl(mNativeHandler, listenerUI.mNativeHandler)
    }

    public fun detachListener() {
        if (mNativeHandler == 0L) {
            return
        }

        val listenerUI = IEmergencyServiceListenerUI.getInstance()

        if (!listenerUI.initialized()) {
            return
        }

        // Removal comes before nativeUninit, so the native service is unregistered from the handle
        // before the listener releases it.
        removeListenerImpl(mNativeHandler, listenerUI.mNativeHandler)

        listenerUI.nativeUninit()
    }

    public fun checkNomadic911(bssid: String?) {
        if (mNativeHandler == 0L) {
            return
        }

        val realBssid = StringUtils2.safeString(bssid)
        checkNomadic911Impl(mNativeHandler, realBssid)
    }

    public fun getLocationMgr(): ISIPLocationMgr? {
        if (mNativeHandler == 0L) {
            return null
        }

        val handle = getLocationMgrImpl(mNativeHandler)

        // A 0 handle from native means there is no location manager, and it is reported as null
        // rather than as a wrapper around 0.
        if (handle == 0L) {
            return null
        }

        return ISIPLocationMgr(handle)
    }

    public fun updateMobileEmergencyLocation(emLocation: PhoneProtos.CmmSIPCallNomadicLocation) {
        if (mNativeHandler == 0L) {
            return
        }

        val data = emLocation.toByteArray()
        updateMobileEmergencyLocationImpl(mNativeHandler, data)
    }

    public fun bargeEmergencyCall(callId: String?): Boolean {
        // TextUtils.isEmpty is true for both null and "", so either one returns false before the
        // handle is checked.
        if (TextUtils.isEmpty(callId)) {
            return false
        }

        if (mNativeHandler == 0L) {
            return false
        }

        val realCallId = StringUtils2.safeString(callId)

        return bargeEmergencyCallImpl(mNativeHandler, realCallId)
    }
}
