package us.zoom.zmsg.listener

/** Hears the answer [result] of one asynchronous chat request and how it ended. */
fun interface ResultCallback<T> {
    fun onResult(result: T?, state: CallbackResult)
}
