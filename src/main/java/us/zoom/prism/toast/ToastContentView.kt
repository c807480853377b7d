package us.zoom.prism.toast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.image.ZMPrismImageView
import us.zoom.prism.layout.ZMPrismConstraintLayout
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.videomeetings.databinding.ZmPrismToastLayoutBinding

/**
 * The box of a [ZMPrismToast]: its sentiment icon, title, message, action and link buttons, and
 * its close button. Its title, message, action and link fade in and out with the bar. (The toast's constructor
 * names the callback type inside Material's bottom bar, which extends the snackbar package's.)
 */
class ToastContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ZMPrismConstraintLayout(context, attrs), BaseTransientBottomBar.ContentViewCallback {

    private val binding = ZmPrismToastLayoutBinding.inflate(LayoutInflater.from(context), this)

    val icon: ZMPrismImageView
        get() = binding.icon

    val title: ZMPrismTextView
        get() = binding.title

    val message: ZMPrismTextView
        get() = binding.message

    val action: ZMPrismButton
        get() = binding.action

    val link: ZMPrismButton
        get() = binding.link

    val close: ZMPrismButton
        get() = binding.close

    /**
     * Hides the action and the link together; shown, each keeps the visibility its own setter
     * gave it.
     */
    fun setButtonsVisible(visible: Boolean) {
        if (!visible) {
            action.visibility = View.GONE
            link.visibility = View.GONE
        }
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        fade(0f, 1f, delay, duration)
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        fade(1f, 0f, delay, duration)
    }

    private fun fade(from: Float, to: Float, delay: Int, duration: Int) {
        listOf<View>(title, message, action, link).forEach {
            it.alpha = from
            it.animate().alpha(to).setDuration(duration.toLong()).setStartDelay(delay.toLong()).start()
        }
    }
}
