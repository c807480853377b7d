/**
 * Stand-in for the meeting engine's native ConfStatusNative (no engine library is loaded here; no meeting
 * ever runs).
 */
package us.zoom.component.sdk.meetingsdk.jni.meeting

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfStatusNative

class ZmConfStatusNative : ConfStatusNative
