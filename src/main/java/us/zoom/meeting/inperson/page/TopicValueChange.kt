/*
 * Handles text changes in the topic field. It stores each new value in the shared state, then
 * refreshes canEditTopic from the page controller, which EditTopicConfirmButton reads.
 */
package us.zoom.meeting.inperson.page

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class TopicValueChange(
    private val canEditTopic: Ref.BooleanRef,
    private val page: ZmPersonalMeetingPage,
    private val nameState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        ZmPersonalMeetingPage.writeTopic(nameState, it)
        // Re-evaluates whether the confirm button may be enabled
        canEditTopic.element = page.getController().isTopicEditable()
    }
}
