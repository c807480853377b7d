package org.kp.mdk.kpconsumerauth.ui

/**
 * Told the user ID that the forgot-user-ID flow found.
 */
interface OnUserIDFoundListener {

    fun onUserFound(userId: String)
}
