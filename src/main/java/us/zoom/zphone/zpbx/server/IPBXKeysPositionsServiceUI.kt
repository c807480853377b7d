/*
 * Singleton listener UI that native code is bound to through the handle from nativeInitImpl. On a
 * speed-dial update it notifies each registered listener that implements SpeedDialKeyListener. The
 * update entry point catches any throwable and hands it to the default uncaught handler instead of
 * letting it escape. nativeUninit releases the native side and zeroes the handle.
 */
package us.zoom.zphone.zpbx.server

import androidx.annotation.Keep
import us.zoom.core.helper.Logger2 as Logger
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.server.ISIPBaseListenerUI

@Keep
class IPBXKeysPositionsServiceUI private constructor() : ISIPBaseListenerUI() {

    private external fun nativeInitImpl(): Long

    private external fun nativeUninitImpl(nativeHandler: Long)

    /**
     * Iterates the list returned by getAll() and skips listeners of other types, so only
     * SpeedDialKeyListener implementations receive onSpeedDialKeyListUpdated.
     */
    private fun onSpeedDialKeyListUpdatedImpl() {
        Logger.log(TAG, "onSpeedDialKeyListUpdatedImpl begin")

        val list = this.mListenerList.getAll()
        for (listener in list) {
            if (listener is SpeedDialKeyListener) {
                listener.onSpeedDialKeyListUpdated()
            }
        }
        Logger.log(TAG, "onSpeedDialKeyListUpdatedImpl end")
    }

    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    /**
     * Zeroing mNativeHandler after the native release means the released handle is not passed to
     * nativeUninitImpl again.
     */
    override fun nativeUninit() {
        if (initialized()) {
            this.nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0
        }
    }

    /**
     * Any throwable from the listeners goes to the default uncaught exception handler on the
     * current thread. If no default handler is set, the throwable is dropped silently.
     */
    fun OnSpeedDialKeyListUpdated() {
        try {
            onSpeedDialKeyListUpdatedImpl()
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), e)
            }
        }

    }

    /**
     * An open no-op base class, so subclasses only override the callback they need.
     */
    open class DefaultSpeedDialKeyListener : SpeedDialKeyListener {
        override fun onSpeedDialKeyListUpdated() {
        }
    }

    interface SpeedDialKeyListener : IEventListener {
        fun onSpeedDialKeyListUpdated()
    }

    companion object {

        const val TAG = "IPBXKeysPositionsServiceUI"
        private var mInstance: IPBXKeysPositionsServiceUI? = null

        /**
         * Creates the instance under a class lock on first use. The read on return happens outside
         * the lock but sees the stored instance, which is never reset to null.
         */
        @JvmStatic
        fun getInstance(): IPBXKeysPositionsServiceUI {
            synchronized(IPBXKeysPositionsServiceUI::class.java) {
                if (mInstance == null) {
                    mInstance = IPBXKeysPositionsServiceUI()
                }
            }
            return mInstance!!
        }
    }
}
