/*
 * Holds an alert page and its handler. Compose content reaches the page through the static
 * getAlertPage, and dispose releases both.
 */
package com.belrozo.videobox.conference.ui.dialog

import com.belrozo.videobox.conference.ui.ZmConfActivity
import us.zoom.component.businessline.meeting.business.handler.MeetingAlertHandler
import us.zoom.component.businessline.meeting.layout.common.page.ZmMeetingAlertPage

class ZmComposeDialogCompat {

    companion object {
        private const val DEBUG_ENABLED = false
        private const val TAG = "ZmComposeDialogCompat"

        /**
         * JvmStatic lets Java callers use it as a plain static method. It returns null when no
         * page is held.
         */
        @JvmStatic
        fun getAlertPage(compat: ZmComposeDialogCompat): ZmMeetingAlertPage? {
            return compat.alertPage
        }
    }

    private var alertPage: ZmMeetingAlertPage? = null

    private var handler: MeetingAlertHandler? = null

    @Suppress("UNUSED_PARAMETER")
    fun attachActivity(activity: ZmConfActivity) {
    }

    /**
     * Both calls skip a null field. The handler is released before the page is destroyed.
     */
    fun dispose() {
        handler?.release()
        alertPage?.destroy()
    }
}
