package us.zoom.zapp.data

/** The engine's check of an address an app's page goes to: the app, the address, and whether it passed. */
data class ZappVerifyUrlResult(val appId: String?, val url: String?, val verifyOk: Boolean)
