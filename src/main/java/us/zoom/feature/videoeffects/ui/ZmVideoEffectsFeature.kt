/*
 * Each tab carries its title string. VideoEffectsUseCase lists the tabs in this declaration order
 * and drops any whose source reports no support.
 */
package us.zoom.feature.videoeffects.ui

import us.zoom.videomeetings.R

/** The tabs of the video-effects page. */
enum class ZmVideoEffectsFeature(val titleId: Int) {
    VIRTUAL_BACKGROUNDS(R.string.zm_video_effects_tab_virtual_backgrounds),
    VIDEO_FILTERS(R.string.zm_video_effects_tab_video_filters),
    AVATARS(R.string.zm_video_effects_tab_avatars),
}
