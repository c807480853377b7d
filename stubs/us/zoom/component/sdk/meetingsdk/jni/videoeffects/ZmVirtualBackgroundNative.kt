/**
 * Stand-in for the meeting engine's native VirtualBackgroundApi (no engine library is loaded here; no
 * meeting ever runs): the effect is not offered.
 */
package us.zoom.component.sdk.meetingsdk.jni.videoeffects

import us.zoom.component.sdk.meetingsdk.api.videoeffects.VirtualBackgroundApi

class ZmVirtualBackgroundNative : VirtualBackgroundApi {
    override fun isSupported(): Boolean = false
}
