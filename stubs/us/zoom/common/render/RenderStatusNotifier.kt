// Stand-in for the meeting renderer's status notifier (no GL renderer runs here): no render status
// ever changes, so no listener is kept or told.
package us.zoom.common.render

class RenderStatusNotifier private constructor() {

    /** Told when the renderer's status changes. */
    interface Listener {
        fun onRenderStatusChanged()
    }

    fun addListener(listener: Listener) {
    }

    fun removeListener(listener: Listener) {
    }

    companion object {
        private val INSTANCE = RenderStatusNotifier()

        @JvmStatic
        fun getInstance(): RenderStatusNotifier = INSTANCE
    }
}
