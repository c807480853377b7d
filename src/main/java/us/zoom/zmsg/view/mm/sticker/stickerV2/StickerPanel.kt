package us.zoom.zmsg.view.mm.sticker.stickerV2

import android.view.View

/**
 * One panel of the chat input's sticker area (the GIF picker, the user's own stickers): the input
 * shows, hides and refreshes it and tells it the room the keyboard leaves.
 */
interface StickerPanel {

    fun getRoot(): View?

    fun hasData(): Boolean

    fun isContentShown(): Boolean

    fun refresh()

    fun show()

    fun hide()

    fun setTouchDisallowed(disallowControlActivityTouch: Boolean)

    fun onHeightChanged(height: Int)
}
