package us.zoom.clinical.notes

import us.zoom.hybrid.safeweb.data.SafeWebData

/**
 * Hands the hybrid's JS messages of the event types registered to one listener: the float web
 * view's (types 144 and 1) and the clinical notes page's (144). The messages come from the native
 * hybrid SDK, which is absent here, so no message arrives; clear and release drop the types.
 */
class JsMessageDispatcher(private val listener: JsMessageListener) {

    private val eventTypes = mutableSetOf<Int>()

    fun register(types: ArrayList<Int>) {
        eventTypes.addAll(types)
    }

    fun clear() {
        eventTypes.clear()
    }

    fun release() {
        clear()
    }

    interface JsMessageListener {
        /** A message with a script for the float page. */
        fun onJsMessage(js: SafeWebData) {}

        /** A message with a script for the clinical notes page. */
        fun onPostJs(requestData: SafeWebData) {}

        /** The float entrance was closed. */
        fun onEntranceClosed() {}
    }
}
