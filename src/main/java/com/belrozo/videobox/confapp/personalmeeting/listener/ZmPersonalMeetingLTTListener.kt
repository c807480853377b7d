package com.belrozo.videobox.confapp.personalmeeting.listener

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.ltt.LttTextObserver
import us.zoom.meeting.inperson.ZmPersonalMeetingMgr

/**
 * Passes live transcription text to the personal meeting page controller, but only for the current
 * conference instance.
 */
class ZmPersonalMeetingLTTListener : LttTextObserver {

    override fun OnLTTTextMessageReceived(
        confInstInfo: ConfInstInfo,
        contentArray: ByteArray,
        op: Int
    ) {
        filterInst(confInstInfo) {
            ZmPersonalMeetingMgr.getDiContainer().getController().onLttTextMessageReceivedNative(contentArray, op)
        }
    }

    // Runs the callback only for the current conference instance
    private fun filterInst(info: ConfInstInfo, todo: () -> Unit) {
        // Compared with equals, so events from any instance not equal to the current one are
        // dropped.
        if (MeetingSdkHolder.getInstance().getMeetingApi().getMeetingModule().getCurrentConfInst() != info) {
            return
        }

        todo.invoke()
    }
}
