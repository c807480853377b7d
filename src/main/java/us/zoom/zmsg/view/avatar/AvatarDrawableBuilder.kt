package us.zoom.zmsg.view.avatar

import androidx.annotation.DrawableRes

/**
 * What an avatar shows: a picture (a chat's kind: channel, group, announcements...) or a person's
 * initials on a colour picked from a seed. [type] is the avatar's kind as its maker names it.
 */
class AvatarDrawableBuilder(val type: Int) {
    @DrawableRes
    var drawableRes: Int = 0
        private set
    var name: String? = null
        private set
    var colorSeed: String? = null
        private set

    /** Shows the picture [resId]; [colorSeed] picks the colour behind it. */
    fun withDrawable(@DrawableRes resId: Int, colorSeed: String?) = apply {
        drawableRes = resId
        this.colorSeed = colorSeed
    }

    /** Shows the initials of [name] on a colour picked from [colorSeed]. */
    fun withName(name: String?, colorSeed: String?) = apply {
        this.name = name
        this.colorSeed = colorSeed
    }
}
