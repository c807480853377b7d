/**
 * Stand-in for the meeting engine's native AnnotateSession (no engine library is loaded here; no
 * meeting ever runs).
 */
package us.zoom.component.sdk.meetingsdk.jni.annotate

import us.zoom.component.sdk.meetingsdk.api.annotate.AnnotateSession

class ZmAnnoSessionNative : AnnotateSession
