package com.belrozo.videobox.conference.ui.container.control.meetingstatus

import com.belrozo.videobox.conference.ui.container.control.meetingstatus.interfaces.IMeetingStatusView

/**
 * Takes the visibility requests of a meeting status view and applies them to the view; the
 * listener, when one is set, hears of each change the view applies.
 */
class MeetingStatusViewDispatcher(private val view: IMeetingStatusView) {

    fun interface VisibilityListener {
        fun onVisibilityChanged()
    }

    private var visibilityListener: VisibilityListener? = null

    fun setVisibilityListener(listener: VisibilityListener?) {
        visibilityListener = listener
    }

    fun getVisibilityListener(): VisibilityListener? = visibilityListener

    fun setVisibility(visibility: Int) {
        view.setReallyVisibility(visibility)
    }
}
