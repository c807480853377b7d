package us.zoom.module.data.model

import java.io.Serializable

/**
 * What the chat part hands an app it launches.
 */
class ZmChatAppModel {

    /** The app to launch for a chat session: the app, the session, and the page to open. */
    class Data(
        val appId: String,
        val sessionId: String,
        val url: String?,
    ) : Serializable
}
