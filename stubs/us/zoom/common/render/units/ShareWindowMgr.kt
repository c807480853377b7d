/**
 * Stand-in for the renderer's share windows (no renderer runs here): the meeting lifecycle
 * releases them when the meeting is released; none is ever made.
 */
package us.zoom.common.render.units

class ShareWindowMgr private constructor() {
    fun release() {
    }

    companion object {
        private val instance = ShareWindowMgr()

        @JvmStatic
        fun getInstance(): ShareWindowMgr = instance
    }
}
