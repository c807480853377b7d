package us.zoom.zmsg.repository

import kotlinx.coroutines.flow.Flow
import us.zoom.zmsg.ptapp.callback.SharedSpaceHelperUI

/**
 * The shared spaces, for the drafts pages: which shared space the user is in, and the chat that
 * holds a shared space's drafts.
 */
interface DraftRepositoryProvider {

    /** The chat of a shared space, which holds its drafts and scheduled messages. */
    interface SharedSpaceSession {
        fun getSessionId(): String
    }

    /** Starts listening to the engine's shared-space events; the callback is handed back to unregister. */
    fun registerSharedSpacesCallback(): SharedSpaceHelperUI.SharedSpacesUICallback

    fun unregisterSharedSpacesCallback(callback: SharedSpaceHelperUI.SharedSpacesUICallback)

    /** The id of each shared space the user moves to, as it changes. */
    fun getSharedSpaceIdFlow(): Flow<String>

    /** The shared space [sharedSpaceId]; null when there is none. */
    fun getSharedSpace(sharedSpaceId: String?): SharedSpaceSession?
}
