package us.zoom.zapp.data

/**
 * The page an apps screen starts on: the apps launcher, or the page of an app the user was invited
 * to.
 */
enum class ZappStartPageType {
    LAUNCHER_PAGE,
    INVITED_APP_PAGE,
}
