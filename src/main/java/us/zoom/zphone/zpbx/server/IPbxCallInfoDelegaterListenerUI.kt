/*
 * Holds a handle to a native peer and answers which call item is in the foreground, with one
 * lazily created shared instance. `nativeInit` returns the handle made by native code, and
 * `nativeUninit` releases it. `GetForegroundCallItemId` asks `CmmSIPCallManager` first for the
 * foreground call id and then for the active call item.
 */
package us.zoom.zphone.zpbx.server

import androidx.annotation.Keep
import kotlin.LazyThreadSafetyMode
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.StringUtils2
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.ISIPBaseListenerUI

@Keep
class IPbxCallInfoDelegaterListenerUI : ISIPBaseListenerUI() {
    private external fun nativeInitImpl(): Long

    private external fun nativeUninitImpl(nativeHandle: Long)

    override fun nativeInit(): Long {
        return this.nativeInitImpl()
    }

    /**
     * Releases the native handle only when `initialized()` reports true, then sets
     * `mNativeHandler` to `0L`.
     */
    override fun nativeUninit() {
        if (this.initialized()) {
            this.nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0L
        }

    }

    /**
     * Returns the foreground call id when it is non-empty, otherwise the active call item's
     * `itemId`; a null result becomes a string through `safeString`. Because `callItemId` already
     * holds the foreground id, a throw from `getActiveCallItem` leaves that value to be returned.
     */
    fun GetForegroundCallItemId(): String {
        var callItemId: String? = null
        try {
            val foregroundCallId = CmmSIPCallManager.getInstance().getForegroundCallId()
            callItemId = foregroundCallId
            if (!StringUtils2.isEmptyOrNull(foregroundCallId)) {
                Logger2.e(TAG, "[GetForegroundCallItemId]$foregroundCallId")
                return foregroundCallId!!
            }
            // Fall back to the id of the active call item
            val callItem = CmmSIPCallManager.getInstance().getActiveCallItem()
            callItemId = callItem?.itemId
            Logger2.e(TAG, "[GetForegroundCallItemId]2:$callItemId")
        } catch (callStackExcepiton: Throwable) {
            // The throwable goes to the process-wide default handler and is not rethrown; if no
            // default handler is set, it is dropped and the method still returns.
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), callStackExcepiton);
        }
        return StringUtils2.safeString(callItemId)
    }

    companion object {
        const val TAG = "IPbxCallInfoDelegaterListenerUI"

        @JvmStatic
        val instance: IPbxCallInfoDelegaterListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IPbxCallInfoDelegaterListenerUI()
        }
    }
}
