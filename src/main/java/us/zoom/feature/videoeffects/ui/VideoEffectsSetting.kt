package us.zoom.feature.videoeffects.ui

import us.zoom.videomeetings.R

/** The switches of the video-effects page's settings. */
enum class VideoEffectsSetting(val titleId: Int) {
    MirrorEffect(R.string.zm_video_effects_setting_mirror_s15),
    KeepVBInAllInstance(R.string.zm_video_effects_setting_keep_vb_s15),
    KeepVFInAllInstance(R.string.zm_video_effects_setting_keep_vf_s15),
    KeepAvatarInAllInstance(R.string.zm_video_effects_setting_keep_avatar_s15),
}
