package us.zoom.zmsg.listener

/** Hears a two-part answer ([first], [second]) of one asynchronous chat request and how it ended. */
fun interface BlockResultCallback<A, B> {
    fun onResult(first: A, second: B, state: CallbackResult)
}
