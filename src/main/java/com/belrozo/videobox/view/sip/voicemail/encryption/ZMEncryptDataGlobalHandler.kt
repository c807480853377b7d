package com.belrozo.videobox.view.sip.voicemail.encryption

import com.belrozo.videobox.ptapp.PTAppProtos
import java.util.concurrent.CopyOnWriteArrayList
import us.zoom.core.helper.Logger2

/**
 * The encrypted-data screens' common handler: the screens register for its events while their
 * views exist, and hand it the errors of the key service's requests.
 */
object ZMEncryptDataGlobalHandler {
    private const val TAG = "ZMEncryptDataGlobalHandler"

    interface EventListener {
        fun onEvent(event: EncryptDataEvent)
    }

    private val listeners = CopyOnWriteArrayList<EventListener>()

    fun addListener(listener: EventListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: EventListener) {
        listeners.remove(listener)
    }

    /** A key service request failed: the error is logged. */
    fun handleError(errorDesc: PTAppProtos.ZmEncryptDataErrorDescProto) {
        Logger2.error(TAG, "handleError errorCode: ${errorDesc.errorCode}, errorMsg: ${errorDesc.errorMsg}")
    }
}
