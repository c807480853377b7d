package us.zoom.component.businessline.meeting.feature.joinflow.callout

import us.zoom.component.features.joinflow.callout.api.CallOutInterface
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * Tells the call-out page's relay the engine's events from start() to stop(). CallOutInterface
 * names no callback yet, so there is nothing to listen for.
 */
class CallOutHelper(
    private val sdk: MeetingSdk,
    private val callOut: CallOutInterface,
) {
    fun start() {}

    fun stop() {}
}
