package com.belrozo.videobox.conference.ui.container.control.meetingstatus.interfaces

import android.view.animation.Animation
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.conference.ui.container.control.meetingstatus.MeetingStatusViewDispatcher

/**
 * A view of the meeting's status bar. Its setVisibility goes through [viewDispatcher]; the
 * "really" members reach the view's own visibility and animation.
 */
interface IMeetingStatusView {
    val viewDispatcher: MeetingStatusViewDispatcher

    fun setReallyVisibility(visibility: Int)

    fun getReallyVisibility(): Int

    fun startReallyAnimation(animation: Animation?)

    fun getReallyAnimation(): Animation?

    fun clearReallyAnimation()

    fun getHostActivity(): FragmentActivity?
}
