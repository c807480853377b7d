/*
 * Gives every fax engine event an empty default body, so a screen implementing this writes only
 * the handlers it needs. The one event with logic is the download timeout, which forwards to
 * onFileTransferFailed, itself empty by default. A screen that overrides just onFileTransferFailed
 * therefore hears about timed-out downloads as well as any failures it reports there itself.
 */
package us.zoom.zphone.zpbx.ui.efax.listener

import us.zoom.zphone.zpbx.efax.IPBXFaxEventSinkUI

/**
 * A fax event listener whose events do nothing until overridden, so a screen overrides only the
 * fax events it shows (the download progress, the preview image, the history's changes). A download
 * that times out is reported as a failed transfer.
 */
interface DownloadItemPreviewListener : IPBXFaxEventSinkUI.FaxEventListener {
    /**
     * Not one of the engine's events; within this interface it is reached only from the download
     * timeout handler below.
     */
    fun onFileTransferFailed(faxId: String) {}

    /**
     * A timeout with a null fax id is dropped, because onFileTransferFailed takes a non-null id.
     */
    override fun onFileTransferDownloadTimeout(faxId: String?) {
        faxId?.let { onFileTransferFailed(it) }
    }

    /**
     * The remaining engine events default to doing nothing. Overriding onFileTransferDownloaded
     * does not cover timeouts, which arrive only through the handler above.
     */
    override fun onClearAllLocalHistory() {}
    override fun onCoverTemplatesUpdated(settings: ByteArray?) {}
    override fun onDraftCountUpdated() {}
    override fun onBlockFaxNumber(result: Boolean, req: String?) {}
    override fun onUnblockFaxNumber(result: Boolean, req: String?) {}
    override fun onQueryFaxHistoryDone(result: Boolean, reqId: String) {}
    override fun onSendFaxDone(result: ByteArray?) {}
    override fun onResendFaxDone(result: Boolean, req: String?) {}
    override fun onDeleteFaxDone(result: Boolean, softDeletedFax: ByteArray?, reqId: String) {}
    override fun onRecoverFaxDone(result: Boolean, updatedFax: ByteArray?, reqId: String) {}
    override fun onFollowupFaxDone(result: Boolean, updatedFax: ByteArray?, reqId: String) {}
    override fun onUpdateFaxReadStatusDone(result: Boolean, reqId: String) {}
    override fun onUnreadCountUpdated() {}
    override fun onFaxHistoryAdded(addedFax: ByteArray?) {}
    override fun onFaxHistoryArrived(addedFax: ByteArray?, isNewlyArrived: Boolean) {}
    override fun onFaxHistoryUpdated(updatedFax: ByteArray?) {}
    override fun onFaxHistoryDeleted(deletedFaxId: List<String>?) {}
    override fun onFileTransferProgress(faxId: String, ratio: Int, completeSize: Int, bitPerSecond: Int) {}
    override fun onFileTransferUploaded(faxId: String?, result: Boolean) {}
    override fun onFileTransferUploadTimeout(faxId: String?) {}
    override fun onFileTransferDownloaded(faxId: String, result: Boolean) {}
    override fun onSettingsUpdated(settings: Long) {}
    override fun onShareRelationUpdated(relation: Long) {}
    override fun onDownloadItemPreview(faxPtr: ByteArray?, success: Boolean, localPath: String) {}
}
