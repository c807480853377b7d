/*
 * Rewrites a requested page before routing: on non-tablets the home page becomes the meetings
 * page, while tablets, checked first, and all other pages get the input back unchanged.
 */
package com.belrozo.videobox.provider

import us.zoom.annotation.ZmRoute
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.module.api.navigation.ExportablePageEnum
import us.zoom.module.api.navigation.IUiRouterPageReplaceService

@ZmRoute(
    path = "/videobox/service/uiRouterPageReplace",
)
class UiRouterPageReplaceService : IUiRouterPageReplaceService {

    override fun replacePage(page: String): String {
        val pageOut = when {
            ZmDeviceUtils.isTabletNew() -> page
            page == ExportablePageEnum.HOME.uiVal -> ExportablePageEnum.MEETINGS.uiVal
            else -> page
        }
        return pageOut
    }

}
