package com.galsalin.pip

import com.galsalin.pip.api.PipAPI
import com.galsalin.pip.ui.PipWindow
import com.galsalin.pip.ui.controller.PipController
import com.galsalin.pip.utils.PipUtils
import us.zoom.component.businessline.meeting.feature.pip.ZmConfPipAPI
import us.zoom.libtools.ZmBaseApplication

/**
 * The meeting's picture-in-picture window, as the meeting screen shows it when the meeting is
 * minimized and hides it when the screen comes back. The window ([PipWindow]) shows the meeting's
 * state through the meeting's pip api ([ZmConfPipAPI]).
 */
object PipManager {

    private val api: PipAPI by lazy { ZmConfPipAPI() }

    private val pipWindow = PipWindowState()

    fun getPipWindow(): PipWindowState = pipWindow

    class PipWindowState {
        private var window: PipWindow? = null

        fun isShowing(): Boolean = window?.isWindowShowing2() == true

        /**
         * Makes a window and shows it. A window made before, also one its own close button hid, is
         * let go first: its lifecycle ended when it left the screen, so a new one is made.
         */
        fun show() {
            hide()
            val context = ZmBaseApplication.getAppContext() ?: return
            window = PipWindow(context, PipUtils(context), PipController(context, api)).apply {
                initialize2()
                showPipWindow()
            }
        }

        fun hide() {
            val shown = window ?: return
            window = null
            shown.hidePipWindow()
            shown.release2()
        }
    }
}
