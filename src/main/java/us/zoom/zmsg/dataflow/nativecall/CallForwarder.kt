package us.zoom.zmsg.dataflow.nativecall

/**
 * Hands the chat engine's calls that a subclass listens to on to its [receiver].
 */
abstract class CallForwarder<T>(private val receiver: T) : NativeCallHandler {

    protected fun dispatch(event: (T) -> Unit) {
        event(receiver)
    }
}
