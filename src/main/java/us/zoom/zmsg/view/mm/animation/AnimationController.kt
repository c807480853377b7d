package us.zoom.zmsg.view.mm.animation

/**
 * Drives the playback of the animated views of a list: a view registers while it shows and takes
 * the controller's playback state.
 */
interface AnimationController {

    fun addAnimationViewListener(listener: AnimationViewListener)

    fun removeAnimationViewListener(listener: AnimationViewListener)
}
