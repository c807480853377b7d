package us.zoom.zmsg.util

import us.zoom.zmsg.msgapp.MessengerInstance

/**
 * Helpers for the chats of a messenger instance.
 */
object SharedSpaceUtils {
    /** The chat of the shared space [sharedSpaceId]; the engine keeps the shared spaces, so none without it. */
    fun getSessionIdBySharedSpace(inst: MessengerInstance, sharedSpaceId: String): String? = null


    /**
     * Hands [callback] the id of the group whose members are exactly [jids], or null when the
     * messenger knows none (or there is no messenger).
     */
    @JvmStatic
    fun findExistingGroup(inst: MessengerInstance, jids: List<String>, callback: (String?) -> Unit) {
        callback(inst.zoomMessenger?.getGroupIdWithMembers(jids))
    }
}
