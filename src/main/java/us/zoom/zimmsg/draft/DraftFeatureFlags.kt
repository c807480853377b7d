package us.zoom.zimmsg.draft

import us.zoom.zmsg.deeplink.ChatSessionHelper
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.repository.DraftRepository
import us.zoom.zmsg.viewmodel.MsgRepositoryProvider

/**
 * The drafts pages' sources in one messenger instance: its drafts, and what the drafts' chats allow
 * (the drafts view model's two repositories).
 */
class DraftFeatureFlags private constructor(inst: MessengerInstance) {

    val draftRepository: DraftRepository = MsgRepositoryProvider.getInstance(inst).sessionRepository()

    val deepLinkHandler: ChatSessionHelper = MsgRepositoryProvider.getInstance(inst).deepLinkRepository()

    companion object {
        @JvmStatic
        fun getInstance(inst: MessengerInstance): DraftFeatureFlags = DraftFeatureFlags(inst)
    }
}
