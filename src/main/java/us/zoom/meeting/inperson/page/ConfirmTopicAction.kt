/*
 * Handles the confirm button of the topic edit dialog. It records a telemetry event, then passes a
 * non-empty topic from the shared state to the page controller, and finally closes the dialog.
 */
package us.zoom.meeting.inperson.page

import androidx.compose.runtime.MutableState
import us.zoom.telemetry.jni.TelemetryHelper

class ConfirmTopicAction(
    private val page: ZmPersonalMeetingPage,
    private val nameState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        TelemetryHelper.getInstance()
            .trackEvent(
                348,
                58,
                162,
                185,
                28
            )
        // An empty topic is never sent to the controller, but the dialog is still dismissed after
        // this check.
        if (ZmPersonalMeetingPage.readTopic(nameState).length > 0) {
            page.getController().updateTopic(ZmPersonalMeetingPage.readTopic(nameState))
        }
        page.getController().dismissEditDialog()
    }
}
