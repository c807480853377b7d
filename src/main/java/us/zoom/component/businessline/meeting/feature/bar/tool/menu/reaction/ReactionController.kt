package us.zoom.component.businessline.meeting.feature.bar.tool.menu.reaction

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import us.zoom.component.businessline.meeting.utils.ReactionDefaults
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.universalui.ProcessEmojiUI.Companion.FEEDBACK_COFFEE
import us.zoom.component.sdk.meetingsdk.api.universalui.ProcessEmojiUI.Companion.FEEDBACK_FAST
import us.zoom.component.sdk.meetingsdk.api.universalui.ProcessEmojiUI.Companion.FEEDBACK_NO
import us.zoom.component.sdk.meetingsdk.api.universalui.ProcessEmojiUI.Companion.FEEDBACK_NONE
import us.zoom.component.sdk.meetingsdk.api.universalui.ProcessEmojiUI.Companion.FEEDBACK_SLOW
import us.zoom.component.sdk.meetingsdk.api.universalui.ProcessEmojiUI.Companion.FEEDBACK_YES
import us.zoom.component.sdk.meetingsdk.api.universalui.ProcessEmojiUI.Companion.REACTION_TYPE_DYNAMIC
import us.zoom.component.sdk.meetingsdk.api.universalui.ProcessEmojiUI.Companion.REACTION_TYPE_NORMAL
import us.zoom.core.helper.Logger2

/**
 * The toolbar reaction menu's controller. It tells the menu which panels to show, the user's skin
 * tone and the feedback and hand states, and sends each tapped reaction to the meeting engine's
 * emoji and raise-hand parts for the current conference. Animated (dynamic) emoji go out as
 * [REACTION_TYPE_DYNAMIC], static (normal) ones as [REACTION_TYPE_NORMAL] (the engine stand-in's
 * codes); clap and thumbs up carry the user's skin tone.
 * A non-verbal feedback tapped while it is already on is taken back; the raise-hand button raises
 * or lowers the user's hand.
 */
class ReactionController(
    private val meetingSdk: MeetingSdk,
    private val context: Context,
) {
    /** Which of the menu's four panels show: animated emoji where the meeting has them, else the static ones. */
    data class MenuState(val dynamicEmoji: Boolean, val nonVerbalFeedback: Boolean, val raiseHand: Boolean) {
        fun isDynamicEmojiPanelVisible(): Boolean = dynamicEmoji
        fun isNormalEmojiPanelVisible(): Boolean = !dynamicEmoji
        fun isNVFPanelVisible(): Boolean = nonVerbalFeedback
        fun isRaiseHandPanelVisible(): Boolean = raiseHand
    }

    /** The user's non-verbal feedback (one at a time, [FEEDBACK_NONE] for none) and hand. */
    data class UiState(val feedback: Int = FEEDBACK_NONE, val handRaised: Boolean = false) {
        fun isLit(): Boolean = feedback == FEEDBACK_YES
        fun isQuiet(): Boolean = feedback == FEEDBACK_NO
        fun isSlowDown(): Boolean = feedback == FEEDBACK_SLOW
        fun isSpeedUp(): Boolean = feedback == FEEDBACK_FAST
        fun isLookAround(): Boolean = feedback == FEEDBACK_COFFEE
        fun isHandRaised(): Boolean = handRaised
    }

    private val emojiUI get() = meetingSdk.getUniversalUi().getProcessEmojiUI()
    private val raiseHandUI get() = meetingSdk.getUniversalUi().getRaiseHandUI()
    private val confInst: ConfInstInfo get() = meetingSdk.getConfInstController().getCurConfInst()

    private val menuState = MutableStateFlow(readMenuState())
    private val uiState = MutableStateFlow(readUiState())
    private val skinTone = MutableStateFlow(emojiUI.getEmojiSkinTone())
    private val normalEmojiEnabled = MutableStateFlow(emojiUI.isEmojiReactionEnabled(confInst))

    fun getMenuState(): StateFlow<MenuState> = menuState
    fun getUiState(): StateFlow<UiState> = uiState
    fun getSkinTone(): StateFlow<Int> = skinTone
    fun getNormalEmojiEnabled(): StateFlow<Boolean> = normalEmojiEnabled

    private fun readMenuState(): MenuState {
        val conf = confInst
        return MenuState(
            dynamicEmoji = emojiUI.isDynamicEmojiEnabled(conf),
            nonVerbalFeedback = emojiUI.isNonVerbalFeedbackEnabled(conf),
            raiseHand = raiseHandUI.isRaiseHandEnabled(conf),
        )
    }

    private fun readUiState(): UiState {
        val conf = confInst
        return UiState(emojiUI.getMyNonVerbalFeedback(conf), raiseHandUI.isMyHandRaised(conf))
    }

    private fun sendEmoji(reactionType: Int, emoji: String) {
        Logger2.info(TAG, "sendEmoji called, reactionType=$reactionType, emoji=$emoji")
        emojiUI.sendEmojiReaction(confInst, reactionType, emoji)
    }

    private fun sendDynamic(emoji: String) = sendEmoji(REACTION_TYPE_DYNAMIC, emoji)
    private fun sendNormal(emoji: String) = sendEmoji(REACTION_TYPE_NORMAL, emoji)

    fun sendDynamicBalloon() = sendDynamic(ReactionDefaults.BALLOON)
    fun sendDynamicRocket() = sendDynamic(ReactionDefaults.ROCKET)
    fun sendDynamicThumbup() = sendDynamic(ReactionDefaults.withSkinTone(ReactionDefaults.THUMBS_UP, skinTone.value))
    fun sendDynamicJoy() = sendDynamic(ReactionDefaults.JOY)
    fun sendDynamicTada() = sendDynamic(ReactionDefaults.TADA)
    fun sendDynamicHeart() = sendDynamic(ReactionDefaults.HEART)

    fun sendNormalClap() = sendNormal(ReactionDefaults.withSkinTone(ReactionDefaults.CLAP, skinTone.value))
    fun sendNormalThumbup() = sendNormal(ReactionDefaults.withSkinTone(ReactionDefaults.THUMBS_UP, skinTone.value))
    fun sendNormalHeart() = sendNormal(ReactionDefaults.HEART)
    fun sendNormalJoy() = sendNormal(ReactionDefaults.JOY)
    fun sendNormalOpenMouth() = sendNormal(ReactionDefaults.OPEN_MOUTH)
    fun sendNormalTada() = sendNormal(ReactionDefaults.TADA)

    private fun sendFeedback(feedback: Int) {
        val next = if (uiState.value.feedback == feedback) FEEDBACK_NONE else feedback
        Logger2.info(TAG, "sendFeedback called, feedback=$next")
        emojiUI.sendNonVerbalFeedback(confInst, next)
        uiState.value = readUiState()
    }

    fun sendNVFYes() = sendFeedback(FEEDBACK_YES)
    fun sendNVFNo() = sendFeedback(FEEDBACK_NO)
    fun sendNVFSlow() = sendFeedback(FEEDBACK_SLOW)
    fun sendNVFFast() = sendFeedback(FEEDBACK_FAST)
    fun sendNVFCoffee() = sendFeedback(FEEDBACK_COFFEE)

    fun handleRaiseHand() {
        val conf = confInst
        if (raiseHandUI.isMyHandRaised(conf)) raiseHandUI.lowerMyHand(conf) else raiseHandUI.raiseMyHand(conf)
        uiState.value = readUiState()
    }

    companion object {
        private const val TAG = "ReactionController"
    }
}
