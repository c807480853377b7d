package us.zoom.component.businessline.meeting.utils

import androidx.compose.ui.graphics.Color

/**
 * The tile shown for a user without an avatar picture: the name's initials on a colour that the
 * name picks, so one user keeps one colour.
 */
object AvatarUtils {

    private val nameColors = listOf(
        Color(0xFF0E72ED), Color(0xFF00A36C), Color(0xFFE8590C), Color(0xFF7048E8), Color(0xFFC2255C), Color(0xFF1098AD),
    )

    /** The first letters of the first two words, upper-cased ("Ada Lovelace" gives "AL"). */
    fun getNameInitials(name: String?): String =
        name.orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2)
            .joinToString("") { it.substring(0, it.offsetByCodePoints(0, 1)).uppercase() }

    fun getNameColor(name: String?): Color = nameColors[Math.floorMod(name.orEmpty().hashCode(), nameColors.size)]
}
