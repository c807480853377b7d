package org.kp.tpmg.ttg.mdozoomsdk.firebase

/**
 * The signed-in member's values that the video visit's analytics events carry, set from the
 * launch intent.
 */
object SignInHolder {
    @JvmStatic
    var signInStatus: String? = null

    @JvmStatic
    var userId: String? = null

    @JvmStatic
    var userEmail: String? = null

    @JvmStatic
    var clientId: String? = null
}
