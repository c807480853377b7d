package org.kp.mdk.kpconsumerauth.handler

import org.kp.mdk.kpconsumerauth.model.ChangePasswordHandler

/**
 * Keeps the handlers that a screen started by an Intent reports to (they can't travel in the
 * Intent).
 */
object HandlerPool {

    /** The handler of the change-password screen now open, set by ChangePassword. */
    var changePasswordHandler: ChangePasswordHandler? = null
}
