/*
 * Keeps a list of GIF views and one shared playback state so that all of them pause or resume
 * together. A newly registered view gets the current state at once. Pause and resume set the
 * state, then for each view call its pause or resume, stop or start its drawable when it is
 * Animatable, and push the new state to it.
 */
package us.zoom.zmsg.view.mm.animation

import android.graphics.drawable.Animatable
import us.zoom.core.helper.Logger2

class GIFRecyclerViewController : AnimationController {
    // 0 = playing, 1 = paused
    private var playbackState = 0
    private val listeners = mutableListOf<GifAnimationView>()

    fun clearListeners() {
        listeners.clear()
    }

    private fun forEachListener(
        animationBlock: (Animatable?) -> Unit,
        animationPreBlock: (GifAnimationView) -> Unit,
        animationPostBlock: (GifAnimationView) -> Unit
    ) {
        // The order per view is the view hook, then the drawable, then setState; drawables that
        // are not Animatable skip only the middle step.
        listeners.forEach { video ->
            animationPreBlock(video)
            (video.drawable as? Animatable)?.let { animationBlock(it) }
            animationPostBlock(video)
        }
    }

    override fun addAnimationViewListener(listener: AnimationViewListener) {
        // Any listener that is not a GifAnimationView throws ClassCastException here; a view
        // already in the list is ignored and not re-synced.
        val gifAnimationView = (listener as GifAnimationView)
        if (!listeners.contains(gifAnimationView)) {
            listeners.add(gifAnimationView)
            gifAnimationView.setState(playbackState)
        }
    }

    fun pausePlayback() {
        Logger2.e(TAG, "[pause] pause animation playback.")
        playbackState = 1
        forEachListener(
            { it?.stop() },
            { listener -> listener.pause() },
            { listener -> listener.setState(playbackState) }
        )
    }

    fun resumePlayback() {
        Logger2.e(TAG, "[resume] resume animation playback.")
        playbackState = 0
        forEachListener(
            { it?.start() },
            { listener -> listener.resume() },
            { listener -> listener.setState(playbackState) }
        )
    }

    override fun removeAnimationViewListener(listener: AnimationViewListener) {
        listeners.remove(listener)
    }

    companion object {
        private const val TAG = "GifRecyclerViewPause"
    }

}
