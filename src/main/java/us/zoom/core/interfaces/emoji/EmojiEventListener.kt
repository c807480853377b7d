package us.zoom.core.interfaces.emoji

/**
 * Told how loading the emoji data goes, so that views can draw their text again once it is there.
 */
interface EmojiEventListener {
    fun onEmojiLoadStarted()
    fun onEmojiLoadFailed()
    fun onEmojiLoaded()
}
