package us.zoom.zphone.zpbx.efax

import us.zoom.zphone.utils.pbx.PbxUtils2
import us.zoom.zphone.zpbx.CmmSIPModuleManager
import us.zoom.zphone.zpbx.ui.efax.FaxCoverInfo
import us.zoom.zphone.zpbx.ui.efax.FaxDraft
import us.zoom.zphone.zpbx.ui.efax.FaxFilter
import us.zoom.zphone.zpbx.ui.efax.FaxDraftInput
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

    private fun dataService() = faxService()?.getDataService()

    /** The most that a fax's files may hold together, as the fax data service sets it (-1 without one). */
    fun getMaxTotalFileSize(): Long = (dataService()?.getFileSizeLimit() ?: -1).toLong()

    /** The most files a fax may carry (-1 without a fax data service). */
    fun getMaxFileCount(): Int = dataService()?.getFileQuantityLimit() ?: -1

    /** The most recipients a fax may go to (-1 without a fax data service). */
    fun getMaxRecipientCount(): Int = dataService()?.getRecipientsLimit() ?: -1

    /** The fax data service has one size limit (getFileSizeLimit); both limits read it. */
    fun getMaxFileSize(): Long = getMaxTotalFileSize()

    /** The saved draft with this id, with its recipients, line, files, cover and note. */
    fun getFaxDraft(draftId: String): FaxDraft? = dataService()?.getDraftItemBeanByID(draftId)

    /** The engine's draft with this id, which can be sent as it stands. */
    fun getDraftItem(draftId: String): PBXFaxDraftItem? = dataService()?.getDraftItemByID(draftId)

    /**
     * The fax service's verdict on the files of a fax: 0 they can go, 1 too many, 2 one is empty,
     * 3 too large together; -1 without a fax service.
     */
    fun validateUploadFiles(paths: List<String>): Int = faxService()?.validateUploadingFiles(paths) ?: -1

    /** Saves the fax as a new draft: the draft, or null when none was saved. */
    fun saveDraft(input: FaxDraftInput): FaxDraft? = dataService()?.saveDraft(input)

    /** Sends a new fax: its draft (the fax as sent), or null when it did not go. */
    fun createFax(input: FaxDraftInput): FaxDraft? = faxService()?.sendFax(input)

    fun sendFaxFromDraft(draftId: String): Boolean = faxService()?.sendFaxFromDraft(draftId) ?: false

    /** Faxes are on for a cloud PBX account whose fax option is on. */
    fun isEnabled(): Boolean = PbxUtils2.isFaxEnabled()

    /** Starts the fax service once (nothing without one). */
    fun initialize() {
        faxService()?.takeIf { !it.isInitialized() }?.initialize()
    }

    /** The faxes of these folders, newest first; null while the fax data is not loaded. */
    fun getHistoryList(types: List<Int>): List<FaxHistoryItem>? = dataService()?.filterHistoryByFilters(types)

    /** The faxes that pass the folder, status and line filter; null while the fax data is not loaded. */
    fun getHistoryList(filter: FaxFilter): List<FaxHistoryItem>? = dataService()?.filterHistoryV2(filter)

    fun getDraftList(): List<FaxDraft>? = dataService()?.getAllDrafts()

    fun getDraftList(filter: FaxFilter): List<FaxDraft>? = dataService()?.filterDrafts(filter)

    /** Asks the fax service for the recent faxes; its answer comes as the fax event sink's query done. */
    fun queryFaxHistory(reqId: String): Boolean = faxService()?.recentFaxHistory(reqId) ?: false

    /** The unread faxes (0 without the fax data). */
    fun getUnreadCount(): Int = (dataService()?.getUnreadCount() ?: 0).coerceAtLeast(0)

    fun discardDrafts(draftIds: List<String>): Boolean = dataService()?.deleteDrafts(draftIds) ?: false

    /** Moves the faxes to the deleted folder; the answer comes as the fax event sink's delete done. */
    fun deleteFaxes(faxIds: List<String>, reqId: String): Boolean = faxService()?.deleteFax(faxIds, reqId) ?: false

    fun permanentlyDeleteFaxes(faxIds: List<String>, reqId: String): Boolean =
        faxService()?.permanentDeleteFax(faxIds, reqId) ?: false

    fun followUpFaxes(faxIds: List<String>, followUp: Boolean, reqId: String): Boolean =
        faxService()?.followUpFax(faxIds, followUp, reqId) ?: false

    /** Brings deleted faxes back; the answer comes as the fax event sink's recover done. */
    fun recoverFaxes(faxIds: List<String>, reqId: String): Boolean = faxService()?.recoverFax(faxIds, reqId) ?: false

    /** Starts each fax file's download. */
    fun downloadFaxes(faxIds: List<String>, reqId: String) {
        val service = faxService() ?: return
        faxIds.forEach { service.downloadFax(it, reqId) }
    }

    fun updateFaxReadStatus(faxIds: List<String>, read: Boolean, reqId: String): Boolean =
        faxService()?.updateFaxReadStatus(faxIds, read, reqId) ?: false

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

        /** Asks for the fax's preview image; it comes as the fax event sink's item preview. */
        fun downloadItemPreview(faxId: String): Boolean = faxService()?.downloadItemPreview(faxId) ?: false
    }
}
