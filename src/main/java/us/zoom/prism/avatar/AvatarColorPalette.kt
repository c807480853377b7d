package us.zoom.prism.avatar

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import us.zoom.videomeetings.R

/**
 * The background colours of name avatars. A colour seed always picks the same colour of the
 * palette; without a seed the avatar takes the subtle neutral fill.
 */
enum class AvatarColorPalette(@ColorRes private vararg val colors: Int) {
    DEFAULT(
        R.color.zm_prism_avatar_color_blue,
        R.color.zm_prism_avatar_color_green,
        R.color.zm_prism_avatar_color_orange,
        R.color.zm_prism_avatar_color_purple,
        R.color.zm_prism_avatar_color_teal,
        R.color.zm_prism_avatar_color_red,
    );

    @ColorInt
    fun pick(context: Context, colorSeed: String?): Int {
        if (colorSeed.isNullOrEmpty()) {
            return ContextCompat.getColor(context, R.color.fill_fill_subtle_neutral)
        }
        return ContextCompat.getColor(context, colors[Math.floorMod(colorSeed.hashCode(), colors.size)])
    }
}
