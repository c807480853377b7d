/*
 * Implements CallOutApi with one member, a preset source over the meeting SDK, built the same way
 * as the call-in page's.
 */
package us.zoom.component.businessline.meeting.feature.joinflow.callout

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.feature.joinflow.videopreview.VideoPreviewDataSource
import us.zoom.component.features.joinflow.avpreview.api.AvPreviewDataSource
import us.zoom.component.features.joinflow.callout.api.CallOutApi
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * The meeting side of the call-out page: its preview's presets, set in the engine.
 */
class ZmCallOutApiImpl(
    private val appCtx: Context,
    private val mainScope: CoroutineScope,
    private val eventBus: MeetingEventBus,
    private val sdk: MeetingSdk,
) : CallOutApi {
    /**
     * Kotlin's default synchronized lazy creates the VideoPreviewDataSource once, on first read,
     * and returns that instance afterwards, so the page's audio and video presets all go through
     * one object.
     */
    override val avPreviewDataSource: AvPreviewDataSource by lazy { VideoPreviewDataSource(sdk) }
}
