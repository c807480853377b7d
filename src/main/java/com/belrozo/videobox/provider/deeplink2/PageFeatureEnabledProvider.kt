/*
 * Answers, through a routed service, whether the page at a path is enabled, using the check stored
 * in pageFeatureMap.
 */
package com.belrozo.videobox.provider.deeplink2

import us.zoom.annotation.ZmRoute
import us.zoom.module.api.navigation.IPageFeatureEnabledService

@ZmRoute(path = "/zmsg/service/pageFeatureEnabled")
class PageFeatureEnabledProvider : IPageFeatureEnabledService {

    override fun checkFeature(path: String): Boolean {
        // A missing entry or check gives false.
        return pageFeatureMap[path]?.enabledCheck?.invoke() ?: false
    }

}
