package us.zoom.zapp.fragment

import us.zoom.module.api.bridge.aic.AicUiContext

/** The apps page, as the AI companion is told it is opened over it. */
class ZappAicUIContext : AicUiContext {
    override fun getPageName(): String = "apps"
}
