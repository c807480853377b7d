/*
 * Enumerates emoji-panel operations on stickers, common emoji and other emoji.
 */
package us.zoom.zmsg.fragment.composebox

enum class EmojiPanelAction {
    AddSticker,
    EditStickers,
    AddCommonEmoji,
    AddEmoji,
    DeleteEmoji
}
