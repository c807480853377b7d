package us.zoom.module.api.bridge.aic

/**
 * The page the AI companion is opened over.
 */
interface AicUiContext {
    fun getPageName(): String
}
