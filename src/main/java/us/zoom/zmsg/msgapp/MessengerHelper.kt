package us.zoom.zmsg.msgapp

import android.content.Context

/** What the message screens ask of a messenger instance. */
object MessengerHelper {
    /** [key] kept apart for the signed-in user of [inst]; the key itself while none is signed in. */
    fun getUserScopedKey(key: String, inst: MessengerInstance): String {
        val jid = inst.zoomMessenger?.myself?.jid ?: return key
        return "${key}_$jid"
    }

    /**
     * Asks the engine for the content of a message that came without it; the engine fetches, and
     * the stand-in has no messages without content, so nothing is asked.
     */
    fun fetchMessageContent(context: Context, inst: MessengerInstance, sessionId: String, messageId: String, payload: String?, options: Int) {
    }
}
