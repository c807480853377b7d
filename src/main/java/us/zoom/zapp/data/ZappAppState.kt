package us.zoom.zapp.data

import us.zoom.zapp.customview.actionsheet.data.ZappActionAppInfo

/** What an apps page shows. */
enum class ZappAppStatus {
    /** An app's own page. */
    ApplicationFrame,
}

/** The app an apps page shows now, and how. */
data class ZappAppState(
    val appStatus: ZappAppStatus,
    val appMeta: ZappActionAppInfo,
)
