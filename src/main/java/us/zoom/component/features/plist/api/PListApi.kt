package us.zoom.component.features.plist.api

/**
 * What the participants list asks of the meeting: the data behind its header and its body.
 */
interface PListApi {
    fun headerSource(): PListHeaderDataSource

    fun bodySource(): PListBodyDataSource
}
