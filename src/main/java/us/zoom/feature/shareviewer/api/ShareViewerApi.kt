package us.zoom.feature.shareviewer.api

/** What the share viewer part asks of the meeting (ShareViewerMgr.initialize takes a factory of it). */
interface ShareViewerApi {
    fun getShareViewerInfoApi(): ShareViewerInfoApi
}
