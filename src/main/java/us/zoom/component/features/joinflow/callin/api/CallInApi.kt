package us.zoom.component.features.joinflow.callin.api

import us.zoom.component.features.joinflow.avpreview.api.AvPreviewDataSource

/**
 * The meeting side of the call-in page: the audio/video presets its preview shows.
 */
interface CallInApi {
    val avPreviewDataSource: AvPreviewDataSource?
}
