package us.zoom.component.sdk.meetingsdk.jni.meeting

import us.zoom.component.sdk.meetingsdk.api.meeting.MeetingService

/**
 * Stand-in for the meeting engine's native MeetingService (no engine library is loaded here; no meeting
 * ever runs).
 */
class ZmConfContextNative : MeetingService
