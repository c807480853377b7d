package us.zoom.component.sdk.meetingsdk.sink

import us.zoom.component.sdk.meetingsdk.api.sink.ObservableSink
import us.zoom.component.sdk.meetingsdk.api.sink.SinkApi
import us.zoom.component.sdk.meetingsdk.api.sink.meeting.MeetingConfEventSink
import us.zoom.component.sdk.meetingsdk.sink.meeting.ZmMeetingUISink

/** The engine's sinks as the SDK hands them out: the meeting sink is ZmMeetingUISink. */
object MeetingSinks : SinkApi {
    override fun getMeetingSink(): ObservableSink<MeetingConfEventSink> = ZmMeetingUISink
}
