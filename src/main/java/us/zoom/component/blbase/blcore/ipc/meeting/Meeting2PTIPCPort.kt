package us.zoom.component.blbase.blcore.ipc.meeting

import us.zoom.core.helper.Logger2

/**
 * The meeting process's port to the main (PT) side: it is initialized with the sequence number of
 * the meeting line's registration with the messenger, which tells this run of the meeting process
 * from an earlier one. Nothing in the build sends through the port yet, so the number is only logged.
 */
class Meeting2PTIPCPort private constructor() {

    fun initialize(seq: Int) {
        Logger2.i(TAG, "initialize, seq=$seq")
    }

    companion object {
        private const val TAG = "Meeting2PTIPCPort"
        private val instance = Meeting2PTIPCPort()

        fun getInstance(): Meeting2PTIPCPort = instance
    }
}
