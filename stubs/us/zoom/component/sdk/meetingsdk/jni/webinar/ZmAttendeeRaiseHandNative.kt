package us.zoom.component.sdk.meetingsdk.jni.webinar

import us.zoom.component.sdk.meetingsdk.api.webinar.AttendeeRaiseHandApi

/**
 * Stand-in for the meeting engine's native AttendeeRaiseHandApi (no engine library is loaded here; no
 * meeting ever runs).
 */
class ZmAttendeeRaiseHandNative : AttendeeRaiseHandApi
