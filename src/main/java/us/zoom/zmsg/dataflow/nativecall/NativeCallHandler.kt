package us.zoom.zmsg.dataflow.nativecall

import us.zoom.zmsg.msgapp.MessengerInstance

/**
 * Takes the chat engine's calls for one receiver while it is registered with a messenger instance.
 */
interface NativeCallHandler {
    fun register(inst: MessengerInstance)

    fun unregister(inst: MessengerInstance)
}
