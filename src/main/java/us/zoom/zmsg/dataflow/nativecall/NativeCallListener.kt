package us.zoom.zmsg.dataflow.nativecall

/**
 * Takes the chat engine's calls through the handler it hands out; a chat list registers that
 * handler with its messenger instance while it shows.
 */
interface NativeCallListener {
    fun getNativeCallHandler(): NativeCallHandler
}
