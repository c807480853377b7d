/**
 * Stand-in for the renderer's view manager (no renderer runs here): the meeting lifecycle
 * releases its render views when the meeting is released; none is ever made.
 */
package us.zoom.common.render.views

class RenderViewManager private constructor() {
    fun release() {
    }

    companion object {
        private val instance = RenderViewManager()

        @JvmStatic
        fun getInstance(): RenderViewManager = instance
    }
}
