package us.zoom.zmsg.navigation

import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage

/** What a module's lists check of a chat's message. */
open class SessionChecker {

    /** Whether [message] of the chat [sessionId] came from someone other than the signed-in user. */
    open fun check(sessionId: String?, message: ZoomMessage, messenger: MessengerInstance): Boolean =
        !messenger.messageHelper.isMyMessage(message)
}
