package us.zoom.zphone.zpbx.efax

import us.zoom.zphone.zpbx.CmmSIPModuleManager
import us.zoom.zphone.zpbx.ui.efax.FaxCoverInfo

/**
 * The phone's fax data, as the cloud PBX's fax service holds it; the cover page templates are read
 * from the fax data service each time they are asked for.
 */
object PBXFaxManager {

    /** The cover page templates, or null while there is no fax service (no cloud PBX). */
    fun getFaxCovers(): List<FaxCoverInfo>? =
        CmmSIPModuleManager.getInstance().getCloudPbx()?.getPBXFaxServiceAPI()?.getDataService()?.getAllCoverTemplates()

    /** Told each time the engine has loaded the fax data. */
    object FaxCoverRepository {

        fun onAllFaxDataLoaded() {
        }
    }
}
