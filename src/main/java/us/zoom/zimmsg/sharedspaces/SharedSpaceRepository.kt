package us.zoom.zimmsg.sharedspaces

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.callback.SharedSpaceHelperUI
import us.zoom.zmsg.repository.DraftRepositoryProvider

/**
 * The shared spaces of the chat engine of [inst], as the drafts pages ask about them.
 */
class SharedSpaceRepository(private val inst: MessengerInstance) : DraftRepositoryProvider {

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
}
