/*
 * Wraps one streaming-switch event as a function over a MeetingConfEventSink, the block shape that
 * observer dispatch takes in this code.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.meeting.MeetingConfEventSink

// Forwards a Zoom streaming service switch change to a single observer.
internal class ZmMeetingUISinkOnZoomStreamingServiceSwitchChanged1(private val confInstInfo:ConfInstInfo,
                                                                  private val isNewSwitch:Boolean): (MeetingConfEventSink) -> Unit {
    /**
     * Both values are fixed at construction, so every sink this is applied to receives identical
     * arguments.
     */
    override fun invoke(dispatchToObservers: MeetingConfEventSink) {
        dispatchToObservers.OnZoomStreamingServiceSwitchChanged(confInstInfo,isNewSwitch)
    }

}
