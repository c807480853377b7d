package us.zoom.zphone.zpbx.efax

import us.zoom.zphone.zpbx.CmmSIPModuleManager
import us.zoom.zphone.zpbx.ui.efax.FaxCoverInfo

/** The fax service's calls that the fax screen makes: a cover by its id, and stopping an upload. */
object PBXFaxHelper {

    private fun faxService() = CmmSIPModuleManager.getInstance().getCloudPbx()?.getPBXFaxServiceAPI()

    /** The cover page template with this id; null when there is none or no fax service. */
    @JvmStatic
    fun getCover(coverId: String): FaxCoverInfo? = faxService()?.getDataService()?.getCoverTemplateByID(coverId)

    /** Stops the upload of the fax with this draft id: whether it stopped. */
    @JvmStatic
    fun cancelUpload(draftId: String): Boolean = faxService()?.cancelUpload(draftId) ?: false
}
