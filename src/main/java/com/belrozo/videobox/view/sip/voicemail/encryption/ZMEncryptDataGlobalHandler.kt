package com.belrozo.videobox.view.sip.voicemail.encryption

import com.belrozo.videobox.ptapp.PTAppProtos
import us.zoom.core.data.ListenerList
import us.zoom.core.interfaces.IEventListener

/**
 * The encrypted-data screens' common handler: the screens register for its events while their
 * views exist, and hand it the errors of the key service's requests.
 */
object ZMEncryptDataGlobalHandler {
    interface EventListener : IEventListener {
        fun onEvent(event: EncryptDataEvent)
    }

    private val listeners = ListenerList()

    fun addListener(listener: EventListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: EventListener) {
        listeners.remove(listener)
    }

    /** A key service request failed; the caller logs the error, nothing more is done here. */
    fun handleError(errorDesc: PTAppProtos.ZmEncryptDataErrorDescProto) {
    }
}
