package us.zoom.zapp.customview.titlebar.action

/**
 * The buttons of an app page's title bar: back, close, the sent apps, the more menu, the opened
 * apps and the AI companion.
 */
enum class ZappTitleBarAction : TitleBarAction {
    Back,
    Close,
    SentApps,
    More,
    OpenedApps,
    Aic,
}
