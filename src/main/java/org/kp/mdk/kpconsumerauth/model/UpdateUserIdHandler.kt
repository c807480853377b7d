package org.kp.mdk.kpconsumerauth.model

import org.kp.mdk.kpconsumerauth.model.error.AuthError

/**
 * Result of the update-user-ID screen.
 */
interface UpdateUserIdHandler {

    fun onCanceled()

    fun onFailure(authError: AuthError?)

    fun onSuccess()
}
