package us.zoom.module.data.model

import java.io.Serializable

/**
 * What the phone part hands an app it opens.
 */
class ZmPhoneAppModel {

    /**
     * The app to open for an SMS session: the app and the action picked, the SMS session with its
     * extension JSON, the page to open, whether the session is a group, the app's feature, and the
     * app's icon.
     */
    class Data(
        val appId: String?,
        val actionId: String?,
        val sessionId: String?,
        val smsExtensionJson: String?,
        val url: String?,
        val isGroup: Boolean,
        val appFeature: Int,
        val iconPath: String?,
    ) : Serializable
}
