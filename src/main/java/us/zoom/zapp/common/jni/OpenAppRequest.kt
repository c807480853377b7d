package us.zoom.zapp.common.jni

/** What opening an app asks for: the app, where it runs, why it opens, its action and path. */
data class OpenAppRequest(
    val appId: String,
    val runningEnv: Int,
    val openPurpose: Int,
    val action: String,
    val path: String? = null
)
