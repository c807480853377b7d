package us.zoom.component.features.joinflow.callout.api

import us.zoom.component.features.joinflow.avpreview.api.AvPreviewDataSource

/**
 * The meeting side of the call-out page: the audio/video presets its preview shows.
 */
interface CallOutApi {
    val avPreviewDataSource: AvPreviewDataSource?
}
