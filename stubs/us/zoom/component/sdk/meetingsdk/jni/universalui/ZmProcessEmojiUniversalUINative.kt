/**
 * Stand-in for the meeting engine's native ProcessEmojiUI (no engine library is loaded here; no
 * meeting ever runs): no reaction or feedback reaches a meeting, and none is enabled.
 */
package us.zoom.component.sdk.meetingsdk.jni.universalui

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.universalui.ProcessEmojiUI

class ZmProcessEmojiUniversalUINative : ProcessEmojiUI {
    override fun sendEmojiReaction(confInstInfo: ConfInstInfo, reactionType: Int, emojiContent: String): Boolean = false

    override fun sendNonVerbalFeedback(confInstInfo: ConfInstInfo, feedback: Int): Boolean = false

    override fun getMyNonVerbalFeedback(confInstInfo: ConfInstInfo): Int = ProcessEmojiUI.FEEDBACK_NONE

    override fun isEmojiReactionEnabled(confInstInfo: ConfInstInfo): Boolean = false

    override fun isDynamicEmojiEnabled(confInstInfo: ConfInstInfo): Boolean = false

    override fun isNonVerbalFeedbackEnabled(confInstInfo: ConfInstInfo): Boolean = false

    override fun getEmojiSkinTone(): Int = 1
}
