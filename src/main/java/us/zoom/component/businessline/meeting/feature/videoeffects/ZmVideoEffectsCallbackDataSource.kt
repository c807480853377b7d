/*
 * Forwards conference events from the meeting SDK to registered video effects callbacks. The
 * object subscribes itself to ZmMeetingUISink only while at least one callback is registered: it
 * observes when the set goes from empty to one and unobserves when it returns to empty. Each event
 * override goes through dispatch, which checks the conference instance type before forwarding
 * anything.
 */
package us.zoom.component.businessline.meeting.feature.videoeffects

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.meeting.MeetingConfEventSink
import us.zoom.component.sdk.meetingsdk.sink.meeting.ZmMeetingUISink
import us.zoom.core.helper.Logger2
import us.zoom.feature.videoeffects.api.VideoEffectsCallback
import us.zoom.feature.videoeffects.api.VideoEffectsCallbackSource
import java.util.LinkedHashSet

class ZmVideoEffectsCallbackDataSource(
    private val appCtx: Context,
    private val mainScope: CoroutineScope,
    private val eventBus: MeetingEventBus,
    private val sdk: MeetingSdk
) : VideoEffectsCallbackSource, MeetingConfEventSink {
    companion object {
        private const val TAG = "ZmVideoEffectsCallbackDataSource"
    }

    /**
     * Insertion-ordered set, so registering the same callback twice keeps one entry, one
     * unregister removes it, and callbacks are notified in registration order.
     */
    private val callbacks = LinkedHashSet<VideoEffectsCallback>()

    override fun registerVECallback(callback: VideoEffectsCallback) {
        // Observing depends on the size before and after the add, not on the call itself, so a
        // duplicate registration (size 1 to 1) does not observe again.
        val sizeBefore = callbacks.size
        callbacks.add(callback)
        val sizeAfter = callbacks.size
        Logger2.d(TAG, "registerVECallback called, size changes from $sizeBefore to $sizeAfter, callback=$callback")
        // Start observing the SDK once the first callback is registered.
        if (0 == sizeBefore && 1 == sizeAfter) registerObserver()
    }

    override fun unregisterVECallback(callback: VideoEffectsCallback) {
        // Removing a callback that was never registered leaves the size unchanged, for example 2
        // to 2 or 0 to 0, so the observer stays as it was.
        val sizeBefore = callbacks.size
        callbacks.remove(callback)
        val sizeAfter = callbacks.size
        Logger2.d(TAG, "unregisterVECallback called, size changes from $sizeBefore to $sizeAfter, callback=$callback")
        // Stop observing the SDK once the last callback is gone.
        if (1 == sizeBefore && 0 == sizeAfter) unregisterObserver()
    }

    /**
     * Each SDK override passes its arguments to the matching callback method; confInstInfo is used
     * only for the type check in dispatch.
     */
    override fun OnNeedPromptBiometricDisclaimer(confInstInfo: ConfInstInfo) {
        dispatch(confInstInfo) { it.onNeedPromptBiometricDisclaimer() }
    }

    override fun OnVideoFaceAttributeStatusChanged(confInstInfo: ConfInstInfo, status: Int) {
        dispatch(confInstInfo) { it.onVideoFaceAttributeStatusChanged(status) }
    }

    override fun OnCustom3DAvatarElementDownloaded(
        confInstInfo: ConfInstInfo,
        result: Boolean,
        type: Int,
        index: Int,
        category: Int
    ) {
        dispatch(confInstInfo) { it.onCustom3DAvatarElementDownloaded(result, type, index, category) }
    }

    override fun OnCustom3DAvatarAllElementsInAvatarDownloaded(
        confInstInfo: ConfInstInfo,
        result: Boolean,
        type: Int,
        index: Int
    ) {
        dispatch(confInstInfo) { it.onCustom3DAvatarAllElementsInAvatarDownloaded(result, type, index) }
    }

    override fun OnCustom3DAvatarAllElementsInDefaultComponentDownloaded(confInstInfo: ConfInstInfo, result: Boolean) {
        dispatch(confInstInfo) { it.onCustom3DAvatarAllElementsInDefaultComponentDownloaded(result) }
    }

    override fun OnFaceMakeupDataDownloaded(
        confInstInfo: ConfInstInfo,
        result: Boolean,
        type: Int,
        index: Int,
        category: Int
    ) {
        dispatch(confInstInfo) { it.onFaceMakeupDataDownloaded(result, type, index, category) }
    }

    override fun OnDeviceStatusChanged(confInstInfo: ConfInstInfo, cmd: Int, ret: Int) {
        dispatch(confInstInfo) {
            // Only cmd 3 triggers a callback; every other cmd value is dropped, and ret is never
            // read.
            if (3 == cmd) {
                it.onCameraDefaultChecked()
            }
        }
    }

    private fun registerObserver() {
        // The data source is itself the sink that is observed, so all of these overrides receive
        // events only between registerObserver and unregisterObserver.
        ZmMeetingUISink.observe(this)
    }

    private fun unregisterObserver() {
        ZmMeetingUISink.unobserve(this)
    }

    // Forwards to a snapshot of the callbacks, only for conference instance type 1.
    private fun dispatch(confInstInfo: ConfInstInfo, block: (VideoEffectsCallback) -> Unit) {
        if (1 == confInstInfo.confInstType) {
            // Iterating a copy lets a callback register or unregister during dispatch without
            // changing the set being looped over, which would otherwise throw
            // ConcurrentModificationException.
            for (callback in callbacks.toSet()) block(callback)
        }
    }
}
