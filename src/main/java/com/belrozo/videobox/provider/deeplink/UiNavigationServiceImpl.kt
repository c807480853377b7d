/*
 * Sends a UI navigation request to one of two backends, chosen by the device check. When the check
 * says the device is not a tablet, the nav-bar service is used through a V2 processor. Otherwise
 * the registered executor is used, wrapped by a proxy.
 */
package com.belrozo.videobox.provider.deeplink

import com.belrozo.videobox.provider.deeplink2.NavigationServiceProcessorV2
import com.belrozo.videobox.provider.deeplink2.NavigationServiceRegistry
import us.zoom.annotation.ZmRoute
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.module.api.navigation.IUiNavigationService
import us.zoom.module.data.model.NavigationData

@ZmRoute(path = "/exportApi/service/uiRouterExecutor")
class UiNavigationServiceImpl : IUiNavigationService {
    override fun navigate(path: String, param: NavigationData) {
        if (!ZmDeviceUtils.isTabletNew()) {
            // If the registry has no factory or the factory yields no service, the safe-call chain
            // ends in null and the request is dropped without any callback.
            NavigationServiceRegistry.navBarRouterFactory()
                ?.getNavBarService()
                ?.let {
                    NavigationServiceProcessorV2(it).navigate(path, param)
                }
        } else {
            NavigationServiceRegistry.executorFactory()
                ?.getExecutor()
                ?.let {
                    UiNavigationProxy.wrap(it).navigate(path, param)
                }
        }
    }
}
