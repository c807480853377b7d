/*
 * Provides the shared listener for module-level events, here only reboot, and forwards each event
 * to registered ModuleListener objects. Its native init depends on the shared
 * IModuleBaseListenerUI, which it initializes first and passes in as the base handle.
 */
package us.zoom.zphone.zpsi.server.avaya

import androidx.annotation.Keep
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.server.IModuleBaseListenerUI
import us.zoom.zphone.server.ISIPBaseListenerUI

@Keep
class IAvayaModuleListenerUI : ISIPBaseListenerUI() {
    companion object {
        const val TAG = "IAvayaModuleListenerUI"

        @JvmStatic
        val instance: IAvayaModuleListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IAvayaModuleListenerUI()
        }
    }

    fun OnReboot() {
        try {
            // Throwables raised during dispatch are handed to the default uncaught exception
            // handler.
            OnRebootImpl()
        } catch (e: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /*JNI methods */
    override fun nativeInit(): Long {
        return IModuleBaseListenerUI.instance.let {
            // This return leaves nativeInit with 0, so no module listener is created without a
            // base handler.
            if (!it.initialized() && it.init() == 0L) {
                return 0L
            }
            nativeInitImpl(it.mNativeHandler)
        }
    }

    override fun nativeUninit() {
        if (initialized()) {
            // Zeroing after release keeps a repeated uninit from releasing the handle again.
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0L
        }
    }

    //region JNINativeMethods
    private external fun nativeInitImpl(moduleBaseListenerUI: Long): Long
    private external fun nativeUninitImpl(nativeHandle: Long)
    //endregion


    //region Private Callbacks
    private fun OnRebootImpl() {
        Logger2.logE(TAG, "OnRebootImpl start")
        // Each registered listener is treated as a ModuleListener and notified.
        mListenerList.all.forEach {
            (it as ModuleListener).onReboot()
        }
        Logger2.logE("ICallServiceListenerUI", "OnRebootImpl end")
    }
    //endregion


    interface ModuleListener : IEventListener {
        fun onReboot() {}
    }
}
