/*
 * Implements MessageRepository by forwarding each call to the messenger that MessengerModule
 * reports at call time. With no messenger, calls do nothing, isSynced gives false and search gives
 * null.
 */
package us.zoom.zimmsg.repository.impl

import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.repository.MessageRepository
import us.zoom.zimmsg.repository.model.MessageRequest

/** The team chat's messages, asked of its signed-in messenger; with none, nothing is asked. */
class MessageRepositoryImpl : MessageRepository {

    /**
     * This is a getter, not a stored field, so a sign-in or sign-out takes effect on the next
     * call.
     */
    private val zoomMessenger get() = MessengerModule.getInstance().zoomMessenger

    override fun isSynced(): Boolean = zoomMessenger?.isMessageSynced == true

    override fun subscribe(jid: String?, type: Int) {
        zoomMessenger?.subscribeSession(jid, type)
    }

    override fun unsubscribe(jid: String?, type: Int) {
        zoomMessenger?.unsubscribeSession(jid, type)
    }

    override fun search(request: MessageRequest): String? =
        zoomMessenger?.searchMessageBySender(request.sessionId, request.requestRecordingTime)
}
