/*
 * Lists the message kinds for the clips component: one query and one action.
 */
package us.zoom.component.blbase.blcore.messenger.messages.clips

enum class IZmClipsAwareMessage {
    QUERY_IS_IN_FRONT,
    ACTION_STOP_ZCLIPS_WITH_CLEAN_UP;

    companion object {

        /**
         * Ordinals outside 0..1, such as 2 or -1, return an error string instead of throwing.
         */
        fun nameOf(ordinal: Int): String = when (ordinal) {
            in 0 until values().size -> values()[ordinal].name
            else -> "Error! Invalid Ordinal"
        }

    }
}
