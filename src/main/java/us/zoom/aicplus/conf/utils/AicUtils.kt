package us.zoom.aicplus.conf.utils

import com.belrozo.videobox.conference.module.confinst.ConfInstanceMgr

object AicUtils {

    /**
     * The AI Companion options (bit set) that are on in the current meeting, as the meeting
     * reports them; 0 outside a meeting.
     */
    @JvmStatic
    fun getEnabledOptions(includeRestricted: Boolean): Long =
        ConfInstanceMgr.getInstance().defaultConfStatus?.getAICompanionEnabledOptions(includeRestricted) ?: 0L
}
