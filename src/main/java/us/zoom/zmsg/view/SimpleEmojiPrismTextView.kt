/*
 * Shows text with emojis formatted through EmojiFormatHelper. Every setText formats with the flag
 * false, and while the view is attached, an EmojiMgr listener formats the current text again with
 * the flag true once emoji loading finishes.
 */
package us.zoom.zmsg.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.belrozo.videobox.emoji.EmojiFormatHelper
import com.belrozo.videobox.emoji.EmojiMgr
import java.lang.ref.WeakReference
import us.zoom.core.interfaces.emoji.EmojiEventListener
import us.zoom.uicommon.widget.view.EllipsisPrismTextView
import us.zoom.videomeetings.R

class SimpleEmojiPrismTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismTextViewStyle
): EllipsisPrismTextView(context, attrs, defStyleAttr) {
    class EmojiListener(view: SimpleEmojiPrismTextView) : EmojiEventListener {

        /**
         * Weak, so the listener does not by itself keep the view reachable; once the view is
         * collected, onEmojiLoaded does nothing.
         */
        var viewRef: WeakReference<SimpleEmojiPrismTextView> = WeakReference(view)

        override fun onEmojiLoadStarted() {
        }

        override fun onEmojiLoadFailed() {
        }

        override fun onEmojiLoaded() {
            // Re-format the current text so that emojis are rendered with the loaded data
            viewRef.get()?.also {
                // Assigning text goes through the overridden setText, so the result formatted with
                // true is formatted once more with false before it is shown.
                it.text = EmojiFormatHelper.formatEmoji(it.textSize, it.text, true)
            }
        }
    }

    /**
     * The same instance is passed to addListener and removeListener, so the detach removes exactly
     * what the attach added.
     */
    private val emojiListener = EmojiListener(this)

    override fun onAttachedToWindow() {
        EmojiMgr.addListener(emojiListener)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        EmojiMgr.removeListener(emojiListener)
        super.onDetachedFromWindow()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(EmojiFormatHelper.formatEmoji(textSize, text, false), type)
    }
}
