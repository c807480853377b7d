/*
 * Sends tablet navigation calls to a lazily created RealTabletNavigationExecutor. openNewActivity
 * reuses gotoSimpleActivity, and jump does nothing.
 */
package com.belrozo.videobox.provider.deeplink2

import com.belrozo.videobox.provider.deeplink.RealTabletNavigationExecutor
import us.zoom.module.api.navigation.INavBarRouterService
import us.zoom.module.data.model.navigation.NavBarParam
import us.zoom.module.data.model.navigation.SimpleActivityNavParam
import us.zoom.module.data.model.navigation.TabNavParam

class PageNavProviderForTablet : INavBarRouterService, DeepLinkNavigator {
    /**
     * The executor is created on the first navigation call, so constructing the provider does not
     * create it.
     */
    private val mService: DeepLinkNavigator by lazy {
        RealTabletNavigationExecutor()
    }

    override fun gotoSimpleActivity(param: SimpleActivityNavParam) {
        mService.gotoSimpleActivity(param)
    }

    override fun gotoTabInHome(param: TabNavParam) {
        mService.gotoTabInHome(param)
    }

    override fun openNewActivity(param: SimpleActivityNavParam) {
        mService.gotoSimpleActivity(param)
    }

    // 平板上不处理
    override fun jump(param: NavBarParam) {

    }
}
