package com.belrozo.videobox

import com.belrozo.videobox.fragment.profile.MainProfileFragment
import us.zoom.android.navigation.NavigationTopBar
import us.zoom.android.navigation.ZmNavigationLogger
import us.zoom.android.navigation.log

/**
 * NavigationTopbar的行为回调
 */
class NavigationCallback(
    private val configure: ZmNavigationBarConfigure,
) : NavigationTopBar.Callback {

    /**
     * uniqueId is logged and also forwarded to the AIC page.
     */
    override fun openAic(uniqueId: String) {
        ZmNavigationLogger.log("open aic: $uniqueId")
        ZmNavigationBarConfigure.showAicPage(configure, configure.activity, uniqueId)
    }

    /**
     * The profile page opens without uniqueId, which is used only in the log line.
     */
    override fun openProfile(uniqueId: String) {
        ZmNavigationLogger.log("open profile: $uniqueId")
        MainProfileFragment.show(configure.activity)
    }
}
