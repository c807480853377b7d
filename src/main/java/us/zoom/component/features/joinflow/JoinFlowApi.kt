package us.zoom.component.features.joinflow

import us.zoom.component.features.joinflow.avpreview.api.AvPreviewApi
import us.zoom.component.features.joinflow.callin.api.CallInApi
import us.zoom.component.features.joinflow.callout.api.CallOutApi
import us.zoom.component.features.joinflow.videopreview.api.VideoPreviewApi
import us.zoom.component.features.joinflow.waitingroom.api.WaitingRoomApi

/**
 * What the meeting side hands the join flow's pages: one API per page, and the audio/video
 * preview's API they share. Null where the meeting side has none.
 */
interface JoinFlowApi {
    val avPreviewApi: AvPreviewApi?
    val videoPreviewApi: VideoPreviewApi?
    val waitingRoomApi: WaitingRoomApi?
    val callInApi: CallInApi?
    val callOutApi: CallOutApi?
}
