/*
 * Holds the context, client info, token, environment and user ID for an update-user-ID flow. It
 * registers itself in DaggerWrapper when constructed and starts UpdateUserIdActivity when asked.
 */
package org.kp.mdk.kpconsumerauth.controller

import android.content.Context
import android.content.Intent
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.UpdateUserIdEnv
import org.kp.mdk.kpconsumerauth.model.UpdateUserIdHandler
import org.kp.mdk.kpconsumerauth.ui.UpdateUserIdActivity

/**
 * Present View
 */
class UpdateUserIdController(
        val context: Context,
        val clientInfo: ClientInfo,
        val accessToken: String,
        val environment: UpdateUserIdEnv,
        val userId: String) {

    var handler: UpdateUserIdHandler? = null

    init {
        // Every new instance overwrites the controller stored in DaggerWrapper, so only the most
        // recently built one stays registered.
        DaggerWrapper.updateUserIdController = this
    }

    fun showUpdateUserID(handler: UpdateUserIdHandler) {

        // The handler is stored before the activity starts, so it is already set when the launch
        // happens.
        this.handler = handler

        val intent = Intent(context, UpdateUserIdActivity::class.java).apply {
            putExtra("USER_ID", userId)
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
            // non-activity context. Assigning flags replaces any flags set earlier.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
}
