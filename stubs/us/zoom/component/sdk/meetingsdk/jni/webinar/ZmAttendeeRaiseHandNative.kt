/**
 * Stand-in for the meeting engine's native AttendeeRaiseHandApi (no engine library is loaded here; no
 * meeting ever runs).
 */
package us.zoom.component.sdk.meetingsdk.jni.webinar

import us.zoom.component.sdk.meetingsdk.api.webinar.AttendeeRaiseHandApi

class ZmAttendeeRaiseHandNative : AttendeeRaiseHandApi
