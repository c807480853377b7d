package com.belrozo.videobox.emoji

import androidx.emoji2.text.EmojiCompat
import us.zoom.core.interfaces.emoji.EmojiEventListener

/**
 * The emoji data of the app: the EmojiCompat set that the app configures. Listeners hear when it
 * has loaded (or failed to); a listener added after that hears the outcome at once.
 */
object EmojiMgr {

    private val callbacks = HashMap<EmojiEventListener, EmojiCompat.InitCallback>()

    fun addListener(listener: EmojiEventListener) {
        if (!EmojiCompat.isConfigured() || callbacks.containsKey(listener)) {
            return
        }
        val callback = object : EmojiCompat.InitCallback() {
            override fun onInitialized() {
                listener.onEmojiLoaded()
            }

            override fun onFailed(throwable: Throwable?) {
                listener.onEmojiLoadFailed()
            }
        }
        callbacks[listener] = callback
        val compat = EmojiCompat.get()
        if (compat.loadState == EmojiCompat.LOAD_STATE_LOADING) {
            listener.onEmojiLoadStarted()
        }
        compat.registerInitCallback(callback)
    }

    fun removeListener(listener: EmojiEventListener) {
        val callback = callbacks.remove(listener) ?: return
        EmojiCompat.get().unregisterInitCallback(callback)
    }
}
