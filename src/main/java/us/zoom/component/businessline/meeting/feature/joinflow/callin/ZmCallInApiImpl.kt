/*
 * Implements CallInApi through a single member, the audio and video preset source, which is built
 * over the meeting SDK.
 */
package us.zoom.component.businessline.meeting.feature.joinflow.callin

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.feature.joinflow.videopreview.VideoPreviewDataSource
import us.zoom.component.features.joinflow.avpreview.api.AvPreviewDataSource
import us.zoom.component.features.joinflow.callin.api.CallInApi
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * The meeting side of the call-in page: its preview's presets, set in the engine.
 */
class ZmCallInApiImpl(
    private val appCtx: Context,
    private val mainScope: CoroutineScope,
    private val eventBus: MeetingEventBus,
    private val sdk: MeetingSdk,
) : CallInApi {
    /**
     * Kotlin's default lazy builds the VideoPreviewDataSource on first read and then returns that
     * same instance, even if threads race on that first read, so every preset goes through one
     * object.
     */
    override val avPreviewDataSource: AvPreviewDataSource by lazy { VideoPreviewDataSource(sdk) }
}
