/**
 * Stand-in for the video-effects engine's controller (the native engine is not part of this
 * build): the meeting asks it to re-apply the chosen effects (refresh) and hands it the render
 * handle of the camera it runs on (setRenderInfo). With no engine there is nothing to apply to.
 */
package us.zoom.feature.videoeffects

object VideoEffectsController {
    fun refresh() {}

    fun setRenderInfo(renderInfo: Long, isPreview: Boolean) {}
}
