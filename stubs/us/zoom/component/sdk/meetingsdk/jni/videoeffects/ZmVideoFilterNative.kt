/**
 * Stand-in for the meeting engine's native VideoFilterApi (no engine library is loaded here; no
 * meeting ever runs): the effect is not offered unless the engine's side (a test) offers it.
 */
package us.zoom.component.sdk.meetingsdk.jni.videoeffects

import us.zoom.component.sdk.meetingsdk.api.videoeffects.VideoFilterApi

class ZmVideoFilterNative : VideoFilterApi {
    var supported: Boolean = false

    override fun isSupported(): Boolean = supported
}
