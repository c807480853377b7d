/*
 * Supplies the navigation-bar router service through a routed factory, picking one of two
 * providers on each call.
 */
package com.belrozo.videobox.provider.deeplink2

import us.zoom.annotation.ZmRoute
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.module.api.navigation.INavBarRouterFactoryService
import us.zoom.module.api.navigation.INavBarRouterService

@ZmRoute(path = "/zmsg/service/NavBarServiceFactory")
class NavBarRouterFactory : INavBarRouterFactoryService {

    override fun getNavBarService(): INavBarRouterService {
        // The device check runs on every call, so each call builds a new provider.
        return if (ZmDeviceUtils.isTabletNew()) {
            PageNavProviderForTablet()
        } else {
            PageNavProviderForNavBar()
        }
    }
}
