package us.zoom.zmsg.repository

import com.belrozo.videobox.ptapp.IMProtos
import us.zoom.zmsg.view.mm.ChatListItem

/**
 * The shared spaces, for the drafts pages and the shared-space channel pages: besides what
 * [DraftRepositoryProvider] tells, whether the account offers shared spaces, a space's channels
 * and the row of a space's own chat.
 */
interface SharedSpaceDraftRepository : DraftRepositoryProvider {

    fun isSharedSpacesEnabled(): Boolean

    /** The channels of the shared space [sharedSpaceId]; null when the engine lists none. */
    fun getChannelListInfo(sharedSpaceId: String?): IMProtos.SharedSpaceChannelListInfo?

    /** The chat-list row of the shared space [sharedSpaceId]'s own chat; null when there is none. */
    fun getSessionItem(sharedSpaceId: String?): ChatListItem?
}
