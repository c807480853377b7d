/*
 * Shows a toast for each true value from the controller's aiTurnOnToastFlow while the activity is
 * at least CREATED; false values are ignored.
 */
package us.zoom.meeting.inperson.page

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import us.zoom.uicommon.widget.ToastHelper2
import us.zoom.videomeetings.R

private suspend fun ZmPersonalMeetingPage.collectAiToast(activity: FragmentActivity) {
    // Restarts collection each time the activity reaches CREATED and suspends the caller until the
    // activity is destroyed.
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        controller.aiTurnOnToastFlow.collect {
            if (it) {
                ToastHelper2.show(
                    activity.getString(R.string.zm_ai_turn_on_toast_647125),
                    1,
                )
            }
        }
    }
}
