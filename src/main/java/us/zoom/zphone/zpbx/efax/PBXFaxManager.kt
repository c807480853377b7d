package us.zoom.zphone.zpbx.efax

import us.zoom.zphone.zpbx.CmmSIPModuleManager
import us.zoom.zphone.zpbx.ui.efax.FaxCoverInfo

/** The phone's fax data, as the cloud PBX's fax service holds it. */
object PBXFaxManager {

    private fun getDataService(): PBXFaxDataService? =
        CmmSIPModuleManager.getInstance().getCloudPbx()?.getPBXFaxServiceAPI()?.getDataService()

    /** The cover page templates, taken again each time the engine has loaded the fax data. */
    object FaxCoverRepository {

        @Volatile
        private var covers: List<FaxCoverInfo> = emptyList()

        fun onAllFaxDataLoaded() {
            covers = getDataService()?.getAllCoverTemplates() ?: emptyList()
        }
    }
}
