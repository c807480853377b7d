/*
 * Handles the top bar's clicks. AIC and profile requests are logged with their unique id and then
 * opened through the activity held by the configure object.
 */
package com.belrozo.videobox

import com.belrozo.videobox.fragment.profile.MainProfileFragment
import us.zoom.android.navigation.NavigationLog
import us.zoom.android.navigation.ZmNavigationGlobalTopBar
import us.zoom.android.navigation.log

/**
 * NavigationTopbar的行为回调
 */
class NavigationCallback(
    private val configure: ZmNavigationBarConfigure,
) : ZmNavigationGlobalTopBar.Callback {

    override fun openAic(uniqueId: String) {
        NavigationLog.log("open aic: $uniqueId")
        // The unique id is passed on, so the AIC page can be opened for that specific entry.
        configure.showAicPage(configure.activity, uniqueId)
    }

    override fun openProfile(uniqueId: String) {
        NavigationLog.log("open profile: $uniqueId")
        // Here the unique id is only logged; the profile is shown the same way for any id.
        MainProfileFragment.show(configure.activity)
    }
}
