package org.kp.mdk.kpconsumerauth.model

/**
 * Told when a sign-out has finished.
 */
interface SignOutHandler {

    /** The session was signed out (sessionSignOut). */
    fun onSessionSignOutCompletion()

    /** The sign-out, with the token revoked, has finished (signOut). */
    fun onSignOutCompletion()
}
