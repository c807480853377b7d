package us.zoom.zmsg.listener

/** How an asynchronous chat request ended, as handed to its [ResultCallback]. */
enum class CallbackResult {
    SUCCESS
}
