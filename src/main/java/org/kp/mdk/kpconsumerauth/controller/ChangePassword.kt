/*
 * Starts the change-password activity for a signed-in user, passing the access token, environment
 * and client info as intent extras, plus the username for the temporary-password case only. The
 * caller's handler does not travel in the intent: it is stored in a shared slot just before
 * launch. Each new instance also registers itself in a shared slot when it is constructed.
 */
package org.kp.mdk.kpconsumerauth.controller

import android.content.Context
import android.content.Intent
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.handler.HandlerPool
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEnv
import org.kp.mdk.kpconsumerauth.model.ChangePasswordHandler
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.ui.ChangePasswordActivity

/**
 * Presents the change-password screen (or the temporary-password one) for a signed-in user.
 */
class ChangePassword(
        val context: Context,
        val clientInfo: ClientInfo,
        val accessToken: String?,
        val environment: ChangePasswordEnv) {

    init {
        // Each construction replaces whatever instance was registered before, so the slot holds
        // the most recently created one.
        DaggerWrapper.changePassword = this
    }

    fun showChangePassword(handler: ChangePasswordHandler) {
        show(handler, null)
    }

    /** The screen for a user who signed in with a temporary password and must replace it. */
    fun showTemporaryPassword(username: String?, handler: ChangePasswordHandler) {
        show(handler, username)
    }

    private fun show(handler: ChangePasswordHandler, username: String?) {
        // A later call overwrites this slot, so only the latest caller's handler stays registered.
        HandlerPool.changePasswordHandler = handler
        val intent = Intent(context, ChangePasswordActivity::class.java).apply {
            putExtra("accessToken", accessToken)
            putExtra("changePasswordEnv", environment)
            putExtra("clientInfo", clientInfo)
            // The extra is added only when username is non-null, so its absence marks the plain
            // change-password launch.
            username?.let { putExtra("username", it) }
            // The context may be any Context, not only an Activity, and starting an activity from
            // a non-Activity context without this flag throws.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
}
