/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's ProcessEmojiUI calls.
 */
package us.zoom.component.sdk.meetingsdk.api.universalui

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface ProcessEmojiUI {
    /** Sends an emoji reaction (type 0 static, 1 animated) to the conference; true when it went out. */
    fun sendEmojiReaction(confInstInfo: ConfInstInfo, reactionType: Int, emojiContent: String): Boolean

    /** Sets the user's non-verbal feedback (0 for none); true when it went out. */
    fun sendNonVerbalFeedback(confInstInfo: ConfInstInfo, feedback: Int): Boolean

    fun getMyNonVerbalFeedback(confInstInfo: ConfInstInfo): Int

    fun isEmojiReactionEnabled(confInstInfo: ConfInstInfo): Boolean

    fun isDynamicEmojiEnabled(confInstInfo: ConfInstInfo): Boolean

    fun isNonVerbalFeedbackEnabled(confInstInfo: ConfInstInfo): Boolean

    /** The user's emoji skin tone: 1 the default, 2 to 6 the five tones. */
    fun getEmojiSkinTone(): Int
}
