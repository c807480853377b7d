/*
 * Collects archive-confirm events while the activity is at least CREATED and, when title and
 * content are both present, opens the controller's confirmation dialog through postAction.
 */
package us.zoom.meeting.inperson.page

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private suspend fun ZmPersonalMeetingPage.collectArchiveConfirm(activity: FragmentActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        controller.archiveConfirmFlow.collect {
            val title = it.title
            // A null or empty title or content drops only this event; collection continues.
            if (title.isNullOrEmpty()) {
                return@collect
            }

            val content = it.content
            if (content.isNullOrEmpty()) {
                return@collect
            }

            postAction {
                controller.showArchiveConfirmDialog(activity, title, content)
            }
        }
    }
}
