package us.zoom.component.businessline.meeting.feature.joinflow.callin

import us.zoom.component.features.joinflow.callin.api.CallInInterface
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * Tells the call-in page's relay the engine's events from start() to stop(). CallInInterface
 * names no callback yet, so there is nothing to listen for.
 */
class CallInHelper(
    private val sdk: MeetingSdk,
    private val callIn: CallInInterface,
) {
    fun start() {}

    fun stop() {}
}
