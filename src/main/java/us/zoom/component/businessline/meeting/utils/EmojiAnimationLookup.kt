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
}
