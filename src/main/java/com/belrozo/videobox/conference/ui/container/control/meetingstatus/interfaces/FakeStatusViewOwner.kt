/*
 * Lets a view take part in the shared status display logic through a separate visibility and
 * animation, with reallyVisibility as the one state the defaults read and write.
 */
package com.belrozo.videobox.conference.ui.container.control.meetingstatus.interfaces

import android.view.View
import android.view.animation.Animation
import androidx.annotation.Keep

/**
 * 接入状态页统一显示逻辑需要实现这个接口，fake代表假View
 */
@Keep
interface FakeStatusViewOwner: StatusViewOwner {
    val reallyAnimation: Animation
    /**
     * Only VISIBLE counts as visible; INVISIBLE and GONE both give false.
     */
    val isVisible : Boolean
        get() = reallyVisibility == View.VISIBLE

    var reallyVisibility : Int

    fun clearReallyAnimation()

    fun setGone() {
        reallyVisibility = View.GONE
    }

    fun setVisible() {
        reallyVisibility = View.VISIBLE
    }

    fun startReallyAnimation(animation: Animation)
}
