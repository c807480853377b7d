/**
 * Stand-in for the meeting engine's native AICPlusSession (no engine library is loaded here; no
 * meeting ever runs).
 */
package us.zoom.component.sdk.meetingsdk.jni.aicplus

import us.zoom.component.sdk.meetingsdk.api.aicplus.AICPlusSession

class ZmAICPlusNative : AICPlusSession
