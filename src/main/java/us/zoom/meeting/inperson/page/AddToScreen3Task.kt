package us.zoom.meeting.inperson.page

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Finishes the activity whenever the controller asks to exit while the activity is at least CREATED.
internal class AddToScreen3Task(private val activity: FragmentActivity, private val page: ZmPersonalMeetingPage) {
    suspend fun run() {
        // Collection stops once the lifecycle falls below CREATED, which happens on destroy. run()
        // suspends until then.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            page.controller.exitRequests().collect(AddToScreen3Collector(page = page, activity = activity))
        }
    }
}
