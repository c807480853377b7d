package com.galsalin.pip

/**
 * The meeting's picture-in-picture window, as the meeting screen shows it when the meeting is
 * minimized and hides it when the screen comes back. The window's view (ui/PipWindow) waits for
 * its controller, which the tree lacks, so here the window is its shown state alone.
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
