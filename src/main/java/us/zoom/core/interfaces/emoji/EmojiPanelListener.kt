package us.zoom.core.interfaces.emoji

import us.zoom.core.data.emoji.CommonEmoji
import us.zoom.core.data.emoji.EmojiItem

/**
 * Hears an emoji panel: an emoji picked from the common set, or one of its operations.
 */
interface EmojiPanelListener {
    fun onCommonEmojiClick(emojiItem: CommonEmoji?)
    fun onOperateEmojiClick(emojiItem: EmojiItem?)
}
