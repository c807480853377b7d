/**
 * Stand-in for the meeting engine's native NVFNative (no engine library is loaded here; no
 * meeting ever runs).
 */
package us.zoom.component.sdk.meetingsdk.jni.nvf

import us.zoom.component.sdk.meetingsdk.api.nvf.NVFNative

class ZmNVFNative : NVFNative
