package us.zoom.component.businessline.meeting.utils

import androidx.annotation.RawRes

/**
 * The animated (Lottie, res/raw) form of an emoji, by the emoji's text, for the meeting's floating
 * reactions. The app ships no emoji animation, so the table is empty: every emoji is
 * shown in its static form.
 */
object EmojiAnimationLookup {

    private val animationResIds: Map<String, Int> = emptyMap()

    /** The animation of [emojiContent], or null where it has none. */
    @RawRes
    fun lookupAnimationResId(emojiContent: String): Int? = animationResIds[emojiContent]

    /** Loads the table when the meeting starts; with no emoji animation shipped there is nothing to load. */
    fun initialize() {
    }

    /** The emoji whose animation the meeting's boom reaction plays by default: thumbs up. */
    val defaultEmoji = AnimatedEmoji(ReactionDefaults.THUMBS_UP)

    class AnimatedEmoji(private val emojiContent: String) {
        /** The emoji's animation (raw resources); none where it has no animated form. */
        fun frames(): List<Int> = listOfNotNull(lookupAnimationResId(emojiContent))
    }
}
