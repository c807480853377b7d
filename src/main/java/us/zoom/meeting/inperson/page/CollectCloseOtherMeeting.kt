/*
 * Opens CloseOtherMeetingDialog on the activity's fragment manager for each true value from
 * closeOtherMeetingFlow, collected while the activity is at least CREATED.
 */
package us.zoom.meeting.inperson.page

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import us.zoom.meeting.inperson.ui.CloseOtherMeetingDialog

private suspend fun ZmPersonalMeetingPage.collectCloseOtherMeeting(activity: FragmentActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        controller.closeOtherMeetingFlow.collect {
            if (it) {
                CloseOtherMeetingDialog.show(activity.supportFragmentManager)
            }
        }
    }
}
