package us.zoom.module.api.navigation

/**
 * What a navigation permission check looks at: the page (its uiVal) and the chat session it is
 * opened for.
 */
class NavigationParams(val pageUiVal: String, val sessionId: String?)
