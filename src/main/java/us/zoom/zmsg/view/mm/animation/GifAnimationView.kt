package us.zoom.zmsg.view.mm.animation

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import com.belrozo.videobox.view.ZMGifView

/**
 * A GIF view that follows its controller's playback: while the state is paused (1) its animated
 * picture stands still; playing (0) runs it again.
 */
open class GifAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ZMGifView(context, attrs), AnimationViewListener {

    override fun pause() {
        (drawable as? Animatable)?.stop()
    }

    override fun resume() {
        (drawable as? Animatable)?.start()
    }

    override fun setState(state: Int) {
        if (state == 1) pause() else resume()
    }
}
