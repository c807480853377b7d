/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's ProcessEmojiUI calls.
 * The reaction types and non-verbal feedback codes below are this stand-in's own numbers, not the
 * engine's (no file of the tree gives them).
 */
package us.zoom.component.sdk.meetingsdk.api.universalui

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface ProcessEmojiUI {
    /** Sends an emoji reaction ([REACTION_TYPE_NORMAL] or [REACTION_TYPE_DYNAMIC]) to the conference; true when it went out. */
    fun sendEmojiReaction(confInstInfo: ConfInstInfo, reactionType: Int, emojiContent: String): Boolean

    /** Sets the user's non-verbal feedback ([FEEDBACK_NONE] for none); true when it went out. */
    fun sendNonVerbalFeedback(confInstInfo: ConfInstInfo, feedback: Int): Boolean

    fun getMyNonVerbalFeedback(confInstInfo: ConfInstInfo): Int

    fun isEmojiReactionEnabled(confInstInfo: ConfInstInfo): Boolean

    fun isDynamicEmojiEnabled(confInstInfo: ConfInstInfo): Boolean

    fun isNonVerbalFeedbackEnabled(confInstInfo: ConfInstInfo): Boolean

    /** The user's emoji skin tone: 1 the default, 2 to 6 the five tones. */
    fun getEmojiSkinTone(): Int

    companion object {
        const val REACTION_TYPE_NORMAL = 0
        const val REACTION_TYPE_DYNAMIC = 1

        const val FEEDBACK_NONE = 0
        const val FEEDBACK_YES = 1
        const val FEEDBACK_NO = 2
        const val FEEDBACK_SLOW = 3
        const val FEEDBACK_FAST = 4
        const val FEEDBACK_COFFEE = 5
    }
}
