package us.zoom.feature.videoeffects.api

/**
 * The meeting's video-effects settings as the effects pages read and change them: the camera the
 * user picked (and the switch to the next one), the mirror effect, and whether each effect is kept
 * in every meeting instance.
 */
interface VideoEffectsSource {
    fun getUserSelectedCamera(): String

    /** Picks the device's next camera; false when there is no other. */
    fun switchToNextCam(byUser: Boolean): Boolean

    fun setMirrorEffect(on: Boolean)

    /** Whether the mirror effect can be changed, and whether it is on. */
    fun getMirrorEffectStatus(): Pair<Boolean, Boolean>

    fun setKeepVBInAllInstance(keep: Boolean)
    fun isKeepVBInAllInstance(): Boolean
    fun setKeepVFInAllInstance(keep: Boolean)
    fun isKeepVFInAllInstance(): Boolean
    fun setKeepAvatarInAllInstance(keep: Boolean)
    fun isKeepAvatarInAllInstance(): Boolean
}
