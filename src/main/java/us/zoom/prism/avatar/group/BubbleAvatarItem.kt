package us.zoom.prism.avatar.group

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * One avatar of a [ZMPrismAvatarBubbleView]: the drawable the view masks to its bubble.
 */
interface BubbleAvatarItem {
    fun createDrawable(context: Context): Drawable
}
