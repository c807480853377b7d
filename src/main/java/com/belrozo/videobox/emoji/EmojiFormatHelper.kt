package com.belrozo.videobox.emoji

import androidx.emoji2.text.EmojiCompat

/**
 * Puts the app's emoji images in place of the emoji characters of a text, once the emoji data has
 * loaded; until then the text is shown as it is.
 */
object EmojiFormatHelper {

    /**
     * [replaceAll] also replaces emoji that the system font can draw itself (done when the data has
     * just loaded, so that a text looks the same as one formatted afterwards). The emoji images
     * take their size from the text they sit in, which is drawn at [textSize].
     */
    @JvmStatic
    fun formatEmoji(textSize: Float, text: CharSequence?, replaceAll: Boolean): CharSequence? {
        if (text.isNullOrEmpty() || !EmojiCompat.isConfigured()) {
            return text
        }
        val compat = EmojiCompat.get()
        if (compat.loadState != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return text
        }
        val strategy = if (replaceAll) EmojiCompat.REPLACE_STRATEGY_ALL else EmojiCompat.REPLACE_STRATEGY_DEFAULT
        return compat.process(text, 0, text.length, Int.MAX_VALUE, strategy)
    }
}
