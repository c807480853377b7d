package us.zoom.zmsg.util

import us.zoom.zmsg.msgapp.MessengerInstance

/**
 * Helpers for the chats of a messenger instance.
 */
object SharedSpaceUtils {

    /**
     * Hands [callback] the id of the group whose members are exactly [jids], or null when the
     * messenger knows none (or there is no messenger).
     */
    @JvmStatic
    fun findExistingGroup(inst: MessengerInstance, jids: List<String>, callback: (String?) -> Unit) {
        callback(inst.zoomMessenger?.getGroupIdWithMembers(jids))
    }
}
