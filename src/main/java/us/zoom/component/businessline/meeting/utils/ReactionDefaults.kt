package us.zoom.component.businessline.meeting.utils

/**
 * The meeting's reactions as the engine sends them: each emoji's text, with the skin tone
 * modifier that the user's tone (1 is the default, 2 to 6 the five modifiers) adds to the emoji
 * that take one, and the default set of emoji that the reaction menu sends.
 */
object ReactionDefaults {

    const val CLAP = "\uD83D\uDC4F"
    const val THUMBS_UP = "\uD83D\uDC4D"
    const val HEART = "\u2764\uFE0F"
    const val JOY = "\uD83D\uDE02"
    const val OPEN_MOUTH = "\uD83D\uDE2E"
    const val TADA = "\uD83C\uDF89"
    const val BALLOON = "\uD83C\uDF88"
    const val ROCKET = "\uD83D\uDE80"

    /** The skin tone modifiers U+1F3FB to U+1F3FF, for the tones 2 to 6. */
    private val skinToneModifiers = listOf(
        "\uD83C\uDFFB", "\uD83C\uDFFC", "\uD83C\uDFFD", "\uD83C\uDFFE", "\uD83C\uDFFF",
    )

    /** [emoji] in the skin tone [skinTone]; any tone other than 2 to 6 leaves it as it is. */
    fun withSkinTone(emoji: String, skinTone: Int): String =
        emoji + (skinToneModifiers.getOrNull(skinTone - 2) ?: "")

    /** The emoji of the reaction menu, the ones a meeting's floating reactions show by default. */
    val defaultSet = ReactionSet(listOf(CLAP, THUMBS_UP, HEART, JOY, OPEN_MOUTH, TADA, BALLOON, ROCKET))

    class ReactionSet(private val emoji: List<String>) {
        /** The set's emoji, in menu order. */
        fun source(): List<String> = emoji
    }
}
