package com.belrozo.videobox.fragment

import android.content.Context
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.uicommon.utils.TimeUtils

/**
 * The presence page. Only its time formatter is used in this tree (by the profile's presence
 * menu); the page itself (layout zm_fragment_presence) is not.
 */
class PresenceFragment : ZMFragment() {

    companion object {
        /** The time of day of [time] (ms), to the minute in the device's 12- or 24-hour form; empty for no time. */
        @JvmStatic
        fun getFormattedHourMinString(context: Context?, time: Long): String =
            if (time <= 0L) "" else TimeUtils.formatTime(context, time)
    }
}
