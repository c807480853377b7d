package com.belrozo.videobox.utils

import us.zoom.libtools.storage.PreferenceUtil

/**
 * The user's video settings, kept in the meeting library's preferences. The virtual background
 * lifecycle is the index of the option picked on its page: 0 all meetings, 1 the current meeting.
 */
object VideoSettingUtils {

    private const val KEY_VIRTUAL_BACKGROUND_LIFECYCLE = "virtual_background_lifecycle"

    /** The picked lifecycle; all meetings until one is picked. */
    @JvmStatic
    fun getVirtualBackgroundLifecycle(): Int = PreferenceUtil.readIntValue(KEY_VIRTUAL_BACKGROUND_LIFECYCLE, 0)

    @JvmStatic
    fun setVirtualBackgroundLifecycle(lifecycle: Int) {
        PreferenceUtil.saveIntValue(KEY_VIRTUAL_BACKGROUND_LIFECYCLE, lifecycle)
    }
}
