package us.zoom.component.businessline.meeting.feature.videoeffects

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.feature.videoeffects.api.EraseBackgroundSource

/**
 * The meeting's video-effects background erasing, over the engine's video-effects part.
 */
class EraseBackgroundDataSource(
    private val appCtx: Context,
    private val mainScope: CoroutineScope,
    private val eventBus: MeetingEventBus,
    private val sdk: MeetingSdk
) : EraseBackgroundSource
