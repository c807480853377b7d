/*
 * Tablet navigation executor that forwards every request to a lazily created
 * RealTabletNavigationExecutor. go2 first offers the param to PrismVariation.handle and forwards
 * only when that returns false.
 */
package com.belrozo.videobox.provider.deeplink

import com.belrozo.videobox.provider.deeplink2.DeepLinkNavigator
import us.zoom.annotation.ZmRoute
import us.zoom.module.data.model.navigation.GotoNavParam
import us.zoom.module.data.model.navigation.SimpleActivityNavParam
import us.zoom.module.data.model.navigation.TabNavParam
import us.zoom.zmsg.provider.tablet.INavigationExecutorForTablet

@ZmRoute(path = "/zmsg/service/navigationExecutorForTablet")
class NavigationExecutorForTablet : INavigationExecutorForTablet, DeepLinkNavigator {

    /**
     * Built on first use and reused by every later call on this instance.
     */
    private val mService: DeepLinkNavigator by lazy {
        RealTabletNavigationExecutor()
    }

    override fun go2(param: GotoNavParam) {
        if (PrismVariation.handle(param)) {
            //do nothing
        } else {
            mService.go2(param)
        }
    }

    override fun gotoSimpleActivity(param: SimpleActivityNavParam) {
        mService.gotoSimpleActivity(param)
    }

    override fun gotoTabInHome(param: TabNavParam) {
        mService.gotoTabInHome(param)
    }

}
