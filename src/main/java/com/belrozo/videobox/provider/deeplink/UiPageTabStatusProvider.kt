/*
 * Answers whether a navigation target already exists as a home tab or inside a simple activity, by
 * handing the path and navigation data to NavigationUtils.
 */
package com.belrozo.videobox.provider.deeplink

import android.content.Context
import com.belrozo.videobox.provider.utils.NavigationUtils
import us.zoom.annotation.ZmRoute
import us.zoom.module.api.navigation.IUiPageTabStatusService
import us.zoom.module.data.model.NavigationData

@ZmRoute(path = "/exportApi/service/uiPageDisplayStatus")
class UiPageTabStatusProvider : IUiPageTabStatusService {
    /**
     * Unlike the simple-activity check below, this one passes no context to NavigationUtils.
     */
    override fun isExistingAsHomeTab(path: String, param: NavigationData, context: Context): Boolean {
        return NavigationUtils.isExistingAsHomeTab(path, param)
    }

    override fun isExistingInSimpleActivity(
        path: String,
        param: NavigationData,
        context: Context
    ): Boolean {
        return NavigationUtils.isExistingInSimpleActivity(path, param, context)
    }

}
