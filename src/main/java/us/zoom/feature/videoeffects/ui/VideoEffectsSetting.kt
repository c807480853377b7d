/*
 * Each switch carries the string resource for its label. VideoEffectsUseCase always adds
 * MirrorEffect, and adds each keep switch only when its effect's tab is offered.
 */
package us.zoom.feature.videoeffects.ui

import us.zoom.videomeetings.R

/** The switches of the video-effects page's settings. */
enum class VideoEffectsSetting(val titleId: Int) {
    MirrorEffect(R.string.zm_video_effects_setting_mirror),
    KeepVBInAllInstance(R.string.zm_video_effects_setting_keep_vb),
    KeepVFInAllInstance(R.string.zm_video_effects_setting_keep_vf),
    KeepAvatarInAllInstance(R.string.zm_video_effects_setting_keep_avatar),
}
