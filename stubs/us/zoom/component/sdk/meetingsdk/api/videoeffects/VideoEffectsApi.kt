/**
 * Stand-in for the meeting engine's API (no engine runs here): the videoeffects part of the engine, as its
 * controller hands it out.
 */
package us.zoom.component.sdk.meetingsdk.api.videoeffects

interface VideoEffectsApi {
    fun getVideoFilter(): VideoFilterApi

    fun getVirtualBackground(): VirtualBackgroundApi

    fun getAvatar(): AvatarApi

    fun getFaceMakeupData(): FaceMakeupDataApi

    fun getVirtualBackgroundData(): VirtualBackgroundDataApi

    fun getCustomAvatarData(): CustomAvatarDataApi
}
