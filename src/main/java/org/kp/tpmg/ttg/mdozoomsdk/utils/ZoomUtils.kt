package org.kp.tpmg.ttg.mdozoomsdk.utils

/**
 * How the video visit being joined was opened (from a notification, or a push notification), as
 * the landing screen hands it to the meeting screens.
 */
object ZoomUtils {
    @JvmStatic
    var isFromNotification: Boolean = false

    @JvmStatic
    var isFromPushNotification: Boolean = false
}
