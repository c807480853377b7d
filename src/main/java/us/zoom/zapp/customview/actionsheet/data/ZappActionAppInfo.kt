package us.zoom.zapp.customview.actionsheet.data

/**
 * The app an action sheet action is about: its id, name, icon file ("" for none) and home page.
 */
data class ZappActionAppInfo(
    val appId: String,
    val appName: String,
    val iconPath: String,
    val homeUrl: String,
)
