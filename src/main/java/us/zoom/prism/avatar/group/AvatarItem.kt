package us.zoom.prism.avatar.group

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * One avatar of a [ZMPrismAvatarRowView]: the drawable the row masks to its round (or overlap)
 * shape. The row reuses a drawn avatar for an equal item.
 */
interface AvatarItem {
    fun createDrawable(context: Context): Drawable
}
