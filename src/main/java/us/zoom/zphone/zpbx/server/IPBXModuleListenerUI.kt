/*
 * Passes PBX module events from native code to Kotlin listeners through one process-wide instance.
 * The capitalized On methods have no Kotlin callers here and are kept by @Keep; each wraps its
 * Impl in a try block that hands any Throwable to the default uncaught exception handler. Each
 * Impl logs, notifies CmmSIPCallManager for three of the four events, and then calls every entry
 * of the inherited mListenerList. Native setup depends on IModuleBaseListenerUI, whose handle must
 * exist before this object's own handle can be created.
 */
package us.zoom.zphone.zpbx.server

import androidx.annotation.Keep
import kotlin.LazyThreadSafetyMode
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.IModuleBaseListenerUI
import us.zoom.zphone.server.ISIPBaseListenerUI

/**
 * Receives PBX module callbacks from native code and dispatches them to the registered listeners.
 * Exceptions thrown while dispatching are passed to the default uncaught exception handler.
 */

@Keep
class IPBXModuleListenerUI : ISIPBaseListenerUI() {

    /**
     * One shared instance is created lazily under a lock, so a first access from several threads
     * at once still yields one object, the one IPBXModule registers with native code.
     */
    companion object{
        const val TAG = "IPBXModuleListenerUI"

        @JvmStatic
        val instance: IPBXModuleListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IPBXModuleListenerUI()
        }
    }

    /**
     * Every entry in mListenerList must implement this interface, because the Impl methods cast
     * each entry to it.
     */
    interface IPBXModuleListener : IEventListener {
        fun onPBXUserStatusChange(status : Int)
        fun onSipServiceNeedUnregisterForGracePeriod()
        fun onZPNSLoginStatus(previousStatus : Int, nowStatus : Int)
        fun onFeedBackReport(mediaErrorType : Long)
        
    }

    /**
     * Empty default bodies let a listener override only the callbacks it needs.
     */
    open class IPBXModuleListenerAdapter : IPBXModuleListener {
        override fun onPBXUserStatusChange(status : Int) {
        }

        override fun onSipServiceNeedUnregisterForGracePeriod(){
        }

        override fun onZPNSLoginStatus(previousStatus : Int, nowStatus : Int){
        }

        override fun onFeedBackReport(mediaErrorType : Long){
        }
    
    }

    private external fun nativeInitImpl(IModuleBaseListenerUI: Long): Long
    private external fun nativeUninitImpl(nativeHandle: Long)
    /**
     * This object's native side is created from the base listener's handle, so the base singleton
     * is initialized first; if that gives 0, this returns 0 and native init is not tried.
     */
    override fun nativeInit(): Long {
        var listener = IModuleBaseListenerUI.instance
        if(!listener.initialized()){
            if(listener.init() == 0L){
                return 0L
            }
        }

        return nativeInitImpl(listener.mNativeHandler)
    }


    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            // The handle is set to 0 after the native release so the released handle is not kept
            // in this object.
            mNativeHandler = 0L
        }
    }

    @Suppress("unused")
    fun OnFeedBackReport(errorCode : Long) {
        // Any Throwable stops dispatch to the remaining listeners and goes to the default handler,
        // including a ClassCastException from a listener that does not implement
        // IPBXModuleListener; with no handler set, it is dropped.
        try {
            OnFeedBackReportImpl(errorCode)
        } catch (e: Throwable) {
            if(Thread.getDefaultUncaughtExceptionHandler() != null) {
                var handler = Thread.getDefaultUncaughtExceptionHandler()
                handler?.uncaughtException(Thread.currentThread(), e)
            }
        }
    }

    @Suppress("unused")
    fun OnPBXUserStatusChange(status : Int) {
        try {
            OnPBXUserStatusChangeImpl(status)
        } catch (e: Throwable) {
            // There is no explicit null check here, but the ?. operator gives the same result as
            // the checked form in the other callbacks.
            var handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    @Suppress("unused")
    fun OnSipServiceNeedUnregisterForGracePeriod() {
        try {
            OnSipServiceNeedUnregisterForGracePeriodImpl()
        } catch (e: Throwable) {
            if(Thread.getDefaultUncaughtExceptionHandler() != null) {
                var handler = Thread.getDefaultUncaughtExceptionHandler()
                handler?.uncaughtException(Thread.currentThread(), e)
            }
        }
    }

    @Suppress("unused")
    fun OnZPNSLoginStatus(previousStatus: Int, nowStatus: Int) {
        try {
            OnZPNSLoginStatusImpl(previousStatus, nowStatus)
        } catch (e: Throwable) {
            if(Thread.getDefaultUncaughtExceptionHandler() != null) {
                var handler = Thread.getDefaultUncaughtExceptionHandler()
                handler?.uncaughtException(Thread.currentThread(), e)
            }
        }
    }

    private fun OnFeedBackReportImpl(errorCode: Long) {
        Logger2.e(TAG, "OnFeedBackReportImpl begin %d",errorCode)
        // Feedback reports go only to the registered listeners; unlike the other three events,
        // CmmSIPCallManager is not told.
        mListenerList.all.forEach {
            (it as IPBXModuleListener).onFeedBackReport(errorCode)
        }
        Logger2.e(TAG, "OnFeedBackReportImpl end")
    }

    private fun OnPBXUserStatusChangeImpl(status: Int) {
        Logger2.e(TAG, "OnPBXUserStatusChangeImpl begin, %d",status)
        // CmmSIPCallManager is notified before the listeners, so the listeners run after the
        // manager has seen the new status.
        CmmSIPCallManager.getInstance().onPBXUserStatusChange(status)
        mListenerList.all.forEach {
            (it as IPBXModuleListener).onPBXUserStatusChange(status)
        }
        Logger2.e(TAG, "OnPBXUserStatusChangeImpl end")
    }

    private fun OnSipServiceNeedUnregisterForGracePeriodImpl() {
        Logger2.e(TAG, "OnSipServiceNeedUnregisterForGracePeriodImpl begin")
        CmmSIPCallManager.getInstance().onSipServiceNeedUnregisterForGracePeriod()
        mListenerList.all.forEach {
            (it as IPBXModuleListener).onSipServiceNeedUnregisterForGracePeriod()
        }
        Logger2.e(TAG, "OnSipServiceNeedUnregisterForGracePeriodImpl end")
    }

    private fun OnZPNSLoginStatusImpl(previousStatus: Int, nowStatus: Int) {
        Logger2.e(TAG, "OnZPNSLoginStatusImpl begin, %d, %d",previousStatus, nowStatus)
        // Both the previous and the new status go unchanged to the manager and then to each
        // listener, in that order.
        CmmSIPCallManager.getInstance().onZPNSLoginStatusChange(previousStatus,nowStatus)
        mListenerList.all.forEach {
            (it as IPBXModuleListener).onZPNSLoginStatus(previousStatus,nowStatus)
        }
        Logger2.e(TAG, "OnZPNSLoginStatusImpl end")
    }
}
