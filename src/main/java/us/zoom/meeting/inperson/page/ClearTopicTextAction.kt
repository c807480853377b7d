/*
 * Clears the topic being edited by writing an empty string into the shared name state.
 */
package us.zoom.meeting.inperson.page

import androidx.compose.runtime.MutableState

class ClearTopicTextAction(
    private val nameState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        ZmPersonalMeetingPage.writeTopic(nameState, "")
    }
}
