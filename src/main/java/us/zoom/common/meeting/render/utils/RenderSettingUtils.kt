package us.zoom.common.meeting.render.utils

import us.zoom.libtools.storage.PreferenceUtil

/**
 * The user's video render settings, kept in the meeting library's preferences. The aspect ratio
 * is the index of the option picked on the aspect ratio page: 0 original, 1 scale to fit.
 */
object RenderSettingUtils {

    private const val KEY_VIDEO_ASPECT_RATIO = "video_aspect_ratio"

    /** The picked aspect ratio; original until one is picked. */
    @JvmStatic
    fun getVideoAspectRatio(): Int = PreferenceUtil.readIntValue(KEY_VIDEO_ASPECT_RATIO, 0)

    @JvmStatic
    fun setVideoAspectRatio(ratio: Int) {
        PreferenceUtil.saveIntValue(KEY_VIDEO_ASPECT_RATIO, ratio)
    }
}
