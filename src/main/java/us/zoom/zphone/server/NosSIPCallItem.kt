package us.zoom.zphone.server

/**
 * An inbound call as its push notification announces it, before the engine holds the call.
 */
class NosSIPCallItem {

    /** Who redirected the call last and where its redirection ended. */
    class RedirectInfo(
        val lastType: Int,
        val lastNumber: String?,
        val lastName: String?,
        val endType: Int,
        val endNumber: String?,
        val endName: String?,
        val endExtId: String?
    )
}
