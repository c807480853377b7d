package us.zoom.zphone.zpsi.server.mitel

import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.server.ISIPBaseListenerUI

/**
 * Where the Mitel location service reports whether the emergency location was set, with the
 * server's message on failure; passed to each LocationListener.
 */
class IMitelLocationServiceListenerUI : ISIPBaseListenerUI() {
    companion object {
        const val TAG = "IMitelLocationServiceListenerUI"

        @JvmStatic
        val instance: IMitelLocationServiceListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IMitelLocationServiceListenerUI()
        }
    }

    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0
        }
    }

    private external fun nativeInitImpl(): Long
    private external fun nativeUninitImpl(mNativeHandler: Long)

    interface LocationListener : IEventListener {
        fun onLocationResult(success: Boolean, errorMsg: String) {
        }
    }

    /** Entry point from native code; a missing message is an empty one. */
    fun OnLocationResult(success: Boolean, errorMsg: String?) {
        try {
            for (l in mListenerList.all) {
                if (l is LocationListener) {
                    l.onLocationResult(success, errorMsg ?: "")
                }
            }
        } catch (tr: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), tr)
        }
    }
}
