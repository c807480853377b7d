/*
 * Keeps VideoEffectsController in step with meeting events. startObserving registers this sink
 * with ZmMeetingUISink, and stopObserving removes it. While registered, selected callbacks about
 * the local user, the local video device and settings trigger refresh, or hand over render info.
 */
package us.zoom.component.businessline.meeting.feature.videoeffects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.meeting.MeetingConfEventSink
import us.zoom.component.sdk.meetingsdk.sink.meeting.ZmMeetingUISink
import us.zoom.feature.videoeffects.VideoEffectsController

class ZmVideoEffectsCallback(
    private val mainScope: CoroutineScope,
    private val sdk: MeetingSdk,

) : MeetingConfEventSink {
    companion object {
        private const val TAG = "ZmVideoEffectsCallback"
    }

    public fun startObserving() {
        ZmMeetingUISink.observe(this)
    }

    override fun OnUserStatusChanged(
        confInstInfo: ConfInstInfo,
        cmd: Int,
        userID: Long,
        userAction: Int,
        isMyself: Boolean
    ) {
        // Only events about the local user with cmd 5 or 10 cause a refresh; all other users and
        // commands are ignored.
        if (isMyself && (cmd == 5
                    || cmd == 10)
        ) {
            VideoEffectsController.refresh()
        }
    }

    override fun OnMyVideoDeviceRunStarted(
        confInstInfo: ConfInstInfo,
        renderInfo: Long,
        eRunType: Int,
        deviceID: String
    ) {
        // Run type 2 is skipped. For example, eRunType 0 passes renderInfo with false immediately
        // and schedules a refresh.
        if (eRunType != 2) {
            VideoEffectsController.setRenderInfo(renderInfo, false)
            // Refresh once more after a short delay so the device has settled.
            mainScope.launch {
                // Launching keeps the callback from blocking. stopObserving does not cancel this
                // job, so the refresh still runs if stopObserving is called within 100 ms.
                delay(100)
                VideoEffectsController.refresh()
            }
        }
    }

    override fun OnSettingStatusChanged(confInstInfo: ConfInstInfo, settingOption: Int) {
        // Only setting option 3 is handled; every other option does nothing.
        when (settingOption) {
            3 -> VideoEffectsController.refresh()
        }
    }

    public fun stopObserving() {
        ZmMeetingUISink.unobserve(this)
    }
}
