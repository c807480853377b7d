package us.zoom.zapp.data

/** An app page's request about app [appId]: [action] 1 focuses the title, 2 opens the app, 3 exits it. */
data class ZappOpenAppResult(val appId: String, val action: Int)
