/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's event sinks as the
 * meeting lifecycle reaches them (`sdk.getSinkApi().getMeetingSink()`).
 */
package us.zoom.component.sdk.meetingsdk.api.sink

import us.zoom.component.sdk.meetingsdk.api.sink.meeting.MeetingConfEventSink

interface SinkApi {
    fun getMeetingSink(): ObservableSink<MeetingConfEventSink>
}
