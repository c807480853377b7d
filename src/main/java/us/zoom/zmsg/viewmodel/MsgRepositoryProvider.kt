package us.zoom.zmsg.viewmodel

import us.zoom.zmsg.deeplink.DeepLinkRepositoryImpl
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.repository.DraftMessageRepository

/**
 * Hands out the message pages' repositories of one chat engine instance: its drafts and scheduled
 * messages, and its chats.
 */
class MsgRepositoryProvider private constructor(private val inst: MessengerInstance) {

    /** The scheduled messages (and drafts) of the instance. */
    fun messageRepository(): DraftMessageRepository = DraftMessageRepository(inst)

    /** The drafts, with whether their chats and threads are still there. */
    fun sessionRepository(): DraftMessageRepository = DraftMessageRepository(inst)

    /** The chats' names, states and posting rights (and the chat links). */
    fun deepLinkRepository(): DeepLinkRepositoryImpl = DeepLinkRepositoryImpl(inst)

    companion object {
        @JvmStatic
        fun getInstance(inst: MessengerInstance): MsgRepositoryProvider = MsgRepositoryProvider(inst)
    }
}
