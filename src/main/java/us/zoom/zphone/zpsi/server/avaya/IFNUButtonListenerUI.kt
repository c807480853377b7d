/*
 * Relays native callbacks for a single button, identified by buttonId, into the app-wide
 * IFNUButtonUniversalListenerUI hub. The native side is bound through nativeInit and released
 * through nativeUninit. Each public On* entry point runs its private Impl counterpart inside a
 * catch-all that passes any Throwable to the thread's default uncaught-exception handler, so
 * nothing propagates back to the caller. Each Impl logs, adapts its arguments (the enhanced
 * notification arrives as protobuf bytes and is parsed first), then forwards them with buttonId
 * attached to IFNUButtonUniversalListenerUI.instance.
 */
package us.zoom.zphone.zpsi.server.avaya

import com.belrozo.videobox.ptapp.PhoneProtos
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.core.helper.Logger2
import us.zoom.zphone.server.ISIPBaseListenerUI

/**
 * buttonId is attached to every event this instance forwards, so one instance stands for exactly
 * one button.
 */
open class IFNUButtonListenerUI(val buttonId: String) :
    ISIPBaseListenerUI() {
    companion object {
        const val TAG: String = "IFNUButtonListenerUI"
    }

    override fun nativeInit(): Long {
        return this.nativeInitImpl()
    }

    /**
     * The native release runs only when initialized() holds; mNativeHandler is then set to 0 so
     * the stale native handle is not kept.
     */
    override fun nativeUninit() {
        if (this.initialized()) {
            this.nativeUninitImpl()
            this.mNativeHandler = 0L
        }
    }

    /**
     * JNI entry points implemented in native code; nativeInit returns the handle produced by
     * nativeInitImpl unchanged.
     */
    private external fun nativeInitImpl(): Long

    private external fun nativeUninitImpl()

    private fun OnEnhancedNotifyImpl(noti: ByteArray?) {
        Logger2.e("IFNUButtonListenerUI", "OnEnhancedNotifyImpl begin")
        var enhanced: PhoneProtos.EnhancedNotificationProto? = null
        // Null bytes, empty bytes and a malformed payload all leave enhanced null. In each of
        // those cases the method returns before notifying anyone, and the "end" log line is not
        // written.
        enhanced = if (noti != null && noti.isNotEmpty()) {
            try {
                PhoneProtos.EnhancedNotificationProto.parseFrom(noti)
            } catch (e: InvalidProtocolBufferException) {
                Logger2.logException("IFNUButtonListenerUI", e, "[OnEnhancedNotifyImpl]exception")
                null
            }
        } else {
            null
        }
        // Only a successfully parsed proto reaches the hub, so listeners never receive a null
        // notification.
        if (enhanced == null) {
            return
        }
        IFNUButtonUniversalListenerUI.instance.notifyEnhancedNotify(buttonId, enhanced)
        Logger2.e("IFNUButtonListenerUI", "OnEnhancedNotifyImpl end")
    }

    private fun OnStatusUpdatedImpl(prevStatus: Int, curStatus: Int) {
        Logger2.e(
            "IFNUButtonListenerUI",
            "OnStatusUpdatedImpl begin, prevStatus = %d, curStatus = %d", prevStatus, curStatus
        )
        // The lookup only feeds the label log. If no button matches, the label logs as "null" and
        // the status change is still forwarded.
        val button: IFNUButton? = CmmAvayaServiceHelper.instance
            .findButtonById(buttonId)
        Logger2.e(
            "IFNUButtonListenerUI", "OnStatusUpdatedImpl button label" + button?.label
        )
        IFNUButtonUniversalListenerUI.instance.notifyStatusUpdated(buttonId, prevStatus, curStatus)
        Logger2.e("IFNUButtonListenerUI", "OnStatusUpdatedImpl end")
    }

    private fun OnSubmitActionResultImpl(errorCode: Int) {
        Logger2.e("IFNUButtonListenerUI", "OnSubmitActionResultImpl begin, errorCode = %d", errorCode)
        IFNUButtonUniversalListenerUI.instance.notifySubmitActionResult(buttonId, errorCode)
        Logger2.e("IFNUButtonListenerUI", "OnSubmitActionResultImpl end")
    }

    private fun OnSubmitResultImpl(
        success: Boolean,
        errorCode: Int,
        extraWarnings: Map<Int, Int>
    ) {
        Logger2.e(
            "IFNUButtonListenerUI",
            "OnSubmitResultImpl begin, success = %b, errorCode = %d", success, errorCode
        )
        // extraWarnings is handed on unchanged to the hub.
        IFNUButtonUniversalListenerUI.instance.notifySubmitResult(buttonId, success, errorCode, extraWarnings)
        Logger2.e("IFNUButtonListenerUI", "OnSubmitResultImpl end")
    }

    private fun OnUpdatedImpl() {
        Logger2.e("IFNUButtonListenerUI", "OnUpdatedImpl begin")
        IFNUButtonUniversalListenerUI.instance.notifyUpdated(buttonId)
        Logger2.e("IFNUButtonListenerUI", "OnUpdatedImpl end")
    }

    /**
     * Exceptions thrown while handling the event are caught here instead of escaping. If no
     * default uncaught-exception handler is installed, the safe call makes the throwable vanish
     * without a trace.
     */
    fun OnEnhancedNotify(noti: ByteArray) {
        try {
            this.OnEnhancedNotifyImpl(noti)
        } catch (e: Throwable) {
            val defalutHandler: Thread.UncaughtExceptionHandler? =
                Thread.getDefaultUncaughtExceptionHandler()
            defalutHandler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Same catch-all wrapper as OnEnhancedNotify, applied to status changes.
     */
    fun OnStatusUpdated(prevStatus: Int, curStatus: Int) {
        try {
            this.OnStatusUpdatedImpl(prevStatus, curStatus)
        } catch (e: Throwable) {
            val defalutHandler: Thread.UncaughtExceptionHandler? =
                Thread.getDefaultUncaughtExceptionHandler()
            defalutHandler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnSubmitActionResult(errorCode: Int) {
        try {
            this.OnSubmitActionResultImpl(errorCode)
        } catch (e: Throwable) {
            val defalutHandler: Thread.UncaughtExceptionHandler? =
                Thread.getDefaultUncaughtExceptionHandler()
            defalutHandler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnSubmitResult(success: Boolean, errorCode: Int, extraWarnings: Map<Int, Int>) {
        try {
            this.OnSubmitResultImpl(success, errorCode, extraWarnings)
        } catch (e: Throwable) {
            val defalutHandler: Thread.UncaughtExceptionHandler? =
                Thread.getDefaultUncaughtExceptionHandler()
            defalutHandler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnUpdated() {
        try {
            this.OnUpdatedImpl()
        } catch (e: Throwable) {
            val defalutHandler: Thread.UncaughtExceptionHandler? =
                Thread.getDefaultUncaughtExceptionHandler()
            defalutHandler?.uncaughtException(Thread.currentThread(), e)
        }
    }
}
