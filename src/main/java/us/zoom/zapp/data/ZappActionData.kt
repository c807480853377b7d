package us.zoom.zapp.data

/**
 * An action of the apps engine on an app: the app and the action, 0 being none.
 */
class ZappActionData(private val appId: String?, private val action: Int) {

    fun getAppId(): String? = appId

    fun getAction(): Int = action
}
