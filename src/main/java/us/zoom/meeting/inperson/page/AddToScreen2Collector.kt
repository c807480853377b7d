/*
 * Receives boolean finish requests and, on each true value, posts an action through the page that
 * finishes the activity.
 */
package us.zoom.meeting.inperson.page

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.FlowCollector

internal class AddToScreen2Collector(private val page: ZmPersonalMeetingPage, private val activity: FragmentActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False values are ignored, so the activity stays open.
        if (value) {
            page.postAction(AddToScreen2FinishAction(activity))
        }
    }
}
