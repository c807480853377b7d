package org.kp.tpmg.ttg.mdozoomsdk.helpers

import android.view.Window
import android.view.WindowManager

/**
 * Window settings of the video visit screens.
 */
object WindowHelper {

    /**
     * Hides the status bar and keeps the screen on while the visit screen shows.
     */
    @JvmStatic
    fun fullScreen(window: Window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
