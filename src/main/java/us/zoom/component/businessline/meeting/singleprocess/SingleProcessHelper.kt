package us.zoom.component.businessline.meeting.singleprocess

import android.os.Bundle
import us.zoom.component.businessline.meeting.ZmMeetingCtrl
import us.zoom.component.businessline.meeting.api.LifecycleManager
import us.zoom.component.businessline.meeting.api.MeetingControlApi
import us.zoom.component.businessline.meeting.api.enums.IZmMeetingState
import us.zoom.component.businessline.meeting.utils.MeetingUtils
import us.zoom.component.clientbase.uicore.activity.ZmBLLeavingActivity
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.libtools.ZmBaseApplication

/**
 * The meeting's parts when the meeting runs in the app's own process (the business-line gate off):
 * the app's engine is already up there, so nothing is started or loaded for the meeting.
 */
object SingleProcessHelper {

    object Defaults {
        fun defaultLifecycleMgr(): LifecycleManager = lifecycleMgr

        fun defaultMeetingCtrl(): MeetingControlApi = meetingCtrl
    }

    /** A conference instance's state is what the engine tells of it. */
    private val lifecycleMgr = object : LifecycleManager {
        override fun initMeeting(commandLine: String, extraLibs: List<String>) {
        }

        override fun getMeetingState(info: ConfInstInfo): IZmMeetingState {
            val native = MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative()
            return when {
                native.isConfBlocked(info) -> IZmMeetingState.Blocked
                native.isConfConnected(info) -> IZmMeetingState.Ready
                else -> IZmMeetingState.Idle
            }
        }

        /** The meeting's screens close: the leaving screen finishes. */
        override fun releaseMeeting() {
            val context = ZmBaseApplication.getAppContext() ?: return
            ZmBLLeavingActivity.startAction(context, ZmBLLeavingActivity.ACTION_FINISH)
        }
    }

    /**
     * The commands run here, as the meeting service runs them in the meeting's own process: leave
     * and release; the service's notification and foreground commands have no service here.
     */
    private val meetingCtrl = object : MeetingControlApi {
        override fun sendCommand(commandType: Int, args: Bundle) {
            when (commandType) {
                ZmMeetingCtrl.commandLeaveMeeting() -> MeetingUtils.leaveMeeting()
                ZmMeetingCtrl.commandReleaseMeeting() -> lifecycleMgr.releaseMeeting()
            }
        }
    }
}
