package us.zoom.module.api.navigation

import android.content.Context
import us.zoom.bridge.template.IService

/**
 * Checks whether the user may open a page before the router navigates to it.
 */
interface IUiRouterNavigationPermissionCheckService : IService {
    fun hasPermission(params: NavigationParams, context: Context): Boolean
}
