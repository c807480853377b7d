package us.zoom.zphone.zpbx.efax

import us.zoom.zphone.zpbx.CmmSIPModuleManager
import us.zoom.zphone.zpbx.ui.efax.FaxCoverInfo
import us.zoom.zphone.zpbx.ui.efax.FaxHistoryItem

/**
 * The phone's fax data, as the cloud PBX's fax service holds it; the cover page templates are read
 * from the fax data service each time they are asked for.
 */
object PBXFaxManager {

    /** The cover page templates, or null while there is no fax service (no cloud PBX). */
    fun getFaxCovers(): List<FaxCoverInfo>? =
        CmmSIPModuleManager.getInstance().getCloudPbx()?.getPBXFaxServiceAPI()?.getDataService()?.getAllCoverTemplates()

    private fun faxService() = CmmSIPModuleManager.getInstance().getCloudPbx()?.getPBXFaxServiceAPI()

    /**
     * Told each time the engine has loaded the fax data; the faxes and their file downloads, as
     * the fax service holds them (no fax and no download while there is no fax service).
     */
    object FaxCoverRepository {

        fun onAllFaxDataLoaded() {
        }

        fun getFaxItemById(faxId: String): FaxHistoryItem? = faxService()?.getDataService()?.getHistoryItemByID(faxId)

        /** Starts the fax file's download: the id to cancel it by, or null when none started. */
        fun downloadFaxFile(faxId: String, reqId: String): String? = faxService()?.downloadFax(faxId, reqId)

        fun cancelDownload(requestId: String): Boolean = faxService()?.cancelDownload(requestId) ?: false
    }
}
