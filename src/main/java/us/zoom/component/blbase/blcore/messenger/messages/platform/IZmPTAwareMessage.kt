package us.zoom.component.blbase.blcore.messenger.messages.platform

/**
 * The messages a business line sends to the platform (PT) side; each is sent as its ordinal.
 * nameOf maps an ordinal back to a constant, so reordering or inserting constants changes what an
 * ordinal already held stands for; add new ones at the end.
 */
enum class IZmPTAwareMessage {
    ACTION_SHOW_PROPER_PT_ACTIVITY,
    ACTION_SHOW_MEETING_END_MSG,
    ACTION_SHOW_UPDATE,
    ACTION_JUMP_TO_BROWSER,
    ACTION_CONFIRM_LOGIN_DISCLAIMER,
    ACTION_DISABLE_PHONE_AUDIO;

    companion object {

        /** Out-of-range ordinals return an error string instead of throwing. */
        fun nameOf(ordinal: Int): String = when (ordinal) {
            in 0 until values().size -> values()[ordinal].name
            else -> "Error! Invalid Ordinal"
        }
    }
}
