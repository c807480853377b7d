package com.belrozo.videobox.confapp.personalmeeting.listener

import us.zoom.component.sdk.meetingsdk.MeetingSdk
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.ltt.LttTextObserver
import us.zoom.meeting.inperson.ZmPersonalMeetingMgr

/**
 * Passes live transcription text to the personal meeting event handler, but only for the current
 * conference instance.
 */
class ZmPersonalMeetingLTTListener : LttTextObserver {

    override fun OnLTTTextMessageReceived(
        confInstInfo: ConfInstInfo,
        contentArray: ByteArray,
        op: Int
    ) {
        filterInst(confInstInfo) {
            ZmPersonalMeetingMgr.getDiContainer().getEventHandler().onLTTTextMessageReceived(contentArray, op)
        }
    }

    // Runs the callback only for the current conference instance
    private fun filterInst(info: ConfInstInfo, todo: () -> Unit) {
        // Compared with equals, so events from any instance not equal to the current one are
        // dropped.
        if (MeetingSdk.getInstance().getMeetingApi().getCurrentConfInst() != info) {
            return
        }

        todo.invoke()
    }
}
