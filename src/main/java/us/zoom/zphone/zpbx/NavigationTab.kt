package us.zoom.zphone.zpbx

/**
 * What the phone's tabs offer: videomail (beside voicemail) is there when the account's cloud PBX
 * module hands out its videomail API.
 */
class NavigationTab private constructor() {

    fun isVideomailAvailable(): Boolean = CmmSIPModuleManager.getInstance().getCloudPbx()?.getVideomailAPI() != null

    companion object {
        private val sharedInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NavigationTab() }

        @JvmStatic
        fun getInstance(): NavigationTab = sharedInstance
    }
}
