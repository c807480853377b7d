/**
 * Stand-in for the meeting engine's native AvatarApi (no engine library is loaded here; no
 * meeting ever runs): the effect is not offered, and nothing is recorded.
 */
package us.zoom.component.sdk.meetingsdk.jni.videoeffects

import us.zoom.component.sdk.meetingsdk.api.videoeffects.AvatarApi

class Zm3DAvatarNative : AvatarApi {
    override fun isSupported(): Boolean = false

    override fun trackClickAvatarTab() {}
}
