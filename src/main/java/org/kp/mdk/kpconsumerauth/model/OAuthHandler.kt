package org.kp.mdk.kpconsumerauth.model

import org.kp.mdk.kpconsumerauth.model.error.AuthError

/**
 * What every OAuth result handler answers besides its success: a failure and a cancel. T is the
 * type of the successful result.
 */
interface OAuthHandler<T> {

    /** The call failed with the given error. */
    fun failure(error: AuthError)

    /** The user canceled. */
    fun canceled()
}
