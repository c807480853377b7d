/*
 * Handles the cancel action of the topic dialog. It records a telemetry event, then asks the
 * controller to dismiss the dialog, and it never touches the topic state.
 */
package us.zoom.meeting.inperson.page

import us.zoom.telemetry.jni.TelemetryHelper

class DismissTopicDialogAction(private val page: ZmPersonalMeetingPage) : Function0<Unit> {
    override fun invoke() {
        TelemetryHelper.getInstance()
            .trackEvent(
                349,
                58,
                162,
                186,
                28
            )
        page.getController().dismissEditDialog()
    }
}
