/*
 * Handles the broadcast sent when the password change workflow ends. It unregisters itself and
 * drops LoginHelper's reference to itself if that reference still points at it. On success it
 * records the password change on the shared login state and resumes login; otherwise it ends the
 * login with PASSWORD_EXPIRED_FAILED.
 */
package com.brivitra.patientengagement.authentication.login.utilities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager

class PasswordChangeBroadcastReceiver(private var data: AuthenticateResponse, private var loginRequest: IAuthenticationComponentAPI.LoginRequest) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        BroadcastManager.unregisterReceiver(context, this)
        if (LoginHelper.passwordChangeBroadcastReceiver === this) {
            LoginHelper.passwordChangeBroadcastReceiver = null
        }

        // A broadcast without this extra counts as a failure.
        val success = intent.getBooleanExtra("IAuthenticationComponentAPI#EXTRA_PASSWORD_CHANGE_WORKFLOW_COMPLETE", false)
        if (success) {
            data.loginState.passwordExpiredSuccessful = true
            LoginHelper.completeFullLogin(data, loginRequest)
        } else {
            LoginHelper.handleError(LoginResultCode.PASSWORD_EXPIRED_FAILED, loginRequest)
        }
    }
}
