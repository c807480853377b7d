package us.zoom.component.blbase.blcore.messenger.messages.platform

import java.io.Serializable

/**
 * A join-meeting-flow request for the platform side (the webinar registration page to open in
 * the browser): its one sender passes the values in this order; only the page's url is named by
 * what it passes there.
 */
data class ActionNormalJmfParam(
    val isNeedConfirm: Boolean,
    val errorCode: Int,
    val errorMessage: String,
    val openInBrowser: Boolean,
    val url: String,
    val isRetry: Boolean,
    val title: String,
    val message: String
) : Serializable
