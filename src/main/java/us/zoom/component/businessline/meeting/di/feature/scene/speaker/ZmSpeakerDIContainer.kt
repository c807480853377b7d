/*
 * Keeps the context, SDK, event bus and main scope for the speaker scene and builds a single
 * speaker page controller from them on first use.
 */
package us.zoom.component.businessline.meeting.di.feature.scene.speaker

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.feature.scene.speaker.controller.ZmSpeakerPageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

class ZmSpeakerDIContainer(
    private val appCtx: Context,
    private val sdk: MeetingSdk,
    private val eventBus: MeetingEventBus,
    private val mainScope: CoroutineScope,
) {

    companion object {
        private const val TAG = "ZmSpeakerDIContainer"
    }

    /**
     * Built lazily and cached, so every reader shares one controller.
     */
    val speakerPageCtrl: ZmSpeakerPageController by lazy {
        // Arguments go in the order SDK, event bus, context, which differs from this class's own
        // parameter order.
        ZmSpeakerPageController(
            sdk,
            eventBus,
            appCtx,
        )
    }
}
