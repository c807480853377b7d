/*
 * Turns incoming emoji reaction events into item views that drift upward through the container
 * while swaying sideways and fading out. startRunning registers an observer on the emoji sink;
 * each supported event becomes a ReactionData, which startFloatAnimation binds to a view taken
 * from the pool or newly added to the container, then animates. When an animation ends or is
 * cancelled, its view is hidden and either returned to the pool or removed from the container.
 * itemViewPool and activeAnimations are shared between these paths, and stopRunning cancels
 * whatever is still running.
 */
package us.zoom.component.businessline.meeting.feature.reaction.floating.director

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import kotlin.math.ceil
import kotlin.math.max
import kotlin.random.Random
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.feature.reaction.floating.view.ZmFloatingReactionItemView
import us.zoom.component.businessline.meeting.feature.reaction.floating.view.ZmFloatingReactionView
import us.zoom.component.businessline.meeting.utils.EmojiAnimationLookup
import us.zoom.component.sdk.meetingsdk.sink.universalui.ZmProcessEmojiUniversalUISink
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.universalui.ProcessEmojiUniversalUISinkObserver
import us.zoom.core.helper.Logger2
import us.zoom.videomeetings.R

/**
 * Manages the float reaction view. All operations in it MUST run on main thread.
 */
class ZmFloatingReactionDirector(
    val reactionContainer: ZmFloatingReactionView
) {

    private val itemViewPool = mutableListOf<ZmFloatingReactionItemView>()
    private val activeAnimations = mutableListOf<AnimationInfo>()
    /**
     * Width reserved for one item when picking its start X, scaled by screen density; for example,
     * density 2 gives 240 px.
     */
    private val reactionWidthPx = MeetingComponent.context.resources.displayMetrics.density * 120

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
            // Only reaction types 0 and 1 pass; type 1 also gets an empty sender name.
            if (!isSupportedReaction(reactionType)) return
            val name = resolveSenderName(isMyself, senderName, reactionType)
            // Category 2 is a custom file reaction. Category 1 uses an animation resource when the
            // lookup finds one, and otherwise uses static text only when emojiHandler is set and
            // reports installed. In every other case data is null and nothing is shown.
            val data = when (emojiCategory) {
                2 -> {
                    ReactionData(
                        name = name,
                        type = ReactionType.Custom,
                        customFileID = emojiContent
                    )
                }

                1 -> {
                    val animResId = EmojiAnimationLookup.lookupAnimationResId(emojiContent)
                    if (animResId != null) {
                        ReactionData(
                            name = name,
                            type = ReactionType.Animated,
                            animResID = animResId
                        )
                    } else {
                        emojiHandler?.takeIf { it.isEmojiInstalled() }?.let { handler ->
                            ReactionData(
                                name = name,
                                type = ReactionType.Static,
                                staticUnicode = handler.getEmojiOutputByUnicode(emojiContent)
                            )
                        }
                    }
                }

                else -> null
            }
            if (data != null) {
                startFloatAnimation(data)
            }
        }
    }

    fun startRunning() {
        Logger2.log(LOG_TAG, "startRunning called")
        ZmProcessEmojiUniversalUISink.observe(reactionObserver)
    }

    fun stopRunning() {
        Logger2.log(LOG_TAG, "stopRunning called")
        ZmProcessEmojiUniversalUISink.unobserve(reactionObserver)
        clearAnimations()
    }

    private fun createAndAddItemView(): ZmFloatingReactionItemView {
        Logger2.log(LOG_TAG, "createAndAddItemView called")
        return reactionContainer.createAndAddItemView()
    }

    private fun startFloatAnimation(reactionData: ReactionData, startDelay: Long = 0) {
        // take view instance
        val itemView = acquireItemView()
        bindReactionData(itemView, reactionData)

        // The upper bound is exclusive, so the lifetime falls in [4500, 5500) ms.
        val duration = Random.nextLong(DEFAULT_LIFETIME_MS - SHORT_DELAY_MS, DEFAULT_LIFETIME_MS + SHORT_DELAY_MS)

        val containerW = reactionContainer.width
        val containerH = reactionContainer.height

        // Start X lies in [25, max(0, W - reactionWidthPx - 25) + 25). For example, W = 1080 with
        // 240 px items gives [25, 840); a container narrower than the item plus margin pins X at
        // 25.
        val targetX = (Random.nextFloat() * (max(0f, containerW - reactionWidthPx - HORIZONTAL_MARGIN)) + HORIZONTAL_MARGIN)
        // Items start at the container's bottom edge; before layout the height is 0, so they start
        // at the top.
        val targetY = containerH.toFloat()

        // setX/setY work through translation, so the animators below, which write translationX and
        // translationY, take over these values once they run.
        itemView.x = targetX
        itemView.y = targetY
        itemView.setVisibility(View.VISIBLE)

        // Sways 25 px either side of targetX, one leg per second, reversing direction on each
        // repeat.
        val moveXAnimator = ObjectAnimator.ofFloat(itemView, "translationX", targetX - HORIZONTAL_MARGIN, targetX + HORIZONTAL_MARGIN).apply {
            this.duration = REPEAT_PERIOD_MS
            repeatMode = ValueAnimator.REVERSE
            // Repeats cover the whole lifetime. For example, 4700 ms gives 5 repeats, which is 6
            // legs or 6000 ms, so the set, ending after its longest child, outlasts the rise while
            // the view is already at alpha 0.
            repeatCount = ceil(duration * 1.0f / REPEAT_PERIOD_MS).toInt()
            interpolator = AccelerateDecelerateInterpolator()
        }

        // Rises linearly from the container bottom to translationY 0 over the full lifetime.
        val moveYAnimator = ObjectAnimator.ofFloat(itemView, "translationY", targetY, 0f).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
        }

        // With FadeOutInterpolator, alpha stays 1 for the first 70% of the lifetime and then falls
        // linearly to 0.
        val alphaAnimator = ObjectAnimator.ofFloat(itemView, "alpha", 1f, 0f).apply {
            this.duration = duration
            interpolator = FadeOutInterpolator()
        }

        val animatorListener = object : AnimatorListenerAdapter() {

            override fun onAnimationStart(animation: Animator) {
                // Starts the item's own content animation only when the set actually begins, which
                // is after any startDelay.
                itemView.playAnimation()
            }

            override fun onAnimationEnd(animation: Animator) {
                (animation as? AnimatorSet)?.removeListener(this)
                recycleItemView(itemView)
                activeAnimations.removeAll { it.animator == animation }
            }

            // Not reached from clearAnimations, which detaches the listener before cancelling.
            // That prevents a double recycle and a removeAll on activeAnimations while it is being
            // iterated.
            override fun onAnimationCancel(animation: Animator) {
                (animation as? AnimatorSet)?.removeListener(this)
                recycleItemView(itemView)
                activeAnimations.removeAll { it.animator == animation }
            }
        }

        val animatorSet = AnimatorSet().apply {
            playTogether(moveXAnimator, moveYAnimator, alphaAnimator)
            this.startDelay = startDelay
            addListener(animatorListener)
        }

        // Registered so that stopRunning can cancel the set and reclaim its view.
        activeAnimations += AnimationInfo(itemView, animatorSet, animatorListener)

        animatorSet.start()
    }

    private fun clearAnimations() {
        activeAnimations.forEach { animationInfo ->
            animationInfo.animator.removeListener(animationInfo.listener)
            animationInfo.animator.cancel()
            recycleItemView(animationInfo.itemView)
        }
        // Cleared after the loop, because the listeners were detached and never remove entries
        // themselves here.
        activeAnimations.clear()
    }

    private fun recycleItemView(itemView: ZmFloatingReactionItemView) {
        Logger2.log(LOG_TAG, "recycleItemView called")
        // Hides the view and stops its content animation before it can be handed out again.
        itemView.setVisibility(View.GONE)
        itemView.cancelAnimation()
        // The pool holds at most 30 views; any view beyond that is removed from the container.
        if (itemViewPool.size < MAX_POOL_SIZE) {
            pushItemView(itemView)
        } else {
            reactionContainer.removeItemView(itemView)
        }
    }

    private fun pushItemView(itemView: ZmFloatingReactionItemView) {
        itemViewPool.add(itemView)
        Logger2.log(LOG_TAG, "pushItemViewToPool called, new pool size is ${itemViewPool.size}")
    }

    private fun acquireItemView(): ZmFloatingReactionItemView {
        return if (itemViewPool.isNotEmpty()) {
            takeFromPool()
        } else {
            createAndAddItemView()
        }
    }

    private fun takeFromPool(): ZmFloatingReactionItemView {
        // Takes from the front, so pooled views are reused in the order they were returned.
        val itemView = itemViewPool.removeAt(0)
        Logger2.log(LOG_TAG, "popItemViewFromPool called, new pool size is ${itemViewPool.size}")
        return itemView
    }

    /**
     * state receives the reaction type. Type 1 shows no name, and the local user's own reaction
     * shows the localized "you" label instead of userName.
     */
    private fun resolveSenderName(isSender: Boolean, userName: String, state: Int): String {
        return if (state == 1) {
            ""
        } else if (isSender) {
            reactionContainer.context.getString(R.string.zm_lbl_content_you)
        } else {
            userName
        }
    }

    /**
     * When the field that matches the type is null, or for Custom when emojiHandler is null, the
     * view's content is left untouched. Custom content is loaded by the handler through the
     * ImageView that the view supplies.
     */
    private fun bindReactionData(itemView: ZmFloatingReactionItemView, reactionData: ReactionData) {
        when (reactionData.type) {
            ReactionType.Animated -> {
                if (reactionData.animResID != null) {
                    itemView.setAnimContent(reactionData.animResID, reactionData.name)
                }
            }

            ReactionType.Static -> {
                if (reactionData.staticUnicode != null) {
                    itemView.setStaticContent(reactionData.staticUnicode, reactionData.name)
                }
            }

            ReactionType.Custom -> {
                emojiHandler?.let { handler ->
                    if (reactionData.customFileID != null) {
                        itemView.setCustomContent(reactionData.name) { imageView ->
                            handler.onDisplayCustomReaction(imageView, reactionData.customFileID)
                        }
                    }
                }
            }
        }
        // reset the float item view display status
        itemView.alpha = 1f
        // Pooled views come back with alpha 0 and leftover translations from their last run, so
        // every bind resets them.
        itemView.scaleX = 1f
        itemView.scaleY = 1f
        itemView.translationX = 0f
        itemView.translationY = 0f
    }

    /**
     * Only the field that matches type is read by bindReactionData; the others stay null.
     */
    data class ReactionData(
        val name: String,
        val type: ReactionType,
        val animResID: Int? = null,
        val staticUnicode: CharSequence? = null,
        val customFileID: String? = null,
    )

    enum class ReactionType {
        Animated,
        Static,
        Custom,
    }

    /**
     * Keeps the listener so that clearAnimations can detach it before cancelling the animator.
     */
    data class AnimationInfo(
        val itemView: ZmFloatingReactionItemView,
        val animator: Animator,
        val listener: AnimatorListenerAdapter,
    )

    /**
     * Maps progress to 0 until ALPHA_FADE_START, then rescales linearly to 1. For example, input
     * 0.85 gives (0.85 - 0.7) / 0.3 = 0.5.
     */
    class FadeOutInterpolator: TimeInterpolator {
        override fun getInterpolation(input: Float): Float {
            return if (input < ALPHA_FADE_START) {
                0f
            } else {
                (input - ALPHA_FADE_START) / (1f - ALPHA_FADE_START)
            }
        }
    }

    /**
     * Supplies emoji rendering from outside: installation check and unicode output for static
     * reactions, and image loading for custom ones.
     */
    interface EmojiHandler {
        fun isEmojiInstalled(): Boolean
        fun onDisplayCustomReaction(imageView: ImageView, fileID: String)
        fun getEmojiOutputByUnicode(unicode: String): CharSequence?
        fun getEmojiNameByUnicode(unicode: String): String?
    }

    companion object {
        private const val MAX_POOL_SIZE = 30
        private const val ALPHA_FADE_START = 0.7f
        private const val LOG_TAG = "ZmFloatingReactionDirector"
        private const val DEFAULT_LIFETIME_MS = 5000L
        private const val SHORT_DELAY_MS = 500L
        private const val REPEAT_PERIOD_MS = 1000L
        private const val HORIZONTAL_MARGIN = 25f

        /**
         * Accepts reaction types 0 and 1 only.
         */
        private fun isSupportedReaction(state: Int): Boolean {
            return state == 0 || state == 1
        }
    }

    /**
     * While null, static and custom reactions are not displayed; animated ones still are.
     */
    var emojiHandler: EmojiHandler? = null
}
