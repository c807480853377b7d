/*
 * Fans out button events to registered listeners through one lazily created shared instance.
 * Listeners join through addListener and leave through removeListener. Each notify method fetches
 * the current listeners from the ListenerList and invokes the matching UniversalListener callback,
 * silently skipping listeners that are not UniversalListener. Status changes and enhanced
 * notifications are reported to CmmAvayaServiceHelper.instance before any listener sees them.
 */
package us.zoom.zphone.zpsi.server.avaya

import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.core.data.ListenerList
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener

open class IFNUButtonUniversalListenerUI {
    /**
     * Public, so callers can also reach the underlying ListenerList directly, bypassing the null
     * checks in addListener.
     */
    val listeners = ListenerList()

    companion object {
        const val TAG: String = "IFNUButtonUniversalListenerUI"

        // The SYNCHRONIZED lazy builds exactly one instance on first access, even when several
        // threads race to it. @JvmStatic exposes it as a static getter for Java callers.
        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IFNUButtonUniversalListenerUI()
        }
    }

    /**
     * A null listener is ignored rather than stored, so the notify loops never see null entries
     * added through this path.
     */
    fun addListener(l: IEventListener?) {
        if (l == null) return
        listeners.add(l)
    }

    fun removeListener(l: IEventListener?) {
        if (l == null) return
        listeners.remove(l)
    }

    /**
     * Drops every listener at once, including ones registered by unrelated components.
     */
    fun clearListeners() {
        listeners.clear()
    }

    fun notifyUpdated(buttonId: String) {
        Logger2.e(TAG, "OnUpdated begin")
        val ls: Array<IEventListener> = listeners.getAll()
        ls.forEach {
            // Registration accepts any IEventListener, but only those implementing
            // UniversalListener are called.
            if (it is UniversalListener) {
                it.onUpdated(buttonId)
            }
        }
        Logger2.e(TAG, "OnUpdated end")
    }

    /**
     * Not tied to a button: callId may be null and is passed through as-is.
     */
    fun notifyGroupPickupUpdate(callId: String?) {
        Logger2.e(TAG, "notifyGroupPickupItemUpdate begin")
        val ls: Array<IEventListener> = listeners.getAll()
        ls.forEach {
            if (it is UniversalListener) {
                it.onGroupPickupUpdate(callId)
            }
        }
        Logger2.e(TAG, "notifyGroupPickupItemUpdate end")
    }

    fun notifyStatusUpdated(buttonId: String, prevStatus: Int, curStatus: Int) {
        Logger2.e(TAG, "OnStatusUpdated begin")
        // The helper is updated before the loop, so any listener that queries it afterwards finds
        // it already told of the change.
        CmmAvayaServiceHelper.instance
            .onButtonStatusChanged(buttonId, prevStatus, curStatus)
        val ls: Array<IEventListener> = listeners.getAll()
        ls.forEach {
            if (it is UniversalListener) {
                it.onStatusUpdated(buttonId, prevStatus, curStatus)
            }
        }
        Logger2.e(TAG, "OnStatusUpdated end")
    }

    fun notifySubmitActionResult(buttonId: String, errorCode: Int) {
        Logger2.e(TAG, "OnSubmitActionResult begin")
        val ls: Array<IEventListener> = listeners.getAll()
        ls.forEach {
            if (it is UniversalListener) {
                it.onSubmitActionResult(buttonId, errorCode)
            }
        }
        Logger2.e(TAG, "OnSubmitActionResult end")
    }

    fun notifySubmitResult(
        buttonId: String,
        success: Boolean,
        errorCode: Int,
        extraWarnings: Map<Int, Int>
    ) {
        Logger2.e(TAG, "OnSubmitResult begin")
        val ls: Array<IEventListener> = listeners.getAll()
        ls.forEach {
            if (it is UniversalListener) {
                it.onSubmitResult(buttonId, success, errorCode, extraWarnings)
            }
        }
        Logger2.e(TAG, "OnSubmitResult end")
    }

    fun notifyEnhancedNotify(buttonId: String, noti: PhoneProtos.EnhancedNotificationProto) {
        Logger2.e(TAG, "OnEnhancedNotify begin")
        // As with status changes, the helper receives the notification before any listener.
        CmmAvayaServiceHelper.instance
            .onEnhancedNotification(buttonId, noti)

        val ls: Array<IEventListener> = listeners.getAll()
        ls.forEach {
            if (it is UniversalListener) {
                it.onEnhancedNotify(buttonId, noti)
            }
        }
        Logger2.e(TAG, "OnEnhancedNotify end")
    }

    /**
     * Every callback has an empty default body, so an implementer overrides only the events it
     * handles.
     */
    interface UniversalListener : IEventListener {
        fun onUpdated(buttonId: String) {}
        fun onGroupPickupUpdate(callId: String?) {}
        fun onStatusUpdated(buttonId: String, prevStatus: Int, curStatus: Int) {}
        fun onSubmitActionResult(buttonId: String, errorCode: Int) {}
        fun onSubmitResult(
            buttonId: String,
            success: Boolean,
            errorCode: Int,
            extraWarnings: Map<Int, Int>
        ) {
        }

        fun onEnhancedNotify(buttonId: String, noti: PhoneProtos.EnhancedNotificationProto) {}
    }

}
