package org.kp.tpmg.ttg.mdozoomsdk.callbacks

/** Told when the member closes a chat notification of the meeting. */
interface DismissMessageInterface {
    fun dismissMessage()
}
