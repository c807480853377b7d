package us.zoom.zmsg.fragment.composebox

/**
 * What the chat input's buttons may do at the moment; the compose box answers from its text and
 * options.
 */
interface MenuStatus {
    fun isSendEnabled(): Boolean
    fun isVoiceEnabled(): Boolean
    fun isConfirmEnabled(): Boolean
}
