package us.zoom.component.blbase.blcore.messenger.interfaces

/**
 * The business-line process's side of the messenger: what the main (PT) process sends to it, by
 * broadcast or through its service binder. `to` names the business line the message is for.
 */
interface BLReceiver {
    fun sendNativeMessage(to: Int, message: ByteArray)

    fun doAction(to: Int, requestId: String, action: Int, param: ByteArray?): Boolean

    fun sendResponse(to: Int, requestId: String, response: ByteArray?)

    fun queryBoolean(to: Int, requestId: String, query: Int, param: ByteArray?): Boolean?

    fun queryLong(to: Int, requestId: String, query: Int, param: ByteArray?): Long?

    fun queryString(to: Int, requestId: String, query: Int, param: ByteArray?): String?

    fun queryBytes(to: Int, requestId: String, query: Int, param: ByteArray?): ByteArray?
}
