package com.galsalin.pip

/**
 * The meeting's picture-in-picture window, as the meeting screen shows it when the meeting is
 * minimized and hides it when the screen comes back. Nothing appears on screen: the window's view
 * (ui/PipWindow) is out of the build (its controller, utils and ui states and the pip api are
 * missing), so this holds only whether the meeting screen asked for the window.
 */
object PipManager {

    private val pipWindow = PipWindowState()

    fun getPipWindow(): PipWindowState = pipWindow

    class PipWindowState {
        private var showing = false

        fun isShowing(): Boolean = showing

        fun show() {
            showing = true
        }

        fun hide() {
            showing = false
        }
    }
}
