package us.zoom.component.blbase.blcore.messenger.interfaces

/**
 * The main (PT) process's side of the messenger: what a business line sends to it, by broadcast
 * or through its service binder. `from` names the business line that sent it.
 */
interface PTReceiver {
    fun sendNativeMessage(from: Int, message: ByteArray)

    fun doAction(from: Int, requestId: String, action: Int, param: ByteArray?): Boolean

    fun sendResponse(from: Int, requestId: String, response: ByteArray?)

    fun queryBoolean(from: Int, requestId: String, query: Int, param: ByteArray?): Boolean?

    fun queryLong(from: Int, requestId: String, query: Int, param: ByteArray?): Long?

    fun queryString(from: Int, requestId: String, query: Int, param: ByteArray?): String?

    fun queryBytes(from: Int, requestId: String, query: Int, param: ByteArray?): ByteArray?
}
