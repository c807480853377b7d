package com.belrozo.videobox.sip.server

import com.belrozo.videobox.ptapp.PTAppProtos
import us.zoom.core.data.ListenerList
import us.zoom.core.interfaces.IEventListener

/**
 * Where the key service's callbacks come in: each goes to every registered listener. A backup key
 * request's answer comes with the request's id.
 */
class IZmKbServiceSinkUI private constructor() {

    companion object {
        private val instance = IZmKbServiceSinkUI()

        @JvmStatic
        fun getInstance(): IZmKbServiceSinkUI = instance
    }

    interface KbServiceListener : IEventListener {
        fun onGenerateBackupKeyEx(id: String?, generateBackupKeyErrorAndResultProto: PTAppProtos.ZmGenerateBackupKeyErrorOrResultProto?)
    }

    private val listeners = ListenerList()

    fun addListener(listener: KbServiceListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: KbServiceListener) {
        listeners.remove(listener)
    }

    /** The key service answered the backup key request [id]. */
    fun onGenerateBackupKeyEx(id: String?, proto: PTAppProtos.ZmGenerateBackupKeyErrorOrResultProto?) {
        for (listener in listeners.all) {
            (listener as KbServiceListener).onGenerateBackupKeyEx(id, proto)
        }
    }
}
