package us.zoom.component.businessline.meeting.feature.reaction.boom.director

import us.zoom.component.businessline.meeting.feature.reaction.boom.view.ZmBoomReactionView
import us.zoom.component.businessline.meeting.utils.EmojiAnimationLookup
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.universalui.ProcessEmojiUniversalUISinkObserver
import us.zoom.component.sdk.meetingsdk.sink.universalui.ZmProcessEmojiUniversalUISink
import us.zoom.core.helper.Logger2

/**
 * Drives a boom reaction view: while started, each emoji reaction that the engine's emoji sink
 * reports and that has an animated (Lottie) form plays that animation in the view, as its base
 * animation. Reactions without an animated form, custom emoji and the reaction types the floating
 * reactions don't show (other than 0 and 1) play nothing. Runs on the main thread.
 */
class BoomDirector(
    private val boomView: ZmBoomReactionView,
) {

    private val reactionObserver = object : ProcessEmojiUniversalUISinkObserver {
        override fun onProcessEmojiReactionReceived(
            confInstInfo: ConfInstInfo,
            isMyself: Boolean,
            reactionType: Int,
            senderID: Long,
            senderName: String,
            emojiContent: String,
            emojiCategory: Int
        ) {
            if (reactionType != 0 && reactionType != 1) return
            if (emojiCategory != 1) return
            val animResId = EmojiAnimationLookup.lookupAnimationResId(emojiContent) ?: return
            boomView.playAnimations(animResId)
        }
    }

    fun start() {
        Logger2.info(TAG, "start called")
        ZmProcessEmojiUniversalUISink.observe(reactionObserver)
    }

    fun stop() {
        Logger2.info(TAG, "stop called")
        ZmProcessEmojiUniversalUISink.unobserve(reactionObserver)
        boomView.stopAnimations()
    }

    companion object {
        private const val TAG = "BoomDirector"
    }
}
