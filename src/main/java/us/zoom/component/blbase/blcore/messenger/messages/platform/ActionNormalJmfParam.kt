package us.zoom.component.blbase.blcore.messenger.messages.platform

import java.io.Serializable

/**
 * A join-meeting-failed (JMF) request to the platform (PT) side, sent serialized with
 * ACTION_JUMP_TO_BROWSER: the webinar register dialog fills it (error code 21) to have the platform
 * open the registration page [url] in the browser. No platform side in the tree reads it, so only
 * the code and the url are named by what they hold; the other values go as the dialog gives them.
 */
data class ActionNormalJmfParam(
    val flag1: Boolean,
    val errorCode: Int,
    val text1: String,
    val flag2: Boolean,
    val url: String,
    val flag3: Boolean,
    val text2: String,
    val text3: String,
) : Serializable
