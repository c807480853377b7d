/**
 * Stand-in for the meeting engine's native VideoFilterApi (no engine library is loaded here; no
 * meeting ever runs): the effect is not offered.
 */
package us.zoom.component.sdk.meetingsdk.jni.videoeffects

import us.zoom.component.sdk.meetingsdk.api.videoeffects.VideoFilterApi

class ZmVideoFilterNative : VideoFilterApi {
    override fun isSupported(): Boolean = false
}
