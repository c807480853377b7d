/*
 * A ZMAppCompatTextButton that routes its visibility through a MeetingStatusViewDispatcher.
 * setVisibility forwards the value to the dispatcher without touching the view.
 * setReallyVisibility applies the value via super and then notifies the dispatcher's visibility
 * listener, if there is one. The other overrides pass the view's own animation calls and its
 * FragmentActivity lookup through for IMeetingStatusView.
 */
package com.belrozo.videobox.conference.ui.container.control.meetingstatus

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation

import androidx.fragment.app.FragmentActivity

import com.belrozo.videobox.conference.ui.container.control.meetingstatus.interfaces.IMeetingStatusView

import us.zoom.libtools.utils.DensityUtils
import us.zoom.uicommon.widget.view.ZMAppCompatTextButton

class ZmMeetingStatusTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ZMAppCompatTextButton(context, attrs, defStyleAttr), IMeetingStatusView {

    /**
     * The type is inferred as MeetingStatusViewDispatcher, matching the explicit declarations in
     * the sibling views.
     */
    override val viewDispatcher =  MeetingStatusViewDispatcher(this)

    override fun setVisibility(visibility: Int) {
        viewDispatcher.setVisibility(visibility)
    }

    override fun setReallyVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Notification follows the change, so a listener that reads getReallyVisibility sees the
        // new value.
        viewDispatcher.getVisibilityListener()?.onVisibilityChanged()
    }

    override fun getReallyVisibility(): Int {
        return super.getVisibility()
    }

    override fun startReallyAnimation(animation: Animation?) {
        startAnimation(animation)
    }

    override fun getReallyAnimation(): Animation? {
        return animation
    }

    override fun clearReallyAnimation() {
        clearAnimation()
    }

    override fun getHostActivity(): FragmentActivity? {
        return DensityUtils.getFragmentActivity(this)
    }
}
