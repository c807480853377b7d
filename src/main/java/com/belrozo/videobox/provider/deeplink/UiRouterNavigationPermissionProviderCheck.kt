/*
 * Allows navigation to every exported page except the whiteboard. Whiteboard access is decided by
 * a messenger-side permission check against the request's session.
 */
package com.belrozo.videobox.provider.deeplink

import android.content.Context
import us.zoom.annotation.ZmRoute
import us.zoom.module.api.navigation.ExportablePageEnum
import us.zoom.module.api.navigation.IUiRouterNavigationPermissionCheckService
import us.zoom.module.api.navigation.NavigationParams
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.util.MessageUtils

@ZmRoute(path = "/exportApi/service/uiRouterNavigationPermissionCheck")
class UiRouterNavigationPermissionProviderCheck : IUiRouterNavigationPermissionCheckService {
    override fun hasPermission(params: NavigationParams, context: Context): Boolean {
        val app = MessengerModule.getInstance()
        // Pages are matched by their ui value. A check result of zero or more allows navigation,
        // and any negative result refuses it.
        if (params.pageUiVal == ExportablePageEnum.WHITEBOARD.getUiVal()) {
            val result = MessageUtils.checkWhiteboardPermission(app, params.sessionId)
            if (result >= 0) {
                return true
            }
            return false
        }
        return true
    }
}
