/*
 * Shows a status view through its owner and, when BaseStatusView.shouldDelayHide() allows,
 * dismisses it again three seconds later. setVisibility is the entry point: VISIBLE with delayed
 * hiding starts a timer job on the main scope, while any other value goes straight to the owner.
 * hide and showImmediately cancel a pending timer first, so it cannot dismiss the view later.
 */
package com.belrozo.videobox.conference.ui.container.control.meetingstatus.delegate

import android.view.View
import com.belrozo.videobox.conference.ui.container.control.meetingstatus.interfaces.FakeStatusViewOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 延迟隐藏的状态显示
 */
class DelayHideStatusView(override val owner: FakeStatusViewOwner): BaseStatusView(owner) {
    companion object {
        const val DELAY_HIDE_MILLIS = 3000L
    }

    private val scope = MainScope()
    private var delayHideJob: Job? = null

    override fun hide() {
        delayHideJob?.cancel()
        owner.setGone()
    }

    override fun showImmediately() {
        delayHideJob?.cancel()
        owner.setVisible()
    }

    private fun showThenDelayHide() {
        owner.setVisible()
        // While a timer is still running, further VISIBLE calls do not restart it, so the view is
        // dismissed three seconds after the first call.
        if(delayHideJob?.isActive != true) {
            delayHideJob = scope.launch {
                delay(3000)
                dismiss()
            }
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE && BaseStatusView.shouldDelayHide()) {
            showThenDelayHide()
        } else {
            this.owner.reallyVisibility = visibility
        }
    }
}
