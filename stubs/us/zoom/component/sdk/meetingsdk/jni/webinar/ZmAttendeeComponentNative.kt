/**
 * Stand-in for the meeting engine's native AttendeeComponentApi (no engine library is loaded here; no
 * meeting ever runs).
 */
package us.zoom.component.sdk.meetingsdk.jni.webinar

import us.zoom.component.sdk.meetingsdk.api.webinar.AttendeeComponentApi

class ZmAttendeeComponentNative : AttendeeComponentApi
