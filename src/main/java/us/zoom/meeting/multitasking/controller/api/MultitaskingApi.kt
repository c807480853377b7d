package us.zoom.meeting.multitasking.controller.api

import us.zoom.meeting.multitasking.controller.data.MultitaskingDataSource

/**
 * What the multitasking controller layer asks of the meeting: the meeting's data source (null when
 * the meeting gives none, and the layer then uses its default one).
 */
interface MultitaskingApi {
    fun getDataSource(): MultitaskingDataSource?
}
