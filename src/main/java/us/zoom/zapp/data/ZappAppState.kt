package us.zoom.zapp.data

/** An app an apps page holds: its id, name, icon file ("" for none) and home page. */
data class ZappAppMeta(
    val appId: String,
    val appName: String,
    val iconPath: String,
    val homeUrl: String,
)

/** What an apps page shows. */
enum class ZappAppStatus {
    /** An app's own page. */
    ApplicationFrame,
}

/** The app an apps page shows now, and how. */
data class ZappAppState(
    val appStatus: ZappAppStatus,
    val appMeta: ZappAppMeta,
)
