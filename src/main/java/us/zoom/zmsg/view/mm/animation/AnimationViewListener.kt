package us.zoom.zmsg.view.mm.animation

/**
 * An animated view as its [AnimationController] drives it: paused, resumed, and told the
 * controller's playback state (0 playing, 1 paused).
 */
interface AnimationViewListener {

    fun pause()

    fun resume()

    fun setState(state: Int)
}
