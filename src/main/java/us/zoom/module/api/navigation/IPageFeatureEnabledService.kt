package us.zoom.module.api.navigation

import us.zoom.bridge.template.IService

/**
 * Tells whether the feature behind a page path is on, so the page may be opened.
 */
interface IPageFeatureEnabledService : IService {
    fun checkFeature(path: String): Boolean
}
