/*
 * Picks the navigation executor for the current device through ServiceLocator: tablets get the
 * service registered for INavigationExecutorForTablet and every other device gets the one for
 * INavigationExecutorForMobile.
 */
package com.belrozo.videobox.provider.deeplink

import us.zoom.annotation.ZmRoute
import us.zoom.bridge.core.ServiceLocator
import us.zoom.libtools.utils.CrashReporter
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.module.api.navigation.INavigationExecutorFactory
import us.zoom.module.api.navigation.IUiPageNavigationService
import us.zoom.zmsg.provider.mobile.INavigationExecutorForMobile
import us.zoom.zmsg.provider.tablet.INavigationExecutorForTablet

@ZmRoute(path = "/zmsg/service/navigationExecutorFactory")
class NavigationExecutorFactory : INavigationExecutorFactory {

    /**
     * Returns the located instance, or logs through CrashReporter and returns null when
     * ServiceLocator has none, so callers of getExecutor must cope with a null executor.
     */
    private fun checkService(clz: Class<out IUiPageNavigationService>): IUiPageNavigationService? {
        val instance = ServiceLocator.getService(clz)
        if (instance != null) {
            return instance
        }
        CrashReporter.log("")
        return null
    }

    override fun getExecutor(): IUiPageNavigationService? {
        return if (ZmDeviceUtils.isTabletNew()) {
            checkService(INavigationExecutorForTablet::class.java)
        } else {
            checkService(INavigationExecutorForMobile::class.java)
        }
    }
}
