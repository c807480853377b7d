package us.zoom.zimmsg.sharedspaces

import com.belrozo.videobox.ptapp.IMProtos
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.callback.SharedSpaceHelperUI
import us.zoom.zmsg.repository.DraftRepositoryProvider
import us.zoom.zmsg.repository.SharedSpaceDraftRepository
import us.zoom.zmsg.view.mm.ChatListItem

/**
 * The shared spaces of the chat engine of [inst], as the drafts pages and the channel pages ask
 * about them.
 */
class SharedSpaceRepository(private val inst: MessengerInstance) : SharedSpaceDraftRepository {

    override fun registerSharedSpacesCallback(): SharedSpaceHelperUI.SharedSpacesUICallback {
        val callback = object : SharedSpaceHelperUI.SharedSpacesUICallback {}
        inst.sharedSpaceHelperUI.addListener(callback)
        return callback
    }

    override fun unregisterSharedSpacesCallback(callback: SharedSpaceHelperUI.SharedSpacesUICallback) {
        inst.sharedSpaceHelperUI.removeListener(callback)
    }

    /** The engine's shared-space events carry no space the user moved to, so no id comes. */
    override fun getSharedSpaceIdFlow(): Flow<String> = emptyFlow()

    /** The engine's messenger names no shared space, so there is none to find. */
    override fun getSharedSpace(sharedSpaceId: String?): DraftRepositoryProvider.SharedSpaceSession? = null

    /** Off while no messenger is signed in. */
    override fun isSharedSpacesEnabled(): Boolean = inst.zoomMessenger?.isSharedSpacesEnabled == true

    override fun getChannelListInfo(sharedSpaceId: String?): IMProtos.SharedSpaceChannelListInfo? =
        inst.zoomMessenger?.getChannelsInSharedSpace(sharedSpaceId)

    override fun getSessionItem(sharedSpaceId: String?): ChatListItem? {
        val sessionId = getSharedSpace(sharedSpaceId)?.getSessionId() ?: return null
        val messenger = inst.zoomMessenger ?: return null
        val session = messenger.getSessionById(sessionId) ?: return null
        return ChatListItem.fromSession(session, messenger, null, true, inst, ChatNavigationProvider.getInstance())
    }
}
