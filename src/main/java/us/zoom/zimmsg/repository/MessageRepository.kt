package us.zoom.zimmsg.repository

import us.zoom.zimmsg.repository.model.MessageRequest

/** The team chat's messages as the engine keeps them. */
interface MessageRepository {
    /** Whether the engine's messages are in step with the server's. */
    fun isSynced(): Boolean

    /** Asks to be told of changes to the chat or contact [jid] ([type]: what kind of changes). */
    fun subscribe(jid: String?, type: Int)

    fun unsubscribe(jid: String?, type: Int)

    /** Starts [request]; the answer comes to the module's IMCallbackUI. Returns the request id, none without a messenger. */
    fun search(request: MessageRequest): String?
}
