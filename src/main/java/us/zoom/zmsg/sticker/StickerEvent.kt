package us.zoom.zmsg.sticker

/**
 * A pick in the private-sticker list: the sticker's file id (the engine keeps the user's stickers
 * as files) and its picture's local path once downloaded.
 */
data class StickerEvent(val stickerId: String, val localPath: String?)
