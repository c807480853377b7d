// Stand-in for the native chat engine's callbacks of external (cloud) contact groups (not part of
// this build): it keeps the listeners that pages add; no engine runs, so none is called but by
// the engine side's entry below.
package us.zoom.zmsg.ptapp.callback

import com.belrozo.videobox.ptapp.IMProtos
import java.util.concurrent.CopyOnWriteArrayList

class ZoomMessengerExternalBuddyGroupUI private constructor() {

    open class ZoomMessengerExternalBuddyGroupUICallback {
        open fun On_PendingContactInvitationStatusChanged(
            oldInvitation: IMProtos.ContactInvitation?,
            newInvitation: IMProtos.ContactInvitation?
        ) {
        }
    }

    private val listeners = CopyOnWriteArrayList<ZoomMessengerExternalBuddyGroupUICallback>()

    fun addListener(listener: ZoomMessengerExternalBuddyGroupUICallback) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: ZoomMessengerExternalBuddyGroupUICallback) {
        listeners.remove(listener)
    }

    /** The engine's entry: a pending contact invitation changed its status. */
    fun On_PendingContactInvitationStatusChanged(oldInvitation: IMProtos.ContactInvitation?, newInvitation: IMProtos.ContactInvitation?) {
        listeners.forEach { it.On_PendingContactInvitationStatusChanged(oldInvitation, newInvitation) }
    }

    companion object {
        private val INSTANCE = ZoomMessengerExternalBuddyGroupUI()

        @JvmStatic
        fun getInstance(): ZoomMessengerExternalBuddyGroupUI = INSTANCE
    }
}
