package us.zoom.component.blbase.blcore.ipc.meeting

import us.zoom.core.helper.Logger2

/**
 * The meeting process's port to the main (PT) side: it is initialized with the sequence number of
 * the meeting line's registration with the messenger, which tells this run of the meeting process
 * from an earlier one. Nothing in the build sends through the port yet.
 */
class Meeting2PTIPCPort private constructor() {

    /** The registration's sequence number, -1 until initialized. */
    private var businessLineSeq: Int = -1

    fun initialize(seq: Int) {
        Logger2.i(TAG, "initialize, seq=$seq")
        businessLineSeq = seq
    }

    companion object {
        private const val TAG = "Meeting2PTIPCPort"
        private val instance = Meeting2PTIPCPort()

        fun getInstance(): Meeting2PTIPCPort = instance
    }
}
