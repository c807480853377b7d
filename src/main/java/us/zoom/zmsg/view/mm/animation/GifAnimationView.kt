package us.zoom.zmsg.view.mm.animation

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.belrozo.videobox.view.ZMGifView

/**
 * A GIF view that follows its controller's playback: while the state is paused (1) its animated
 * picture stands still, also a picture set after the pause; playing (0) runs it again.
 */
open class GifAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ZMGifView(context, attrs), AnimationViewListener {

    var state = 0
        private set

    override fun pause() {
        (drawable as? Animatable)?.stop()
    }

    override fun resume() {
        (drawable as? Animatable)?.start()
    }

    override fun setState(state: Int) {
        this.state = state
        if (state == 1) pause() else resume()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (state == 1) pause()
    }
}
