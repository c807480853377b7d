/*
 * Relays SIP call-service lifecycle events: service started, service stopped and unload result.
 * Each public On* method runs its Impl twin inside a catch-all that hands any Throwable to the
 * default uncaught-exception handler. Each Impl informs CmmSIPCallManager first and then every
 * entry in mListenerList, cast to IModuleBaseListener, with begin and end log lines around the
 * work. One shared instance, reachable as instance or through getInstance, holds the listeners and
 * the native handle.
 */
package us.zoom.zphone.server

import androidx.annotation.Keep
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener

@Keep
class IModuleBaseListenerUI : ISIPBaseListenerUI() {

    companion object {
        const val TAG = "IModuleBaseListenerUI"

        @JvmStatic
        val instance: IModuleBaseListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IModuleBaseListenerUI()
        }

        /** The same instance, for the callers that ask for it by call. */
        @JvmName("instanceOf")
        fun getInstance(): IModuleBaseListenerUI = instance
    }

    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    /**
     * Zeroing the handle after release makes repeated calls and finalize skip the native release.
     */
    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0L
        }
    }

    private external fun nativeInitImpl(): Long
    private external fun nativeUninitImpl(nativeHandle: Long)

    interface IModuleBaseListener : IEventListener {
        fun onSIPCallServiceStarted()
        fun onSIPCallServiceStopped(willRestartLater: Boolean)
        fun onUnloadSIPService(result: Int)
    }

    /**
     * Empty defaults let a listener override only the events it cares about.
     */
    open class ModuleBaseListenerAdapter : IModuleBaseListener {
        override fun onSIPCallServiceStarted() {}
        override fun onSIPCallServiceStopped(willRestartLater: Boolean) {}
        override fun onUnloadSIPService(result: Int) {}
    }

    private fun OnSIPCallServiceStartedImpl() {

        Logger2.info(TAG, "OnSIPCallServiceStartedImpl begin")
        CmmSIPCallManager.getInstance().handleSIPCallServiceStarted()
        for (o2 in mListenerList.getAll()) {
            // Entries must implement IModuleBaseListener; anything else throws, which stops the
            // loop before later listeners are reached.
            val l = o2 as IModuleBaseListener
            l.onSIPCallServiceStarted()
        }
        Logger2.info(TAG, "OnSIPCallServiceStartedImpl end")
    }

    private fun OnSIPCallServiceStopedImpl(willRestartLater: Boolean) {

        Logger2.info(TAG, "OnSIPCallServiceStopedImpl begin , %b", willRestartLater)
        // willRestartLater is passed unchanged to the manager and to every listener.
        CmmSIPCallManager.getInstance().handleSIPCallServiceStopped(willRestartLater)
        for (o2 in mListenerList.getAll()) {
            val l = o2 as IModuleBaseListener
            l.onSIPCallServiceStopped(willRestartLater)
        }
        Logger2.info(TAG, "OnSIPCallServiceStopedImpl end")
    }

    private fun OnUnloadSIPServiceImpl(result: Int) {

        Logger2.info(TAG, "OnUnloadSIPServiceImpl begin, %d", result)
        CmmSIPCallManager.getInstance().handleUnloadSIPService(result)
        for (o2 in mListenerList.getAll()) {
            val l = o2 as IModuleBaseListener
            l.onUnloadSIPService(result)
        }
        Logger2.info(TAG, "OnUnloadSIPServiceImpl end")
    }

    fun OnSIPCallServiceStarted() {
        try {
            OnSIPCallServiceStartedImpl()
        } catch (t: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), t)
        }
    }

    fun OnSIPCallServiceStoped(willRestartLater: Boolean) {
        try {
            OnSIPCallServiceStopedImpl(willRestartLater)
        } catch (t: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), t)
        }
    }

    fun OnUnloadSIPService(result: Int) {
        try {
            OnUnloadSIPServiceImpl(result)
        } catch (t: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), t)
        }
    }

    /**
     * Calls the Impl directly without the catch-all, so an exception from the manager or a
     * listener propagates to whoever called this.
     */
    fun handleOnSIPCallServiceStoped(willRestartLater: Boolean) {
        OnSIPCallServiceStopedImpl(willRestartLater)
    }

}
