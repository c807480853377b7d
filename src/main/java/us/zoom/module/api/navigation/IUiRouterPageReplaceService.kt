package us.zoom.module.api.navigation

import us.zoom.annotation.ZmServiceProxy
import us.zoom.bridge.template.IService

/**
 * for to replace the key of a page.
 */
@ZmServiceProxy(proxyLevel = 2)
interface IUiRouterPageReplaceService : IService {

    /**
     * @param page the key of the page that will be replaced.
     * @return the replacement key of param [page].
     */
    fun replacePage(page: String): String
}
